/*
 * Keeps client settings in memory fields and mirrors each change into a preference store through
 * writePreference, usually under a fixed string key. Setters assign the field first and then write
 * the same value; object values are written as JSON text, and a null object is written as an empty
 * string. Each cached object has its own lock object, so writes to one of them never block writes
 * to another. Most getters return a field directly, while getPackageInfo parses its value from
 * configStore on first use. tryConsumeSearch limits searches with a persisted per-minute count,
 * and toString prints every stored entry sorted by key.
 */
package com.calldorado.android;

import storage.PreferenceStore;

import com.calldorado.android.inapp.cdo.communication.HostAppDataConfig;
import com.calldorado.android.ui.CardList;
import com.calldorado.data.AddressGroup;
import com.calldorado.data.BillingInfo;
import com.calldorado.data.EventStore;
import com.calldorado.data.Search;
import com.calldorado.data.Setting;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientConfig {

    private static final String logTag = ClientConfig.class.getSimpleName();
    // Branch counters shared with the other members of this class
    private static int flowCounterOdd = 1;
    private static int flowCounterEven;

    private static final String KEY_LAST_SEARCH = "lastSearch";
    private static final String KEY_SEARCH_COUNT = "searchCount";
    private static final String KEY_SEARCH_FROM_WIC = "searchFromWic";
    private static final String KEY_CALLER_ID_CREATED_TIME = "callerIdCreatedTime";
    private static final String KEY_WORK_MANAGER_INTERVAL = "workManagerInterval";

    private static final String KEY_CFG_DONT_ASK_WIC_AGAIN = "cfgNotAskWicPermissionAgain";
    private static final String KEY_CFG_UMLAUT_COVERAGE = "umlautCoverageMapper";

    private static final String KEY_WILL_WAIT_FOR_SMS = "willWaitForSms";

    /**
     * Each lock below guards one cached object and its write: configLock guards contactCache, lock
     * guards billingInfo, cacheLock3 guards cachedSearch, cacheLock guards packageInfo, ratingLock
     * guards settings and entryLock guards fallbackSettings.
     */
    private boolean busy = false;
    private final Object configLock = new Object();
    private final Object lock = new Object();
    private int gridRows = 4, halfHourInt, buildVersion;
    private long startTiming, lastRequestTime;
    private String distributionPartnerId, ownCountryPrefix, buildId = "", documentType, externalAdUnitId = "", lastSessionProcessed, aftercallNotificationsList = "", tutelaConditions = "";

    private boolean isBlockingActivated, resumeSync = true, startupWaiting, hasContactShare, hasContentShare, bannerShown, advertisingOn;
    private boolean showAds = true;
    private boolean callBlockerHiddenNumbers, cfgBlockedCountriesEnabled, callBlockerInternationalNumbers, locationRequestOngoing, isBlockBackEnabled, googlePlayReferralSent = true, alertsEnabled = true, callLogEnabled = true, cfgNotAskWicPermissionAgain, wicPermission;
    private boolean adsAllowed = true;
    /**
     * searchThrottle is the number of searches tryConsumeSearch allows in a one-minute window, 4
     * unless changed; searchCount counts the searches accepted in the current window.
     */
    private int currentTooltipCount = 0, connectTimeout, searchCount, willWaitForSms = 0, searchThrottle = 4, cfgSleepTime, clicksUntilDismissAdOverlay = 2;
    private Search cachedSearch;
    private AddressGroup contactCache = null;
    private BillingInfo billingInfo = null;

    private Object cacheLock3 = new Object();

    /**
     * Time in milliseconds of the last accepted search. It starts at 0, so the first
     * tryConsumeSearch call always sees more than a minute elapsed and resets the count.
     */
    private long lastSaveTs;

    private boolean cfgFeatureE, noContent;

    private Object cacheLock = new Object();
    private EventStore packageInfo = null;
    private int sleepCount = 0;
    private long lastRun = 0L;
    private final Object ratingLock = new Object();
    private Setting settings = null;
    private final Object entryLock = new Object();
    private Setting fallbackSettings = null;
    private PreferenceStore configStore;
    private boolean debugConfig;
    private String acceptedConditions = "";
    private String callerIdCreatedTime;
    private String statsUrl = "https://stats.example/r/Report.ashx";
    private String weatherUnit;
    private HostAppDataConfig hostAppDataConfig;
    private CardList.CardListData cardList;
    private int activeTab = 0;

    public final void setCardLists(CardList.CardListData cardList) {
        this.cardList = cardList;
        // Clearing the card list writes null instead of JSON text, unlike setSearch and
        // setBillingInfo, which write an empty string.
        String s = cardList != null ? CardList.CardListData.toJson(cardList).toString() : null;
        writePreference("CardLists", s);
    }

    public final void setNotAskWicPermissionAgain(boolean value) {
        cfgNotAskWicPermissionAgain = value;
        writePreference(KEY_CFG_DONT_ASK_WIC_AGAIN, value);
    }

    public final boolean getWicPermission() {
        return wicPermission;
    }

    public final int getPendingInt() {
        return cfgSleepTime;
    }

    public final int getSearchLimit() {
        return searchThrottle;
    }

    public final void setAdvertisingOn(boolean advertisingOn) {
        this.advertisingOn = advertisingOn;
        writePreference("advertisingON", advertisingOn);
    }

    public final void setSearch(Search search, String tag) {
        Logger.d(logTag, "setSearch: from=" + tag + ", searchFromWic=" + search);

        // The field and its persisted JSON change together under cacheLock3, so another setSearch
        // call cannot interleave between the assignment and the write.
        synchronized (cacheLock3) {
            cachedSearch = search;
            if (cachedSearch != null) {
                Logger.d(logTag, "saving wic search");
                writePreference(KEY_SEARCH_FROM_WIC, String.valueOf(Search.toJson(search)));
            } else {
                writePreference(KEY_SEARCH_FROM_WIC, "");
            }
        }
    }

    public final boolean isBannerShown() {
        return bannerShown;
    }

    public final void setCallerIdCreatedTime(String value) {
        callerIdCreatedTime = value;
        writePreference(KEY_CALLER_ID_CREATED_TIME, value);
    }

    public final EventStore getPackageInfo() {
        synchronized (cacheLock) {
            // Only an unset cache is loaded. When the stored string is missing or empty,
            // packageInfo stays null and the store is read again on the next call.
            if (packageInfo == null) {
                try {
                    String jsonString = configStore.getString("packageInfo", "");
                    if (jsonString != null && !jsonString.isEmpty()) {
                        JSONObject jsonObject = new JSONObject(jsonString);
                        EventStore eventStore = EventStore.fromJson(jsonObject);
                        packageInfo = eventStore;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    packageInfo = null;
                }
            }
        }
        // The field is read after the lock is released, so a caller can see a value that another
        // thread set after this load.
        return packageInfo;
    }

    public final void setServerAddress(AddressGroup addressGroup) {
        synchronized (configLock) {
            contactCache = addressGroup;
            if (contactCache != null) {
                writePreference("serverAdresse", String.valueOf(AddressGroup.toJson(contactCache)));
            } else {
                writePreference("serverAdresse", "");
            }
        }
    }

    public final long getStartTiming() {
        return startTiming;
    }

    public final boolean getMapperFlag() {
        return isBlockingActivated;
    }

    public final String getHeaderValue() {
        return tutelaConditions;
    }

    public final boolean isResumeSync() {
        return resumeSync;
    }

    public final String getToken() {
        return weatherUnit;
    }

    /**
     * Writes the same nine keys as the first nine writes in applySettings, so for those keys
     * whichever method runs last wins. The two methods use different locks and do not exclude each
     * other. The notifications value is only logged here and is not persisted. settings must not
     * be null.
     */
    public final void saveSettings(Setting settings) {
        synchronized (entryLock) {
            Logger.d(logTag, "Save settings    notification = " + settings.getNotificationsEnabled());
            fallbackSettings = settings;
            writePreference("wic", settings.getWic());
            writePreference("wic_in_contacts", settings.getWicInContacts());
            writePreference("redial", settings.getRedial());
            writePreference("redial_in_contacts", settings.getRedialInContacts());
            writePreference("missed_call", settings.getMissedCall());
            writePreference("missed_call_in_contacts", settings.getMissedCallInContacts());
            writePreference("completed_call", settings.getCompletedCall());
            writePreference("completed_call_in_contacts", settings.getCompletedCallInContacts());
            writePreference("unknown_caller", settings.getUnknownCaller());
        }
    }

    public final String getHeaderText() {
        return distributionPartnerId;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Entire client config:\n");
        // Copying into a TreeMap sorts the entries by key name, so the dump has a stable
        // alphabetical order. Each entry is printed as a blank line followed by key=value.
        Map<String, ?> configMap = new TreeMap<String, Object>(configStore.getAll());

        for (Map.Entry<String, ?> config : configMap.entrySet()) {
            stringBuilder.append("\n")
                    .append(config.getKey())
                    .append("=")
                    .append(config.getValue())
                    .append("\n");
        }
        return stringBuilder.toString();
    }

    public final void setShowAds(boolean showAds) {
        this.showAds = showAds;
        writePreference("showAds", showAds);
    }

    public final void setUmlautCoverageMapper(boolean umlautCoverageMapper) {
        this.cfgFeatureE = umlautCoverageMapper;
        writePreference(KEY_CFG_UMLAUT_COVERAGE, umlautCoverageMapper);
    }

    public final void applySettings(Setting config, String tag) {
        // config is used by this log line before the lock is taken, so a null config fails here
        // before anything is stored.
        Logger.d(logTag, "Setting from " + tag + ", as = " + config.toString());

        // Besides the nine call-handling keys, this also persists the location, tutorials and
        // notifications flags, which saveSettings does not.
        synchronized (ratingLock) {
            settings = config;
            writePreference("wic", config.getWic());
            writePreference("wic_in_contacts", config.getWicInContacts());
            writePreference("redial", config.getRedial());
            writePreference("redial_in_contacts", config.getRedialInContacts());
            writePreference("missed_call", config.getMissedCall());
            writePreference("missed_call_in_contacts", config.getMissedCallInContacts());
            writePreference("completed_call", config.getCompletedCall());
            writePreference("completed_call_in_contacts", config.getCompletedCallInContacts());
            writePreference("unknown_caller", config.getUnknownCaller());
            writePreference("location_enabled", config.getLocationEnabled());
            writePreference("tutorials_enabled", config.getTutorialsEnabled());
            writePreference("notifications_enabled", config.getNotificationsEnabled());
        }
    }

    public final boolean isBlockBackEnabled() {
        return isBlockBackEnabled;
    }

    /**
     * Returns true and records the search when fewer than searchThrottle searches were accepted
     * since the window restarted. Example with a limit of 4: four calls within a minute are
     * accepted, and a fifth call 20000 ms after the fourth is refused with 40 seconds logged. The
     * window runs from the last accepted search, not from the first one.
     */
    public final boolean tryConsumeSearch() {
        long now = System.currentTimeMillis();
        long elapsedAfterLastSearch = now - lastSaveTs;

        Logger.d(logTag, "Settings searchCount=" + searchCount);

        // A gap of more than 60000 ms since the last accepted search resets the count before the
        // limit is checked, so a call after a long pause is accepted whenever searchThrottle is
        // above zero.
        if (elapsedAfterLastSearch > 1000 * 60) {
            // More than a minute since the last search: start counting again
            searchCount = 0;
            writePreference(KEY_SEARCH_COUNT, searchCount);
            Logger.d(logTag, "Resetting searchCount=" + searchCount);
        }
        if (searchCount < searchThrottle) {
            searchCount++;
            writePreference(KEY_SEARCH_COUNT, searchCount);
            // The timestamp advances only on acceptance, so refused calls do not extend the
            // waiting time.
            lastSaveTs = now;
            writePreference(KEY_LAST_SEARCH, lastSaveTs);
            return true;
        } else {
            long timeUntilNextPossibleSearch = 60000 - elapsedAfterLastSearch;
            // Only a positive remainder is converted to seconds. A zero or negative remainder is
            // logged as it stands, in milliseconds.
            if (timeUntilNextPossibleSearch > 0) {
                timeUntilNextPossibleSearch /= 1000;
            }
            Logger.i(logTag, "Time until next possible search: " + timeUntilNextPossibleSearch + " sec");
            return false;
        }
    }

    public final String getBuildId() {
        return buildId;
    }

    public final void setWillWaitForSms(int value) {
        willWaitForSms = value;
        writePreference(KEY_WILL_WAIT_FOR_SMS, value);
    }

    public final void setWorkManagerInterval(int value) {
        // The interval is kept in the gridRows field, which starts at 4, as well as persisted.
        gridRows = value;
        writePreference(KEY_WORK_MANAGER_INTERVAL, value);
    }

    public final void setBillingInfo(BillingInfo billingInfo) {
        synchronized (lock) {
            this.billingInfo = billingInfo;
            if (this.billingInfo != null) {
                writePreference("billingInfo", String.valueOf(BillingInfo.toJson(this.billingInfo)));
            } else {
                writePreference("billingInfo", "");
            }
        }
    }

    public final String getCountryList() {
        return aftercallNotificationsList;
    }

    public final CardList.CardListData getCardLists() {
        return cardList;
    }

    public final HostAppDataConfig getHostAppDataConfig() {
        return hostAppDataConfig;
    }

    /**
     * Parses a string of the form "key=1;key=0", for example "showheaderview=1;shownoresult=0",
     * which stores showHeaderView as true and showNoResult as false. A null or empty string writes
     * nothing.
     */
    public final void applyViewFlags(String viewFlags) {
        if (viewFlags != null && !viewFlags.isEmpty()) {

            String[] pairs = viewFlags.split(";");
            for (String pair : pairs) {
                // A pair must split into exactly two parts. "a=b=c" gives three parts and is
                // skipped. "a=" gives one part, because split drops trailing empty strings, and is
                // also skipped.
                String[] keyValue = pair.split("=");

                if (keyValue.length == 2) {
                    String key = keyValue[0];
                    boolean value = false;
                    // Only the exact text "1" turns a flag on; any other value, such as "true" or
                    // "2", stores false.
                    if (keyValue[1].equals("1")) {
                        value = true;
                    }

                    // Keys are matched case-sensitively in lowercase and stored under camelCase
                    // preference names. Unknown keys are ignored without any write.
                    switch (key) {
                        case "showheaderview":
                            writePreference("showHeaderView", value);

                            break;
                        case "shownoresult":
                            writePreference("showNoResult", value);

                            break;
                        case "showactionbar":
                            writePreference("showActionBar", value);

                            break;
                    }
                }
            }
        }
    }

    public final long getStoredLong() {
        return lastRun;
    }

    public final int getWaitForSmsFlag() {
        return connectTimeout;
    }

    public final int getResultFlag() {
        return clicksUntilDismissAdOverlay;
    }

    public final void setCountryListForHistoryFact(String countries) {
        // Only persists the value; no field is updated, so no getter in this class returns it.
        writePreference("countryListforHistoryFact", countries);
    }
}
