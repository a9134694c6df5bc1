/*
 * Keeps one client's settings as in-memory fields with fixed defaults and exposes them through
 * accessors. Setters assign the field first and then pass a string key and the new value to
 * persistSetting, or to persistCounter for the aftercall total. Getters return the field as held
 * in memory and do not consult configStore. Most accessors also step two static counters kept
 * modulo 128, which every instance shares. The server address group is the one value loaded
 * lazily: it is parsed from a JSON string in configStore under configLock and then cached.
 */
package com.calldorado.android;

import prefs.PreferenceStore;
import com.calldorado.data.AddressGroup;
import com.calldorado.data.BillingInfo;
import com.calldorado.data.EventStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance carries its own settings, but the two counters are static, so calls on any
 * instance move the same pair of values.
 */
public class ClientConfig {
    // Rolling counters that every accessor steps forward.
    private static int cycleCounterA = 1;
    private static int cycleCounterB;
    private String sessionId;
    private long storedLongValue;
    private long lastSyncTime;
    private String storedString;
    private boolean willBlockInternationals;
    private int totalAftercallCounter;
    private int retryCount;
    private int dismissCount;
    private boolean adPrioManagerEnabled;
    /**
     * getIntervalMillis reads this as a number of seconds, and zero there selects its fallback.
     */
    private long cfgTimeoutThreshold;
    private int maxCallsPerDay;
    private String carrierName;
    private String userName;
    private int storedInt;
    private boolean stateFlag = false;
    /**
     * Guards only the lazy load of serverConfig in getServerConfig. No other method in this class
     * synchronizes on it.
     */
    private final Object configLock = new Object();
    private int counterValue = 0;
    private String targetingPriority = "";
    private boolean statsEnabled = true;
    private boolean newXmlLoaded = false;
    private String primaryText = "";
    private String secondaryText = "";
    private long longLimit = Long.MAX_VALUE;
    private boolean sampledOptIn = false;
    private String adServerUrl = null;
    private boolean wicPermissionDeniedBefore = false;
    private boolean locationEnabled = true;
    private String countryId = "0";
    private boolean vibrateEnabled = true;
    private int levelValue = 0;
    /**
     * Stays null until getServerConfig parses a non-empty stored string. While it is null, each
     * getServerConfig call reads the store again. No method here sets it back to null once a value
     * has been parsed.
     */
    private AddressGroup serverConfig = null;
    private BillingInfo billingInfo = null;
    private Object secondaryLock = new Object();
    private EventStore eventStore = null;
    private boolean demoMode = false;
    private boolean delayedResponseMode = false;
    private boolean optionFlag = false;
    private String extraText = "";
    private boolean switchFlag = false;
    private int cacheTimeoutSeconds = 30;
    private String tenjinCampaignId = null;
    private boolean premiumUser = false;
    private String auxText = "";
    /**
     * getRatingScore returns -1.0F until something assigns this field.
     */
    private float ratingScore = -1.0F;
    private String userLogo = "";
    private boolean defaultOnFlag = true;
    private String labelText = "";
    private int indexValue = 0;
    private boolean extendedModeEnabled = false;
    private int favouriteCount = 0;
    private boolean interstitialInApp = true;
    private long lastRequestTime = 0L;
    private boolean hasPendingRequest = false;
    private boolean backgroundEnabled = true;
    private boolean backgroundSyncEnabled = true;
    private boolean toggleFlag = false;
    private String noteText = "";
    private String referralCode = "";
    private String tagText = "";
    private boolean batteryOptimized = false;
    private boolean umlautConnectivityTest = false;
    private boolean alternateModeEnabled = false;
    private boolean experimentalFlag = false;
    /**
     * Starts at 2 and is replaced, and handed to persistSetting, only through
     * setClicksUntilDismissAdOverlay.
     */
    private int clicksUntilDismissAdOverlay = 2;
    private int cachedNewsLimit = 0;
    /**
     * Supplies the "serverAdresse" JSON string that getServerConfig parses.
     */
    private PreferenceStore configStore;

    /**
     * Sets the field before calling persistSetting under the key "adPrioManagerEnabled". If
     * persistSetting throws, the in-memory flag already holds the new value.
     */
    public final void setAdPrioManagerEnabled(boolean adPrioManagerEnabled) {
        // With cycleCounterB at 0, next is 87 and cycleCounterA becomes 87. With B at 60, next is
        // 147 and A becomes 147 % 128 = 19.
        int next = cycleCounterB + 87;
        cycleCounterA = next % 128;
        int parity = next % 2;
        this.adPrioManagerEnabled = adPrioManagerEnabled;
        persistSetting("adPrioManagerEnabled", adPrioManagerEnabled);
        int after = cycleCounterB + 39;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 3 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The key "willBlockInternationals" matches the field name. isWillBlockInternationals later
     * returns the in-memory field, not the stored copy.
     */
    public final void setWillBlockInternationals(boolean value) {
        int next = cycleCounterB + 59;
        cycleCounterA = next % 128;
        int parity = next % 2;
        willBlockInternationals = value;
        persistSetting("willBlockInternationals", value);
        int after = cycleCounterA + 25;
        cycleCounterB = after % 128;
        if ((after % 2 != 0 ? 50 : 41) != 50) {
            return;
        }
        try {
            ((ClientConfig) null).baseHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns backgroundEnabled, which defaults to true. Starting from A = 1, next is 98, so B
     * becomes 98; after is 101, so A becomes 101.
     */
    public final boolean isBackgroundEnabled() {
        int next = cycleCounterA + 97;
        cycleCounterB = next % 128;
        int parity = next % 2;
        boolean result = this.backgroundEnabled;
        int after = cycleCounterB + 3;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Both branches assign the field and call persistSetting with the same arguments, so the
     * stored value does not depend on which branch runs. The key string "targetingPriotrity"
     * differs from the field name, and anything reading this setting back from storage must use
     * that exact string.
     */
    public final void setTargetingPriority(String targetingPriority) {
        int next = cycleCounterB + 75;
        cycleCounterA = next % 128;
        if ((next % 2 == 0 ? 21 : 70) != 70) {
            this.targetingPriority = targetingPriority;
            persistSetting("targetingPriotrity", targetingPriority);
            try {
                ((ClientConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.targetingPriority = targetingPriority;
            persistSetting("targetingPriotrity", targetingPriority);
        }
        // This step reads cycleCounterB, which this method never writes. Here both updates
        // overwrite cycleCounterA, so only the second result survives.
        int after = cycleCounterB + 121;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((ClientConfig) null).baseHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * This is the only setter in the class that hands its value to persistCounter instead of
     * persistSetting. The count is stored as given, with no check for negative values.
     */
    public final void setTotalAftercallCounter(int count) {
        int next = cycleCounterB + 51;
        cycleCounterA = next % 128;
        if ((next % 2 == 0 ? 5 : 54) != 5) {
            totalAftercallCounter = count;
            persistCounter("totalAftercallCounter", count);
        } else {
            totalAftercallCounter = count;
            persistCounter("totalAftercallCounter", count);
            try {
                ((ClientConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns backgroundSyncEnabled, which defaults to true. The first update moves A from B, and
     * the second moves B from the new A.
     */
    public final boolean isBackgroundSyncEnabled() {
        int next = cycleCounterB + 91;
        cycleCounterA = next % 128;
        int parity = next % 2;
        boolean result = backgroundSyncEnabled;
        int after = cycleCounterA + 79;
        cycleCounterB = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns premiumUser, which is false until it is assigned.
     */
    public final boolean isPremiumUser() {
        int next = cycleCounterB + 73;
        cycleCounterA = next % 128;
        int parity = next % 2;
        boolean result = this.premiumUser;
        int after = cycleCounterA + 85;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * sessionId has no initializer, so this returns null until something assigns it.
     */
    public final String getSessionId() {
        int next = cycleCounterA + 51;
        cycleCounterB = next % 128;
        String result;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            result = sessionId;
        } else {
            result = sessionId;
            try {
                int trap = 64 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = cycleCounterA + 75;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * carrierName has no initializer, so callers get null until it is set.
     */
    public final String getCarrierName() {
        int next = cycleCounterB + 123;
        cycleCounterA = next % 128;
        String result;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            result = this.carrierName;
            try {
                int trap = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.carrierName;
        }
        int after = cycleCounterA + 19;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns extendedModeEnabled, which defaults to false.
     */
    public final boolean isExtendedModeEnabled() {
        int next = cycleCounterB + 95;
        cycleCounterA = next % 128;
        int parity = next % 2;
        boolean result = extendedModeEnabled;
        int after = cycleCounterA + 123;
        cycleCounterB = after % 128;
        if ((after % 2 != 0 ? 78 : 43) != 43) {
            try {
                ((ClientConfig) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns vibrateEnabled, which defaults to true.
     */
    public final boolean isVibrateEnabled() {
        int next = cycleCounterA + 77;
        cycleCounterB = next % 128;
        int parity = next % 2;
        boolean result = vibrateEnabled;
        int after = cycleCounterB + 85;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 96 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Writes only cycleCounterA, from cycleCounterB plus 15. Unlike most getters here, it makes no
     * second counter update before returning.
     */
    public final boolean isLocationEnabled() {
        int next = cycleCounterB + 15;
        cycleCounterA = next % 128;
        boolean result;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            result = this.locationEnabled;
            try {
                int trap = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.locationEnabled;
        }
        return result;
    }

    /**
     * maxCallsPerDay has no initializer, so this returns 0 until it is assigned.
     */
    public final int getMaxCallsPerDay() {
        int next = cycleCounterA + 87;
        cycleCounterB = next % 128;
        int result;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            result = this.maxCallsPerDay;
        } else {
            result = this.maxCallsPerDay;
            try {
                int trap = 41 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = cycleCounterB + 55;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * The storage key "stats_enabled" uses an underscore, unlike the field name. isStatsEnabled
     * returns the field, so it reflects this call even if storage is not read back.
     */
    public final void setStatsEnabled(boolean statsEnabled) {
        int next = cycleCounterA + 13;
        cycleCounterB = next % 128;
        int parity = next % 2;
        this.statsEnabled = statsEnabled;
        persistSetting("stats_enabled", statsEnabled);
        int after = cycleCounterA + 17;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Stores the flag under the key "demoMode" after updating the field.
     */
    public final void setDemoMode(boolean demoMode) {
        int next = cycleCounterA + 105;
        cycleCounterB = next % 128;
        int parity = next % 2;
        this.demoMode = demoMode;
        persistSetting("demoMode", demoMode);
        int after = cycleCounterB + 111;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 57 : 9) != 9) {
            try {
                int trap = 13 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns adServerUrl, which is null until assigned. Both counter updates write cycleCounterA
     * from cycleCounterB. With B at 10, A first becomes 27 and then 129 % 128 = 1.
     */
    public final String getAdServerUrl2() {
        int next = cycleCounterB + 17;
        cycleCounterA = next % 128;
        int parity = next % 2;
        String result = adServerUrl;
        int after = cycleCounterB + 119;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns lastSyncTime, which is 0 until assigned. Both updates use the sums 25 and 55.
     */
    public final long getLastSyncTime2() {
        int next = cycleCounterB + 25;
        cycleCounterA = next % 128;
        int parity = next % 2;
        long result = lastSyncTime;
        int after = cycleCounterA + 55;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Writes only cycleCounterA, and returns retryCount, which is 0 until assigned.
     */
    public final int getRetryCount() {
        int next = cycleCounterB + 23;
        cycleCounterA = next % 128;
        int result;
        if ((next % 2 == 0 ? 16 : 46) != 16) {
            result = retryCount;
        } else {
            result = retryCount;
            try {
                int trap = 41 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Performs the check and the load inside the lock, so concurrent first calls parse the stored
     * string at most once per successful load.
     */
    public final AddressGroup getServerConfig() {
        synchronized (configLock) {
            if (serverConfig == null) {
                try {
                    // The "" default turns a missing key into an empty string. The following null
                    // check also covers a store that hands back null.
                    String string = configStore.getString("serverAdresse", "");
                    if (string != null && !string.isEmpty()) {
                        // Parsing runs only for a non-empty string. A string such as "{}" reaches
                        // AddressGroup.fromJson, while "" leaves the field null.
                        serverConfig = AddressGroup.fromJson(new JSONObject(string));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    serverConfig = null;
                }
            }
        }
        // Read after the lock is released. Once set, the cached group is reused without touching
        // configStore again.
        return serverConfig;
    }

    /**
     * Returns referralCode, which starts as an empty string rather than null.
     */
    public final String getReferralCode() {
        int next = cycleCounterB + 45;
        cycleCounterA = next % 128;
        String result;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            result = referralCode;
            try {
                ((ClientConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = referralCode;
        }
        int after = cycleCounterA + 89;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Takes no argument and only sets the flag to true. The key "cfgWicPermissionDeniedBefore"
     * carries a prefix that the field name lacks.
     */
    public final void markWicPermissionDeniedBefore() {
        int next = cycleCounterA + 103;
        cycleCounterB = next % 128;
        int parity = next % 2;
        wicPermissionDeniedBefore = true;
        persistSetting("cfgWicPermissionDeniedBefore", Boolean.TRUE);
        int after = cycleCounterA + 31;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns willBlockInternationals, which is false until setWillBlockInternationals assigns it.
     * marker is 1, so the final check depends only on whether after is odd.
     */
    public final boolean isWillBlockInternationals() {
        int next = cycleCounterB + 109;
        cycleCounterA = next % 128;
        int parity = next % 2;
        int marker = 1;
        boolean result;
        if ((parity == 0 ? 1 : 0) != 0) {
            result = willBlockInternationals;
            try {
                int trap = 45 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = willBlockInternationals;
        }
        int after = cycleCounterA + 53;
        cycleCounterB = after % 128;
        if ((after % 2 != 0 ? 0 : marker) != 0) {
            return result;
        }
        try {
            ((ClientConfig) null).baseHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns countryId, which is held as a string and defaults to "0" rather than null or empty.
     */
    public final String getCountryId() {
        int next = cycleCounterA + 31;
        cycleCounterB = next % 128;
        int parity = next % 2;
        String result = this.countryId;
        int after = cycleCounterB + 105;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Returns the sampledOptIn field, which is false until assigned. The method name and the field
     * name differ, and the result is the field's value.
     */
    public final boolean isOptOutEnabled() {
        int next = cycleCounterB + 51;
        cycleCounterA = next % 128;
        boolean result;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            result = sampledOptIn;
            try {
                ((ClientConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = sampledOptIn;
        }
        return result;
    }

    /**
     * Returns alternateModeEnabled, which defaults to false. It writes only cycleCounterB.
     */
    public final boolean isAlternateModeEnabled() {
        int next = cycleCounterA + 31;
        cycleCounterB = next % 128;
        boolean result;
        if ((next % 2 != 0 ? 77 : 39) != 77) {
            result = this.alternateModeEnabled;
        } else {
            result = this.alternateModeEnabled;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns ratingScore, which is -1.0F until assigned. Starting from A = 1, B becomes 40 and
     * then A becomes 93.
     */
    public final float getRatingScore() {
        int next = cycleCounterA + 39;
        cycleCounterB = next % 128;
        int parity = next % 2;
        float result = this.ratingScore;
        int after = cycleCounterB + 53;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Both branches store the same value and call persistSetting under
     * "clicksUntilDismissAdOverlay". The count is taken as given, including zero or negative
     * values.
     */
    public final void setClicksUntilDismissAdOverlay(int clicksUntilDismissAdOverlay) {
        int next = cycleCounterA + 93;
        cycleCounterB = next % 128;
        if ((next % 2 != 0 ? 66 : 98) != 66) {
            this.clicksUntilDismissAdOverlay = clicksUntilDismissAdOverlay;
            persistSetting("clicksUntilDismissAdOverlay", clicksUntilDismissAdOverlay);
        } else {
            this.clicksUntilDismissAdOverlay = clicksUntilDismissAdOverlay;
            persistSetting("clicksUntilDismissAdOverlay", clicksUntilDismissAdOverlay);
            try {
                int trap = 3 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = cycleCounterA + 1;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns the batteryOptimized field, which defaults to false, even though the method name
     * refers to something else.
     */
    public final boolean isSmsEnabled() {
        int next = cycleCounterB + 93;
        cycleCounterA = next % 128;
        boolean result;
        if ((next % 2 == 0 ? 26 : 51) != 51) {
            result = batteryOptimized;
            try {
                int trap = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = batteryOptimized;
        }
        int after = cycleCounterB + 41;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * Stores the flag under "umlautConnectivityTest". Both counter updates write cycleCounterA
     * from cycleCounterB.
     */
    public final void setUmlautConnectivityTest(boolean umlautConnectivityTest) {
        int next = cycleCounterB + 23;
        cycleCounterA = next % 128;
        int parity = next % 2;
        this.umlautConnectivityTest = umlautConnectivityTest;
        persistSetting("umlautConnectivityTest", umlautConnectivityTest);
        int after = cycleCounterB + 79;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns hasPendingRequest, which defaults to false, and steps only cycleCounterA.
     */
    public final boolean isHasPendingRequest() {
        int next = cycleCounterB + 105;
        cycleCounterA = next % 128;
        boolean result;
        if ((next % 2 == 0 ? 41 : 28) != 28) {
            result = this.hasPendingRequest;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            result = this.hasPendingRequest;
        }
        return result;
    }

    /**
     * The limit is stored without a range check, so any int, including negative values, reaches
     * the field and persistSetting.
     */
    public final void setCachedNewsLimit(int limit) {
        int next = cycleCounterB + 29;
        cycleCounterA = next % 128;
        int parity = next % 2;
        cachedNewsLimit = limit;
        persistSetting("cachedNewsLimit", limit);
        int after = cycleCounterA + 97;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Returns userLogo, which defaults to an empty string. setUserLogo can replace it with any
     * string, including null.
     */
    public final String getUserLogo() {
        int next = cycleCounterA + 117;
        cycleCounterB = next % 128;
        int parity = next % 2;
        String result = userLogo;
        int after = cycleCounterA + 107;
        cycleCounterB = after % 128;
        if ((after % 2 != 0 ? 76 : 66) != 66) {
            try {
                int trap = 99 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Both branches assign favouriteCount and call persistSetting under "favouriteCount" with the
     * same count.
     */
    public final void setFavouriteCount(int count) {
        int next = cycleCounterB + 33;
        cycleCounterA = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            favouriteCount = count;
            persistSetting("favouriteCount", count);
        } else {
            favouriteCount = count;
            persistSetting("favouriteCount", count);
            try {
                int trap = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = cycleCounterB + 85;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
    }

    // Falls back to one hour when no interval is configured.
    public final long getIntervalMillis() {
        int next = cycleCounterB + 93;
        cycleCounterA = next % 128;
        int parity = next % 2;
        // A nonzero threshold is treated as seconds: 45 gives 45 * 1000 = 45000 ms. A negative
        // threshold yields a negative interval, and a threshold above Long.MAX_VALUE / 1000 wraps
        // during the multiplication.
        if ((cfgTimeoutThreshold == 0L ? 65 : 46) != 65) {
            long millis = cfgTimeoutThreshold * 1000L;
            int after = cycleCounterA + 109;
            cycleCounterB = after % 128;
            int afterParity = after % 2;
            return millis;
        }
        int after = cycleCounterB + 75;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return 3600000L;
    }

    /**
     * Returns userName, which has no initializer and so is null until assigned. marker is 0, so
     * the final check depends only on whether after is even.
     */
    public final String getUserName() {
        int next = cycleCounterB + 69;
        cycleCounterA = next % 128;
        int parity = next % 2;
        int marker = 0;
        String result;
        if ((parity == 0 ? 0 : 1) != 0) {
            result = this.userName;
        } else {
            result = this.userName;
            try {
                ((ClientConfig) null).baseHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = cycleCounterB + 45;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 1 : marker) != 0) {
            try {
                ((ClientConfig) null).baseHashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns the in-memory statsEnabled field, which defaults to true. The value is not re-read
     * from storage.
     */
    public final boolean isStatsEnabled() {
        int next = cycleCounterB + 59;
        cycleCounterA = next % 128;
        boolean result;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            result = this.statsEnabled;
        } else {
            result = this.statsEnabled;
            try {
                int trap = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = cycleCounterB + 35;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 80 : 67) != 67) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Stores the flag under the key "delayedResponseMode" after updating the field.
     */
    public final void setDelayedResponseMode(boolean delayedResponseMode) {
        int next = cycleCounterA + 121;
        cycleCounterB = next % 128;
        int parity = next % 2;
        this.delayedResponseMode = delayedResponseMode;
        persistSetting("delayedResponseMode", delayedResponseMode);
        int after = cycleCounterB + 71;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 67 : 3) != 3) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns experimentalFlag, which defaults to false.
     */
    public final boolean isExperimentalFlagSet() {
        int next = cycleCounterA + 125;
        cycleCounterB = next % 128;
        boolean result;
        if ((next % 2 != 0 ? 86 : 64) != 86) {
            result = this.experimentalFlag;
        } else {
            result = this.experimentalFlag;
            try {
                int trap = 87 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = cycleCounterA + 25;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * One-way: sets the field to true and stores Boolean.TRUE under "newXmlLoaded". Nothing in
     * this class sets it back to false.
     */
    public final void markNewXmlLoaded() {
        int next = cycleCounterB + 119;
        cycleCounterA = next % 128;
        int parity = next % 2;
        newXmlLoaded = true;
        persistSetting("newXmlLoaded", Boolean.TRUE);
        int after = cycleCounterA + 109;
        cycleCounterB = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Stores the flag under "interstitialInApp". The field defaults to true before any call.
     */
    public final void setInterstitialInApp(boolean value) {
        int next = cycleCounterB + 55;
        cycleCounterA = next % 128;
        int parity = next % 2;
        interstitialInApp = value;
        persistSetting("interstitialInApp", value);
        int after = cycleCounterB + 125;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Any string, including null, is assigned and passed to persistSetting unchanged under
     * "tenjinCampaignId".
     */
    public final void setTenjinCampaignId(String tenjinCampaignId) {
        int next = cycleCounterA + 119;
        cycleCounterB = next % 128;
        if ((next % 2 != 0 ? 8 : 10) != 10) {
            this.tenjinCampaignId = tenjinCampaignId;
            persistSetting("tenjinCampaignId", tenjinCampaignId);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            this.tenjinCampaignId = tenjinCampaignId;
            persistSetting("tenjinCampaignId", tenjinCampaignId);
        }
        int after = cycleCounterA + 101;
        cycleCounterB = after % 128;
        if ((after % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 39 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns dismissCount, which is 0 until assigned.
     */
    public final int getDismissCount() {
        int next = cycleCounterA + 47;
        cycleCounterB = next % 128;
        int parity = next % 2;
        int result = dismissCount;
        int after = cycleCounterB + 87;
        cycleCounterA = after % 128;
        int afterParity = after % 2;
        return result;
    }

    /**
     * The storage key "userlogo" is all lower case, while the field is userLogo. Readers of the
     * stored value must use the lower-case string.
     */
    public final void setUserLogo(String logo) {
        int next = cycleCounterB + 85;
        cycleCounterA = next % 128;
        if ((next % 2 == 0 ? 66 : 5) != 5) {
            userLogo = logo;
            persistSetting("userlogo", logo);
            try {
                int trap = 39 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            userLogo = logo;
            persistSetting("userlogo", logo);
        }
        int after = cycleCounterA + 95;
        cycleCounterB = after % 128;
        if ((after % 2 != 0 ? 9 : 38) != 38) {
            try {
                int trap = 33 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns lastRequestTime, which starts at 0L.
     */
    public final long getLastRequestTime() {
        int next = cycleCounterA + 67;
        cycleCounterB = next % 128;
        int parity = next % 2;
        long result = this.lastRequestTime;
        int after = cycleCounterB + 51;
        cycleCounterA = after % 128;
        if ((after % 2 == 0 ? 36 : 73) != 73) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Returns cacheTimeoutSeconds, which starts at 30. It writes only cycleCounterB.
     */
    public final int getCacheTimeoutSeconds() {
        int next = cycleCounterA + 41;
        cycleCounterB = next % 128;
        int result;
        if ((next % 2 != 0 ? 78 : 13) != 78) {
            result = cacheTimeoutSeconds;
        } else {
            result = cacheTimeoutSeconds;
            try {
                int trap = 93 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }
}
