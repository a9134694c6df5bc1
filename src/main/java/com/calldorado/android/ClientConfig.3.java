/*
 * Keeps client settings in instance fields and saves changes through a preference store. Each
 * setter assigns its field first and then calls writePreference, which picks the editor method
 * from the value's runtime type and commits under a fixed string key. Most getters return the
 * field with no store read; getAdapterState also depends on isWicActive, and getChangeList loads
 * and parses stored JSON on its first call under cacheLock. Because persistence failures are
 * swallowed, a field can hold a value the store never received.
 */
package com.calldorado.android;
import android.content.SharedPreferences;

import storage.PreferenceStore;

import com.calldorado.android.inapp.cdo.communication.HostAppDataConfig;
import com.calldorado.data.ClientSession;
import com.calldorado.data.Search;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientConfig {

    private static final byte[] keyBytes = null;
    private static int branchState = 1;
    private static final String logTag = ClientConfig.class.getSimpleName();
    private static int branchCounter;
    private com.calldorado.android.ui.CardList.CardListData cardListData;
    private HostAppDataConfig mainConfig;
    private String cachedValue;
    private HostAppDataConfig changeConfig;
    private String cachedText;
    private Search search;
    private int startAnimationCounter;
    private Search previousSearch;
    private boolean wsfEnabled;
    private boolean willBlockHidden;
    private boolean active;
    private boolean enabled;
    private String clientGuideStatus;
    private String cachedLabel;
    private String activeSubs;
    private int count;
    private int level;
    private String storedValue;
    private int frequencyRange = 0;
    private boolean nativeAction = true;
    private boolean flag = false;
    private int counter = 0;
    private final Object lock = new Object();
    private int pendingCommFailed = 0;
    private int cfgIntervalSeconds = 30;
    private String statsUrl = "https://stats.calldorado.com/r/Report.ashx";
    private boolean option = false;
    private String text = "";
    private String label = "";
    private String reActivateNotificationConditions = "";
    /**
     * Retry settings start at zero delay and two attempts until setCfgRetryCount or other code
     * changes them.
     */
    private int cfgRetryTime = 0;
    private int cfgRetryCount = 2;
    private int useAb = 1;
    private boolean noNetwork = false;
    private boolean cfgPostLoading = true;
    private int previousVersion = 0;
    /**
     * Guards the lazy load of changeList in getChangeList, so that concurrent first calls parse
     * the stored JSON once.
     */
    private Object cacheLock = new Object();
    private ClientSession changeList = null;
    private boolean staging = false;
    private String acceptedConditions = "";
    private String wicType = "";
    private boolean wicMinimized = false;
    private long apiReferrerTimestamp = 0L;
    private int ringerVolume = 0;
    private boolean tenjinCampaignIdSent = false;
    private String tenjinConditions = "";
    private boolean hasTenjinRunOnce = false;
    private boolean preventAcIfBlocked = false;
    private boolean resumeSync = true;
    private long installationTime = 0L;
    private String neverAskAgainTemp = "";
    private long endTiming = 0L;
    private boolean guideListAlreadyCreated = false;
    private boolean appVersionSent = false;
    private long lastAdRequestTime = 0L;
    private String cfgAppKey = "";
    private long lastCheckTime = 0L;
    private boolean askAutoRun = false;
    /**
     * Minus one is also what getAdapterState returns whenever isWicActive is false, so callers
     * cannot tell that case apart from a stored minus one.
     */
    private int adapterState = -1;
    private String aftercallNotificationsList = "";
    private boolean acAfterSearch = false;
    private boolean animationsEnabled = true;
    private int cfgMaxItems = 200;
    private int historyLimit = 1000;
    private boolean debugMode = false;
    private long lastDau = 0L;
    private long lastMauTs = 0L;
    private long debugAdRequestDelayInMs = 0L;
    private boolean p3WifiEnabled = false;
    private boolean adsEnabled = true;
    private int storedCount = 0;
    /**
     * Every write goes through this store, and getChangeList reads from it; it must be assigned
     * before those calls.
     */
    private PreferenceStore configStore;


    // Stores the value under the key with the editor call matching its type
    private void writePreference(final String key, final Object value) {
        // Any exception, including a NullPointerException from a missing configStore, is caught
        // and dropped, so a failed save leaves no trace and the caller's field keeps the new
        // value.
        try {
            SharedPreferences.Editor editor = configStore.edit();
            // The branch follows the boxed type that autoboxing produced: an int argument becomes
            // Integer and goes to putInt, a long becomes Long and goes to putLong. A type not
            // listed, such as Double, writes nothing, but commit still runs.
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            }
            // commit writes synchronously, so the value is on disk before the setter returns.
            editor.commit();
        } catch (Exception e) {
        }
    }

    public final boolean getNativeAction() {
        return this.nativeAction;
    }

    public final boolean isTenjinRunOnce() {
        return hasTenjinRunOnce;
    }

    public final void setDebugAdRequestDelayInMs(long debugAdRequestDelayInMs) {
        this.debugAdRequestDelayInMs = debugAdRequestDelayInMs;
        writePreference("debugAdRequestDelayInMs", debugAdRequestDelayInMs);
    }

    public final int getAdapterState() {

        // isWicActive decides whether the stored state counts at all; when it is false, the field
        // is ignored.
        if (isWicActive()) {
            return adapterState;
        }
        return -1;
    }

    public final boolean isGuidesAutoRun() {
        return askAutoRun;
    }

    public final void setWsfEnabled(boolean wsfEnabled) {
        this.wsfEnabled = wsfEnabled;
        writePreference("wsf", wsfEnabled);
    }

    public final void setNeverAskAgainTemp(String neverAskAgainTemp) {
        this.neverAskAgainTemp = neverAskAgainTemp;
        writePreference("neverAskAgainTemp", neverAskAgainTemp);
    }

    public final String getAppKey() {
        return cfgAppKey;
    }

    public final void recordPendingCommFailure() {
        // The counter climbs until it passes ten. On the eleventh failure (count 11) it drops to 0
        // and resetServerAddresses(true) runs, so the value saved below is then 0 rather than 11.
        pendingCommFailed++;
        Logger.d(logTag, "pendingCommFailed" + this.pendingCommFailed);
        if (this.pendingCommFailed > 10) {
            this.pendingCommFailed = 0;

            resetServerAddresses(true);
        }

        // Saved under a key whose name differs from the field's, so any code that reads it back
        // must use this exact key.
        writePreference("pendingCommFailedNew", pendingCommFailed);
    }

    public final void setRingerVolume(int ringerVolume) {
        this.ringerVolume = ringerVolume;
        writePreference("ringerVolume", ringerVolume);
    }

    public final long getLastSessionTime() {
        return lastCheckTime;
    }

    public final long getLastDau() {
        // Each call logs the value before returning it, even when nothing has changed.
        Logger.d(logTag, "returning lastDau: " + lastDau);
        return lastDau;
    }

    public final void setReActivateNotificationConditions(String reActivateNotificationConditions) {
        this.reActivateNotificationConditions = reActivateNotificationConditions;
        writePreference("reActivateNotificationConditions", reActivateNotificationConditions);
    }

    public final int getCfgRetryTime() {
        return cfgRetryTime;
    }

    /**
     * Only sets the flag to true; no method in this class clears it, so after the first call it
     * stays true in memory and in storage.
     */
    public final void setHasTenjinRunOnce() {
        this.hasTenjinRunOnce = true;
        writePreference("hasTenjinRunOnce", Boolean.TRUE);
    }

    public final int getLevel() {
        return level;
    }

    public final void setWillBlockHidden(boolean willBlockHidden) {
        this.willBlockHidden = willBlockHidden;
        writePreference("willBlockHidden", willBlockHidden);
    }

    public final void setCfgRetryCount(int cfgRetryCount) {
        this.cfgRetryCount = cfgRetryCount;
        writePreference("cfgRetryCount", cfgRetryCount);
    }

    public final void setFrequencyRange(int frequencyRange) {
        this.frequencyRange = frequencyRange;
        // The key ends in "String", but the value is an int and is stored with putInt, so a reader
        // must use getInt.
        writePreference("frequencyRangeString", frequencyRange);
    }

    public final void setClientGuideStatus(String clientGuideStatus) {
        this.clientGuideStatus = clientGuideStatus;
        writePreference("clientGuideStatusString", clientGuideStatus);
    }

    public final void setStartAnimationCounter(int startAnimationCounter) {
        this.startAnimationCounter = startAnimationCounter;
        writePreference("startAnimationCounter", startAnimationCounter);
    }

    /**
     * Like the other mark methods here, this only ever stores true; neither the field nor the
     * stored key is reset anywhere in this class.
     */
    public final void markTenjinCampaignIdSent() {
        this.tenjinCampaignIdSent = true;
        writePreference("tenjinCampaignIdSent", true);
    }

    public final void setNativeAction(boolean nativeAction) {
        this.nativeAction = nativeAction;
        writePreference("nativeActionString", nativeAction);
    }

    public final void setP3WifiEnabled(boolean isP3WifiEnabled) {
        this.p3WifiEnabled = isP3WifiEnabled;
        writePreference("isP3WifiEnabled", isP3WifiEnabled);
    }

    public final long getLastMauTs() {
        return lastMauTs;
    }

    public final void markGuideListCreated() {
        this.guideListAlreadyCreated = true;
        writePreference("guideListAlreadyCreated", true);
    }

    public final ClientSession getChangeList() {
        // Once changeList is non-null it is cached for the life of this object, and later changes
        // to the stored "changeList" key are not picked up.
        synchronized (cacheLock) {
            if (changeList == null) {
                try {
                    // A missing key returns the default empty string, which the check below treats
                    // the same as null, leaving changeList null.
                    String cl = configStore.getString("changeList", "");
                    if (cl != null && !cl.isEmpty())
                        changeList = ClientSession.fromJson(new JSONObject(cl));
                } catch (JSONException e) {
                    // On a parse error changeList is reset to null, so the next call tries the
                    // stored JSON again rather than caching a failure. Only JSONException is
                    // caught, so a null configStore makes this call throw.
                    e.printStackTrace();
                    changeList = null;
                }
            }
        }
        // Can be null when nothing usable is stored, so callers must check before using the
        // result.
        return changeList;
    }

    public final void setEndTiming(long endTiming) {
        this.endTiming = endTiming;
        writePreference("endTiming", endTiming);
    }

    public final void setAcceptedConditions(String acceptedConditions) {
        this.acceptedConditions = acceptedConditions;
        writePreference("acceptedConditions", acceptedConditions);
    }

    public final String getAcceptedConditionsVersion() {
        return this.wicType;
    }

    public final void setApiReferrerTimestamp(long value) {
        // The long parameter boxes to Long, so writePreference stores it with putLong.
        this.apiReferrerTimestamp = value;
        writePreference("apiReferrerTimestamp", value);
    }

    public final boolean isSilentMode() {
        return debugMode;
    }

    public final int getCounter() {
        return counter;
    }

    public final String getLabel() {
        return label;
    }

    public final String getStoredValue() {
        return storedValue;
    }

    public final void markAppVersionSent() {
        // One-way flag: the field and its key stay true after the first call.
        this.appVersionSent = true;
        writePreference("appVersionSent", true);
    }

    public final int getPreviousVersion() {
        return previousVersion;
    }

    public final void setActiveSubs(String activeSubs) {
        this.activeSubs = activeSubs;
        writePreference("activeSubs", activeSubs);
    }

    public final void setStaging(boolean staging) {
        // Persisted at once like the other setters, so the choice survives a restart only if
        // writePreference's commit succeeded.
        this.staging = staging;
        writePreference("staging", staging);
    }

    public final long getLastAdRequestTime() {
        return lastAdRequestTime;
    }

    public final void setStatsUrl(String statsUrl) {
        // Replaces the default report address, both in the field and in storage; an empty or null
        // string is accepted without any check.
        this.statsUrl = statsUrl;
        writePreference("statsUrl", statsUrl);
    }

    public final boolean isActive() {
        return active;
    }
}
