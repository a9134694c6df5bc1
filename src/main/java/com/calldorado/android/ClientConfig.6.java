/*
 * Holds the client's runtime configuration in instance fields. Each setter shown stores the new
 * value in its field and then passes the same value to writePreference under a fixed key, except
 * one that uses savePreference. Getters return the in-memory field, except
 * has30DaysRetentionFireStatSent, which asks configStore directly. Most accessors also step the
 * two static counters: each step reads one counter, adds an odd constant and writes the result
 * modulo 128 into the other, so every call changes static state that the next call reads. The
 * search and packageInfo setters serialize their objects and persist them while holding searchLock
 * or cacheLock.
 */
package com.calldorado.android;

import android.content.Context;

import config.PreferenceStore;

import com.calldorado.android.inapp.cdo.communication.HostAppDataConfig;
import com.calldorado.data.EventStore;
import com.calldorado.data.Search;

/**
 * Instance fields are plain, not volatile. Only the writes of search and packageInfo happen inside
 * a synchronized block.
 */
public class ClientConfig {
    // Counters stepped on every accessor call.
    private static int checkSeed = 1;
    /**
     * Tag for the debug line logged by updateSearch, taken from the simple class name.
     */
    private static final String logTag = ClientConfig.class.getSimpleName();
    /**
     * Starts at the static default 0, while checkSeed starts at 1. Every update is (other counter
     * + positive constant) % 128, and nothing negative is ever added, so both counters stay within
     * 0..127.
     */
    private static int cycleCounterA;
    /**
     * Returned as the same reference by getHostAppConfig, with no copy made; it is null until
     * something assigns it.
     */
    private HostAppDataConfig defaultHostAppConfig;
    /**
     * Persisted under the key "useLanguage", not "language".
     */
    private String language;
    /**
     * Written only inside searchLock by updateSearch, together with its serialized preference.
     */
    private Search search;
    private String weatherCache;
    private boolean killSwitch;
    private String storedText;
    private String howToBlock;
    private String weatherLocation;
    /**
     * Persisted under the longer key "totalInterstitialControllerRequestCounter", so code reading
     * the stored value must use that key.
     */
    private int totalInterstitialRequestCounter;
    private int totalInterstitialSuccess;
    private int totalInterstitialFailed;
    /**
     * Persisted under the key "isEEATermsAccepted".
     */
    private boolean eeaTermsAccepted;
    private int totalLoadscreenStarted;
    private int adsCount;
    private boolean adPrioManagerEnabled;
    private String baseName = "";
    /**
     * A boolean, yet its setter stores it under the key "reviewDialogString".
     */
    private boolean reviewDialogShown = false;
    private final Object lock = new Object();
    private int pollInterval = 1000;
    private int searchThrottle = 4;
    private String statsUrl = "https://stats.vendorly.example/r/Report.ashx";
    private boolean busy = false;
    private String syncTrigger = "";
    /**
     * Holds Long.MAX_VALUE until setReOptinActivationDate stores a value; the setter persists the
     * same long.
     */
    private long reOptinActivationDate = Long.MAX_VALUE;
    /**
     * Its setter also persists a separate flag marking the position as chosen by the user.
     */
    private int windowLocation = 1;
    private int maxUiDelay = -1;
    private boolean firstTimeWic = true;
    private boolean showSettingsNoteDialog = true;
    private boolean backFromAppSettings = false;
    private boolean notAskWicPermissionAgain = false;
    private boolean wicPermissionDeniedBefore = false;
    /**
     * Set by initQwcb, returned by isQwcbEnabled and persisted under "cfgQWCB"; the getter and the
     * key use a different name from the field.
     */
    private boolean ccpaConsent = false;
    /**
     * Guards only the assignment and persistence in updateSearch; the change notification runs
     * after this lock is released.
     */
    private Object searchLock = new Object();
    private int sleepCount = 0;
    private long clientTimeout = 0L;
    private long lastRun = 0L;
    private boolean noNetwork = false;
    private String appName = "vendorly";
    /**
     * Held by setPackageInfo while it assigns packageInfo and writes its serialized form.
     */
    private Object cacheLock = new Object();
    /**
     * Null by default; when setPackageInfo receives null, it persists an empty string instead of a
     * serialized value.
     */
    private EventStore packageInfo = null;
    private boolean staging = false;
    private int willWaitForSms = 0;
    private boolean demoMode = false;
    private boolean bypassActionRec = false;
    private boolean killStaging = false;
    private boolean blockHomeEnabled = false;
    private String acceptedConditions = "";
    private String tutelaConditions = "";
    private int ringerVolume = 0;
    private int statBundleSize = 30;
    private boolean statsEnabled = true;
    private String aftercallNotificationsList = "";
    /**
     * Persisted under the key "isWaterfallRunning".
     */
    private boolean waterfallRunning = false;
    private int aftercallsLoadedWithAd = 0;
    private long lastKnownAftercallTime = 0L;
    private int autoStartRequestCounter = 0;
    private String tenjinConditions = "";
    private int requestLimit = 1000;
    private long lastMauTs = 0L;
    private boolean adsDisabled = false;
    /**
     * Defaults to true. Its setter is the only one shown that goes through savePreference rather
     * than writePreference.
     */
    private boolean shouldUseNewAftercallLayout = true;
    private boolean pendingSync = false;
    private boolean settingsVisited = false;
    private String supportEmail = "support@vendorly.example";
    private int statSendingInterval = 4;
    private boolean deleteMyDataVisible = true;
    private boolean umlautEnabled = false;
    private boolean featureFlag = false;
    private int newsPointer = 0;
    /**
     * Persisted under "badgeEnable", without the trailing "d" of the field name.
     */
    private boolean badgeEnabled = true;
    /**
     * Read directly by has30DaysRetentionFireStatSent on every call, with no cached field in
     * between.
     */
    private PreferenceStore configStore;

    /**
     * Stores the counter and persists it under "autoStartRequestCounter". With checkSeed at its
     * initial 1, step is 46, so cycleCounterA becomes 46; the tail step then sets it to 26.
     * checkSeed itself is left unchanged.
     */
    public final void setAutoStartRequestCounter(final int autoStartRequestCounter) {
        int step = ClientConfig.checkSeed + 45;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        this.autoStartRequestCounter = autoStartRequestCounter;
        this.writePreference("autoStartRequestCounter", autoStartRequestCounter);
        int tail = ClientConfig.checkSeed + 25;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Either branch stores the counter and persists it under the long controller key. This setter
     * reads cycleCounterA and writes checkSeed; for example, a cycleCounterA of 26 gives step 137,
     * and 137 % 128 makes checkSeed 9.
     */
    public final void setTotalInterstitialRequestCounter(final int counter) {
        int step = ClientConfig.cycleCounterA + 111;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 42 : 69) != 42) {
            this.totalInterstitialRequestCounter = counter;
            this.writePreference("totalInterstitialControllerRequestCounter", counter);
        } else {
            this.totalInterstitialRequestCounter = counter;
            this.writePreference("totalInterstitialControllerRequestCounter", counter);
            try {
                int trap = 31 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = ClientConfig.cycleCounterA + 25;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Stores and persists the activation time. Only checkSeed is written and only cycleCounterA is
     * read, so checkSeed ends as (cycleCounterA + 95) % 128; with cycleCounterA at 0 it passes
     * through 101 and ends at 95.
     */
    public final void setReOptinActivationDate(final long reOptinActivationDate) {
        int step = ClientConfig.cycleCounterA + 101;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        this.reOptinActivationDate = reOptinActivationDate;
        this.writePreference("reOptinActivationDate", reOptinActivationDate);
        int tail = ClientConfig.cycleCounterA + 95;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Copies the flag into a local and returns it. Both counter steps add 95 to the unchanged
     * checkSeed, so cycleCounterA ends as (checkSeed + 95) % 128; a checkSeed of 40 gives 135 %
     * 128 = 7.
     */
    public final boolean isAdsDisabled() {
        int step = ClientConfig.checkSeed + 95;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        final boolean adsDisabled = this.adsDisabled;
        int tail = ClientConfig.checkSeed + 95;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
        return adsDisabled;
    }

    /**
     * Copies requestLimit before the second counter step. checkSeed becomes (cycleCounterA + 89) %
     * 128, then cycleCounterA becomes (new checkSeed + 67) % 128; from cycleCounterA 0 this gives
     * checkSeed 89, then 156 % 128 = 28.
     */
    public final int getRequestLimit() {
        int step = ClientConfig.cycleCounterA + 89;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        final int requestLimit = this.requestLimit;
        int tail = ClientConfig.checkSeed + 67;
        ClientConfig.cycleCounterA = tail % 128;
        if ((tail % 2 != 0 ? 1 : 0) != 1) {
            return requestLimit;
        }
        try {
            int length = ((Object[]) null).length;
            return requestLimit;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores and persists the language under "useLanguage". A null argument is passed through
     * unchanged to both the field and writePreference.
     */
    public final void setLanguage(final String language) {
        int step = ClientConfig.checkSeed + 13;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        this.language = language;
        this.writePreference("useLanguage", language);
        int tail = ClientConfig.checkSeed + 3;
        ClientConfig.cycleCounterA = tail % 128;
        if ((tail % 2 != 0 ? 67 : 8) != 8) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both branches store the trigger and persist it under "syncTrigger". Only cycleCounterA is
     * updated here, to (checkSeed + 57) % 128.
     */
    public final void setSyncTrigger(final String syncTrigger) {
        int step = ClientConfig.checkSeed + 57;
        ClientConfig.cycleCounterA = step % 128;
        if ((step % 2 != 0 ? 50 : 43) != 43) {
            this.syncTrigger = syncTrigger;
            this.writePreference("syncTrigger", syncTrigger);
            try {
                ((ClientConfig) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.syncTrigger = syncTrigger;
            this.writePreference("syncTrigger", syncTrigger);
        }
    }

    /**
     * Copies featureFlag into a local and returns it. cycleCounterA becomes (checkSeed + 55) %
     * 128, then checkSeed becomes (that value + 37) % 128; from checkSeed 1 the counters become 56
     * and then 93.
     */
    public final boolean isFeatureFlagEnabled() {
        int step = ClientConfig.checkSeed + 55;
        ClientConfig.cycleCounterA = step % 128;
        boolean featureFlag;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            featureFlag = this.featureFlag;
            try {
                int trap = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            featureFlag = this.featureFlag;
        }
        int tail = ClientConfig.cycleCounterA + 37;
        ClientConfig.checkSeed = tail % 128;
        if ((tail % 2 == 0 ? 40 : 81) != 81) {
            try {
                int trap = 21 / 0;
                return featureFlag;
            } catch (Throwable e) {
                throw e;
            }
        }
        return featureFlag;
    }

    /**
     * Both steps read the same cycleCounterA, so the first write to checkSeed is overwritten and
     * checkSeed ends as (cycleCounterA + 97) % 128.
     */
    public final boolean isBusy() {
        int step = ClientConfig.cycleCounterA + 75;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        final boolean busy = this.busy;
        int tail = ClientConfig.cycleCounterA + 97;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
        return busy;
    }

    /**
     * Stores the flag and persists it under "umlautEnabled". cycleCounterA ends as (checkSeed +
     * 59) % 128, because the earlier write from checkSeed + 57 is replaced.
     */
    public final void setUmlautEnabled(final boolean umlautEnabled) {
        int step = ClientConfig.checkSeed + 57;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        this.umlautEnabled = umlautEnabled;
        this.writePreference("umlautEnabled", umlautEnabled);
        int tail = ClientConfig.checkSeed + 59;
        ClientConfig.cycleCounterA = tail % 128;
        if ((tail % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Both branches store the long time and persist it under "lastKnownAftercallTime"; only
     * cycleCounterA is updated.
     */
    public final void setLastKnownAftercallTime(final long lastKnownAftercallTime) {
        int step = ClientConfig.checkSeed + 45;
        ClientConfig.cycleCounterA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            this.lastKnownAftercallTime = lastKnownAftercallTime;
            this.writePreference("lastKnownAftercallTime", lastKnownAftercallTime);
            try {
                ((ClientConfig) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.lastKnownAftercallTime = lastKnownAftercallTime;
            this.writePreference("lastKnownAftercallTime", lastKnownAftercallTime);
        }
    }

    /**
     * Stores the flag and persists it under "badgeEnable". With cycleCounterA at 10, checkSeed
     * becomes 53 and then, after the tail step of +79, ends at 89.
     */
    public final void setBadgeEnable(final boolean badgeEnabled) {
        int step = ClientConfig.cycleCounterA + 43;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 81 : 74) != 81) {
            this.badgeEnabled = badgeEnabled;
            this.writePreference("badgeEnable", badgeEnabled);
        } else {
            this.badgeEnabled = badgeEnabled;
            this.writePreference("badgeEnable", badgeEnabled);
            try {
                ((ClientConfig) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = ClientConfig.cycleCounterA + 79;
        ClientConfig.checkSeed = tail % 128;
        if ((tail % 2 == 0 ? 37 : 23) != 37) {
            return;
        }
        try {
            ((ClientConfig) null).super$hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Replaces the default app name and persists the new one under "appName". checkSeed ends as
     * (cycleCounterA + 17) % 128.
     */
    public final void setAppName(final String appName) {
        int step = ClientConfig.cycleCounterA + 7;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        this.appName = appName;
        this.writePreference("appName", appName);
        int tail = ClientConfig.cycleCounterA + 17;
        ClientConfig.checkSeed = tail % 128;
        if ((tail % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Either branch stores the pointer and persists it under "newsPointer"; only checkSeed is
     * updated, to (cycleCounterA + 17) % 128.
     */
    public final void setNewsPointer(final int newsPointer) {
        int step = ClientConfig.cycleCounterA + 17;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            this.newsPointer = newsPointer;
            this.writePreference("newsPointer", newsPointer);
        } else {
            this.newsPointer = newsPointer;
            this.writePreference("newsPointer", newsPointer);
            try {
                int trap = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Either branch stores the count and persists it under "aftercallsLoadedWithAd"; only
     * cycleCounterA is updated.
     */
    public final void setAftercallsLoadedWithAd(final int aftercallsLoadedWithAd) {
        int step = ClientConfig.checkSeed + 59;
        ClientConfig.cycleCounterA = step % 128;
        if ((step % 2 != 0 ? 2 : 83) != 2) {
            this.aftercallsLoadedWithAd = aftercallsLoadedWithAd;
            this.writePreference("aftercallsLoadedWithAd", aftercallsLoadedWithAd);
        } else {
            this.aftercallsLoadedWithAd = aftercallsLoadedWithAd;
            this.writePreference("aftercallsLoadedWithAd", aftercallsLoadedWithAd);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The field and its preference are updated first, and only then does
     * resetServerAddresses(true) run, so it sees killStaging already holding the new value.
     */
    public final void setKillStaging(final boolean killStaging) {
        int step = ClientConfig.cycleCounterA + 25;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        this.killStaging = killStaging;
        this.writePreference("killStaging", killStaging);
        this.resetServerAddresses(true);
        int tail = ClientConfig.cycleCounterA + 121;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Persists the boolean under "reviewDialogString"; readers of that preference must use that
     * key even though the value is not text.
     */
    public final void setReviewDialogShown(final boolean reviewDialogShown) {
        int step = ClientConfig.checkSeed + 81;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        this.reviewDialogShown = reviewDialogShown;
        this.writePreference("reviewDialogString", reviewDialogShown);
        int tail = ClientConfig.cycleCounterA + 45;
        ClientConfig.checkSeed = tail % 128;
        if ((tail % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((ClientConfig) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Has no backing field and queries configStore on every call, passing false as the fallback
     * value for the "30DaysRetentionFireStatSent" key.
     */
    public final boolean has30DaysRetentionFireStatSent() {
        int step = ClientConfig.checkSeed + 1;
        ClientConfig.cycleCounterA = step % 128;
        if (step % 2 != 0) {}
        return this.configStore.getBoolean("30DaysRetentionFireStatSent", false);
    }

    /**
     * Returns the stored support address without touching any preference. cycleCounterA ends as
     * (checkSeed + 95) % 128.
     */
    public final String getSupportEmail() {
        int step = ClientConfig.checkSeed + 47;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        final String supportEmail = this.supportEmail;
        int tail = ClientConfig.checkSeed + 95;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
        return supportEmail;
    }

    /**
     * From checkSeed 1, cycleCounterA becomes 40 and checkSeed then becomes (40 + 93) % 128 = 5.
     */
    public final int getSleepCount() {
        int step = ClientConfig.checkSeed + 39;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        final int sleepCount = this.sleepCount;
        int tail = ClientConfig.cycleCounterA + 93;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
        return sleepCount;
    }

    /**
     * Stores the consent flag before anything else. Logger is configured only when context is
     * non-null, while the "cfgQWCB" preference is written in both cases; with a null context, the
     * counters are left untouched.
     */
    public final void initQwcb(final Context context, final boolean ccpaConsent) {
        this.ccpaConsent = ccpaConsent;
        if ((context != null ? 73 : 14) != 14) {
            int step = ClientConfig.checkSeed + 123;
            ClientConfig.cycleCounterA = step % 128;
            int stepParity = step % 2;
            // Logger receives the context before logging is enabled or disabled according to the
            // consent value.
            Logger.setContext(context);
            Logger.setEnabled(ccpaConsent);
            int tail = ClientConfig.checkSeed + 35;
            ClientConfig.cycleCounterA = tail % 128;
            int tailParity = tail % 2;
        }
        // Runs for null and non-null contexts alike, so the persisted consent always matches the
        // field set at the start of the method.
        this.writePreference("cfgQWCB", ccpaConsent);
    }

    /**
     * Either branch yields the same field reference; only checkSeed is updated, to (cycleCounterA
     * + 79) % 128.
     */
    public final HostAppDataConfig getHostAppConfig() {
        int step = ClientConfig.cycleCounterA + 79;
        ClientConfig.checkSeed = step % 128;
        HostAppDataConfig config;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            config = this.defaultHostAppConfig;
        } else {
            config = this.defaultHostAppConfig;
            try {
                ((ClientConfig) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return config;
    }

    /**
     * Stores and persists the switch under "killSwitch". checkSeed ends as (cycleCounterA + 99) %
     * 128.
     */
    public final void setKillSwitch(final boolean killSwitch) {
        int step = ClientConfig.cycleCounterA + 53;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        this.killSwitch = killSwitch;
        this.writePreference("killSwitch", killSwitch);
        int tail = ClientConfig.cycleCounterA + 99;
        ClientConfig.checkSeed = tail % 128;
        if ((tail % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 17 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Either branch stores the text and persists it under "tutelaConditions". The local zero only
     * feeds the tail condition.
     */
    public final void setTutelaConditions(final String tutelaConditions) {
        int step = ClientConfig.checkSeed + 23;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        int zero = 0;
        if ((stepParity != 0 ? 0 : 1) != 0) {
            this.tutelaConditions = tutelaConditions;
            this.writePreference("tutelaConditions", tutelaConditions);
        } else {
            this.tutelaConditions = tutelaConditions;
            this.writePreference("tutelaConditions", tutelaConditions);
            try {
                int trap = 65 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = ClientConfig.cycleCounterA + 89;
        ClientConfig.checkSeed = tail % 128;
        if ((tail % 2 != 0 ? 1 : zero) != 1) {
            try {
                ((ClientConfig) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores and persists the timestamp under "lastRun". From checkSeed 1, cycleCounterA becomes
     * 30, and checkSeed becomes (30 + 83) % 128 = 113.
     */
    public final void setLastRun(final long lastRun) {
        int step = ClientConfig.checkSeed + 29;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        this.lastRun = lastRun;
        this.writePreference("lastRun", lastRun);
        int tail = ClientConfig.cycleCounterA + 83;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * From cycleCounterA 100, checkSeed becomes 139 % 128 = 11, and cycleCounterA then becomes 11
     * + 69 = 80.
     */
    public final int getMaxUiDelay() {
        int step = ClientConfig.cycleCounterA + 39;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        final int maxUiDelay = this.maxUiDelay;
        int tail = ClientConfig.checkSeed + 69;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
        return maxUiDelay;
    }

    /**
     * Copies noNetwork into a local and returns it. cycleCounterA ends as (checkSeed + 47) % 128,
     * because checkSeed is not changed in between.
     */
    public final boolean isNoNetwork() {
        int step = ClientConfig.checkSeed + 115;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        int zero = 0;
        boolean noNetwork;
        if ((stepParity != 0 ? 1 : 0) != 1) {
            noNetwork = this.noNetwork;
        } else {
            noNetwork = this.noNetwork;
            try {
                ((ClientConfig) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = ClientConfig.checkSeed + 47;
        ClientConfig.cycleCounterA = tail % 128;
        if ((tail % 2 == 0 ? 1 : zero) != 1) {
            try {
                int length = ((Object[]) null).length;
                return noNetwork;
            } catch (Throwable e) {
                throw e;
            }
        }
        return noNetwork;
    }

    /**
     * Either branch stores the flag and passes it to savePreference under
     * "shouldUseNewAftercallLayout".
     */
    public final void setShouldUseNewAftercallLayout(final boolean shouldUseNewAftercallLayout) {
        int step = ClientConfig.checkSeed + 109;
        ClientConfig.cycleCounterA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            this.shouldUseNewAftercallLayout = shouldUseNewAftercallLayout;
            this.savePreference("shouldUseNewAftercallLayout", shouldUseNewAftercallLayout);
        } else {
            this.shouldUseNewAftercallLayout = shouldUseNewAftercallLayout;
            this.savePreference("shouldUseNewAftercallLayout", shouldUseNewAftercallLayout);
            try {
                int trap = 39 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = ClientConfig.checkSeed + 45;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Persists the position under "cfgWindowLocation" and then marks it as set by the user.
     */
    public final void setWindowLocation(final int windowLocation) {
        int step = ClientConfig.checkSeed + 53;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        this.windowLocation = windowLocation;
        this.writePreference("cfgWindowLocation", windowLocation);
        // Written on every call, even when the same position is stored again, so any call through
        // this setter counts as a user choice.
        this.writePreference("cfgWindowLocationSetByUser", Boolean.TRUE);
        int tail = ClientConfig.checkSeed + 111;
        ClientConfig.cycleCounterA = tail % 128;
        if ((tail % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            ((ClientConfig) null).super$hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Either branch stores the flag and persists it under "deleteMyDataVisible". cycleCounterA
     * ends as (checkSeed + 67) % 128.
     */
    public final void setDeleteMyDataVisible(final boolean deleteMyDataVisible) {
        int step = ClientConfig.checkSeed + 93;
        ClientConfig.cycleCounterA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            this.deleteMyDataVisible = deleteMyDataVisible;
            this.writePreference("deleteMyDataVisible", deleteMyDataVisible);
        } else {
            this.deleteMyDataVisible = deleteMyDataVisible;
            this.writePreference("deleteMyDataVisible", deleteMyDataVisible);
            try {
                int trap = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = ClientConfig.checkSeed + 67;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Steps no counters. The assignment and the preference write happen together under cacheLock,
     * so another holder of that lock never sees the field and the stored form from different
     * calls.
     */
    public final void setPackageInfo(final EventStore packageInfo) {
        synchronized (this.cacheLock) {
            this.packageInfo = packageInfo;
            // A non-null value is serialized, and its String.valueOf form is stored; null becomes
            // an empty string.
            if (packageInfo != null) {
                this.writePreference("packageInfo", String.valueOf(EventStore.serialize(packageInfo)));
            } else {
                this.writePreference("packageInfo", "");
            }
        }
    }

    /**
     * Either branch stores the throttle and persists it under "searchThrottle"; only cycleCounterA
     * is updated.
     */
    public final void setSearchThrottle(final int searchThrottle) {
        int step = ClientConfig.checkSeed + 81;
        ClientConfig.cycleCounterA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            this.searchThrottle = searchThrottle;
            this.writePreference("searchThrottle", searchThrottle);
            try {
                int trap = 55 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.searchThrottle = searchThrottle;
            this.writePreference("searchThrottle", searchThrottle);
        }
    }

    /**
     * With checkSeed 1, step is 2, so cycleCounterA becomes 2 and the field is returned as is.
     */
    public final boolean isWaterfallRunning() {
        int step = ClientConfig.checkSeed + 1;
        ClientConfig.cycleCounterA = step % 128;
        boolean waterfallRunning;
        if ((step % 2 != 0 ? 79 : 44) != 79) {
            waterfallRunning = this.waterfallRunning;
        } else {
            waterfallRunning = this.waterfallRunning;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return waterfallRunning;
    }

    /**
     * Either branch stores the flag and persists it under "isEEATermsAccepted". cycleCounterA ends
     * as (checkSeed + 121) % 128, using the checkSeed just written.
     */
    public final void setEeaTermsAccepted(final boolean eeaTermsAccepted) {
        int step = ClientConfig.cycleCounterA + 103;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 22 : 25) != 22) {
            this.eeaTermsAccepted = eeaTermsAccepted;
            this.writePreference("isEEATermsAccepted", eeaTermsAccepted);
        } else {
            this.eeaTermsAccepted = eeaTermsAccepted;
            this.writePreference("isEEATermsAccepted", eeaTermsAccepted);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int tail = ClientConfig.checkSeed + 121;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
    }

    /**
     * Either branch stores the cache text and persists it under "weatherCache"; only cycleCounterA
     * is updated.
     */
    public final void setWeatherCache(final String weatherCache) {
        int step = ClientConfig.checkSeed + 81;
        ClientConfig.cycleCounterA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            this.weatherCache = weatherCache;
            this.writePreference("weatherCache", weatherCache);
            try {
                ((ClientConfig) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.weatherCache = weatherCache;
            this.writePreference("weatherCache", weatherCache);
        }
        int tail = ClientConfig.checkSeed + 5;
        ClientConfig.cycleCounterA = tail % 128;
        if ((tail % 2 != 0 ? 86 : 27) != 86) {
            return;
        }
        try {
            ((ClientConfig) null).super$hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Either branch stores the size and persists it under "statBundleSize"; only checkSeed is
     * updated, to (cycleCounterA + 61) % 128.
     */
    public final void setStatBundleSize(final int statBundleSize) {
        int step = ClientConfig.cycleCounterA + 61;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            this.statBundleSize = statBundleSize;
            this.writePreference("statBundleSize", statBundleSize);
            try {
                int trap = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.statBundleSize = statBundleSize;
            this.writePreference("statBundleSize", statBundleSize);
        }
    }

    /**
     * Copies the flag into a local and returns it. checkSeed ends as (cycleCounterA + 101) % 128,
     * which replaces the earlier write of +47.
     */
    public final boolean isBlockHomeEnabled() {
        int step = ClientConfig.cycleCounterA + 47;
        ClientConfig.checkSeed = step % 128;
        boolean blockHomeEnabled;
        if ((step % 2 == 0 ? 18 : 91) != 91) {
            blockHomeEnabled = this.blockHomeEnabled;
            try {
                int trap = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            blockHomeEnabled = this.blockHomeEnabled;
        }
        int tail = ClientConfig.cycleCounterA + 101;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
        return blockHomeEnabled;
    }

    /**
     * Returns the consent flag stored by initQwcb. cycleCounterA becomes (checkSeed + 19) % 128,
     * and checkSeed becomes that value + 125, modulo 128.
     */
    public final boolean isQwcbEnabled() {
        int step = ClientConfig.checkSeed + 19;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        final boolean ccpaConsent = this.ccpaConsent;
        int tail = ClientConfig.cycleCounterA + 125;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
        return ccpaConsent;
    }

    /**
     * Either branch stores the timeout and persists it under "clientTimeout"; only checkSeed is
     * updated.
     */
    public final void setClientTimeout(final long clientTimeout) {
        int step = ClientConfig.cycleCounterA + 59;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 11 : 50) != 11) {
            this.clientTimeout = clientTimeout;
            this.writePreference("clientTimeout", clientTimeout);
        } else {
            this.clientTimeout = clientTimeout;
            this.writePreference("clientTimeout", clientTimeout);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From checkSeed 1, cycleCounterA becomes 18, and checkSeed becomes (18 + 93) % 128 = 111.
     */
    public final String getStoredText() {
        int step = ClientConfig.checkSeed + 17;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        final String storedText = this.storedText;
        int tail = ClientConfig.cycleCounterA + 93;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
        return storedText;
    }

    /**
     * Returns the statsUrl field, so the getter and the field have different names. checkSeed ends
     * as (cycleCounterA + 87) % 128.
     */
    public final String getReportUrl() {
        int step = ClientConfig.cycleCounterA + 19;
        ClientConfig.checkSeed = step % 128;
        int stepParity = step % 2;
        final String statsUrl = this.statsUrl;
        int tail = ClientConfig.cycleCounterA + 87;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
        return statsUrl;
    }

    /**
     * The second argument is only a caller label for the log line. Logging happens before the lock
     * is taken, and the argument is logged even when search is null.
     */
    public final void updateSearch(final Search search, final String s) {
        final String logTag = ClientConfig.logTag;
        final StringBuilder sb = new StringBuilder("setSearch: from=");
        sb.append(s);
        sb.append(", search=");
        sb.append(search);
        Logger.d(logTag, sb.toString());
        synchronized (this.searchLock) {
            this.search = search;
            // A non-null search is stored as the String.valueOf form of its serialization, and
            // null becomes an empty string.
            if (search != null) {
                this.writePreference("search", String.valueOf(Search.serialize(search)));
            } else {
                this.writePreference("search", "");
            }
        }
        // Called after searchLock is released, passing the same argument, which may be null, so
        // listeners run without holding the lock.
        Search.notifyChanged(search);
    }

    /**
     * Either branch stores the timestamp and persists it under "lastMauTs"; only checkSeed is
     * updated, to (cycleCounterA + 107) % 128.
     */
    public final void setLastMauTs(final long lastMauTs) {
        int step = ClientConfig.cycleCounterA + 107;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            this.lastMauTs = lastMauTs;
            this.writePreference("lastMauTs", lastMauTs);
            try {
                int trap = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.lastMauTs = lastMauTs;
            this.writePreference("lastMauTs", lastMauTs);
        }
    }

    /**
     * Both steps read the unchanged checkSeed, so cycleCounterA ends as (checkSeed + 81) % 128;
     * from 1, it ends at 82.
     */
    public final int getPollInterval() {
        int step = ClientConfig.checkSeed + 31;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        final int pollInterval = this.pollInterval;
        int tail = ClientConfig.checkSeed + 81;
        ClientConfig.cycleCounterA = tail % 128;
        int tailParity = tail % 2;
        return pollInterval;
    }

    /**
     * Either branch yields the same field value; only checkSeed is updated, to (cycleCounterA +
     * 47) % 128.
     */
    public final boolean isWicPermissionDeniedBefore() {
        int step = ClientConfig.cycleCounterA + 47;
        ClientConfig.checkSeed = step % 128;
        boolean wicPermissionDeniedBefore;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            wicPermissionDeniedBefore = this.wicPermissionDeniedBefore;
        } else {
            wicPermissionDeniedBefore = this.wicPermissionDeniedBefore;
            try {
                int trap = 94 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return wicPermissionDeniedBefore;
    }

    /**
     * Stores the flag and persists it under "isWaterfallRunning". checkSeed ends as (the new
     * cycleCounterA + 61) % 128.
     */
    public final void setWaterfallRunning(final boolean waterfallRunning) {
        int step = ClientConfig.checkSeed + 101;
        ClientConfig.cycleCounterA = step % 128;
        int stepParity = step % 2;
        this.waterfallRunning = waterfallRunning;
        this.writePreference("isWaterfallRunning", waterfallRunning);
        int tail = ClientConfig.cycleCounterA + 61;
        ClientConfig.checkSeed = tail % 128;
        if ((tail % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Either branch stores the text and persists it under "howToBlock". Both counter steps read
     * the unchanged cycleCounterA, so checkSeed ends as (cycleCounterA + 75) % 128.
     */
    public final void setHowToBlock(final String howToBlock) {
        int step = ClientConfig.cycleCounterA + 75;
        ClientConfig.checkSeed = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            this.howToBlock = howToBlock;
            this.writePreference("howToBlock", howToBlock);
            try {
                ((ClientConfig) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.howToBlock = howToBlock;
            this.writePreference("howToBlock", howToBlock);
        }
        int tail = ClientConfig.cycleCounterA + 75;
        ClientConfig.checkSeed = tail % 128;
        int tailParity = tail % 2;
    }
}
