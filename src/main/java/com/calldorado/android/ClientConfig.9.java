/*
 * Keeps a client's configuration in instance fields and passes each change to writePreference or
 * savePreference under a fixed string key, so a single setter call updates both the field and the
 * stored entry. Getters return fields without reading storage. isWasLastCallRecorded and
 * recordAdShown instead read configStore directly, and setApiReferrerDelay, setFactsCache,
 * setFollowUpLists and markSevenDaysRetentionFireStatSent write to storage without touching a
 * field. Every method first steps the static counters checkSeed and checkSeedMirror modulo 128,
 * and the parity of that step picks between branches that make the same assignment and write. The
 * counters are shared by all instances with no lock; setChangeList is the only method that
 * synchronizes, on cacheLock2.
 */
package com.calldorado.android;

import android.content.Context;

import core.FollowUpLists;
import core.PreferenceStore;

import com.calldorado.android.inapp.cdo.communication.HostAppDataConfig;
import com.calldorado.data.ClientSession;
import com.calldorado.util.StatsReporter;

public class ClientConfig {
    /**
     * Bytes that loadPackageName indexes at positions 0 and 4 to build the class and method names
     * it resolves by reflection.
     */
    private static final byte[] keyBytes = null;
    // Counters stepped on every call by the obfuscated control flow
    private static int checkSeed = 1;
    /**
     * Simple class name, used as the log tag when recordAdShown reports the new ad count.
     */
    private static final String logTag = ClientConfig.class.getSimpleName();
    /**
     * Partner of checkSeed, starting at 0: each method adds a constant to one counter and stores
     * the result modulo 128 in the other, so both stay within 0 to 127.
     */
    private static int checkSeedMirror;
    private HostAppDataConfig hostAppDataConfig;
    /**
     * Assigned by setTempHostAppDataList; setHostAppDataConfig writes hostAppDataConfig instead.
     */
    private HostAppDataConfig defaultHostAppConfig;
    private boolean exitAfterInterstitial;
    private String weatherUnit;
    /**
     * Assigned only by setWeatherCacheLast in this class, so it holds the weather cache time
     * passed there.
     */
    private long installTime;
    private int totalInterstitialSuccess;
    private String adOverlayConfig;
    private int loadType;
    private String acceptedConditions;
    private String googlePlayReferral;
    private int searchThrottle;
    private String externalAdUnitId;
    private int communicationRetryCount = 0;
    private boolean busy = false;
    private final Object lock = new Object();
    private int pendingCommFailed = 0;
    /**
     * Returned by getCachedInt; defaults to 0.
     */
    private int fbClickZone = 0;
    private int historyLimit = 4;
    private String defaultString = "";
    private int frequencyRange = 5;
    private String cfgGuid = "0";
    /**
     * Defaults to 10000 and is the value getTimeoutMillis returns.
     */
    private int cfgCallTimeoutX = 10000;
    private int cfgCT = 34000;
    private boolean ccpaConsent = false;
    private boolean cfgIIFB = false;
    private String adCampaign = null;
    private int tooltipCounter = 0;
    private Object searchLock = new Object();
    private int cfgSleepTime = 0;
    private boolean cfgPostLoading = true;
    private int previousVersion = 0;
    /**
     * Monitor that setChangeList holds while it replaces changeList and writes its serialized
     * form, so the field and the stored string change as one step.
     */
    private Object cacheLock2 = new Object();
    private ClientSession changeList = null;
    private boolean tutelaEnabled = false;
    private boolean blockHomeEnabled = false;
    private boolean killStaging = false;
    private boolean isBlockBackEnabled = false;
    private boolean retentionPending = false;
    private String callerIdCreatedTime = "";
    private long lastCheckTime = 0L;
    private long cachedLong2 = 0L;
    /**
     * Returned by getSecondaryString; defaults to the empty string.
     */
    private String tenjinConditions = "";
    private int cachedIntO2 = -1;
    private float brightness = -1.0F;
    private long delayMs = 2000L;
    private boolean delayedResponseMode = false;
    private boolean permissionCheckRunning = false;
    private long optinTiming = 0L;
    /**
     * Assigned by setWaterfallLastStartInMillis with the waterfall start time.
     */
    private long lastRequestTime = 0L;
    private long cacheTimestamp = 0L;
    private long lastCallCommited = 0L;
    private long apiReferrerTimestamp = 0L;
    private int retryCounter = 0;
    private boolean askAutoRun = false;
    private int lockedScreenWicDelay = 1000;
    private String cachedString = "";
    private String supportEmail = "support@mail.example";
    private boolean flagG4 = false;
    private boolean cfgFeatureI = false;
    private boolean callBlockerCommonSpammers = false;
    private boolean flagP4 = false;
    private boolean cfgInitDone = false;
    private boolean cfgAHDFB = false;
    /**
     * Holds the value given to setAftercallBackHandling, the same number that is stored under
     * aftercallBackHandling.
     */
    private int activeTab = 0;
    /**
     * Preference store that isWasLastCallRecorded and recordAdShown read directly; the other
     * accessors go through fields and the write helpers.
     */
    private PreferenceStore configStore;

    // Returns the timeout value
    public final long getTimeoutMillis() {
        // Trace from the initial state: checkSeed 1 gives step 102, so checkSeedMirror becomes
        // 102; then 102 + 123 = 225, and checkSeed becomes 225 % 128 = 97. The parities are
        // computed but never used, and the result is cfgCallTimeoutX unchanged.
        int step = checkSeed + 101;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        long timeout = cfgCallTimeoutX;
        int step2 = checkSeedMirror + 123;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
        return timeout;
    }

    public final boolean isCfgIIFB() {
        int step = checkSeed + 39;
        checkSeedMirror = step % 128;
        boolean result;
        // An odd step maps to 6 and an even step to 11; both branches read cfgIIFB, so the
        // returned value does not depend on the counter.
        if ((step % 2 != 0 ? 6 : 11) != 6) {
            result = this.cfgIIFB;
        } else {
            result = this.cfgIIFB;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final boolean isFlagG4() {
        int step = checkSeed + 89;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // Read before the second counter step; each later path returns this same local.
        boolean result = flagG4;
        int step2 = checkSeedMirror + 27;
        checkSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((ClientConfig) null).superHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    // Sets and saves the aftercall back handling value
    public final void setAftercallBackHandling(int backHandlingStrategy) {
        // Both branches store the argument in activeTab and persist it under
        // aftercallBackHandling, so anything reading activeTab sees this strategy value despite
        // the name difference.
        int step = checkSeedMirror + 69;
        checkSeed = step % 128;
        if ((step % 2 == 0 ? 45 : 3) != 45) {
            activeTab = backHandlingStrategy;
            writePreference("aftercallBackHandling", backHandlingStrategy);
        } else {
            activeTab = backHandlingStrategy;
            writePreference("aftercallBackHandling", backHandlingStrategy);
            try {
                int trap = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final long getLastCallCommited() {
        int step = checkSeed + 19;
        checkSeedMirror = step % 128;
        long lastCall;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            lastCall = lastCallCommited;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            lastCall = lastCallCommited;
        }
        int step2 = checkSeedMirror + 97;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
        return lastCall;
    }

    public final void setPreviousVersion(int version) {
        int step = checkSeedMirror + 61;
        checkSeed = step % 128;
        // Either parity stores the version in previousVersion and under the previousVersion key
        // before anything else in the branch runs.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            previousVersion = version;
            writePreference("previousVersion", version);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            previousVersion = version;
            writePreference("previousVersion", version);
        }
    }

    // Sets and saves cfgGuid when it is not null
    public final void setCfgGuid(String cfgGuid) {
        int zero = 0;
        // A null argument skips both the field update and the write, leaving the previous cfgGuid
        // (default "0") in place; the trailing counter step still runs.
        if ((cfgGuid != null ? 1 : 0) != 0) {
            int step = checkSeed + 1;
            checkSeedMirror = step % 128;
            if ((step % 2 == 0 ? 1 : zero) != 1) {
                this.cfgGuid = cfgGuid;
                writePreference("cfgGuid", cfgGuid);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.cfgGuid = cfgGuid;
                writePreference("cfgGuid", cfgGuid);
            }
        }
        int step2 = checkSeed + 79;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final void clearPendingCommFailedNew() {
        int step = checkSeed + 25;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // The field is reset before the write, and the stored key carries the suffix New while the
        // field name does not.
        this.pendingCommFailed = 0;
        writePreference("pendingCommFailedNew", 0);
        int step2 = checkSeedMirror + 11;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final void setCfgIIFB(Context context, boolean cfgIIFB) {
        int step = checkSeedMirror + 93;
        checkSeed = step % 128;
        int parity = step % 2;
        this.cfgIIFB = cfgIIFB;
        // Logger.init runs with the context before Logger.setCfgIIFB receives the new value; the
        // preference is written after both calls.
        Logger.init(context);
        Logger.setCfgIIFB(cfgIIFB);
        writePreference("cfgIIFB", cfgIIFB);
        int step2 = checkSeed + 23;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Sets and saves the locked screen WIC delay
    public final void setLockedScreenWicDelay(int wicDelay) {
        int step = checkSeed + 49;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // The field is set first and then persisted; before any call it holds 1000.
        this.lockedScreenWicDelay = wicDelay;
        writePreference("lockedScreenWicDelay", wicDelay);
        int step2 = checkSeedMirror + 17;
        checkSeed = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((ClientConfig) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Sets and saves the total interstitial success count
    public final void setTotalInterstitialSuccess(int success) {
        int step = checkSeed + 119;
        checkSeedMirror = step % 128;
        // An odd step gives 88, which is not 55, so the first branch runs; both branches replace
        // totalInterstitialSuccess with the argument (not add to it) and persist it under the same
        // key.
        int branch = step % 2 != 0 ? 88 : 55;
        int zero = 0;
        if (branch != 55) {
            totalInterstitialSuccess = success;
            writePreference("totalInterstitialSuccess", success);
            try {
                int trap = 5 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            totalInterstitialSuccess = success;
            writePreference("totalInterstitialSuccess", success);
        }
        int step2 = checkSeed + 91;
        checkSeedMirror = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Marks the 7-day retention stat as sent
    public final void markSevenDaysRetentionFireStatSent() {
        int step = checkSeed + 95;
        checkSeedMirror = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            // Writes only a Boolean.TRUE flag, with no field mirroring it; nothing in this class
            // writes false to this key.
            writePreference("7DaysRetentionFireStatSent", Boolean.TRUE);
        } else {
            writePreference("7DaysRetentionFireStatSent", Boolean.TRUE);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = checkSeed + 71;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    // getter
    public final boolean isWasLastCallRecorded() {
        int step = checkSeedMirror + 37;
        checkSeed = step % 128;
        int parity = step % 2;
        // Read straight from configStore with default false, so a missing key reads as not
        // recorded; no field caches it.
        return configStore.getBoolean("wasLastCallRecorded", false);
    }

    public final void setLastCallCommited(long lastCallCommitted) {
        int step = checkSeed + 35;
        checkSeedMirror = step % 128;
        // Both branches assign the field and persist the same long under lastCallCommited; code
        // reading storage must use that exact key spelling.
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            lastCallCommited = lastCallCommitted;
            writePreference("lastCallCommited", lastCallCommitted);
        } else {
            lastCallCommited = lastCallCommitted;
            writePreference("lastCallCommited", lastCallCommitted);
            try {
                int trap = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Sets and saves cfgCT
    public final void setCfgCT(int cfgCT) {
        int step = checkSeed + 103;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        int zero = 0;
        // An odd step maps to 0 and takes the first branch; either way cfgCT, default 34000, is
        // replaced and written.
        if ((parity != 0 ? 0 : 1) != 1) {
            this.cfgCT = cfgCT;
            writePreference("cfgCT", cfgCT);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.cfgCT = cfgCT;
            writePreference("cfgCT", cfgCT);
        }
        int step2 = checkSeed + 117;
        checkSeedMirror = step2 % 128;
        if ((step2 % 2 == 0 ? 60 : zero) != 60) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void setWeatherCacheLast(long weatherCacheTime) {
        int step = checkSeed + 67;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // The cache time lands in installTime while the key is weatherCacheLast, so code reading
        // installTime gets this value.
        this.installTime = weatherCacheTime;
        writePreference("weatherCacheLast", weatherCacheTime);
        int step2 = checkSeedMirror + 55;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Setter for cfgPostLoading state
    public final void setCfgPostLoading(boolean cfgPostLoading) {
        int step = checkSeed + 35;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        this.cfgPostLoading = cfgPostLoading;
        // Uses savePreference, as setSupportEmailAddress does, while the other setters here use
        // writePreference.
        savePreference("cfgPostLoading", cfgPostLoading);
        int step2 = checkSeed + 11;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final void setLoadType(int loadType) {
        int step = checkSeed + 1;
        checkSeedMirror = step % 128;
        // An even step yields 0 and takes the else branch; both paths store loadType and write it
        // under the same key.
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            this.loadType = loadType;
            writePreference("loadType", loadType);
            try {
                int trap = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.loadType = loadType;
            writePreference("loadType", loadType);
        }
        int step2 = checkSeedMirror + 49;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Setter for search follow-up lists - stores serialized FollowUpLists to preferences
    public final void setFollowUpLists(FollowUpLists searchFollowUp) {
        int step = checkSeedMirror + 7;
        checkSeed = step % 128;
        int branch = step % 2 == 0 ? 14 : 79;
        // Stays null unless the lists are serialized, so a null argument writes a null string
        // rather than the empty string that setHostAppDataConfig uses.
        String jsonString = null;
        if (branch != 79) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (searchFollowUp == null) {
                writePreference("FollowUpLists", jsonString);
                return;
            }
        } else if ((searchFollowUp == null ? 0 : 1) != 1) {
            writePreference("FollowUpLists", jsonString);
            return;
        }
        // Serialization through FollowUpLists.toJson runs only for a non-null argument; no field
        // keeps the lists, so storage is the only place this setter puts them.
        jsonString = FollowUpLists.toJson(searchFollowUp).toString();
        int step2 = checkSeedMirror + 17;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
        writePreference("FollowUpLists", jsonString);
    }

    // Setter for waterfall start timestamp, and store it under "waterfallLastStartInMillis"
    public final void setWaterfallLastStartInMillis(long waterfallStartTime) {
        int step = checkSeedMirror + 53;
        checkSeed = step % 128;
        int parity = step % 2;
        // The start time lands in lastRequestTime, while the stored key is
        // waterfallLastStartInMillis.
        this.lastRequestTime = waterfallStartTime;
        writePreference("waterfallLastStartInMillis", waterfallStartTime);
        int step2 = checkSeedMirror + 61;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    // Stores the ad overlay configuration
    public final void setAdOverlayConfig(String adOverlayConfig) {
        int step = checkSeed + 61;
        checkSeedMirror = step % 128;
        if ((step % 2 != 0 ? 27 : 45) != 45) {
            // There is no null check, so null goes unchanged to both the field and the write.
            this.adOverlayConfig = adOverlayConfig;
            writePreference("adOverlayConfig", adOverlayConfig);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.adOverlayConfig = adOverlayConfig;
            writePreference("adOverlayConfig", adOverlayConfig);
        }
    }

    public final long getCacheTimestamp() {
        int step = checkSeed + 75;
        checkSeedMirror = step % 128;
        long time;
        // An odd step gives 17, which is not 4, so the first branch runs; both branches read
        // cacheTimestamp.
        if ((step % 2 != 0 ? 17 : 4) != 4) {
            time = this.cacheTimestamp;
            try {
                int trap = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            time = this.cacheTimestamp;
        }
        int step2 = checkSeed + 81;
        checkSeedMirror = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return time;
        }
        try {
            int trap = 73 / 0;
            return time;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final String getSecondaryString() {
        int step = checkSeedMirror + 113;
        checkSeed = step % 128;
        int parity = step % 2;
        // Returns the tenjinConditions field; no storage is consulted.
        String secondaryString = this.tenjinConditions;
        int step2 = checkSeedMirror + 63;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
        return secondaryString;
    }

    public final void recordAdShown(Context context) {
        int step = checkSeedMirror + 111;
        checkSeed = step % 128;
        int parity = step % 2;
        // The stored count covers ads shown before this one and defaults to 0, so a stored 49
        // means the current ad is the 50th.
        int adShownCounter = this.configStore.getInt("adShownCounter", 0);
        // A count of 49 maps to 5, which is not 22, so the 50th stat fires; other values fall
        // through to the 99 check. Example: a stored 99 sends the 100th stat, then 100 is written
        // and logged.
        if ((adShownCounter == 49 ? 5 : 22) != 22) {
            StatsReporter.sendStat(context, "aftercall_ad_shown_50th", StatsReporter.Target.firebase, "ad shown # times for user");
        } else if (adShownCounter == 99) {
            int step2 = checkSeed + 25;
            checkSeedMirror = step2 % 128;
            if ((step2 % 2 != 0 ? 1 : 0) != 0) {
                StatsReporter.sendStat(context, "aftercall_ad_shown_100th", StatsReporter.Target.firebase, "ad shown # times for user");
                try {
                    int trap = 66 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                StatsReporter.sendStat(context, "aftercall_ad_shown_100th", StatsReporter.Target.firebase, "ad shown # times for user");
            }
        }

        // The increment comes after the milestone checks, so each stat fires only on the call that
        // moves the count from 49 to 50 or from 99 to 100; higher counts send nothing.
        adShownCounter++;
        // Update the ad shown counter in preferences
        writePreference("adShownCounter", adShownCounter);

        Logger.log(logTag, "ad shown " + adShownCounter + " for current user");
    }

    public final void setApiReferrerDelay(long apiReferrerDelay) {
        int step = checkSeed + 31;
        checkSeedMirror = step % 128;
        int trapped = step % 2 != 0 ? 1 : 0;
        // Stored only, with no field tracking the delay; the write happens before the parity
        // check.
        writePreference("apiReferrerDelay", apiReferrerDelay);
        if (trapped == 1) {
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = checkSeedMirror + 55;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Sets the weather unit
     */
    public final void setWeatherUnit(String weatherUnit) {
        int step = checkSeed + 1;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // The field is set and then persisted; null passes through unchanged.
        this.weatherUnit = weatherUnit;
        writePreference("weatherUnit", weatherUnit);
        int step2 = checkSeed + 17;
        checkSeedMirror = step2 % 128;
        if ((step2 % 2 != 0 ? 66 : 46) != 46) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final boolean isFlagP4() {
        int step = checkSeedMirror + 3;
        checkSeed = step % 128;
        boolean result;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            result = flagP4;
        } else {
            result = flagP4;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    public final void setExternalAdUnitId(String externalAdUnitId) {
        int step = checkSeed + 111;
        checkSeedMirror = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            this.externalAdUnitId = externalAdUnitId;
            writePreference("externalAdUnitId", externalAdUnitId);
            try {
                ((ClientConfig) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.externalAdUnitId = externalAdUnitId;
            writePreference("externalAdUnitId", externalAdUnitId);
        }
    }

    public final void setChangeList(ClientSession session) {
        // Holding the lock across both the assignment and the write keeps concurrent callers from
        // leaving the field with one session while storage holds another session's JSON.
        synchronized (cacheLock2) {
            this.changeList = session;
            if (session != null) {
                // String.valueOf turns the JSON object into its text form; a null session writes
                // the empty string instead.
                writePreference("changeList", String.valueOf(ClientSession.toJson(session)));
            } else {
                writePreference("changeList", "");
            }
        }
    }

    // Resolves a class and method from encoded names, invokes it on the context and stores the result
    public final void loadPackageName(Context context) {
        try {
            int step = checkSeedMirror + 97;
            checkSeed = step % 128;
            // An odd step maps to 35, so only an even step enters the first block; the reflective
            // lookup below runs on both paths.
            if ((step % 2 == 0 ? 8 : 35) != 35) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            Object invokeResult;
            try {
                // The class name is decoded from keyBytes[0] minus one, its negation, and
                // keyBytes[0] itself, passed as decodeString's three arguments.
                byte classKey = (byte) (keyBytes[0] - 1);
                Class<?> targetClass = Class.forName(decodeString(classKey, (byte) -classKey, keyBytes[0]));
                byte methodKey = keyBytes[4];
                byte methodSeed = keyBytes[0];
                // The method name uses keyBytes[4], keyBytes[0] and keyBytes[0] + 1; the null
                // parameter and argument arrays select and call a method with no parameters, with
                // the context as receiver.
                invokeResult = targetClass.getMethod(decodeString(methodKey, methodSeed, (byte) (methodSeed + 1)), null).invoke(context, null);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown by the invoked method in
                // InvocationTargetException. Unwrapping the cause lets callers see the method's
                // own exception, and a failure with no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Reached only after a successful call, so any failure above leaves packageName
            // unwritten.
            writePreference("packageName", invokeResult);
            int step2 = checkSeed + 97;
            checkSeedMirror = step2 % 128;
            int parity2 = step2 % 2;
        } catch (Throwable throwable) {
            // Every throwable, checked or not, goes through rethrowUnchecked, so the method needs
            // no throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    public final void setPermissionCheckRunning(boolean permissionCheckRunning) {
        int step = checkSeed + 75;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // The field is set first and then persisted under the same name.
        this.permissionCheckRunning = permissionCheckRunning;
        writePreference("permissionCheckRunning", permissionCheckRunning);
        int step2 = checkSeed + 73;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final void setCfgSleepTime(int cfgSleepTime) {
        int step = checkSeed + 101;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        this.cfgSleepTime = cfgSleepTime;
        writePreference("cfgSleepTime", cfgSleepTime);
        int step2 = checkSeed + 79;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final long getLastCheckTime() {
        int step = checkSeedMirror + 17;
        checkSeed = step % 128;
        long time;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            // Returns lastCheckTime from memory; this method steps only checkSeed, starting from
            // checkSeedMirror.
            time = lastCheckTime;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            time = lastCheckTime;
        }
        return time;
    }

    // Sets the temporary host app data config and persists it serialized under "TempHostAppDataList"
    public final void setTempHostAppDataList(HostAppDataConfig tempHostAppDataList) {
        int step = checkSeed + 49;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // The field is assigned even for a null argument, while storage then gets an empty string;
        // the field is defaultHostAppConfig, not hostAppDataConfig.
        this.defaultHostAppConfig = tempHostAppDataList;
        String jsonString;
        if ((tempHostAppDataList == null ? 0 : 1) != 0) {
            jsonString = HostAppDataConfig.toJson(tempHostAppDataList).toString();
        } else {
            int step2 = checkSeed + 59;
            checkSeedMirror = step2 % 128;
            if ((step2 % 2 != 0 ? 94 : 10) != 10) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            jsonString = "";
        }
        writePreference("TempHostAppDataList", jsonString);
    }

    public final void setFactsCache(String factsCache) {
        int step = checkSeedMirror + 81;
        checkSeed = step % 128;
        int trapped = step % 2 == 0 ? 1 : 0;
        // The facts cache goes only to storage, and null is passed straight through.
        writePreference("factsCache", factsCache);
        if (trapped != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = checkSeed + 101;
        checkSeedMirror = step2 % 128;
        if ((step2 % 2 != 0 ? 64 : 8) != 8) {
            try {
                int trap = 35 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void setAskAutoRun(boolean askAutorun) {
        int step = checkSeed + 35;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        this.askAutoRun = askAutorun;
        // Stored under the hyphenated key ask-auto-run, unlike the camel-case keys used elsewhere,
        // so readers must match this exact key.
        writePreference("ask-auto-run", askAutorun);
        int step2 = checkSeed + 53;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final long getCachedLong2() {
        int step = checkSeed + 95;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        long cachedLong2 = this.cachedLong2;
        int step2 = checkSeed + 31;
        checkSeedMirror = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((ClientConfig) null).superHashCode();
                return cachedLong2;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cachedLong2;
    }

    public final void setExitAfterInterstitial(boolean exitAfterInterstitial) {
        int step = checkSeed + 121;
        checkSeedMirror = step % 128;
        // An odd step maps to 21 and takes the else branch; both paths set and persist the same
        // flag.
        if ((step % 2 != 0 ? 21 : 9) != 21) {
            this.exitAfterInterstitial = exitAfterInterstitial;
            writePreference("exitAfterInterstitial", exitAfterInterstitial);
        } else {
            this.exitAfterInterstitial = exitAfterInterstitial;
            writePreference("exitAfterInterstitial", exitAfterInterstitial);
            try {
                int trap = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = checkSeed + 95;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final void setSupportEmailAddress(String supportEmail) {
        int step = checkSeedMirror + 95;
        checkSeed = step % 128;
        int parity = step % 2;
        this.supportEmail = supportEmail;
        // Persists through savePreference under supportEmailAddress, a key that differs from the
        // field name supportEmail.
        savePreference("supportEmailAddress", supportEmail);
        int step2 = checkSeedMirror + 75;
        checkSeed = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final void setHostAppDataConfig(HostAppDataConfig hostAppDataConfig) {
        int step = checkSeedMirror + 101;
        checkSeed = step % 128;
        int parity = step % 2;
        this.hostAppDataConfig = hostAppDataConfig;
        String jsonString;
        // A non-null config is serialized through HostAppDataConfig.toJson; a null one sets the
        // field to null and stores the empty string.
        if ((hostAppDataConfig == null ? 1 : 0) != 1) {
            jsonString = HostAppDataConfig.toJson(hostAppDataConfig).toString();
        } else {
            // Two counter steps both start from checkSeedMirror, so only the second result stays
            // in checkSeed.
            int step2 = checkSeedMirror + 23;
            checkSeed = step2 % 128;
            int parity2 = step2 % 2;
            int step3 = checkSeedMirror + 7;
            checkSeed = step3 % 128;
            int parity3 = step3 % 2;
            jsonString = "";
        }
        writePreference("HostAppDataConfig", jsonString);
    }

    // Returns the cached int value
    public final int getCachedInt() {
        int step = checkSeed + 21;
        checkSeedMirror = step % 128;
        int parity = step % 2;
        // Returns fbClickZone, default 0, from memory.
        int fbClickZone = this.fbClickZone;
        int step2 = checkSeed + 105;
        checkSeedMirror = step2 % 128;
        int parity2 = step2 % 2;
        return fbClickZone;
    }

    public final void setOptinTiming(long optinTiming) {
        int step = checkSeed + 117;
        checkSeedMirror = step % 128;
        // An even step maps to 0 and takes the first branch; both paths assign optinTiming and
        // persist it under the same key.
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            this.optinTiming = optinTiming;
            writePreference("optinTiming", optinTiming);
        } else {
            this.optinTiming = optinTiming;
            writePreference("optinTiming", optinTiming);
            try {
                int trap = 30 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final String getCachedString() {
        int step = checkSeedMirror + 5;
        checkSeed = step % 128;
        String cachedString;
        // An odd step yields 55, which is not 34, so the first branch runs; both branches return
        // cachedString, default empty.
        if ((step % 2 == 0 ? 34 : 55) != 34) {
            cachedString = this.cachedString;
        } else {
            cachedString = this.cachedString;
            try {
                int trap = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cachedString;
    }
}
