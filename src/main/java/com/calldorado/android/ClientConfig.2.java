/*
 * Restores the client's persisted settings into the fields of one config object.
 * loadFromPreferences reads each value by key through configStore, passing a default that is
 * either the field's current value or a literal, and assigns the result back to the field. Where
 * the field itself is the default, the field initializers above act as the starting values. A few
 * steps write back: a zero previousVersion is seeded from a version string, and a missing
 * cfgGuidInit is generated and stored. Stored logging flags switch on Logger, and stored JSON is
 * parsed into CardListData and HostAppDataConfig objects, with fresh or null objects when a value
 * is absent or malformed.
 */
package com.calldorado.android;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import followup.FollowUpLists;

import com.calldorado.android.inapp.cdo.communication.HostAppDataConfig;
import com.calldorado.android.ui.CardList.CardListData;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;
import org.json.JSONObject;

/**
 * Holds the in-memory copy of the settings, with most fields tied to one stored key.
 * loadFromPreferences overwrites a field with whatever configStore returns for that key, so an
 * in-memory change that is not written under the same key can be replaced on the next load.
 */
public class ClientConfig {

	private static int branchCounter = 1;
	/**
	 * Resolves to "ClientConfig", the simple class name. It tags every Logger.log call in the
	 * load.
	 */
	private static final String logTag = ClientConfig.class.getSimpleName();
	private static int branchState;
	private CardListData cardList;
	private HostAppDataConfig hostAppDataConfig;
	private String customTopbarAppNameText;
	private HostAppDataConfig tempHostAppDataConfig;
	private String useLanguage;
	private int startAnimationCounter;
	private boolean exitAfterInterstitial;
	private boolean flagWsf;
	private String weatherUnit;
	private String weatherCache;
	private boolean killSwitch;
	private String weatherLocation;
	private long weatherCacheLast;
	private long weatherCacheTime;
	private String callInfoCache;
	private Date delay;
	private String howToBlock;
	private boolean willBlockHidden;
	private boolean willBlockInternationals;
	private boolean blockAllButWhitelistActivated;
	private boolean blockAllButContactsAndWhitelistActivated;
	private long lastSearch;
	private int serverBlockControl;
	private int searchCount;
	private boolean blockIsMuteEnabled;
	private int totalAftercallCounter;
	private String firstAppPackageName;
	private int totalInterstitialControllerRequestCounter;
	private int totalInterstitialDFPRequestCounter;
	private int totalInterstitialSuccess;
	private boolean isEEATermsAccepted;
	private int totalInterstitialFailed;
	private int totalLoadscreenStarted;
	private int totalTimeouts;
	private String carouselItems;
	private boolean adPrioManagerEnabled;
	private String clientGuideStatus;
	private boolean manualSearch;
	private boolean swipingEnabled;
	private long debugAdTimeout;
	private String adOverlayConfig;
	private int loadType;
	private String callerIdCreatedTime;
	private int enableCache;
	private boolean isTenjinEnabled;
	private String ownedItems;
	private String activeSubs;
	private String skuID;
	private String storeId;
	private String googlePlayReferral;
	private int tooltipCounter;
	private int currentTooltipCount;
	private boolean debugConfig;
	private boolean hasShare;
	private String externalAdUnitId;
	private boolean contactimage;
	private String distributionPartnerId;
	/**
	 * From here on, fields carry initializers. Where the load passes the field itself as the
	 * default, the initializer is what the load gets back as the default argument, so changing an
	 * initializer changes the fallback for that key.
	 */
	private String logLevelString = "";
	private int frequencyRangeString = 0;
	private int blockTimeString = 1000;
	private boolean nativeActionString = true;
	private boolean reviewDialogString = false;
	private String adidString = null;
	private int sstid = 0;
	private final Object lock = new Object();
	private int cstId = 0;
	private int sclid = 0;
	private int pendingCommFailed = 0;
	private int wicDisplayTime = 30;
	private int maxUiDelay = 1000;
	private int fbClickZone = 0;
	private int searchThrottle = 4;
	private int communicationRetryCount = 5;
	private boolean askedPermission = false;
	private boolean inline = false;
	private boolean statsEnabled2 = true;
	private String statsUrl = "https://stats.callerapp.example/r/Report.ashx";
	private boolean newXmlLoaded = false;
	private String accountId = "";
	private String syncTrigger = "";
	private String reOptinDialogConditions = "";
	private String reOptinNotificationConditions = "";
	private String reActivateDialogConditions = "";
	private String reActivateNotificationConditions = "";
	/**
	 * Long.MAX_VALUE places the activation time beyond any real millisecond timestamp. The load
	 * reads reOptinActivationDate with the same literal as its default, not with the field.
	 */
	private long reOptinActivationDate = Long.MAX_VALUE;
	private boolean reOptinEnable = false;
	private String customColorJson = null;
	private String customIconJson = null;
	private boolean cfgSrvHandshakeEx = false;
	private int cfgWindowLocation = 1;
	private int cfgWindowLastWicLocation = -1;
	private int cfgWindowLastWicLocationOnLockedScreen = 0;
	private boolean cfgWindowLastLocationSetFromWic = false;
	private boolean firstTimeWic = true;
	private boolean cfgShowSettingsNoteDialog = true;
	private boolean backFromAppSettings = false;
	private boolean cfgNotAskWicPermissionAgain = false;
	private boolean cfgWicPermissionDeniedBefore = false;
	private boolean isFirstTimeOverlayDialog = true;
	private boolean cfgIsOptInAccepted = false;
	private boolean reportIssueMenu = false;
	private int serverAddressPointer = 0;
	/**
	 * The string "0" marks an identifier that has not been set. The load compares cfgGuid against
	 * this exact string before it creates cfgGuidInit, so any other sentinel would skip that step.
	 */
	private String cfgGuidInit = "0";
	private String cfgGuid = "0";
	private int cfgCallTimeoutX = 10000;
	private int cfgCT = 34000;
	private int cfgRT = 11000;
	private int cfgPT = -1;
	private int cfgTT = 4000;
	private boolean cfgBannerTesting = true;
	private boolean cfgQWCB = false;
	private boolean cfgIIFB = false;
	private String apid = null;
	private int rseq = 0;
	private int cfgSleepTime = 0;
	private int cfgSleepCount = 0;
	private long clientTimeout = 0L;
	private long lastRun = 0L;
	private int cfgRetryTime = 0;
	private int cfgRetryCount = 2;
	private int useAb = 1;
	private boolean noNetwork = false;
	private boolean cfgPostLoading = true;
	/**
	 * Starts as null. The load hands this field to Logger.setContext when a logging flag is on, so
	 * Logger receives whatever was assigned here before the load runs, including null.
	 */
	private Context context = null;
	private boolean showAds = true;
	private String appName = "callerapp";
	private int previousVersion = 0;
	private boolean bypassActionRec = false;
	private int willWaitForSms = 0;
	private boolean staging = false;
	private boolean demoMode = false;
	private boolean delayedResponseMode = false;
	private boolean killStaging = false;
	/**
	 * Integer.MAX_VALUE is the initializer, and the load reads calltime with the field as its
	 * default, so this stays the value when the store returns the default.
	 */
	private int calltime = Integer.MAX_VALUE;
	private boolean tutelaEnabled = false;
	private boolean isBlockHomeEnabled = false;
	private boolean isBlockBackEnabled = false;
	private boolean googlePlayReferralSent = false;
	private String acceptedConditions = "";
	private String p3Conditions = "";
	private String tutelaConditions = "";
	private String wicType = "";
	private boolean wicMinimized = false;
	private long apiReferrerTimestamp = 0L;
	private boolean isBlockingActivated = false;
	private boolean calldoradoStartCalled = false;
	private String hostAppBlockActivity = null;
	private int ringerVolume = 0;
	private int statBundleSize = 30;
	private boolean isNewUser = true;
	private int sendStatsLimit = 150;
	private String tenjinConditions = "";
	private boolean hasTenjinRunOnce = false;
	private boolean preventAcIfBlocked = false;
	private long aftercallDelayThreshold = 3000L;
	private boolean interstitialLoadSuccess = false;
	private long interstitialMinimumDelay = 2000L;
	private boolean callBlockerCommonSpammers = false;
	private boolean callBlockerHiddenNumbers = false;
	private boolean callBlockerInternationalNumbers = false;
	private boolean blockTypeHangup = true;
	private String ownCountryPrefix = null;
	private boolean sdkIsInitialized = false;
	private boolean isPermissionCheckRunning = false;
	private long startTiming = 0L;
	private long handler = 0L;
	private boolean resumeSync = true;
	private long installationTime = 0L;
	private String neverAskAgainTemp = "";
	private long endTiming = 0L;
	private long initTiming = 0L;
	private long optinTiming = 0L;
	private long webTiming = 0L;
	private int smsPermissionStatus = -1;
	private int optInPage = 0;
	private String userlogo = "";
	private boolean onAdLeftApplication = true;
	private String lastSmsMessageSent = "";
	private int cardType = 0;
	private boolean guideListAlreadyCreated = false;
	private long favouriteTimestamp = 0L;
	private int favouriteCount = 0;
	private boolean favoriteTimeout = false;
	private boolean interstitialInApp = true;
	private int fanNumber = 0;
	private boolean appVersionSent = false;
	private int interstitialMaxTries = 5;
	private int totalInterstitialsShown = 0;
	private int infoCardDisplay = 0;
	private long latestDauReportedtimestamp = 0L;
	private long latestMauReportedTimestamp = 0L;

	/**
	 * Must run once configStore is usable. The reads run top to bottom, and some steps depend on
	 * earlier ones: cfgGuid is read before the cfgGuidInit check, cfgIIFB and cfgQWCB are read
	 * before Logger is configured, and serverAddressPointer is read before the server-config
	 * check. Several stored keys differ from the field names in case or spelling, so the key
	 * strings, not the field names, must match wherever these values are written.
	 */
	private void loadFromPreferences() {
		cstId = configStore.readInt("cstid", cstId);
		sstid = configStore.readInt("sstid", sstid);

		// The Date is built from the current time only to carry a value. setTime replaces its
		// milliseconds with the stored delay, so neither the time zone nor the moment of creation
		// matters. When the store returns the default, the Date holds Long.MAX_VALUE, the far end
		// of its range.
		delay = Calendar.getInstance(TimeZone.getDefault()).getTime();

		if (delay != null) {
			delay.setTime(configStore.readLong("delay", Long.MAX_VALUE));
		}

		previousVersion = configStore.readInt("previousVersion",
				previousVersion);
		// Zero means no version was stored, which is the case on a first load. In that case the
		// version literal is turned into a number and stored, so later loads read a nonzero value
		// and skip this block.
		if (previousVersion == 0) {
			try {
				// The regex \\. matches a literal dot; an unescaped dot would match every
				// character and leave an empty string. Here "6.0.24.2788" becomes "60242788",
				// which parses to 60242788. Any other non-digit character, or an empty result,
				// would throw NumberFormatException.
				previousVersion = Integer.parseInt("6.0.24.2788".replaceAll("\\.",""));

				// Runs only after a successful parse. When parsing fails, nothing is written, so
				// the next load repeats the attempt.
				writePreference("previousVersion", previousVersion);
			} catch (NumberFormatException e) {
				// Not numeric: the preference stays 0.
			}
		}

		// Logged after the seeding step, so on a first load the log shows the seeded number rather
		// than the stored zero.
		Logger.log(logTag, "previousVersion = " + previousVersion);

		ccpaHostAppConfig = configStore.readBoolean("ccpaHostAppConfig", true);

		defaultWicDelay = configStore.readInt("defaultWicDelay", defaultWicDelay);
		lockedScreenWicDelay = configStore.readInt("lockedScreenWicDelay", lockedScreenWicDelay);

		// The window position keys are read as a group. The stored keys spell WIC in capitals
		// while the fields use Wic, for example cfgWindowLastWICLocation for
		// cfgWindowLastWicLocation.
		cfgWindowLocation = configStore.readInt("cfgWindowLocation", cfgWindowLocation);

		cfgWindowLastWicLocation = configStore.readInt("cfgWindowLastWICLocation", cfgWindowLastWicLocation);

		cfgWindowLastWicLocationOnLockedScreen = configStore.readInt("cfgWindowLastWICLocationOnLockedScreen", cfgWindowLastWicLocationOnLockedScreen);

		// Unlike the two reads above it, this one passes the literal false as its default rather
		// than the field.
		cfgWindowLastLocationSetFromWic = configStore.readBoolean("cfgWindowLastLocationSetFromWIC", false);

		firstTimeWic = configStore.readBoolean("firstTimeWic",
				firstTimeWic);

		cfgShowSettingsNoteDialog = configStore.readBoolean("cfgShowSettingsNoteDialog",	true);

		backFromAppSettings = configStore.readBoolean(	"cfgBackFromAppSettings", false);
		cfgWicPermissionDeniedBefore = configStore.readBoolean("cfgWicPermissionDeniedBefore",false);

		isFirstTimeOverlayDialog = configStore.readBoolean("isFirstTimeOverlayDialog", true);

		cfgNotAskWicPermissionAgain = configStore.readBoolean("cfgNotAskWicPermissionAgain", false);

		cfgIsOptInAccepted = configStore.readBoolean("cfgIsOptInAccepted", cfgIsOptInAccepted);

		configStore.readBoolean("refreshAfterCallView", false);

		configStore.readBoolean("wicBlockPressed", false);

		manualSearch = configStore.readBoolean("manualSearch", false);

		configStore.readInt("dummyReturnCode", 0);

		configStore.readLong("apiReferrerDelay", 0L);

		debugConfig = configStore.readBoolean("debugConfig", false);

		wicMinimized = configStore.readBoolean("wicMinimized", false);

		// The stored key is hasCalldoradoStartBeenCalled, not the field name
		// calldoradoStartCalled.
		calldoradoStartCalled = configStore.readBoolean("hasCalldoradoStartBeenCalled", calldoradoStartCalled);

		interstitialMinimumDelay = configStore.readLong("interstitialMinimumDelay",	interstitialMinimumDelay);

		flagWsf = configStore.readBoolean("wsf", false);

		syncTrigger = configStore.readString("syncTrigger", "");

		reOptinEnable = configStore.readBoolean("reOptinEnable", false);

		reOptinDialogConditions = configStore.readString("reOptinDialogConditions", "");

		reOptinNotificationConditions = configStore.readString("reOptinNotificationConditions", "");

		reActivateDialogConditions = configStore.readString("reActivateDialogConditions", "");

		reActivateNotificationConditions = configStore.readString("reActivateNotificationConditions", "");

		reOptinActivationDate = configStore.readLong("reOptinActivationDate", Long.MAX_VALUE);

		customColorJson = configStore.readString("customColorJson", null);

		customIconJson = configStore.readString("customIconJson", null);

		debugAdTimeout = configStore.readLong("debugAdTimeout", 0);

		enableCache = configStore.readInt("enableCache", 0);

		willWaitForSms = configStore.readInt("willWaitForSms", 0);

		apiReferrerTimestamp = configStore.readLong("apiReferrerTimestamp",	0);

		callerIdCreatedTime = configStore.readString("callerIdCreatedTime",	"0");

		activeSubs = configStore.readString("activeSubs", "");

		ownedItems = configStore.readString("ownedItems", "");

		skuID = configStore.readString("skuID", "");

		useLanguage = configStore.readString("useLanguage", null);

		isBlockingActivated = configStore.readBoolean("isBlockingActivated", false);

		hostAppBlockActivity = configStore.readString("hostAppBlockActivity", null);


		isCallScreeningBlockingActivated = configStore.readBoolean("isCallScreeningBlockingActivated", false);

		storeId = configStore.readString("storeId", "");

		externalAdUnitId = configStore.readString("externalAdUnitId", null);

		distributionPartnerId = configStore.readString("distributionPartnerId", null);

		isCallLogShownSent = configStore.readBoolean("isCallLogShownSent", false);

		googlePlayReferral = configStore.readString("googlePlayReferral", null);

		googlePlayReferralSent = configStore.readBoolean("googlePlayReferralSent", false);

		staging = configStore.readBoolean("staging", false);

		demoMode = configStore.readBoolean("demoMode", demoMode);

		delayedResponseMode = configStore.readBoolean("delayedResponseMode", delayedResponseMode);

		killStaging = configStore.readBoolean("killStaging", false);

		reportIssueMenu = configStore.readBoolean("report-issue-menu", false);

		ringerVolume = configStore.readInt("ringerVolume", ringerVolume);

		wicType = configStore.readString("wicType", "");

		serverBlockControl = configStore.readInt("serverBlockControl", 1);

		blockIsMuteEnabled = configStore.readBoolean("blockIsMuteEnabled", true);

		configStore.readString("aftercallScrollType", "");

		startAnimationCounter = configStore.readInt("startAnimationCounter", 0);

		// The key ends in capital EX while the field ends in Ex.
		cfgSrvHandshakeEx = configStore.readBoolean("cfgSrvHandshakeEX", cfgSrvHandshakeEx);

		configStore.readBoolean("showNoResultUserChoice", true);

		configStore.readBoolean("showHeaderView", true);

		configStore.readBoolean("showActionBar", false);

		configStore.readBoolean("showNoResult", false);

		// The fallback is the current time. With no stored value, a fresh load treats the last
		// search as having just happened. lastRun uses the same fallback further down.
		lastSearch = configStore.readLong("lastSearch", System.currentTimeMillis());

		searchCount = configStore.readInt("searchCount", 0);

		bypassActionRec = configStore.readBoolean("bypassActionRec", false);

		loadType = configStore.readInt("loadType", 3);

		configStore.readString("dialogType", "Dialog");

		preventAcIfBlocked = configStore.readBoolean("preventAcIfBlocked", false);

		wicDisplayTime = configStore.readInt("wicDisplayTime", wicDisplayTime);

		useAb = configStore.readInt("useAb", useAb);

		// Read before the identifier check below, which acts on this stored value.
		cfgGuid = configStore.readString("cfgGuid", cfgGuid);
		// These keys match their field names exactly, and each read passes the field's initializer
		// as the default.
		adidString = configStore.readString("adidString", adidString);
		logLevelString = configStore.readString("logLevelString", logLevelString);
		frequencyRangeString = configStore.readInt("frequencyRangeString", frequencyRangeString);
		blockTimeString = configStore.readInt("blockTimeString", blockTimeString);
		nativeActionString = configStore.readBoolean("nativeActionString", nativeActionString);
		reviewDialogString = configStore.readBoolean("reviewDialogString", reviewDialogString);

		Logger.log(logTag, "cfgGuid = " + cfgGuid);

		// If no cfgGuid has been stored yet, make sure a cfgGuidInit exists
		if ("0".equals(cfgGuid)) {
			int counter = branchCounter + 115;
			branchState = counter % 128;
			// The stored cfgGuidInit is read only inside this branch. When cfgGuid already holds a
			// real value, cfgGuidInit keeps its in-memory initializer "0" after the load.
			cfgGuidInit = configStore.readString("cfgGuidInit", cfgGuidInit);
			boolean initMissing = "0".equals(cfgGuidInit);
			if (counter % 2 != 0) {
				// Deliberately fails with a NullPointerException on odd counter values
				int length = ((Object[]) null).length;
			}
			if (initMissing) {
				// A new identifier is "bx-" followed by a random UUID, 39 characters in all (3 +
				// 36). It is written at once, so later loads read it back instead of generating a
				// different one.
				cfgGuidInit = "bx-" + UUID.randomUUID().toString();
				writePreference("cfgGuidInit", cfgGuidInit);
			}
		}

		// The stored key is accountID, in capitals.
		accountId = configStore.readString("accountID", accountId);

		calltime = configStore.readInt("calltime", calltime);
		cfgCT = configStore.readInt("cfgCT", cfgCT);
		// cfgCallTimeoutX is stored under the short key cfgCTx.
		cfgCallTimeoutX = configStore.readInt("cfgCTx", cfgCallTimeoutX);

		cfgRT = configStore.readInt("cfgRT", cfgRT);

		cfgPT = configStore.readInt("cfgPT", cfgPT);

		cfgTT = configStore.readInt("cfgTT", cfgTT);

		// The key is the upper-case SCLID.
		sclid = configStore.readInt("SCLID", sclid);

		clientTimeout = configStore.readLong("clientTimeout", clientTimeout);

		// Uses the current time as the fallback, like lastSearch.
		lastRun = configStore.readLong("lastRun",
				System.currentTimeMillis());

		configStore.readString("packageName", "App");

		firstAppPackageName = configStore.readString("firstAppPackageName", "");

		configStore.readLong("deleteDataStatId", 0L);

		cfgQWCB = configStore.readBoolean("cfgQWCB", cfgQWCB);

		cfgIIFB = configStore.readBoolean("cfgIIFB", cfgIIFB);

		// When the stored cfgIIFB is true, Logger first receives the context and is then enabled
		// with the same flag. This block runs only after cfgIIFB has been read above.
		if (cfgIIFB) {
			int counter = branchCounter + 15;
			branchState = counter % 128;
			Logger.setContext(context);
			Logger.setEnabled(cfgIIFB);
			if (counter % 2 != 0) {
				// Deliberately fails with a NullPointerException on odd counter values
				int length = ((Object[]) null).length;
			}
			int nextCounter = branchState + 41;
			branchCounter = nextCounter % 128;
		}

		// Turns on Logger's debug mode from cfgQWCB in the same way. Both blocks can run on one
		// load, and each passes the context again.
		if (cfgQWCB) {
			Logger.setContext(context);
			Logger.setDebug(cfgQWCB);
		}

		killSwitch = configStore.readBoolean("killSwitch", false);

		cfgSleepCount = configStore.readInt("cfgSleepCount", cfgSleepCount);
		cfgSleepTime = configStore.readInt("cfgSleepTime", cfgSleepTime);

		cfgRetryCount = configStore.readInt("cfgRetryCount", cfgRetryCount);
		cfgRetryTime = configStore.readInt("cfgRetryTime", cfgRetryTime);

		// statsEnabled2 is stored under the key stats_enabled.
		statsEnabled2 = configStore.readBoolean("stats_enabled", statsEnabled2);

		inline = configStore.readBoolean("inline", inline);

		askedPermission = configStore.readBoolean("askedPermission", askedPermission);

		// Read with the field's initializer as the default, so the initialized URL stays in use
		// when the store returns the default.
		statsUrl = configStore.readString("statsUrl", statsUrl);

		newXmlLoaded = configStore.readBoolean("newXmlLoaded", newXmlLoaded);

		noNetwork = configStore.readBoolean("noNetwork", noNetwork);

		showAds = configStore.readBoolean("showAds", showAds);

		cfgBannerTesting = configStore.readBoolean("cfgBannerTesting", cfgBannerTesting);

		apid = configStore.readString("apid", apid);
		rseq = configStore.readInt("rseq", rseq);
		maxUiDelay = configStore.readInt("maxUiDelay", maxUiDelay);
		fbClickZone = configStore.readInt("fbClickZone", fbClickZone);
		infoCardDisplay = configStore.readInt("infoCardDisplay", infoCardDisplay);
		searchThrottle = configStore.readInt("searchThrottle", searchThrottle);

		communicationRetryCount = configStore.readInt("communicationRetryCount", communicationRetryCount);

		appName = configStore.readString("appName", appName);

		statBundleSize = configStore.readInt("statBundleSize", statBundleSize);

		// The key is spelled serverAdressePointer. Any code that writes this value must use the
		// same spelling.
		serverAddressPointer = configStore.readInt("serverAdressePointer",
				serverAddressPointer);

		// When getServerConfig yields null, the server addresses are reset with false as the
		// argument. This runs after serverAddressPointer has been restored from the store.
		if (getServerConfig() == null) {
			int counter = branchState + 107;
			branchCounter = counter % 128;
			resetServerAddresses(false);
		}

		// The key carries a New suffix that the field lacks.
		pendingCommFailed = configStore.readInt("pendingCommFailedNew",
				pendingCommFailed);

		configStore.readBoolean(
				"firstTimeDeclinedForeignNumber", true);

		configStore.readBoolean(
				"firstTimeHiddenNmber", true);

		tooltipCounter = configStore.readInt("tooltipCounter", 4);

		currentTooltipCount = configStore.readInt("currentTooltipCount", 0);

		cfgPostLoading = configStore.readBoolean("cfgPostLoading",
				cfgPostLoading);


		Logger.log(logTag, "Stored appName = " + appName);

		// Holds the stored JSON text, or null when the store returns the default.
		String jsonFollowUpList = configStore.readString("FollowUpLists", null);
		Logger.log(logTag, "followup json = " + jsonFollowUpList);
		// A missing value, a malformed JSON string rejected by the JSONObject constructor, or any
		// exception from fromJson all end in a new FollowUpLists.
		try {
			if (jsonFollowUpList == null) {
				new FollowUpLists();
			} else {
				FollowUpLists.fromJson(new JSONObject(
						jsonFollowUpList));
			}
		} catch (Exception e) {
			new FollowUpLists();
		}

		// The card list JSON is restored the same way as the follow-up list.
		String jsonCardList = configStore.readString("CardLists", null);
		Logger.log(logTag, "card json = " + jsonCardList);
		// cardList ends up as either the parsed list or a new CardListData. A missing key or a
		// parse exception does not leave it null.
		try {
			if (jsonCardList == null) {
				cardList = new CardListData();
			} else {
				cardList = CardListData.fromJson(new JSONObject(jsonCardList));
			}
		} catch (Exception e) {
			cardList = new CardListData();
		}

		contactimage = configStore.readBoolean("contactimage",
				true);

		hasShare = configStore.readBoolean("hasShare", true);

		adPrioManagerEnabled = configStore.readBoolean(
				"adPrioManagerEnabled", false);

		configStore.readBoolean("p3Enabled", false);

		isBlockHomeEnabled = configStore.readBoolean("isBlockHomeEnabled",
				false);

		isBlockBackEnabled = configStore.readBoolean("isBlockBackEnabled",
				false);

		configStore.readBoolean("wasLastCallRecorded",
				false);

		acceptedConditions = configStore
				.readString("acceptedConditions", acceptedConditions);

		p3Conditions = configStore.readString("p3Conditions", "");

		configStore.readString("customStatusBarColor",
				"");

		configStore.readString("customTopBarColor", "");

		configStore.readString(
				"customSettingsIconColor", "");

		configStore.readString("customAppNameColor", "");

		configStore.readString(
				"customContactCircleBorderColor", "");

		customTopbarAppNameText = configStore
				.readString("customTopbarAppNameText", null);

		exitAfterInterstitial = configStore.readBoolean(
				"exitAfterInterstitial", true);

		// The defaults here are literals: "C" for the unit, and empty strings and 0 for the cache
		// fields.
		weatherUnit = configStore.readString("weatherUnit", "C");
		weatherCache = configStore.readString("weatherCache", "");

		weatherLocation = configStore.readString("weatherLocation", "");

		weatherCacheLast = configStore.readLong("weatherCacheLast", 0l);

		weatherCacheTime = configStore.readLong("weatherCacheTime", 0l);

		callInfoCache = configStore.readString("callInfoCache", "");

		configStore.readString("factsCache", "");

		adOverlayConfig = configStore.readString("adOverlayConfig",
				adOverlayConfig);

		// Falls back to the literal "HangUp" rather than a field value.
		howToBlock = configStore.readString("howToBlock", "HangUp");

		willBlockHidden = configStore.readBoolean("willBlockHidden", false);

		willBlockInternationals = configStore.readBoolean(
				"willBlockInternationals", false);

		blockAllButWhitelistActivated = configStore.readBoolean(
				"blockAllButWhitelistActivated", false);

		blockAllButContactsAndWhitelistActivated = configStore.readBoolean(
				"blockAllButContactsAndWhitelistActivated", false);

		isEEATermsAccepted = configStore.readBoolean("isEEATermsAccepted", false);

		isNewUser = configStore.readBoolean("isNewUser", true);

		configStore.readBoolean("isOptinReady", false);

		configStore.readInt("wicTextAndIconColor",
				Color.parseColor("#000000"));

		configStore.readInt("wicBgColor",
				Color.parseColor("#e4eaf1"));

		// The stored key is spelled carouselItens.
		carouselItems = configStore.readString("carouselItens", "");

		// The stored key adds a String suffix to the field name.
		clientGuideStatus = configStore.readString("clientGuideStatusString", "");

		configStore.readString(
				"countryListforHistoryFact", "");

		newsTimestamp = configStore.readLong("newsTimestamp", 0L);

		newsPointer = configStore.readInt("newsPointer", 0);

		tutelaEnabled = configStore.readBoolean("tutelaEnabled", tutelaEnabled);

		tutelaConditions = configStore.readString("tutelaConditions", tutelaConditions);

		swipingEnabled = configStore.readBoolean("swipingEnabled", false);

		aftercallDelayThreshold = configStore.readLong(
				"aftercallDelayThreshold", aftercallDelayThreshold);

		interstitialLoadSuccess = configStore.readBoolean(
				"interstitialLoadSuccess", interstitialLoadSuccess);

		// Passes the literal 150, which matches the initializer, so the default holds even if the
		// initializer changes.
		sendStatsLimit = configStore.readInt("sendStatsLimit", 150);

		callBlockerCommonSpammers = configStore.readBoolean(
				"callBlockerCommonSpammers", callBlockerCommonSpammers);

		callBlockerHiddenNumbers = configStore.readBoolean(
				"callBlockerHiddenNumbers", callBlockerHiddenNumbers);

		callBlockerInternationalNumbers = configStore.readBoolean(
				"callBlockerInternationalNumbers",
				callBlockerInternationalNumbers);

		blockTypeHangup = configStore.readBoolean("blockTypeHangup",
				blockTypeHangup);

		ownCountryPrefix = configStore.readString("ownCountryPrefix",
				ownCountryPrefix);

		sdkIsInitialized = configStore.readBoolean("sdkIsInitialized", sdkIsInitialized);
		
		startTiming = configStore.readLong("startTiming", startTiming);
		isPermissionCheckRunning = configStore.readBoolean("isPermissionCheckRunning", isPermissionCheckRunning);
		handler = configStore.readLong("handler", handler);
		resumeSync = configStore.readBoolean("resumeSync", resumeSync);
		installationTime = configStore.readLong("installationTime", installationTime);
		neverAskAgainTemp = configStore.readString("neverAskAgainTemp", neverAskAgainTemp);
		endTiming = configStore.readLong("endTiming", endTiming);
		initTiming = configStore.readLong("initTiming", initTiming);
		optinTiming = configStore.readLong("optinTiming", optinTiming);
		webTiming = configStore.readLong("webTiming", webTiming);
		smsPermissionStatus = configStore.readInt("smsPermissionStatus", smsPermissionStatus);
		optInPage = configStore.readInt("optInPage", optInPage);
		userlogo = configStore.readString("userlogo", userlogo);
		onAdLeftApplication = configStore.readBoolean("onAdLeftApplication", onAdLeftApplication);
		lastSmsMessageSent = configStore.readString("lastSmsMessageSent", lastSmsMessageSent);
		cardType = configStore.readInt("cardType", cardType);
		guideListAlreadyCreated = configStore.readBoolean("guideListAlreadyCreated", guideListAlreadyCreated);
		favouriteTimestamp = configStore.readLong("favouriteTimestamp", favouriteTimestamp);
		favouriteCount = configStore.readInt("favouriteCount", favouriteCount);
		favoriteTimeout = configStore.readBoolean("favoriteTimeout", favoriteTimeout);
		interstitialInApp = configStore.readBoolean("interstitialInApp", interstitialInApp);
		fanNumber = configStore.readInt("fanNumber", fanNumber);
		appVersionSent = configStore.readBoolean("appVersionSent", appVersionSent);
		isTenjinEnabled = configStore.readBoolean("isTenjinEnabled", false); 
		hasTenjinRunOnce = configStore.readBoolean("hasTenjinRunOnce", hasTenjinRunOnce);
		tenjinConditions = configStore.readString("tenjinConditions", "");
				
		configStore.readString("serverConfigForDebug", "");

		interstitialMaxTries = configStore.readInt("interstitialMaxTries", interstitialMaxTries);

		totalAftercallCounter = configStore.readInt("totalAftercallCounter", totalAftercallCounter);
		totalInterstitialControllerRequestCounter = configStore.readInt("totalInterstitialControllerRequestCounter", totalInterstitialControllerRequestCounter);
		totalInterstitialDFPRequestCounter = configStore.readInt("totalInterstitialDFPRequestCounter", totalInterstitialDFPRequestCounter);
		totalInterstitialFailed = configStore.readInt("totalInterstitialFailed", totalInterstitialFailed);
		totalInterstitialSuccess = configStore.readInt("totalInterstitialSuccess", totalInterstitialSuccess);
		totalLoadscreenStarted = configStore.readInt("totalLoadscreenStarted", totalLoadscreenStarted);
		totalTimeouts = configStore.readInt("totalTimeouts", totalTimeouts);
		totalInterstitialsShown = configStore.readInt("totalInterstitialsShown", totalInterstitialsShown);
		latestDauReportedtimestamp = configStore.readLong("latestDauReportedtimestamp", latestDauReportedtimestamp);
		latestMauReportedTimestamp = configStore.readLong("latestMauReportedTimestamp", latestMauReportedTimestamp);
		// The waterfall and ad counters below pass literal defaults, 0, 0L or "", not their
		// fields.
		isWaterfallRunning = configStore.readBoolean("isWaterfallRunning", false);
		waterfallLastStartInMillis = configStore.readLong("waterfallLastStartInMillis", 0L);
		waterfallLastEndInMillis = configStore.readLong("waterfallLastEndInMillis", 0L);
		lastKnownWaterfallStatus = configStore.readString("lastKnownWaterfallStatus", "");
		lastAdLoaded = configStore.readString("lastAdLoaded", "");
		totalAdsLoaded = configStore.readInt("totalAdsLoaded", 0);
		aftercallsLoadedWithAd = configStore.readInt("aftercallsLoadedWithAd", 0);
		lastCallCommited = configStore.readLong("lastCallCommited", 0L);
		configStore.readString("showConsent", "");
		serverForceDefaultUI = configStore.readBoolean("serverForceDefaultUI", serverForceDefaultUI);
		lastKnownAftercallTime = configStore.readLong("lastKnownAftercallTime", 0L);
		autoStartRequestCounter = configStore.readInt("autoStartRequestCounter", 0);
		useOverlayWic = configStore.readBoolean("useOverlayWic", useOverlayWic);
		useActivityWic = configStore.readBoolean("useActivityWic", useActivityWic);
		brandingEnabled = configStore.readBoolean("brandingEnabled", brandingEnabled);
		searchOnWicEnabled = configStore.readBoolean("searchOnWicEnabled", searchOnWicEnabled);
		aftercallBrand = configStore.readInt("aftercallBrand", aftercallBrand);
		acAfterSearchFromWic = configStore.readBoolean("acAfterSearchFromWic", acAfterSearchFromWic);
		// Re-reads the same aftercallBrand key with the value just loaded as the default.
		aftercallBrand = configStore.readInt("aftercallBrand", aftercallBrand);
		aftercallNotificationsSetup = configStore.readString("aftercallNotificationsSetup", aftercallNotificationsSetup);
		aftercallNotificationsList = configStore.readString("aftercallNotificationsList", aftercallNotificationsList);
		whiteBlacklistBlockingActivated = configStore.readBoolean("whiteBlacklistBlockingActivated", whiteBlacklistBlockingActivated);
		whitelistActiveProfile = configStore.readBoolean("whitelistActiveProfile", whitelistActiveProfile);
		tryHandshakeAgain = configStore.readBoolean("tryHandshakeAgain", tryHandshakeAgain);
		dispatchEventsInterval = configStore.readLong("dispatchEventsInterval", dispatchEventsInterval);
		// The key is advertisingID, with ID in capitals.
		advertisingId = configStore.readString("advertisingID", advertisingId);
		advertisingON = configStore.readBoolean("advertisingON", advertisingON);
		// The key firstTimeCall drops the is prefix of the field.
		isFirstTimeCall = configStore.readBoolean("firstTimeCall", isFirstTimeCall);
		this.lastDauTs = configStore.readString("lastDauTs", lastDauTs);
		this.lastDiauTs = configStore.readString("lastDiauTs", lastDiauTs);
		this.lastMauTs = configStore.readString("lastMauTs", lastMauTs);
		this.lastMiauTs = configStore.readString("lastMiauTs", lastMiauTs);
		resetUpdateOptin = configStore.readBoolean("resetUpdateOptin", resetUpdateOptin);
		updateOptinEnabled = configStore.readBoolean("updateOptinEnabled", updateOptinEnabled);
		updateOptinTarget = configStore.readString("updateOptinTarget", updateOptinTarget);
		updateOptinTypes = configStore.readString("updateOptinTypes", updateOptinTypes);
		updateOptinDays = configStore.readString("updateOptinDays", updateOptinDays);
		updateOptinTimestamps = configStore.readString("updateOptinTimestamps", updateOptinTimestamps);
		// The key is shouldUseNewAftercallLayout, not the field name.
		useNewAftercallLayout = configStore.readBoolean("shouldUseNewAftercallLayout", useNewAftercallLayout);
		isSupportEmailPubliserEnabled = configStore.readBoolean("isSupportEmailPubliserEnabled", isSupportEmailPubliserEnabled);
		isSupportEmailServerEnabled = configStore.readBoolean("isSupportEmailServerEnabled", isSupportEmailServerEnabled);
		supportEmailAddress = configStore.readString("supportEmailAddress", supportEmailAddress);
		statSendingInterval = configStore.readInt("statSendingInterval", statSendingInterval);
		workManagerInterval = configStore.readInt("workManagerInterval", workManagerInterval);
		alarmManagerInterval = configStore.readInt("alarmManagerInterval", alarmManagerInterval);
		isP3WifiEnabled = configStore.readBoolean("isP3WifiEnabled", isP3WifiEnabled);

		// The key deleteMyDataVisible drops the is prefix of the field.
		isDeleteMyDataVisible = configStore.readBoolean("deleteMyDataVisible", isDeleteMyDataVisible);

		// The default here is "", not null. TextUtils.isEmpty below treats both null and "" as no
		// stored config.
		String hostAppJson = configStore.readString("HostAppDataConfig", "");
		Logger.log(logTag, "hostAppDataConfig = " + hostAppJson);
		try {
			// A missing or empty value gives a fresh HostAppDataConfig, and a parse exception in
			// the catch gives the same. hostAppDataConfig is not left null by either case.
			if (TextUtils.isEmpty(hostAppJson)) {
				hostAppDataConfig = new HostAppDataConfig();
			} else {
				hostAppDataConfig = HostAppDataConfig.fromJson(new JSONObject(hostAppJson));
			}
		} catch (Exception e) {
			hostAppDataConfig = new HostAppDataConfig();
		}

		String tempHostAppJson = configStore.readString("TempHostAppDataList", "");
		Logger.log(logTag, "tempHostAppDataConfig = " + tempHostAppJson);

		try {
			// Unlike the main config, the temporary config becomes null when it is absent or fails
			// to parse, so any reader of tempHostAppDataConfig must handle null.
			tempHostAppDataConfig = TextUtils.isEmpty(tempHostAppJson) ? null: HostAppDataConfig.fromJson(new JSONObject(tempHostAppJson));
		} catch (Exception e) {
			tempHostAppDataConfig = null;
		}

		debugAdRequestDelayInMs = configStore.readLong("debugAdRequestDelayInMs", debugAdRequestDelayInMs);

		debugHaltStats = configStore.readBoolean("debugHaltStats", debugHaltStats);

		statsNotifications = configStore.readBoolean("statsNotifications", statsNotifications);

		// bypassStat is stored under the key bypassStatTime.
		bypassStat = configStore.readBoolean("bypassStatTime", bypassStat);

		// The hyphenated key ltv-enabled holds an int, not a boolean.
		ltvEnabled = configStore.readInt("ltv-enabled", ltvEnabled);
		// These keys drop the is prefix and the Enabled suffix of the field names, for example
		// umlautVoice for isUmlautVoiceEnabled.
		isUmlautEnabled = configStore.readBoolean("umlautEnabled", isUmlautEnabled);
		isUmlautConnectivityTestEnabled = configStore.readBoolean("umlautConnectivityTest", isUmlautConnectivityTestEnabled);
		isUmlautCoverageMapperEnabled = configStore.readBoolean("umlautCoverageMapper", isUmlautCoverageMapperEnabled);
		isUmlautVoiceEnabled = configStore.readBoolean("umlautVoice", isUmlautVoiceEnabled);
		isUmlautAppUsageEnabled = configStore.readBoolean("umlautAppUsage", isUmlautAppUsageEnabled);
		isUmlautTrafficAnalyzerEnabled = configStore.readBoolean("umlautTrafficAnalyzer", isUmlautTrafficAnalyzerEnabled);
		isUmlautWifiScanEnabled = configStore.readBoolean("umlautWifiScan", isUmlautWifiScanEnabled);
		isUmlautTraceRouteEnabled = configStore.readBoolean("umlautTraceRoute", isUmlautTraceRouteEnabled);
		isUmlautBackgroundTestEnabled = configStore.readBoolean("umlautBackgroundTest", isUmlautBackgroundTestEnabled);
		clicksUntilDismissAdOverlay = configStore.readInt("clicksUntilDismissAdOverlay", clicksUntilDismissAdOverlay);

		configStore.readBoolean("isNotificationDisabledSent", false);
		configStore.readBoolean("isNotificationSentSent", false);
	}

}
