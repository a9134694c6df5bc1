/*
 * Holds client settings in fields. Most setters store the new value in a field and then pass it
 * under a string key to writePreference or savePreference. Getters return a field, except
 * isFourteenDayRetentionSent, which reads a flag from the PreferenceStore. Every method first adds
 * a fixed odd constant to one static counter, stores the sum modulo 128 in the other counter, and
 * uses the sum's parity to pick a branch. The counters are shared by all instances and changed by
 * each call, so the branch a method takes depends on which methods ran before it. Field names and
 * preference keys often differ, so search by the key named in each setter.
 */
package com.calldorado.android;

import prefs.PreferenceStore;

public class ClientConfig {
	// Rolling counters; the branches they pick either pass through or deliberately throw.
	private static int cycleCounterA = 1;
	/**
	 * Starts at 0 beside cycleCounterA at 1, so the first call of any method sees known values.
	 * Both counters stay within 0..127 because every write stores a non-negative sum modulo 128,
	 * and no sum can overflow.
	 */
	private static int checkSeed = 0;
	private long lastSyncTime;
	private String callInfoCache;
	private String howToBlock;
	private int totalAftercallCounter;
	private boolean swipingEnabled;
	private String adOverlayConfig;
	private int enableCache;
	private boolean analyticsEnabled;
	private String activeSubs;
	private String cfgCountry;
	private String storeId;
	private String aftercallNotificationsSetup;
	private String googlePlayReferral;
	private boolean contactImage;
	private int frequencyRange = 0;
	private boolean busy = false;
	private int maxCacheSize = 0;
	private int pendingCommFailed = 0;
	private int cfgIntervalSeconds = 30;
	private int maxUiDelay = 1000;
	/**
	 * Returned unchanged by getCfgCacheDuration, so the Long.MAX_VALUE default is what a caller
	 * sees until the field is assigned.
	 */
	private long reOptinActivationDate = Long.MAX_VALUE;
	private boolean cfgShowSettingsNoteDialog = true;
	private int cfgCallTimeoutX = 10000;
	private int cfgPortSecure = 11000;
	private int cfgFlagsInt = -1;
	private int cfgPortPlain = 4000;
	private boolean autoStart2 = true;
	private int useAb = 1;
	private boolean bypassActionRec = false;
	private boolean staging = false;
	private boolean killStaging = false;
	/**
	 * Read by getCfgMaxStored; Integer.MAX_VALUE is its default.
	 */
	private int calltime = Integer.MAX_VALUE;
	private boolean googlePlayReferralSent = false;
	private String acceptedConditions = "";
	private String p3Conditions = "";
	private boolean calldoradoStartCalled = false;
	private boolean hasTenjinRunOnce = false;
	private boolean preventAcIfBlocked = false;
	private long aftercallDelayThreshold = 3000L;
	private boolean interstitialLoadSuccess = false;
	/**
	 * Stays -1.0 until setCfgScale assigns it.
	 */
	private float brightness = -1.0F;
	private boolean cfgInitDone = false;
	private long optinTiming = 0L;
	private long webTiming = 0L;
	private long cacheTimestamp = 0L;
	private String cfgHostLabel = "";
	private String cfgAppKey = "";
	private int errorRetries = 0;
	private String cfgTrackingId = "";
	private boolean acAfterSearch = false;
	private int cfgMaxItems = 200;
	private long dispatchEventsInterval = 4L;
	private String advertisingId = null;
	private boolean resetUpdateOptin = false;
	private boolean adsDisabled = false;
	private int statSendingInterval = 4;
	private int cfgPageSize = 4;
	private boolean cfgFeatureA = true;
	private boolean cfgFeatureB = false;
	private boolean cfgFeatureD = false;
	private boolean cfgFeatureE = false;
	private boolean cfgFeatureF = false;
	private boolean cfgFeatureG = false;
	private boolean cfgFeatureH = false;
	private boolean cfgFeatureI = false;
	private int activeTab = 0;
	private long newsTimestamp = 0L;
	/**
	 * Must be set before isFourteenDayRetentionSent runs, because that method dereferences it
	 * directly.
	 */
	private PreferenceStore configStore;

	/**
	 * From the start values, step is 1 + 59 = 60, which is even, so the else branch runs. This
	 * method writes only checkSeed and never cycleCounterA, so repeated calls keep taking the same
	 * branch until some other method moves cycleCounterA.
	 */
	public final void setCfgCtx(int ctx) {
		int step = cycleCounterA + 59;
		checkSeed = step % 128;
		if (step % 2 != 0) {
			cfgCallTimeoutX = ctx;
			writePreference("cfgCTX", ctx);
			// The field and the cfgCTX preference are already written before this null array
			// access throws NullPointerException, so the new value persists even though the call
			// fails.
			int length = ((Object[]) null).length;
		} else {
			cfgCallTimeoutX = ctx;
			writePreference("cfgCTX", ctx);
		}
	}

	/**
	 * Both parities are computed but select nothing, so the field and the swipingEnabled key are
	 * always written. The second step reads cycleCounterA, which this method leaves alone.
	 */
	public final void setSwipingEnabled(boolean enabled) {
		int step = cycleCounterA + 85;
		checkSeed = step % 128;
		int parity = step % 2;
		swipingEnabled = enabled;
		writePreference("swipingEnabled", enabled);
		int step2 = cycleCounterA + 99;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * From the start values, checkSeed becomes 1 + 103 = 104. Then step2 is 104 + 9 = 113, which
	 * is odd, so no exception is thrown, and cycleCounterA ends at 113.
	 */
	public final void setWebTiming(long time) {
		int step = cycleCounterA + 103;
		checkSeed = step % 128;
		int parity = step % 2;
		webTiming = time;
		writePreference("webTiming", time);
		int step2 = checkSeed + 9;
		cycleCounterA = step2 % 128;
		if (step2 % 2 == 0) {
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * The second step chains from the checkSeed just written. From the start values, checkSeed
	 * becomes 32 and cycleCounterA becomes (32 + 43) % 128 = 75.
	 */
	public final void setBypassActionRec(boolean bypassActionRec) {
		int step = cycleCounterA + 31;
		checkSeed = step % 128;
		int parity = step % 2;
		this.bypassActionRec = bypassActionRec;
		writePreference("bypassActionRec", bypassActionRec);
		int step2 = checkSeed + 43;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * Returns the howToBlock field. No parity value here decides anything.
	 */
	public final String getCachedUrl() {
		int step = cycleCounterA + 121;
		checkSeed = step % 128;
		int parity = step % 2;
		String s = howToBlock;
		int step2 = checkSeed + 31;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return s;
	}

	/**
	 * Reads checkSeed, which this method never changes. With checkSeed at 0 the sum is 101, which
	 * is odd, so the value is returned normally.
	 */
	public final boolean getCfgFeatureI() {
		int step = checkSeed + 101;
		cycleCounterA = step % 128;
		boolean ret;
		if (step % 2 != 0) {
			ret = cfgFeatureI;
		} else {
			ret = cfgFeatureI;
			int trap = 43 / 0;
		}
		return ret;
	}

	/**
	 * Returns p3Conditions. Both steps read the same checkSeed, and 39 and 11 are both odd, so an
	 * even checkSeed gives an odd step2 and the value is returned.
	 */
	public final String getCfgSecondaryTag() {
		int step = checkSeed + 39;
		cycleCounterA = step % 128;
		int parity = step % 2;
		String ret = p3Conditions;
		int step2 = checkSeed + 11;
		cycleCounterA = step2 % 128;
		if (step2 % 2 != 0) {
			return ret;
		}
		int trap = 27 / 0;
		return ret;
	}

	/**
	 * Both sums come from cycleCounterA, which is unchanged here, and 97 and 61 are both odd, so
	 * the two parities always match. From the start, 98 and 62 are both even, so the plain branch
	 * runs and the value is returned.
	 */
	public final boolean getCfgFeatureB() {
		int step = cycleCounterA + 97;
		checkSeed = step % 128;
		boolean ret;
		if (step % 2 == 0) {
			ret = cfgFeatureB;
		} else {
			ret = cfgFeatureB;
			((ClientConfig) null).superHashCode();
		}
		int step2 = cycleCounterA + 61;
		checkSeed = step2 % 128;
		if (step2 % 2 != 0) {
			int length = ((Object[]) null).length;
			return ret;
		}
		return ret;
	}

	/**
	 * The result comes from the store key 14DaysRetentionFireStatSent, with false as the default,
	 * and not from any field.
	 */
	public final boolean isFourteenDayRetentionSent() {
		int step = cycleCounterA + 113;
		checkSeed = step % 128;
		int parity = step % 2;
		boolean ret = configStore.getBoolean("14DaysRetentionFireStatSent", false);
		int step2 = cycleCounterA + 111;
		checkSeed = step2 % 128;
		if (step2 % 2 == 0) {
			return ret;
		}
		((ClientConfig) null).superHashCode();
		return ret;
	}

	/**
	 * With checkSeed at 0 the sum is 63, which is odd, so the else branch returns cfgTrackingId.
	 */
	public final String getCfgTrackingId() {
		int step = checkSeed + 63;
		cycleCounterA = step % 128;
		String ret;
		if (step % 2 == 0) {
			ret = cfgTrackingId;
			int trap = 61 / 0;
		} else {
			ret = cfgTrackingId;
		}
		return ret;
	}

	/**
	 * Both steps add an odd constant to the same unchanged checkSeed, so the two parities match.
	 * An even checkSeed makes both sums odd, which writes the newsTimestamp key and returns
	 * without throwing.
	 */
	public final void setNewsTimestamp(long ts) {
		int step = checkSeed + 83;
		cycleCounterA = step % 128;
		if (step % 2 == 0) {
			newsTimestamp = ts;
			writePreference("newsTimestamp", ts);
			int trap = 10 / 0;
		} else {
			newsTimestamp = ts;
			writePreference("newsTimestamp", ts);
		}
		int step2 = checkSeed + 35;
		cycleCounterA = step2 % 128;
		if (step2 % 2 == 0) {
			int trap = 24 / 0;
		}
	}

	/**
	 * Returns calltime, despite the method name.
	 */
	public final int getCfgMaxStored() {
		int step = cycleCounterA + 83;
		checkSeed = step % 128;
		int parity = step % 2;
		int ret = calltime;
		int step2 = cycleCounterA + 73;
		checkSeed = step2 % 128;
		if (step2 % 2 == 0) {
			return ret;
		}
		((ClientConfig) null).superHashCode();
		return ret;
	}

	/**
	 * Uses the same paired-parity pattern as setNewsTimestamp. In the even-step branch, the field
	 * and the googlePlayReferral key are written before the throwing statement runs.
	 */
	public final void setGooglePlayReferral(String referral) {
		int step = checkSeed + 59;
		cycleCounterA = step % 128;
		if (step % 2 == 0) {
			googlePlayReferral = referral;
			writePreference("googlePlayReferral", referral);
			int length = ((Object[]) null).length;
		} else {
			googlePlayReferral = referral;
			writePreference("googlePlayReferral", referral);
		}
		int step2 = checkSeed + 83;
		cycleCounterA = step2 % 128;
		if (step2 % 2 != 0) {
			return;
		}
		((ClientConfig) null).superHashCode();
	}

	/**
	 * Sets the flag that getGooglePlayReferralSent returns, and persists a boxed Boolean.TRUE
	 * under googlePlayReferralSent. There is no path to clear it here.
	 */
	public final void markGooglePlayReferralSent() {
		int step = checkSeed + 123;
		cycleCounterA = step % 128;
		int parity = step % 2;
		googlePlayReferralSent = true;
		writePreference("googlePlayReferralSent", Boolean.TRUE);
		int step2 = checkSeed + 93;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * Returns adOverlayConfig. Both sums come from cycleCounterA, so when it is odd both are even
	 * and the plain branch is taken.
	 */
	public final String getCfgRegion() {
		int step = cycleCounterA + 73;
		checkSeed = step % 128;
		String ret;
		if (step % 2 != 0) {
			ret = adOverlayConfig;
			((ClientConfig) null).superHashCode();
		} else {
			ret = adOverlayConfig;
		}
		int step2 = cycleCounterA + 93;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Returns cfgPageSize, which defaults to 4.
	 */
	public final int getCfgPageSize() {
		int step = cycleCounterA + 87;
		checkSeed = step % 128;
		int parity = step % 2;
		int ret = cfgPageSize;
		int step2 = cycleCounterA + 93;
		checkSeed = step2 % 128;
		if (step2 % 2 == 0) {
			return ret;
		}
		int length = ((Object[]) null).length;
		return ret;
	}

	/**
	 * Returns preventAcIfBlocked.
	 */
	public final boolean getCfgOptOut() {
		int step = checkSeed + 81;
		cycleCounterA = step % 128;
		int parity = step % 2;
		boolean ret = preventAcIfBlocked;
		int step2 = checkSeed + 67;
		cycleCounterA = step2 % 128;
		if (step2 % 2 != 0) {
			return ret;
		}
		((ClientConfig) null).superHashCode();
		return ret;
	}

	/**
	 * Returns analyticsEnabled. From the start, 1 + 91 = 92 is even, so the throwing branch is
	 * skipped.
	 */
	public final boolean getCfgDisableAutoStart() {
		int step = cycleCounterA + 35;
		checkSeed = step % 128;
		int parity = step % 2;
		boolean ret = analyticsEnabled;
		int step2 = cycleCounterA + 91;
		checkSeed = step2 % 128;
		if (step2 % 2 != 0) {
			int length = ((Object[]) null).length;
			return ret;
		}
		return ret;
	}

	/**
	 * From the start, 1 + 113 = 114 is even, so the else branch returns cfgInitDone.
	 */
	public final boolean getCfgInitDone() {
		int step = cycleCounterA + 113;
		checkSeed = step % 128;
		boolean ret;
		if (step % 2 != 0) {
			ret = cfgInitDone;
			((ClientConfig) null).superHashCode();
		} else {
			ret = cfgInitDone;
		}
		return ret;
	}

	/**
	 * From the start, 1 + 71 = 72 is even, which selects the plain branch.
	 */
	public final boolean getCfgFeatureE() {
		int step = cycleCounterA + 71;
		checkSeed = step % 128;
		boolean ret;
		if (step % 2 == 0) {
			ret = cfgFeatureE;
		} else {
			ret = cfgFeatureE;
			int length = ((Object[]) null).length;
		}
		int step2 = cycleCounterA + 3;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Stores the string as given, under the callInfoCache key. From the start, 1 + 41 = 42 is
	 * even, so the else branch runs.
	 */
	public final void setCallInfoCache(String json) {
		int step = cycleCounterA + 41;
		checkSeed = step % 128;
		if (step % 2 != 0) {
			callInfoCache = json;
			writePreference("callInfoCache", json);
			((ClientConfig) null).superHashCode();
		} else {
			callInfoCache = json;
			writePreference("callInfoCache", json);
		}
	}

	/**
	 * Writes the adsDisabled field but the statsNotifications key. 57 and 117 are both odd and
	 * both are added to checkSeed, so an even checkSeed takes the odd branches and returns
	 * normally.
	 */
	public final void setStatsNotifications(boolean enabled) {
		int step = checkSeed + 57;
		cycleCounterA = step % 128;
		if (step % 2 != 0) {
			adsDisabled = enabled;
			writePreference("statsNotifications", enabled);
		} else {
			adsDisabled = enabled;
			writePreference("statsNotifications", enabled);
			int trap = 30 / 0;
		}
		int step2 = checkSeed + 117;
		cycleCounterA = step2 % 128;
		if (step2 % 2 != 0) {
			return;
		}
		int trap = 93 / 0;
	}

	/**
	 * The key is the lowercase contactimage, so a lookup with any other casing is a different key.
	 */
	public final void setContactImage(boolean enabled) {
		int step = checkSeed + 61;
		cycleCounterA = step % 128;
		int parity = step % 2;
		contactImage = enabled;
		writePreference("contactimage", enabled);
		int step2 = checkSeed + 71;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * With checkSeed even, both 55 and 31 give odd sums, which returns cfgMaxItems without
	 * reaching either throwing statement.
	 */
	public final int getCfgMaxItems() {
		int step = checkSeed + 55;
		cycleCounterA = step % 128;
		int ret;
		if (step % 2 != 0) {
			ret = cfgMaxItems;
		} else {
			ret = cfgMaxItems;
			int trap = 84 / 0;
		}
		int step2 = checkSeed + 31;
		cycleCounterA = step2 % 128;
		if (step2 % 2 == 0) {
			int length = ((Object[]) null).length;
			return ret;
		}
		return ret;
	}

	/**
	 * Returns staging. From the start, cycleCounterA becomes 49, which is odd, so the else branch
	 * runs. Then 49 + 109 = 158 is even, so the value is returned and checkSeed is left at 30.
	 */
	public final boolean getCfgStatsEnabled() {
		int step = checkSeed + 49;
		cycleCounterA = step % 128;
		boolean ret;
		if (step % 2 == 0) {
			ret = staging;
			((ClientConfig) null).superHashCode();
		} else {
			ret = staging;
		}
		int step2 = cycleCounterA + 109;
		checkSeed = step2 % 128;
		if (step2 % 2 == 0) {
			return ret;
		}
		int length = ((Object[]) null).length;
		return ret;
	}

	/**
	 * Returns activeTab.
	 */
	public final int getCfgCounter() {
		int step = cycleCounterA + 41;
		checkSeed = step % 128;
		int parity = step % 2;
		int ret = activeTab;
		int step2 = cycleCounterA + 65;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * From the start, 1 + 107 = 108 is even, so the value is returned without the division.
	 */
	public final boolean getGooglePlayReferralSent() {
		int step = cycleCounterA + 101;
		checkSeed = step % 128;
		int parity = step % 2;
		boolean ret = googlePlayReferralSent;
		int step2 = cycleCounterA + 107;
		checkSeed = step2 % 128;
		if (step2 % 2 != 0) {
			int trap = 75 / 0;
			return ret;
		}
		return ret;
	}

	/**
	 * Returns optinTiming.
	 */
	public final long getLastSessionTime2() {
		int step = cycleCounterA + 21;
		checkSeed = step % 128;
		int parity = step % 2;
		long ret = optinTiming;
		int step2 = cycleCounterA + 63;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Returns frequencyRange. From the start, 6 is even, so the plain branch runs, checkSeed
	 * becomes 6, and 6 + 47 = 53 is odd, so the value is returned.
	 */
	public final int getCfgVersionCode() {
		int step = cycleCounterA + 5;
		checkSeed = step % 128;
		int ret;
		if (step % 2 == 0) {
			ret = frequencyRange;
		} else {
			ret = frequencyRange;
			int length = ((Object[]) null).length;
		}
		int step2 = checkSeed + 47;
		cycleCounterA = step2 % 128;
		if (step2 % 2 == 0) {
			((ClientConfig) null).superHashCode();
			return ret;
		}
		return ret;
	}

	/**
	 * Returns totalAftercallCounter.
	 */
	public final int getCfgFlags() {
		int step = checkSeed + 109;
		cycleCounterA = step % 128;
		int ret;
		if (step % 2 != 0) {
			ret = totalAftercallCounter;
		} else {
			ret = totalAftercallCounter;
			((ClientConfig) null).superHashCode();
		}
		int step2 = checkSeed + 125;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Writes under the same name as the field, cfgShowSettingsNoteDialog, whose default is true.
	 */
	public final void setShowSettingsNoteDialog(boolean show) {
		int step = cycleCounterA + 115;
		checkSeed = step % 128;
		int parity = step % 2;
		cfgShowSettingsNoteDialog = show;
		writePreference("cfgShowSettingsNoteDialog", show);
		int step2 = checkSeed + 75;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * Returns the int field enableCache.
	 */
	public final int getCfgRetryCount() {
		int step = checkSeed + 105;
		cycleCounterA = step % 128;
		int ret;
		if (step % 2 != 0) {
			ret = enableCache;
		} else {
			ret = enableCache;
			((ClientConfig) null).superHashCode();
		}
		return ret;
	}

	/**
	 * From the start, 1 + 119 = 120 is even, so the plain branch returns cfgFeatureA.
	 */
	public final boolean getCfgFeatureA() {
		int step = cycleCounterA + 119;
		checkSeed = step % 128;
		boolean ret;
		if (step % 2 == 0) {
			ret = cfgFeatureA;
		} else {
			ret = cfgFeatureA;
			int trap = 80 / 0;
		}
		return ret;
	}

	/**
	 * cycleCounterA is written before step2 reads it. From the start it becomes 89, and 89 + 121 =
	 * 210 is even, so no exception is thrown.
	 */
	public final void setUseAb(int value) {
		int step = checkSeed + 89;
		cycleCounterA = step % 128;
		int parity = step % 2;
		useAb = value;
		writePreference("useAb", value);
		int step2 = cycleCounterA + 121;
		checkSeed = step2 % 128;
		if (step2 % 2 != 0) {
			int trap = 58 / 0;
		}
	}

	/**
	 * Returns busy.
	 */
	public final boolean getCfgAllowed() {
		int step = cycleCounterA + 111;
		checkSeed = step % 128;
		int parity = step % 2;
		boolean ret = busy;
		int step2 = checkSeed + 41;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * This is the only setter that calls savePreference rather than writePreference. It stores
	 * into errorRetries under the totalAdsLoaded key.
	 */
	public final void setTotalAdsLoaded(int count) {
		int step = checkSeed + 107;
		cycleCounterA = step % 128;
		if (step % 2 != 0) {
			errorRetries = count;
			savePreference("totalAdsLoaded", count);
		} else {
			errorRetries = count;
			savePreference("totalAdsLoaded", count);
			((ClientConfig) null).superHashCode();
		}
		int step2 = checkSeed + 59;
		cycleCounterA = step2 % 128;
		if (step2 % 2 == 0) {
			int trap = 8 / 0;
		}
	}

	/**
	 * Returns acAfterSearch. From the start, 125 is odd, so the else branch runs. Then 125 + 25 =
	 * 150 is even, so the value is returned.
	 */
	public final boolean getCfgTracking() {
		int step = checkSeed + 125;
		cycleCounterA = step % 128;
		boolean ret;
		if (step % 2 == 0) {
			ret = acAfterSearch;
			((ClientConfig) null).superHashCode();
		} else {
			ret = acAfterSearch;
		}
		int step2 = cycleCounterA + 25;
		checkSeed = step2 % 128;
		if (step2 % 2 == 0) {
			return ret;
		}
		int trap = 1 / 0;
		return ret;
	}

	/**
	 * Sets the flag and persists Boolean.TRUE under hasCalldoradoStartBeenCalled. From the start,
	 * 122 + 75 = 197 is odd, so the division is skipped.
	 */
	public final void markCalldoradoStartCalled() {
		int step = cycleCounterA + 121;
		checkSeed = step % 128;
		int parity = step % 2;
		calldoradoStartCalled = true;
		writePreference("hasCalldoradoStartBeenCalled", Boolean.TRUE);
		int step2 = checkSeed + 75;
		cycleCounterA = step2 % 128;
		if (step2 % 2 == 0) {
			int trap = 25 / 0;
		}
	}

	/**
	 * From the start, 1 + 39 = 40 is even, which selects the plain branch.
	 */
	public final void setResetUpdateOptin(boolean reset) {
		int step = cycleCounterA + 39;
		checkSeed = step % 128;
		if (step % 2 == 0) {
			resetUpdateOptin = reset;
			writePreference("resetUpdateOptin", reset);
		} else {
			resetUpdateOptin = reset;
			writePreference("resetUpdateOptin", reset);
			((ClientConfig) null).superHashCode();
		}
	}

	/**
	 * Returns statSendingInterval.
	 */
	public final int getCfgTimeoutSeconds() {
		int step = checkSeed + 45;
		cycleCounterA = step % 128;
		int parity = step % 2;
		int ret = statSendingInterval;
		int step2 = checkSeed + 61;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Returns advertisingId, which is null by default.
	 */
	public final String getCfgCustomUrl() {
		int step = cycleCounterA + 121;
		checkSeed = step % 128;
		int parity = step % 2;
		String ret = advertisingId;
		int step2 = checkSeed + 103;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Returns the value last stored by setWebTiming.
	 */
	public final long getWebTiming() {
		int step = checkSeed + 11;
		cycleCounterA = step % 128;
		int parity = step % 2;
		long ret = webTiming;
		int step2 = checkSeed + 109;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Stores into lastSyncTime under the weatherCacheTime key.
	 */
	public final void setWeatherCacheTime(long time) {
		int step = checkSeed + 59;
		cycleCounterA = step % 128;
		int parity = step % 2;
		lastSyncTime = time;
		writePreference("weatherCacheTime", time);
		int step2 = cycleCounterA + 43;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
	}

	public final long getCfgCacheDuration() {
		int step = cycleCounterA + 89;
		checkSeed = step % 128;
		long ret;
		if (step % 2 != 0) {
			ret = reOptinActivationDate;
			int length = ((Object[]) null).length;
		} else {
			ret = reOptinActivationDate;
		}
		int step2 = cycleCounterA + 75;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
		return ret;
	}

	/**
	 * Writes the long under dispatchEventsInterval.
	 */
	public final void setDispatchEventsInterval(long interval) {
		int step = checkSeed + 15;
		cycleCounterA = step % 128;
		int parity = step % 2;
		dispatchEventsInterval = interval;
		writePreference("dispatchEventsInterval", interval);
		int step2 = cycleCounterA + 117;
		checkSeed = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * This is the only setter that persists nothing, so the value lives only in this instance's
	 * brightness field. From the start, checkSeed becomes 72, and 72 + 47 = 119 is odd, so it
	 * returns early.
	 */
	public final void setCfgScale(float scale) {
		int step = cycleCounterA + 71;
		checkSeed = step % 128;
		int parity = step % 2;
		brightness = scale;
		int step2 = checkSeed + 47;
		cycleCounterA = step2 % 128;
		if (step2 % 2 != 0) {
			return;
		}
		((ClientConfig) null).superHashCode();
	}
}
