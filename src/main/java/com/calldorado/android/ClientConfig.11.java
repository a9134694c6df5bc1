/*
 * Keeps client configuration in in-memory fields. Most setters assign a field and then pass the
 * same value under a string key to writePreference or savePreference, so memory and storage change
 * together. Getters return a field directly, several from a field whose name differs from the
 * getter's. loadFollowUpLists and getNextDelayDate read the PreferenceStore instead of a field,
 * each with a fallback. resetServerAddresses installs a one-URL address group and rewinds its
 * pointer, and decodeString builds strings from the static table that initKeyBytes fills, so that
 * call has to come first.
 */
package com.calldorado.android;

import core.FollowUpLists;
import core.PreferenceStore;
import com.calldorado.data.AddressGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import org.json.JSONObject;

/**
 * Instance fields start from the defaults declared below and change through the setter-style
 * methods; the two counters and the key table are static, so every instance shares them.
 */
public class ClientConfig {

	// Encoded data read by decodeString
	private static byte[] keyBytes;

	// Counters stepped on every call
	private static int checkSeed = 1;
	/**
	 * Simple class name, used as the tag for the log line in saveWicPosition.
	 */
	private static final String logTag = ClientConfig.class.getSimpleName();
	/**
	 * Each instance method sets one counter to the other plus an odd constant, reduced modulo 128,
	 * so both stay in 0..127; for example, with checkSeed at 1, setUpdateOptinDays gives 1 + 37 =
	 * 38 to cycleCounterA. Because they are static, calls on any instance move the same pair.
	 */
	private static int cycleCounterA;

	private String firstAppPackageName;
	private boolean autoStart;
	private String clientGuideStatus;
	private boolean manualSearch;
	private int tooltipCounter;
	private int currentTooltipCount;
	private boolean debugConfig;
	private String distributionPartnerId;
	/**
	 * Default kept until setBlockTimeString runs; that method persists this int under the key
	 * "blockTimeString".
	 */
	private int blockTime = 1000;
	private boolean busy = false;
	private int fbClickZone = 0;
	/**
	 * Starts at 5 until setCommunicationRetryCount replaces it.
	 */
	private int communicationRetryCount = 5;
	private boolean askedPermission = false;
	private boolean inline = false;
	private boolean statsEnabled2 = true;
	private String statsUrl = "https://stats.example/r/Report.ashx";
	private String pendingToken = "";
	private String reOptinDialogConditions = "";
	private String reActivateDialogConditions = "";
	private int cfgWindowLocation = 1;
	private int cfgWindowLastWicLocationOnLockedScreen = 0;
	private boolean firstTimeWic = true;
	private boolean backFromAppSettings = false;
	private boolean reportIssueMenu = false;
	/**
	 * Index into the server address group; resetServerAddresses sets it to 0, the only entry of
	 * the one-URL group it installs.
	 */
	private int serverAddressPointer = 0;
	private long clientTimeout = 0L;
	private long lastRun = 0L;
	private int cfgRetryTime = 0;
	private int cfgRetryCount = 2;
	private boolean noNetwork = false;
	private boolean killStaging = false;
	private boolean isBlockBackEnabled = false;
	private String tutelaConditions = "";
	private String p3Conditions = "";
	private String wicType = "";
	private String acceptedConditions = "";
	private long aftercallDelayThreshold = 3000L;
	/**
	 * Starts at -1, the value getLastPermissionResult returns until the field is assigned.
	 */
	private int lastPermissionResult = -1;
	private boolean cfgInitDone = false;
	private boolean brandingEnabled = false;
	private long startTiming = 0L;
	private long lastHandledTimestamp = 0L;
	private int smsPermissionStatus = -1;
	private int infoCardDisplay = 0;
	private long latestMauReportedTimestamp = 0L;
	/**
	 * Holds the value given to setLastAdLoaded, which persists it under "lastAdLoaded" rather than
	 * a key named after this field.
	 */
	private String cfgAppKey = "";
	private int adShownCount = 0;
	private boolean serverForceDefaultUI = false;
	private boolean promptShown = false;
	private int adapterState = -1;
	private String lastReportType = "";
	private String syncTrigger = "";
	private String updateOptinDays = "";
	private long lastDiauTs = 0L;
	private boolean supportEmailServerEnabled = false;
	private boolean supportEmailPublisherEnabled = false;
	private boolean callLogShownSent = false;
	private int newsPointer = 0;
	/**
	 * Read by getAdDelayMillis.
	 */
	private long newsTimestamp = 0L;
	private int adLoadCount = 0;
	private String aftercallNotificationsList = "";
	private boolean adsEnabled = true;
	/**
	 * Read directly by loadFollowUpLists and getNextDelayDate, each of which supplies a default
	 * for a missing key.
	 */
	private PreferenceStore configStore;

	/**
	 * Assigns the field first, then persists under the matching key; the counter steps around it
	 * don't affect what is stored.
	 */
	public final void setUpdateOptinDays(String updateOptinDays) {
        int i = checkSeed + 37;
        cycleCounterA = i % 128;
        this.updateOptinDays = updateOptinDays;
        writePreference("updateOptinDays", updateOptinDays);
        i = checkSeed + 67;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

	/**
	 * The value lands in cfgAppKey in memory but under "lastAdLoaded" in storage, so code reading
	 * either side must use those exact names.
	 */
	public final void setLastAdLoaded(String lastAdLoaded) {
        int i = checkSeed + 121;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            this.cfgAppKey = lastAdLoaded;
            writePreference("lastAdLoaded", lastAdLoaded);
            int zero = 95 / 0;
        } else {
            this.cfgAppKey = lastAdLoaded;
            writePreference("lastAdLoaded", lastAdLoaded);
        }
        i = cycleCounterA + 85;
        checkSeed = i % 128;
    }

	/**
	 * Returns newsTimestamp unchanged; nothing here converts units, so the caller gets whatever
	 * that field holds.
	 */
	public final long getAdDelayMillis() {
        int i = checkSeed + 19;
        cycleCounterA = i % 128;
        long j;
        if (i % 2 != 0) {
            j = this.newsTimestamp;
            int zero = 49 / 0;
        } else {
            j = this.newsTimestamp;
        }
        i = checkSeed + 59;
        cycleCounterA = i % 128;
        return j;
    }

	/**
	 * Here the step reads cycleCounterA and writes checkSeed, the reverse of setUpdateOptinDays;
	 * which counter is read depends only on the method.
	 */
	public final void setFbClickZone(int value){
        int i = cycleCounterA + 39;
        checkSeed = i % 128;
        if (i % 2 != 0) {
            fbClickZone = value;
            writePreference("fbClickZone", value);
        } else {
            fbClickZone = value;
            writePreference("fbClickZone", value);
            Object obj = null;
            obj.hashCode();
        }
        i = checkSeed + 125;
        cycleCounterA = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int zero = 89 / 0;
    }

	public final void setCurrentTooltipCount(int value){
        int i = cycleCounterA + 37;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            this.currentTooltipCount = value;
            writePreference("currentTooltipCount", value);
            int zero = 65 / 0;
        } else {
            this.currentTooltipCount = value;
            writePreference("currentTooltipCount", value);
        }
        i = cycleCounterA + 59;
        checkSeed = i % 128;
    }

	/**
	 * Replaces the default of 5 in memory and persists the new count under the same name.
	 */
	public final void setCommunicationRetryCount(int communicationRetryCount) {
        int i = cycleCounterA + 77;
        checkSeed = i % 128;
        this.communicationRetryCount = communicationRetryCount;
        writePreference("communicationRetryCount", communicationRetryCount);
        i = cycleCounterA + 81;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            int zero = 15 / 0;
        }
    }

	/**
	 * Besides storing the locked-screen location, writes a TRUE flag under
	 * "cfgWindowLastLocationSetFromWIC" that has no field here, so it is visible only through the
	 * store; position 2 logs "saving position   position = 2".
	 */
	public final void saveWicPosition(int position) {
        int i = cycleCounterA + 125;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            Logger.log(logTag, "saving position   position = " + String.valueOf(position));
            this.cfgWindowLastWicLocationOnLockedScreen = position;
            writePreference("cfgWindowLastWICLocationOnLockedScreen", position);
            writePreference("cfgWindowLastLocationSetFromWIC", Boolean.TRUE);
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            Logger.log(logTag, "saving position   position = " + String.valueOf(position));
            this.cfgWindowLastWicLocationOnLockedScreen = position;
            writePreference("cfgWindowLastWICLocationOnLockedScreen", position);
            writePreference("cfgWindowLastLocationSetFromWIC", Boolean.TRUE);
        }
        i = checkSeed + 91;
        cycleCounterA = i % 128;
    }

	public final boolean isAutoStartEnabled2() {
        int i = checkSeed + 7;
        cycleCounterA = i % 128;
        boolean z = this.autoStart;
        i = checkSeed + 107;
        cycleCounterA = i % 128;
        return z;
    }

	/**
	 * Reads the field that enableBackFromAppSettings sets, not the stored "cfgBackFromAppSettings"
	 * key.
	 */
	public final boolean isBackFromAppSettings() {
        int i = checkSeed + 59;
        cycleCounterA = i % 128;
        boolean z = this.backFromAppSettings;
        i = checkSeed + 123;
        cycleCounterA = i % 128;
        if (i % 2 == 0) {
            return z;
        }
        Object obj = null;
        obj.hashCode();
        return z;
    }

	/**
	 * Stores the server's choice in both the field and under the same key name.
	 */
	public final void setServerForceDefaultUI(boolean serverForceDefaultUI) {
        int i = checkSeed + 95;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            this.serverForceDefaultUI = serverForceDefaultUI;
            writePreference("serverForceDefaultUI", serverForceDefaultUI);
            int zero = 90 / 0;
        } else {
            this.serverForceDefaultUI = serverForceDefaultUI;
            writePreference("serverForceDefaultUI", serverForceDefaultUI);
        }
    }

	/**
	 * Uses savePreference, not writePreference, under the key "isSupportEmailServerEnabled", while
	 * the field name has no "is" prefix.
	 */
	public final void setSupportEmailServerEnabled(boolean emailServerEnabled) {
        int i = checkSeed + 105;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            supportEmailServerEnabled = emailServerEnabled;
            savePreference("isSupportEmailServerEnabled", emailServerEnabled);
            int zero = 71 / 0;
        } else {
            supportEmailServerEnabled = emailServerEnabled;
            savePreference("isSupportEmailServerEnabled", emailServerEnabled);
        }
    }

	/**
	 * The returned index comes from tooltipCounter.
	 */
	public final int getAdServerIndex() {
        int i = cycleCounterA + 63;
        checkSeed = i % 128;
        int index;
        if (i % 2 != 0) {
            index = this.tooltipCounter;
        } else {
            index = this.tooltipCounter;
            Object obj = null;
            obj.hashCode();
        }
        return index;
    }

	/**
	 * Pairs with getLastDiauTs, which returns the same field.
	 */
	public final void setLastDiauTs(long diauTs) {
        int i = cycleCounterA + 25;
        checkSeed = i % 128;
        this.lastDiauTs = diauTs;
        writePreference("lastDiauTs", diauTs);
        i = cycleCounterA + 65;
        checkSeed = i % 128;
    }

	/**
	 * Stored under the same name as the field; the value is kept exactly as passed.
	 */
	public final void setReOptinDialogConditions(String conditions) {
        int i = cycleCounterA + 11;
        checkSeed = i % 128;
        if (i % 2 != 0) {
            this.reOptinDialogConditions = conditions;
            writePreference("reOptinDialogConditions", conditions);
        } else {
            this.reOptinDialogConditions = conditions;
            writePreference("reOptinDialogConditions", conditions);
            Object obj = null;
            obj.hashCode();
        }
    }

	/**
	 * Also uses savePreference; readers of the store must use the key string
	 * "isSupportEmailPubliserEnabled" exactly as written here.
	 */
	public final void setSupportEmailPublisherEnabled(boolean emailPublisherEnabled) {
        int i = cycleCounterA + 11;
        checkSeed = i % 128;
        if (i % 2 != 0) {
            supportEmailPublisherEnabled = emailPublisherEnabled;
            savePreference("isSupportEmailPubliserEnabled", emailPublisherEnabled);
        } else {
            supportEmailPublisherEnabled = emailPublisherEnabled;
            savePreference("isSupportEmailPubliserEnabled", emailPublisherEnabled);
            Object obj = null;
            obj.hashCode();
        }
        i = cycleCounterA + 111;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            int zero = 27 / 0;
        }
    }

	/**
	 * Field and key share the name "distributionPartnerId".
	 */
	public final void setDistributionPartnerId(String distributionPartnerId) {
        int i = cycleCounterA + 63;
        checkSeed = i % 128;
        this.distributionPartnerId = distributionPartnerId;
        writePreference("distributionPartnerId", distributionPartnerId);
        i = cycleCounterA + 57;
        checkSeed = i % 128;
        if (i % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

	/**
	 * Replaces the default of 3000 in memory and in the store.
	 */
	public final void setAftercallDelayThreshold(long aftercallDelayThreshold) {
        int i = cycleCounterA + 103;
        checkSeed = i % 128;
        if (i % 2 != 0) {
            this.aftercallDelayThreshold = aftercallDelayThreshold;
            writePreference("aftercallDelayThreshold", aftercallDelayThreshold);
        } else {
            this.aftercallDelayThreshold = aftercallDelayThreshold;
            writePreference("aftercallDelayThreshold", aftercallDelayThreshold);
            Object[] objArr = null;
            int length = objArr.length;
        }
        i = checkSeed + 19;
        cycleCounterA = i % 128;
    }

	/**
	 * Sets both the field and the stored "noNetwork" key to false, so the two agree after the
	 * call.
	 */
	public final void resetNoNetwork() {
        int i = cycleCounterA + 65;
        checkSeed = i % 128;
        this.noNetwork = false;
        writePreference("noNetwork", Boolean.FALSE);
        i = checkSeed + 13;
        cycleCounterA = i % 128;
    }

	/**
	 * Returns the value last set by setLastDiauTs, or 0 before any call.
	 */
	public final long getLastDiauTs() {
        int i = cycleCounterA + 123;
        checkSeed = i % 128;
        long j = this.lastDiauTs;
        i = cycleCounterA + 23;
        checkSeed = i % 128;
        return j;
    }
	
	/**
	 * Returns clientGuideStatus, which has no initializer and so stays null until assigned.
	 */
	public final String getUserSegment() {
        int i = cycleCounterA + 83;
        checkSeed = i % 128;
        String str = this.clientGuideStatus;
        i = checkSeed + 117;
        cycleCounterA = i % 128;
        return str;
    }

	/**
	 * The result comes from reportIssueMenu, false by default.
	 */
	public final boolean isSkipOnboarding() {
        int i = checkSeed + 13;
        cycleCounterA = i % 128;
        boolean reportIssueMenu;
        if (i % 2 == 0) {
            reportIssueMenu = this.reportIssueMenu;
        } else {
            reportIssueMenu = this.reportIssueMenu;
            Object[] objArr = null;
            int length = objArr.length;
        }
        return reportIssueMenu;
    }

	/**
	 * Returns -1 until lastPermissionResult is assigned.
	 */
	public final int getLastPermissionResult() {
        int i = cycleCounterA + 111;
        checkSeed = i % 128;
        int result = this.lastPermissionResult;
        i = checkSeed + 3;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            int zero = 37 / 0;
            return result;
        }
        return result;
    }

	/**
	 * Field and key share the name "reActivateDialogConditions".
	 */
	public final void setReActivateDialogConditions(String conditions) {
        int i = checkSeed + 125;
        cycleCounterA = i % 128;
        this.reActivateDialogConditions = conditions;
        writePreference("reActivateDialogConditions", conditions);
        i = cycleCounterA + 95;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            int zero = 62 / 0;
        }
    }

	/**
	 * The stored key "isBlockBackEnabled" matches the field name.
	 */
	public final void setBlockBackEnabled(boolean status) {
        int i = cycleCounterA + 13;
        checkSeed = i % 128;
        this.isBlockBackEnabled = status;
        writePreference("isBlockBackEnabled", status);
        i = checkSeed + 41;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

	/**
	 * Rebuilds follow-up lists from the JSON string stored under "FollowUpLists", giving back an
	 * empty instance whenever the string can't be turned into one.
	 */
	public final FollowUpLists loadFollowUpLists() {
        int i = cycleCounterA + 23;
        checkSeed = i % 128;
        // A missing key yields the empty default, which the JSON parser rejects, so a list that
        // was never saved comes back as the empty fallback.
        String string = configStore.getString("FollowUpLists", "");
        FollowUpLists fromJson;
        try {
            // Null is turned into an exception so it takes the same fallback path as malformed
            // JSON.
            if (string == null) {
                throw new Exception();
            }
            fromJson = FollowUpLists.fromJson(new JSONObject(string));
        } catch (Exception e) {
            // Any failure, including one thrown inside FollowUpLists.fromJson, returns a fresh
            // empty instance, and the counter step after the try is skipped on this path.
            return new FollowUpLists();
        }
        i = checkSeed + 103;
        cycleCounterA = i % 128;
        return fromJson;
    }

	/**
	 * Only persists; no field holds this flag, so its value lives only in the store.
	 */
	public final void setWasLastCallRecorded(boolean wasLastCallRecorded) {
        int i = checkSeed + 1;
        cycleCounterA = i % 128;
        writePreference("wasLastCallRecorded", wasLastCallRecorded);
        i = cycleCounterA + 71;
        checkSeed = i % 128;
    }

	/**
	 * Field and key share the name "firstAppPackageName".
	 */
	public final void setFirstAppPackageName(String firstAppPackageName) {
        int i = cycleCounterA + 9;
        checkSeed = i % 128;
        if (i % 2 != 0) {
            this.firstAppPackageName = firstAppPackageName;
            writePreference("firstAppPackageName", firstAppPackageName);
        } else {
            this.firstAppPackageName = firstAppPackageName;
            writePreference("firstAppPackageName", firstAppPackageName);
            int zero = 63 / 0;
        }
        i = checkSeed + 77;
        cycleCounterA = i % 128;
    }
	
	/**
	 * Despite the String in the method and key name, the value is an int, kept in blockTime.
	 */
	public final void setBlockTimeString(int blockTime) {
        int i = checkSeed + 105;
        cycleCounterA = i % 128;
        this.blockTime = blockTime;
        writePreference("blockTimeString", blockTime);
        i = cycleCounterA + 39;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            int zero = 86 / 0;
        }
    }

    /**
     * Sets the field to true and writes TRUE under "cfgBackFromAppSettings"; isBackFromAppSettings
     * reads the field.
     */
    public final void enableBackFromAppSettings() {
        int i = checkSeed + 33;
        cycleCounterA = i % 128;
        backFromAppSettings = true;
        writePreference("cfgBackFromAppSettings", Boolean.TRUE);
        i = checkSeed + 119;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

	/**
	 * The result comes from callLogShownSent, false by default.
	 */
	public final boolean isPermissionsPrompted() {
        int i = checkSeed + 83;
        cycleCounterA = i % 128;
        boolean z;
        if (i % 2 != 0) {
            z = this.callLogShownSent;
            Object obj = null;
            obj.hashCode();
        } else {
            z = this.callLogShownSent;
        }
        i = cycleCounterA + 17;
        checkSeed = i % 128;
        return z;
    }

	/**
	 * Returns the value set by setInfoCardDisplay, or 0 before any call.
	 */
	public final int getInfoCardDisplay() {
        int i = cycleCounterA + 97;
        checkSeed = i % 128;
        int display;
        if (i % 2 != 0) {
            display = this.infoCardDisplay;
        } else {
            display = this.infoCardDisplay;
            int zero = 73 / 0;
        }
        return display;
    }

	/**
	 * Reads adsEnabled, true by default.
	 */
	public final boolean isAdsEnabled() {
        int i = cycleCounterA + 87;
        checkSeed = i % 128;
        boolean z;
        if (i % 2 != 0) {
            z = this.adsEnabled;
        } else {
            z = this.adsEnabled;
            int zero = 89 / 0;
        }
        return z;
    }
	
	/**
	 * Persisted under the same name as the field.
	 */
	public final void setManualSearch(boolean manualSearch) {
        int i = cycleCounterA + 91;
        checkSeed = i % 128;
        this.manualSearch = manualSearch;
        writePreference("manualSearch", manualSearch);
        i = cycleCounterA + 95;
        checkSeed = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int zero = 86 / 0;
    }
	
	/**
	 * The timestamp comes from latestMauReportedTimestamp, 0 by default.
	 */
	public final long getLastUpdateTs() {
        int i = cycleCounterA + 97;
        checkSeed = i % 128;
        long j2;
        if (i % 2 == 0) {
            j2 = this.latestMauReportedTimestamp;
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            j2 = this.latestMauReportedTimestamp;
        }
        return j2;
    }

	/**
	 * Pairs with getInfoCardDisplay, which returns this field.
	 */
	public final void setInfoCardDisplay(int value) {
        int i = checkSeed + 5;
        cycleCounterA = i % 128;
        this.infoCardDisplay = value;
        writePreference("infoCardDisplay", value);
        i = cycleCounterA + 107;
        checkSeed = i % 128;
    }

	/**
	 * The result comes from firstTimeWic, true by default.
	 */
	public final boolean isConsentGiven3() {
        int i = cycleCounterA + 55;
        checkSeed = i % 128;
        boolean z = this.firstTimeWic;
        i = checkSeed + 51;
        cycleCounterA = i % 128;
        if (i % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            return z;
        }
        return z;
    }

	/**
	 * Replaces the server address list with one holding the current server URL and rewinds the
	 * pointer both in memory and in the store.
	 */
	public final void resetServerAddresses(boolean testmodeSwitch) {
        int i = checkSeed + 47;
        cycleCounterA = i % 128;
        // Overwrites a static field on the application class, so the test URL stays in place for
        // later calls even when testmodeSwitch is false.
        if (testmodeSwitch) {
            CalldoradoApplication.serverUrl = "https://traffic.example";
        }
        ArrayList<String> strings = new ArrayList<>();
        strings.add(CalldoradoApplication.serverUrl);

        // The group gets the two "0" arguments and exactly one address; the pointer reset that
        // follows selects that single entry.
        setServerAddress(new AddressGroup("0", "0", strings));

        serverAddressPointer = 0;
        // Stored under the key "serverAdressesPointer", spelled as written; readers must use this
        // exact string.
        writePreference("serverAdressesPointer", 0);
        i = cycleCounterA + 75;
        checkSeed = i % 128;
    }

	/**
	 * Field and key share the name "p3Conditions".
	 */
	public final void setP3Conditions(String p3Conditions) {
        int i = cycleCounterA + 97;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            this.p3Conditions = p3Conditions;
            writePreference("p3Conditions", p3Conditions);
            int zero = 1 / 0;
        } else {
            this.p3Conditions = p3Conditions;
            writePreference("p3Conditions", p3Conditions);
        }
    }

	/**
	 * Replaces the -1 default in memory and in the store.
	 */
	public final void setSmsPermissionStatus(int smsPermissionStatus) {
        int i = checkSeed + 63;
        cycleCounterA = i % 128;
        this.smsPermissionStatus = smsPermissionStatus;
        writePreference("smsPermissionStatus", smsPermissionStatus);
        i = checkSeed + 45;
        cycleCounterA = i % 128;
    }

	/**
	 * Returns the empty string until the field is assigned.
	 */
	public final String getPendingToken() {
        int i = checkSeed + 27;
        cycleCounterA = i % 128;
        String str = this.pendingToken;
        i = cycleCounterA + 103;
        checkSeed = i % 128;
        return str;
    }

	/**
	 * Writes TRUE under "14DaysRetentionFireStatSent" only; there is no field for it, and no
	 * method here clears it.
	 */
	public final void markRetentionFireStatSent() {
        int i = checkSeed + 125;
        cycleCounterA = i % 128;
        writePreference("14DaysRetentionFireStatSent", Boolean.TRUE);
        i = checkSeed + 93;
        cycleCounterA = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int zero = 53 / 0;
    }

	/**
	 * The Calendar's current time is overwritten at once by the stored "delay" value, so the
	 * result depends only on the store; with no stored value the default Long.MAX_VALUE gives a
	 * Date far in the future.
	 */
	public final Date getNextDelayDate() {
        Date time = Calendar.getInstance(TimeZone.getDefault()).getTime();
        time.setTime(configStore.getLong("delay", Long.MAX_VALUE));
        // Copying the millis into a new Date gives the caller an object separate from the one
        // taken from the Calendar.
        Date date = new Date(time.getTime());
        int i = cycleCounterA + 21;
        checkSeed = i % 128;
        if (i % 2 == 0) {
            int zero = 84 / 0;
            return date;
        }
        return date;
    }

	// Decodes a string from keyBytes
	private static String decodeString(int offset, int lengthFactor, byte seed) {
        // Builds a string of lengthFactor * 9 + 14 chars from keyBytes; lengthFactor 2
        // gives 32 chars. The first char is seed * 6 + 97, and each later char adds the
        // next table byte minus 8 to the running value.
        int value = seed * 6 + 97;
        byte[] table = keyBytes;
        // index is incremented before each read, so the first byte read is keyBytes[offset + 5]
        // and the last is keyBytes[offset + 3 + length]. That last index must stay below
        // keyBytes.length, or the read throws ArrayIndexOutOfBoundsException.
        int index = offset + 4;
        int length = lengthFactor * 9 + 14;
        byte[] result = new byte[length];
        // The loop writes before testing position against last, so exactly length bytes are
        // written and index advances length - 1 times.
        int last = length - 1;
        int position;
        if (table == null) {
            position = 0;
            value = value + index - 8;
        } else {
            position = 0;
        }
        while (true) {
            // The cast keeps only the low 8 bits, so a running value above 127 or below -128 wraps
            // into the byte range.
            result[position] = (byte) value;
            if (position == last) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte b to
                // the char b & 0xff, so every char falls in 0..255.
                return new String(result, 0);
            }
            index++;
            position++;
            // table[index] is signed, so a byte of 10 raises the running value by 2 and a byte of
            // 3 lowers it by 5.
            value = value + table[index] - 8;
        }
    }

	/**
	 * Fills the table decodeString reads, so it has to run before any decodeString call. The table
	 * holds 39 bytes, so offset + 3 + length must be at most 38: with lengthFactor 2 the length is
	 * 32 and the offset can be at most 3.
	 */
	private static void initKeyBytes() {
        keyBytes = new byte[] {0, -34, 84, 67, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4, 6, 23, -28, 25, 10, 16, -2, 14, 6, -15, 27, 20, 0};
    }

}
