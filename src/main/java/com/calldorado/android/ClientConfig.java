/*
 * Keeps a large set of per-install settings as fields with built-in defaults, backed by a
 * PreferenceStore created from the Context. The constructor initializes that store and then runs
 * two one-time migrations, each guarded by a boolean flag stored in the store itself. Both
 * migrations copy typed entries from older SharedPreferences files into the store before
 * loadFromPreferences reads values back. savePreference writes one value through the same store.
 * The static fields controlCounter and controlState are shared by every instance, and the static
 * block and most methods rewrite them modulo 128 as they run.
 */
package com.calldorado.android;

import android.content.Context;
import android.content.SharedPreferences;

import prefs.PreferenceStore;

import com.calldorado.android.inapp.cdo.communication.HostAppDataConfig;
import com.calldorado.android.ui.CardList;
import com.calldorado.data.AddressGroup;
import com.calldorado.data.BillingInfo;
import com.calldorado.data.ClientSession;
import com.calldorado.data.EventStore;
import com.calldorado.data.NoShowList;
import com.calldorado.data.Search;
import com.calldorado.data.Setting;
import java.util.Date;
import java.util.Map;

public class ClientConfig
{
    private static final byte[] keyBytes = null;
    /**
     * Both counters are reduced modulo 128 on every update shown, so after each write they hold a
     * value from 0 to 127. They are static and updated without synchronization, so all instances
     * and threads share them.
     */
    private static int controlCounter = 1;
    /**
     * Assigned once in the static block from the class's simple name, giving "ClientConfig".
     */
    private static final String logTag;
    private static int controlState;
    private CardList.CardListData cardList;
    private HostAppDataConfig hostAppDataConfig;
    private String accountId;
    private HostAppDataConfig defaultHostAppConfig;
    private String buildId;
    private Search search;
    private int loadType;
    private Search cachedSearch;
    private boolean manualSearch;
    private boolean bannerShown;
    private String ownCountryPrefix;
    private String weatherCache;
    private boolean premium;
    private String weatherUnit;
    private long elapsedTime;
    private long delayMs;
    private String weatherLocation;
    private Date referenceDate;
    private String acceptedConditions;
    private boolean hasShare;
    private boolean blockingActivated;
    private boolean contactImageEnabled;
    private boolean appVersionSent;
    private long installationTime;
    private int searchCount;
    private int tooltipCounter;
    private boolean dialogShown;
    private int ringerVolume;
    private String ownedItems;
    private int currentTooltipCount;
    private int dialogLimit;
    private int totalAftercallCounter;
    private boolean exitAfterInterstitial;
    private int cardsRank;
    private int smsPermissionStatus;
    private int customHourlyEventLimit;
    private String activeSubscriptions;
    private boolean debugMode;
    private String clientGuideStatus;
    private boolean alertsEnabled;
    private boolean searchAfterCall;
    private long lastAdRequestTime;
    private String storeId;
    private int appLifetimeAdLimit;
    private String acceptedTerms;
    private int aftercallDelayThreshold;
    private boolean hasRunOnce;
    private String neverAskAgain;
    private String userLogo;
    private String optinConditions;
    private String lastSmsMessage;
    private String wicType;
    private int totalInterstitialsShown;
    private int totalLoadscreensStarted;
    private boolean userLocationEnabled;
    private boolean sdkInitialized;
    private String callInfoCache;
    private boolean configInitialized;
    private String fontName;
    /**
     * From here on, fields carry explicit defaults, so an instance built with a null context keeps
     * exactly these values because loadFromPreferences is never reached.
     */
    private String registrationId = "";
    private int adLoadCount = 0;
    private int statsBatchLimit = 1000;
    private boolean statsEnabled = true;
    private boolean debugLogging = false;
    private String lastReportType = null;
    private int reportRetryCount = 0;
    private final Object reportLock = new Object();
    private final Object searchLock = new Object();
    private int totalInterstitialSuccess = 0;
    private int totalInterstitialFailed = 0;
    private int totalTimeouts = 0;
    private int retentionDays = 30;
    private int maxStatsEntries = 1000;
    private int activeTab = 0;
    private int maxCardCount = 4;
    private String advertisingId = "";
    private int sendStatsLimit = 5;
    private boolean adsDisabled = false;
    private boolean guideListCreated = false;
    private boolean resumeSync = true;
    private String statsReportUrl = "https://stats.example/r/Report.ashx";
    private boolean adLeftApplication = false;
    private String appKey = "";
    private String hostLabel = "";
    private String country = "";
    private String cachedNumber = "";
    private String firstAppPackageName = "";
    private String origin = "";
    private long nextAllowedRequestTime = Long.MAX_VALUE;
    private boolean interstitialLoadSuccess = false;
    private String debugLastInitStep = null;
    private String adOverlayConfig = null;
    private BillingInfo billingInfo = null;
    private final Object billingLock = new Object();
    private boolean askAutoRun = false;
    private int enableCache = 1;
    private int tooltipsRank = -1;
    private int adShownCount = 0;
    private boolean willBlockHidden = false;
    private boolean callBlockerHiddenNumbers = true;
    private boolean callBlockerInternationalNumbers = true;
    private boolean willBlockInternationals = false;
    private boolean blockIsMuteEnabled = false;
    private boolean withAcsCall = false;
    private boolean deleteMyDataVisible = true;
    private boolean hasTakenSetup = false;
    private boolean reviewFlowDisplayed = false;
    private int favouriteCount = 0;
    private String lastAccessTime = "0";
    private String lastSyncVersion = "0";
    private int connectTimeoutMs = 10000;
    private int aftercallTimeoutMs = 34000;
    private int readTimeoutMs = 11000;
    /**
     * This field, volumeLevel, brightness, tooltipsRank, lastCallState and lastVersionCode start
     * at -1 instead of 0, so a stored 0 can be told apart from the initial value.
     */
    private int adRequestTimeout = -1;
    private int loadscreenTimeoutMs = 4000;
    private boolean swipingEnabled = true;
    private boolean callLogEnabled = false;
    private boolean batteryOptimized = false;
    private String parameterAcs = null;
    private int fgDialogs = 0;
    private Object syncLock = new Object();
    private Object statsLock = new Object();
    private int fgPings = 0;
    private int errorRetries = 0;
    private long lastRequestTime = 0L;
    private long lastSaveTimestamp = 0L;
    private int newsPointer = 0;
    private int clicksUntilDismissAdOverlay = 2;
    private int cardsDays = 1;
    private boolean backgroundEnabled = false;
    private boolean aftercallOverlayEnabled = true;
    private Context context = null;
    private boolean adsEnabled = true;
    private String sdkName = "calldorado";
    private int navigationTab = 0;
    private ClientSession clientSession = null;
    private AddressGroup addressGroup = null;
    private Object addressGroupLock = new Object();
    private EventStore eventStore = null;
    private Object eventStoreLock = new Object();
    private NoShowList noShowList = null;
    private final Object noShowListLock = new Object();
    private Setting setting = null;
    private final Object pendingSettingLock = new Object();
    private Setting pendingSetting = null;
    private boolean bypassStat = false;
    private int cachedNewsLimit = 0;
    private boolean permissionsActivityShown = false;
    private boolean callLogShownSent = false;
    private boolean backgroundWorkerEnabled = false;
    private boolean retentionPending = false;
    private int maxAftercallCount = Integer.MAX_VALUE;
    private boolean autoStart = false;
    private boolean shouldUseNewAftercallLayout = false;
    private boolean backendAftercallForced = false;
    private boolean blockAllButContacts = false;
    private String dateFromShare = "";
    private String dateToShare = "";
    private String mobile = "";
    private String lastUnblockedNumber = "";
    private boolean tooltipsEnsured = false;
    private long lastDapTimestamp = 0L;
    private boolean interstitialInApp = false;
    private boolean animationsEnabled = false;
    private String carrierPermissionConfig = null;
    private int cachedJsonWrapperLimit = 0;
    private int dispatchEventsInterval = 30;
    private boolean backendAftercall = true;
    private long newsTimestamp = 0L;
    private int maxHistoryItems = 150;
    private String howToBlock = null;
    private boolean lastSyncFailed = false;
    private String wtaList = "";
    private boolean adPrioManagerEnabled = false;
    private boolean preventAcIfBlocked = false;
    private long aftercallDelayMs = 3000L;
    private boolean adsDisabledByUser = false;
    private int volumeLevel = -1;
    private float brightness = -1.0F;
    private long loadscreenDelayMs = 2000L;
    private boolean attributionRunOnce = false;
    private boolean statsSent = false;
    private boolean acAfterSearch = false;
    private boolean showAftercall = true;
    private String aftercallNotificationsSetup = null;
    private boolean notificationsEnabled = false;
    private boolean subscriptionActive = false;
    private long lastDiauTimestamp = 0L;
    private long lastMauTimestamp = 0L;
    private boolean firstRun = true;
    private long lastCheckTime = 0L;
    private String callerIdCreatedTime = "";
    private long adExpiredTime = 0L;
    private long lastCachedNumberRetrieveTime = 0L;
    private long latestMauReportedTimestamp = 0L;
    private long lastDauTimestamp = 0L;
    private int lastCallState = -1;
    private int sumTryCounter = 0;
    private String adHashCode = "";
    private boolean resumeSettings = true;
    private String weatherData = "";
    private int avgSumTries = 0;
    private boolean used = false;
    private long cacheTimestamp = 0L;
    private int fanNumber = 0;
    private boolean debugAdsEnabled = false;
    private boolean tooltipsEnabled = true;
    private int aftercallCount = 0;
    private boolean adOverlayShown = false;
    private int maxRetries = 5;
    private int adRequestCount = 0;
    private int dailyAdCount = 0;
    private long firstAppInstallTime = 0L;
    private long installTime = 0L;
    private boolean tosAccepted = false;
    private long startTiming = 0L;
    private long webTiming = 0L;
    private String supportSubject = "";
    private String supportMessage = "";
    private int hourlyEventCount = 0;
    private int dailyEventCount = 0;
    private long optinTiming = 0L;
    private long initTiming = 0L;
    private int infoCardDisplayCount = 0;
    private boolean optinShown = false;
    private boolean gdprAccepted = false;
    private boolean aftercallEnabled = true;
    private boolean searchEnabled = true;
    private boolean callerIdNotificationEnabled = true;
    private boolean locationAccepted = false;
    private int lastVersionCode = -1;
    private String appVersion = "";
    private String sdkVersion = "";
    private boolean ccpaEnabled = false;
    private boolean showCallerId = true;
    private int maxQueueSize = 200;
    private int statsFlushThreshold = 1000;
    private long configRefreshHours = 4L;
    private String debugCountry = null;
    private boolean testMode = false;
    boolean adsVisible = true;
    private boolean isBlocked = false;
    private boolean useTestServer = false;
    private String apiServer = "";
    private String aftercallNotificationsList = "";
    private String supportEmailTitle = "";
    private String supportEmailMessage = "";
    private long endTiming = 0L;
    private long lastAftercallTime = 0L;
    private long lastSearchTime = 0L;
    private long lastSettingsSyncTime = 0L;
    private long lastConfigUpdateTime = 0L;
    private boolean hasShownWelcome = false;
    private boolean hasShownOptin = false;
    private boolean darkModeEnabled = false;
    private boolean reportingEnabled = true;
    private boolean hasPendingUpdate = false;
    private boolean isReoptin = false;
    private String supportEmail = "support@helpdesk.example";
    private int gridRows = 4;
    private int gridColumns = 4;
    private int statSendingInterval = 4;
    private boolean callBlockerCommonSpammers = true;
    private boolean muteOnBlock = false;
    private boolean blockUnknown = false;
    private boolean blockPrivate = false;
    private boolean blockContactsAllowed = true;
    private boolean spamWarningShown = false;
    private boolean reviewRequested = false;
    private boolean hasRated = false;
    private boolean consentDialogShown = false;
    private boolean locationPermissionAsked = false;
    private boolean contactsPermissionAsked = false;
    private boolean phonePermissionAsked = false;
    private boolean overlayPermissionAsked = false;
    private boolean notificationPermissionAsked = false;
    private boolean smsPermissionAsked = false;
    private int maxPermissionPrompts = 2;
    private int permissionPromptCount = 0;
    private boolean useDebugConfig = false;
    private boolean logEvents = false;
    private int crashCount = 0;
    private long lastCrashTime = 0L;
    private int sessionCount = 0;
    private String lastSessionId = "";
    private boolean firstSession = true;
    private int versionCheckCount = 0;
    /**
     * Stays null when the constructor receives a null context; any later call that uses the store
     * then has no store to work with.
     */
    private PreferenceStore configStore;
    
    static {
        // initKeyBytes runs before anything else in the static block, so keyBytes is prepared
        // before any instance method reads it.
        initKeyBytes();
        logTag = ClientConfig.class.getSimpleName();
        // With the initial controlCounter of 1, step is 96, controlState becomes 96, and 96 % 2 is
        // 0, so the branch below is not taken when the class loads.
        final int step = controlCounter + 95;
        controlState = step % 128;
        if (step % 2 != 0) {
            ((ClientConfig) null).superHashCode();
        }
    }
    
    /**
     * The order matters: legacy preferences are migrated first, then the screen and settings
     * files, and only then are fields loaded, so loaded values already include every migrated
     * entry.
     */
    public ClientConfig(final Context context) {
        if ((this.context = context) != null) {
            (this.configStore = new PreferenceStore(context)).initialize();
            // The flag lives in the same store the migration writes to, so once the migration
            // commits it, later constructions skip the copy.
            if (!this.configStore.getBoolean("hasMigrated", false)) {
                this.migrateLegacyPreferences();
            }
            if (!this.configStore.getBoolean("hasMigratedScreenConf", false)) {
                this.migrateScreenConfig();
            }
            this.loadFromPreferences();
        }
    }
    
    /**
     * Copies every supported entry from "screen_config" and from a second file whose name is built
     * at run time, keeping each value's type. It then commits the copied values together with the
     * "hasMigratedScreenConf" flag and empties both source files. Any Throwable, including one
     * from the reflective lookup, is rethrown unchecked. In that case the flag is never written,
     * and the migration runs again on the next construction.
     */
    private void migrateScreenConfig() {
        try {
            // A file that does not exist yet yields an empty map, so a fresh install copies nothing
            // and just sets the flag.
            final SharedPreferences sharedPreferences = this.context.getSharedPreferences("screen_config", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = this.configStore.edit();
            // Only Integer, String, Boolean, Long and Float values are copied. SharedPreferences
            // can also hold Set<String> values, and those fall through every branch and are
            // dropped.
            for (final Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
                final String key = entry.getKey();
                final Object value = entry.getValue();
                if (value instanceof Integer) {
                    // The counter updates in this loop do not change which key or value is
                    // written; the copy depends only on the value's runtime type.
                    controlState = (controlCounter + 3) % 128;
                    editor.putInt(key, (int)value);
                }
                else if (value instanceof String) {
                    controlState = (controlCounter + 123) % 128;
                    editor.putString(key, (String)value);
                }
                else if (value instanceof Boolean) {
                    controlCounter = (controlState + 57) % 128;
                    editor.putBoolean(key, (boolean)value);
                }
                else if (value instanceof Long) {
                    editor.putLong(key, (long)value);
                }
                else {
                    // The counter update after this check runs for Float values and for any
                    // unsupported type alike.
                    if (value instanceof Float) {
                        editor.putFloat(key, (float)value);
                    }
                    controlCounter = (controlState + 3) % 128;
                }
            }
            // The settings file name starts with a value obtained by reflection on the context
            final StringBuilder builder = new StringBuilder();
            String namePrefix;
            // Both the class name and the method name are produced by decodeString from keyBytes.
            // The method is looked up with no parameter types, invoked on the context with no
            // arguments, and its result is cast to String for use as the file-name prefix.
            try {
                final byte first = (byte) (keyBytes[0] - 1);
                final Class<?> reflectedClass = Class.forName(decodeString(first, (byte) -first, keyBytes[0]));
                final byte methodSeed = keyBytes[4];
                final byte methodBase = keyBytes[0];
                namePrefix = (String) reflectedClass.getMethod(decodeString(methodSeed, methodBase, (byte) (methodBase + 1)), (Class<?>[]) null)
                        .invoke(this.context, (Object[]) null);
            }
            catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the invoked method in an
                // InvocationTargetException whose cause is that exception. Rethrowing the cause
                // surfaces the real failure rather than the reflection wrapper.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The file name is the prefix followed directly by "settings", with no separator. For
            // example, a prefix of "abc" opens "abcsettings". A missing file yields an empty map,
            // so nothing is copied from it.
            final SharedPreferences settingsPreferences = this.context.getSharedPreferences(builder.append(namePrefix).append("settings")
                    .toString(), Context.MODE_PRIVATE);
            for (final Map.Entry<String, ?> entry : settingsPreferences.getAll().entrySet()) {
                final int step = controlState + 13;
                controlCounter = step % 128;
                final String key = entry.getKey();
                final Object value = entry.getValue();
                if (step % 2 == 0) {
                    ((ClientConfig) null).superHashCode();
                }
                // The same five types are copied as in the first loop, into the same editor. A key
                // present in both files takes the value from this second file, because it is
                // staged later.
                if (value instanceof Integer) {
                    editor.putInt(key, (int)value);
                }
                else if (value instanceof String) {
                    editor.putString(key, (String)value);
                }
                else if (value instanceof Boolean) {
                    final int booleanStep = controlState + 77;
                    controlCounter = booleanStep % 128;
                    editor.putBoolean(key, (boolean)value);
                    if (booleanStep % 2 == 0) {
                        final int length = ((Object[]) null).length;
                    }
                }
                else if (value instanceof Long) {
                    editor.putLong(key, (long)value);
                }
                else if (value instanceof Float) {
                    editor.putFloat(key, (float)value);
                }
            }
            // The flag is staged in the same editor as the copied values. commit writes them
            // together and synchronously, so the flag cannot be persisted without the data.
            editor.putBoolean("hasMigratedScreenConf", true);
            editor.commit();
            // The sources are cleared only after commit has returned. A failure before that point
            // leaves them intact for the next attempt. Clearing empties the files but does not
            // delete them, and apply writes the change to disk asynchronously.
            final SharedPreferences.Editor screenEditor = sharedPreferences.edit();
            screenEditor.clear();
            screenEditor.apply();
            final SharedPreferences.Editor settingsEditor = settingsPreferences.edit();
            settingsEditor.clear();
            settingsEditor.apply();
        }
        catch (Throwable t) {
            // The value returned by rethrowUnchecked is thrown, so the catch block ends abruptly.
            // The checked Throwable can therefore leave this method and the constructor without a
            // throws clause.
            throw rethrowUnchecked(t);
        }
    }
    
    /**
     * Returns the same string literal on every call that completes; the counters do not affect the
     * returned value. With controlCounter at 1, step is 94, which is even, so the branch is
     * skipped.
     */
    public static String getApiKey() {
        final int step = controlCounter + 93;
        controlState = step % 128;
        if (step % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        return "YOUR_API_KEY";
    }
    
    /**
     * Copies every supported entry of the legacy "calldorado" preferences file into the store,
     * sets "hasMigrated", commits, and then deletes the legacy file. PreferenceUtil.init runs
     * first, before any file is opened. Nothing here catches exceptions, so a failure propagates
     * out of the constructor with the flag unwritten.
     */
    private void migrateLegacyPreferences() {
        com.calldorado.util.PreferenceUtil.init(this.context);
        final SharedPreferences sharedPreferences = this.context.getSharedPreferences("calldorado", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = this.configStore.edit();
        // Set<String> entries in the legacy file match none of the branches and are not copied, so
        // they are lost once the file is deleted.
        for (final Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            controlState = (controlCounter + 117) % 128;
            final String key = entry.getKey();
            final Object value = entry.getValue();
            if (value instanceof Integer) {
                editor.putInt(key, (int)value);
            }
            else if (value instanceof String) {
                editor.putString(key, (String)value);
            }
            else if (value instanceof Boolean) {
                final int booleanStep = controlCounter + 33;
                controlState = booleanStep % 128;
                editor.putBoolean(key, (boolean)value);
                if (booleanStep % 2 != 0) {
                    final int length = ((Object[]) null).length;
                }
            }
            else if (value instanceof Long) {
                controlCounter = (controlState + 19) % 128;
                editor.putLong(key, (long)value);
            }
            else if (value instanceof Float) {
                controlCounter = (controlState + 79) % 128;
                editor.putFloat(key, (float)value);
            }
        }
        // The flag and copied values are committed synchronously before the source is deleted. If
        // the process stops between the two steps, the data is already safe in the store.
        editor.putBoolean("hasMigrated", true);
        editor.commit();
        // Unlike the screen migration, which only clears its sources, this step deletes the legacy
        // file through PreferenceStore.
        PreferenceStore.deletePreferences(this.context, "calldorado");
    }
    
    /**
     * Stores one value under key, choosing the editor method from the value's runtime type. A null
     * value or an unsupported type such as Double matches no branch, so apply runs with nothing
     * staged and the call changes nothing. Every Exception is caught and ignored, so callers get
     * no signal when a write fails.
     */
    private void savePreference(final String key, final Object value) {
        final int step = controlCounter + 11;
        controlState = step % 128;
        try {
            final SharedPreferences.Editor editor = this.configStore.edit();
            if (step % 2 != 0) {
                ((ClientConfig) null).superHashCode();
            }
            if (value instanceof Integer) {
                // The boxed Integer is unboxed explicitly; the Long and Float branches below do
                // the same with longValue and floatValue.
                editor.putInt(key, ((Integer) value).intValue());
            }
            else if (value instanceof String) {
                editor.putString(key, (String) value);
            }
            else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            }
            else if (value instanceof Long) {
                controlState = (controlCounter + 95) % 128;
                editor.putLong(key, ((Long) value).longValue());
            }
            else if (value instanceof Float) {
                final int floatStep = controlState + 57;
                controlCounter = floatStep % 128;
                editor.putFloat(key, ((Float) value).floatValue());
                if (floatStep % 2 == 0) {
                    final int quotient = 71 / 0;
                }
            }
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A read right after this call therefore sees the new value even before
            // the disk write finishes.
            editor.apply();
        }
        catch (Exception ex) {}
    }
}
