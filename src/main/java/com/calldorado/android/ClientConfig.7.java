/*
 * Keeps an Android client's settings in instance fields. Getters return a field's current value,
 * and setters assign the field and then hand a string key and the new value to writePreference.
 * The exception is isDispatchEvery15Min, which reads the default SharedPreferences through the
 * context field. Every method first adds an odd constant to one of two static counters, stores the
 * sum mod 128 in the other, and branches on the parity of that sum. The counters are static, so
 * all instances and threads step the same pair.
 */
package com.calldorado.android;

import android.content.Context;
import android.preference.PreferenceManager;

public class ClientConfig {
	// Counters stepped on every call; their parity only picks between equivalent branches.
	private static int cycleCounterA = 1;
	/**
	 * Resolves to "ClientConfig". It is used as the log tag in getCustomIconJson.
	 */
	private static final String logTag = ClientConfig.class.getSimpleName();
	private static int cycleCounterB;
	private String accountId;
	private long installTime;
	private boolean willBlockHidden;
	private boolean active;
	private String firstAppPackageName;
	private boolean manualSearch;
	private boolean appVersionSent;
	private long latestMauReportedTimestamp;
	private String cachedText;
	private int cachedCount;
	private String cachedValue;
	private String ownedItems;
	private boolean debugConfig;
	private boolean iabEnabled = false;
	private String pendingText = null;
	private int tsReceived = 0;
	private final Object configLock = new Object();
	private final Object stateLock = new Object();
	private int cstId = 0;
	private int maxCacheSize = 0;
	private int defaultCount = 30;
	private String defaultString = "";
	private boolean inline = false;
	private String reOptinDialogConditions = "";
	private String customIconJson = null;
	private boolean adsAllowed = true;
	private boolean contactsEnabled = true;
	private int storedNumber = 0;
	private String firstCode = "0";
	private String secondCode = "0";
	private int lowerBound = 10000;
	private int upperBound = 34000;
	private String adCampaign = null;
	private int priority = 0;
	private Context context = null;
	/**
	 * Holds Integer.MAX_VALUE until setCalltime stores a real value.
	 */
	private int calltime = Integer.MAX_VALUE;
	private boolean tutelaEnabled = false;
	private String storedText = "";
	private int ringerVolume = 0;
	private String nullableText = null;
	private boolean lastBlockingEvent = false;
	private String emptyText = "";
	private boolean interstitialLoadSuccess = false;
	/**
	 * Stays -1 until setPendingStatusCode assigns it.
	 */
	private int pendingStatusCode = -1;
	private long startTiming = 0L;
	private long endTiming = 0L;
	private boolean adLeftApplication = true;
	private String lastSmsMessageSent = "";
	private boolean favoriteTimeout = false;
	private int fanNumber = 0;
	private boolean wicBlocked = false;
	private int dialogLimit = 5;
	private int totalInterstitialsShown = 0;
	private long lastRequestTime = 0L;
	private boolean statsEnabled = false;
	private long lastUpdateTime = 0L;
	private int errorRetries = 0;
	private int adRequestCount = 0;
	private boolean useActivityWic = true;
	/**
	 * Has package access, unlike its neighbours, so classes in com.calldorado.android can read or
	 * write it without going through getAdsVisible.
	 */
	boolean adsVisible = true;
	private String optinTarget = "";
	private long elapsedTime = 0L;
	private boolean debugHaltStats = false;
	private int statSendingInterval = 4;
	private int gridRows = 4;
	private boolean batteryOptimized = false;
	private boolean bannerShown = false;
	private boolean secondaryEnabled = true;
	private boolean secondaryFlag = false;
	private boolean trackingEnabled = false;
	private boolean umlautTrafficAnalyzer = false;

	/**
	 * Returns trackingEnabled. With the starting counters, the sum is 1 + 107 = 108, so
	 * cycleCounterB becomes 108 and the even sum selects the first branch.
	 */
	public final boolean getTrackingEnabled() {
		int step = cycleCounterA + 107;
		cycleCounterB = step % 128;
		boolean result;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			result = this.trackingEnabled;
		} else {
			result = this.trackingEnabled;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Reads adsVisible, then takes a second step of cycleCounterB + 5 into cycleCounterA before
	 * returning. With B = 108, that step gives 113, which is odd, so the early return is taken.
	 */
	public final boolean getAdsVisible() {
		int step = cycleCounterA + 95;
		cycleCounterB = step % 128;
		int parity = step % 2;
		int odd = 1;
		boolean result;
		if ((parity != 0 ? 0 : 1) != 0) {
			result = adsVisible;
		} else {
			result = adsVisible;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int step2 = cycleCounterB + 5;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 0 : odd) != 0) {
			return result;
		}
		try {
			int trap = 24 / 0;
			return result;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Only assigns the field. Unlike most setters here, it never calls writePreference, so the
	 * value lives only as long as this instance.
	 */
	public final void setPendingStatusCode(int pendingStatusCode) {
		int step = cycleCounterA + 45;
		cycleCounterB = step % 128;
		int parity = step % 2 != 0 ? 0 : 1;
		this.pendingStatusCode = pendingStatusCode;
		if (parity == 0) {
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Logs the call under logTag before reading. The field starts null, so callers must handle a
	 * null result.
	 */
	public final String getCustomIconJson() {
		int step = cycleCounterB + 123;
		cycleCounterA = step % 128;
		String result;
		if ((step % 2 == 0 ? 28 : 61) != 61) {
			Logger.log(logTag, "getCustomIconJson()");
			result = customIconJson;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			Logger.log(logTag, "getCustomIconJson()");
			result = customIconJson;
		}
		return result;
	}

	/**
	 * Assigns the field before persisting it, so a getter call on this instance sees the new value
	 * whatever writePreference does.
	 */
	public final void setUseActivityWic(boolean useActivityWic) {
		int step = cycleCounterB + 119;
		cycleCounterA = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 0) {
			this.useActivityWic = useActivityWic;
			writePreference("useActivityWic", useActivityWic);
		} else {
			this.useActivityWic = useActivityWic;
			writePreference("useActivityWic", useActivityWic);
			try {
				int trap = 40 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int step2 = cycleCounterB + 115;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 62 : 59) != 59) {
			try {
				((ClientConfig) null).superHashCode();
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Reads "dispatchEvery15Min" straight from the default SharedPreferences for context, with
	 * false when the key is absent. No field caches it, so each call hits preferences. The two
	 * parity values it computes are never used.
	 */
	public final boolean isDispatchEvery15Min() {
		int step = cycleCounterB + 3;
		cycleCounterA = step % 128;
		int parity = step % 2;
		boolean result = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("dispatchEvery15Min", false);
		int step2 = cycleCounterB + 43;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}

	/**
	 * The value returned comes from the field willBlockHidden, which starts false.
	 */
	public final boolean getConsentGiven() {
		int step = cycleCounterA + 27;
		cycleCounterB = step % 128;
		int parity = step % 2;
		boolean result = willBlockHidden;
		int step2 = cycleCounterB + 9;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}

	/**
	 * Pre-increments priority, persists the new value under "rseq", and returns it as a decimal
	 * string. Starting from 0, the first call stores 1 and returns "1", the second stores 2 and
	 * returns "2". Past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
	 */
	public final String nextRseq() {
		int step = cycleCounterA + 37;
		cycleCounterB = step % 128;
		int parity = step % 2;
		// The increment happens inside the call's argument, so the persisted number and the
		// returned string are always the same value.
		writePreference("rseq", ++priority);
		String result = String.valueOf(priority);
		int step2 = cycleCounterA + 107;
		cycleCounterB = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}

	/**
	 * The count returned is the field errorRetries, which starts at 0.
	 */
	public final int getP3Count() {
		int step = cycleCounterA + 91;
		cycleCounterB = step % 128;
		int result;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			result = this.errorRetries;
		} else {
			result = this.errorRetries;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Only persists "p3Enabled". No field is updated, so no getter in this class reflects the
	 * value.
	 */
	public final void setP3Enabled(boolean enabled) {
		int step = cycleCounterB + 75;
		cycleCounterA = step % 128;
		int parity = step % 2;
		writePreference("p3Enabled", enabled);
		int step2 = cycleCounterB + 47;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * Overwrites the stored total rather than adding to it. Callers wanting a running count must
	 * pass the incremented number.
	 */
	public final void setTotalInterstitialsShown(int totalInterstitialsShown) {
		int step = cycleCounterA + 121;
		cycleCounterB = step % 128;
		int parity = step % 2;
		this.totalInterstitialsShown = totalInterstitialsShown;
		writePreference("totalInterstitialsShown", totalInterstitialsShown);
		int step2 = cycleCounterB + 3;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * The value returned comes from firstAppPackageName, which is not initialised here and so
	 * starts null.
	 */
	public final String getDeviceToken() {
		int step = cycleCounterA + 125;
		cycleCounterB = step % 128;
		String result;
		if ((step % 2 != 0 ? 91 : 21) != 21) {
			result = firstAppPackageName;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = firstAppPackageName;
		}
		return result;
	}

	/**
	 * Returns the field accountId, which starts null.
	 */
	public final String getProfileName() {
		int step = cycleCounterB + 51;
		cycleCounterA = step % 128;
		int parity = step % 2;
		String result = accountId;
		int step2 = cycleCounterA + 95;
		cycleCounterB = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}

	/**
	 * Assigns the field and persists it under "debugConfig". getDebugConfig reads the same field
	 * back.
	 */
	public final void setDebugConfig(boolean debugConfig) {
		int step = cycleCounterB + 113;
		cycleCounterA = step % 128;
		if ((step % 2 == 0 ? 1 : 0) != 0) {
			this.debugConfig = debugConfig;
			writePreference("debugConfig", debugConfig);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.debugConfig = debugConfig;
			writePreference("debugConfig", debugConfig);
		}
		int step2 = cycleCounterB + 97;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 4 : 23) != 4) {
			return;
		}
		try {
			int trap = 40 / 0;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * The value returned comes from the field inline, which starts false.
	 */
	public final boolean getOptedOut() {
		int step = cycleCounterB + 45;
		cycleCounterA = step % 128;
		boolean result;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			result = this.inline;
			try {
				int trap = 10 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = this.inline;
		}
		return result;
	}

	/**
	 * Persists Boolean.TRUE under "wicBlockPressed" and touches no field. getWicBlocked therefore
	 * keeps returning wicBlocked unchanged. The empty if body only follows the counter step.
	 */
	public final void notifyWicBlockPressed() {
		int step = cycleCounterB + 51;
		cycleCounterA = step % 128;
		if (step % 2 == 0) {}
		writePreference("wicBlockPressed", Boolean.TRUE);
	}

	/**
	 * Returns wicBlocked, which starts false. No method shown here assigns it.
	 */
	public final boolean getWicBlocked() {
		int step = cycleCounterB + 3;
		cycleCounterA = step % 128;
		int parity = step % 2;
		boolean result = wicBlocked;
		int step2 = cycleCounterB + 101;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}

	/**
	 * Clears contactsEnabled, which starts true, and persists false under
	 * "isFirstTimeOverlayDialog". The field and key differ in name but both flip in one call, and
	 * nothing here sets them back.
	 */
	public final void markFirstTimeOverlayDialogDone() {
		int step = cycleCounterA + 87;
		cycleCounterB = step % 128;
		int parity = step % 2;
		contactsEnabled = false;
		writePreference("isFirstTimeOverlayDialog", false);
		int step2 = cycleCounterB + 93;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * Assigns debugHaltStats and persists it under the same key name.
	 */
	public final void setDebugHaltStats(boolean halt) {
		int step = cycleCounterB + 123;
		cycleCounterA = step % 128;
		int parity = step % 2;
		debugHaltStats = halt;
		writePreference("debugHaltStats", halt);
		int step2 = cycleCounterB + 21;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 55 : 78) != 55) {
			return;
		}
		try {
			((ClientConfig) null).superHashCode();
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Assigns calltime and persists it, replacing the Integer.MAX_VALUE default.
	 */
	public final void setCalltime(int calltime) {
		int step = cycleCounterB + 51;
		cycleCounterA = step % 128;
		int parity = step % 2;
		this.calltime = calltime;
		writePreference("calltime", calltime);
		int step2 = cycleCounterA + 49;
		cycleCounterB = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * The value returned comes from maxCacheSize, which starts at 0.
	 */
	public final int getSessionCount2() {
		int step = cycleCounterB + 93;
		cycleCounterA = step % 128;
		int result;
		if ((step % 2 == 0 ? 1 : 0) != 0) {
			result = this.maxCacheSize;
			try {
				int trap = 34 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = this.maxCacheSize;
		}
		return result;
	}

	/**
	 * The preference key "updateOptinTarget" differs from the field name optinTarget. Code reading
	 * the stored value must use that key.
	 */
	public final void setOptinTarget(String target) {
		int step = cycleCounterA + 113;
		cycleCounterB = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 1) {
			optinTarget = target;
			writePreference("updateOptinTarget", target);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			optinTarget = target;
			writePreference("updateOptinTarget", target);
		}
	}

	/**
	 * The value returned comes from gridRows, which starts at 4. statSendingInterval also starts
	 * at 4, but it is a separate field.
	 */
	public final int getRetryInterval() {
		int step = cycleCounterB + 115;
		cycleCounterA = step % 128;
		int result;
		if ((step % 2 == 0 ? 7 : 35) != 7) {
			result = this.gridRows;
		} else {
			result = this.gridRows;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Sets adLeftApplication to true, which is also its starting value, and persists Boolean.TRUE
	 * under "onAdLeftApplication". Repeated calls leave the same state.
	 */
	public final void notifyAdLeftApplication() {
		int step = cycleCounterA + 71;
		cycleCounterB = step % 128;
		if (step % 2 != 0) {}
		adLeftApplication = true;
		writePreference("onAdLeftApplication", Boolean.TRUE);
		int step2 = cycleCounterB + 47;
		cycleCounterA = step2 % 128;
		int parity = step2 % 2;
	}

	/**
	 * The value returned comes from adsAllowed, which starts true.
	 */
	public final boolean getWicEnabled() {
		int step = cycleCounterB + 15;
		cycleCounterA = step % 128;
		int parity = step % 2;
		boolean result = adsAllowed;
		int step2 = cycleCounterA + 71;
		cycleCounterB = step2 % 128;
		if ((step2 % 2 != 0 ? 0 : 1) != 0) {
			return result;
		}
		try {
			int length = ((Object[]) null).length;
			return result;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * The value returned comes from tutelaEnabled, which starts false.
	 */
	public final boolean getOverlayEnabled() {
		int step = cycleCounterB + 47;
		cycleCounterA = step % 128;
		boolean result;
		if ((step % 2 == 0 ? 57 : 27) != 27) {
			result = this.tutelaEnabled;
			try {
				int trap = 11 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = this.tutelaEnabled;
		}
		int step2 = cycleCounterB + 105;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int trap = 23 / 0;
				return result;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * adCampaign starts null and has no setter here, so callers must handle null.
	 */
	public final String getAdCampaign() {
		int step = cycleCounterA + 45;
		cycleCounterB = step % 128;
		String result;
		if ((step % 2 != 0 ? 48 : 95) != 95) {
			result = this.adCampaign;
			try {
				int trap = 78 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = this.adCampaign;
		}
		int step2 = cycleCounterB + 63;
		cycleCounterA = step2 % 128;
		int parity = step2 % 2;
		return result;
	}

	/**
	 * Returns active, which Java initialises to false.
	 */
	public final boolean getActive() {
		int step = cycleCounterA + 7;
		cycleCounterB = step % 128;
		boolean result;
		if ((step % 2 != 0 ? 57 : 46) != 57) {
			result = active;
		} else {
			result = active;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Assigns fanNumber and persists it under "fanNumber".
	 */
	public final void setFanNumber(int number) {
		int step = cycleCounterB + 81;
		cycleCounterA = step % 128;
		int parity = step % 2;
		fanNumber = number;
		writePreference("fanNumber", number);
		int step2 = cycleCounterA + 109;
		cycleCounterB = step2 % 128;
		if ((step2 % 2 != 0 ? 1 : 0) != 0) {
			try {
				int trap = 18 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Returns elapsedTime, which starts at 0L.
	 */
	public final long getElapsedTime() {
		int step = cycleCounterB + 29;
		cycleCounterA = step % 128;
		long result;
		if ((step % 2 == 0 ? 1 : 0) != 0) {
			result = elapsedTime;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = elapsedTime;
		}
		int step2 = cycleCounterB + 113;
		cycleCounterA = step2 % 128;
		int parity = step2 % 2;
		return result;
	}

	/**
	 * Stores the start mark both in memory and in preferences. getEndTime reads endTiming, a
	 * separate field that this setter leaves unchanged.
	 */
	public final void setStartTiming(long startTiming) {
		int step = cycleCounterB + 63;
		cycleCounterA = step % 128;
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			this.startTiming = startTiming;
			writePreference("startTiming", startTiming);
			try {
				int trap = 5 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.startTiming = startTiming;
			writePreference("startTiming", startTiming);
		}
		int step2 = cycleCounterA + 69;
		cycleCounterB = step2 % 128;
		if ((step2 % 2 != 0 ? 74 : 39) != 39) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Assigns the field and persists it under a key spelled exactly like the field.
	 */
	public final void setUmlautTrafficAnalyzer(boolean umlautTrafficAnalyzer) {
		int step = cycleCounterB + 117;
		cycleCounterA = step % 128;
		if ((step % 2 == 0 ? 87 : 85) != 85) {
			this.umlautTrafficAnalyzer = umlautTrafficAnalyzer;
			writePreference("umlautTrafficAnalyzer", umlautTrafficAnalyzer);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.umlautTrafficAnalyzer = umlautTrafficAnalyzer;
			writePreference("umlautTrafficAnalyzer", umlautTrafficAnalyzer);
		}
		int step2 = cycleCounterB + 109;
		cycleCounterA = step2 % 128;
		int parity = step2 % 2;
	}

	/**
	 * Records the flag in memory and persists it under "interstitialLoadSuccess".
	 */
	public final void setInterstitialLoadSuccess(boolean interstitialLoadSuccess) {
		int step = cycleCounterA + 97;
		cycleCounterB = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			this.interstitialLoadSuccess = interstitialLoadSuccess;
			writePreference("interstitialLoadSuccess", interstitialLoadSuccess);
		} else {
			this.interstitialLoadSuccess = interstitialLoadSuccess;
			writePreference("interstitialLoadSuccess", interstitialLoadSuccess);
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int step2 = cycleCounterA + 9;
		cycleCounterB = step2 % 128;
		int parity = step2 % 2;
	}

	/**
	 * The value returned comes from dialogLimit, which starts at 5.
	 */
	public final int getRetryLimit2() {
		int step = cycleCounterA + 45;
		cycleCounterB = step % 128;
		int result;
		if ((step % 2 != 0 ? 1 : 0) != 1) {
			result = dialogLimit;
		} else {
			result = dialogLimit;
			try {
				int trap = 71 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * The value returned comes from manualSearch, which starts false.
	 */
	public final boolean getAdsEnabled() {
		int step = cycleCounterA + 91;
		cycleCounterB = step % 128;
		int parity = step % 2;
		boolean result = this.manualSearch;
		int step2 = cycleCounterA + 47;
		cycleCounterB = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}

	/**
	 * Returns endTiming, which starts at 0L.
	 */
	public final long getEndTime() {
		int step = cycleCounterA + 67;
		cycleCounterB = step % 128;
		long result;
		if ((step % 2 != 0 ? 1 : 0) != 0) {
			result = endTiming;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = endTiming;
		}
		return result;
	}

	/**
	 * Assigns statSendingInterval, default 4, and persists it under the same name.
	 */
	public final void setStatSendingInterval(int statSendingInterval) {
		int step = cycleCounterA + 31;
		cycleCounterB = step % 128;
		int parity = step % 2;
		this.statSendingInterval = statSendingInterval;
		writePreference("statSendingInterval", statSendingInterval);
		int step2 = cycleCounterB + 57;
		cycleCounterA = step2 % 128;
		int parity2 = step2 % 2;
	}

	/**
	 * Returns adRequestCount, which starts at 0. No method shown here changes it.
	 */
	public final int getAdRequestCount() {
		int step = cycleCounterB + 9;
		cycleCounterA = step % 128;
		int parity = step % 2;
		int result = this.adRequestCount;
		int step2 = cycleCounterA + 21;
		cycleCounterB = step2 % 128;
		int parity2 = step2 % 2;
		return result;
	}

	/**
	 * Stores the message as given, including null or empty, and persists it under
	 * "lastSmsMessageSent".
	 */
	public final void setLastSmsMessageSent(String message) {
		int step = cycleCounterB + 83;
		cycleCounterA = step % 128;
		int parity = step % 2;
		lastSmsMessageSent = message;
		writePreference("lastSmsMessageSent", message);
		int step2 = cycleCounterA + 121;
		cycleCounterB = step2 % 128;
		if ((step2 % 2 != 0 ? 0 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * The field is cstId but the key is lowercase "cstid". Code reading the stored value must
	 * match that spelling.
	 */
	public final void setCstid(int cstid) {
		int step = cycleCounterA + 105;
		cycleCounterB = step % 128;
		if ((step % 2 != 0 ? 91 : 33) != 33) {
			this.cstId = cstid;
			writePreference("cstid", cstid);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.cstId = cstid;
			writePreference("cstid", cstid);
		}
	}

	/**
	 * Stores the string as given and persists it under "ownedItems". The field starts null.
	 */
	public final void setOwnedItems(String ownedItems) {
		int step = cycleCounterB + 59;
		cycleCounterA = step % 128;
		if ((step % 2 == 0 ? 79 : 73) != 79) {
			this.ownedItems = ownedItems;
			writePreference("ownedItems", ownedItems);
		} else {
			this.ownedItems = ownedItems;
			writePreference("ownedItems", ownedItems);
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int step2 = cycleCounterA + 85;
		cycleCounterB = step2 % 128;
		int parity = step2 % 2;
	}

	/**
	 * Reads back the value that setDebugConfig assigns, false until it is called.
	 */
	public final boolean getDebugConfig() {
		int step = cycleCounterA + 87;
		cycleCounterB = step % 128;
		int parity = step % 2;
		boolean result = this.debugConfig;
		int step2 = cycleCounterB + 103;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int trap = 0 / 0;
				return result;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Returns installTime, which Java initialises to 0L.
	 */
	public final long getInstallTime() {
		int step = cycleCounterB + 47;
		cycleCounterA = step % 128;
		long result;
		if ((step % 2 == 0 ? 1 : 0) != 1) {
			result = installTime;
		} else {
			result = installTime;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * The value returned comes from reOptinDialogConditions, which starts as an empty string.
	 */
	public final String getAdSource() {
		int step = cycleCounterB + 21;
		cycleCounterA = step % 128;
		String result;
		if ((step % 2 == 0 ? 82 : 89) != 82) {
			result = reOptinDialogConditions;
		} else {
			result = reOptinDialogConditions;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * The value returned comes from ringerVolume, which starts at 0.
	 */
	public final int getBatchSize() {
		int step = cycleCounterA + 11;
		cycleCounterB = step % 128;
		int result;
		if ((step % 2 != 0 ? 1 : 0) != 0) {
			result = ringerVolume;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = ringerVolume;
		}
		return result;
	}

	/**
	 * The value returned comes from defaultString, which starts as an empty string.
	 */
	public final String getRawConfig() {
		int step = cycleCounterA + 31;
		cycleCounterB = step % 128;
		String result;
		if ((step % 2 != 0 ? 95 : 74) != 74) {
			result = this.defaultString;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			result = this.defaultString;
		}
		int step2 = cycleCounterB + 23;
		cycleCounterA = step2 % 128;
		if ((step2 % 2 == 0 ? 64 : 34) != 34) {
			try {
				((ClientConfig) null).superHashCode();
				return result;
			} catch (Throwable e) {
				throw e;
			}
		}
		return result;
	}

	/**
	 * Assigns favoriteTimeout and persists it under "favoriteTimeout". No getter for this field
	 * appears in the class.
	 */
	public final void setFavoriteTimeout(boolean timeout) {
		int step = cycleCounterA + 105;
		cycleCounterB = step % 128;
		if ((step % 2 != 0 ? 1 : 0) != 0) {
			favoriteTimeout = timeout;
			writePreference("favoriteTimeout", timeout);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			favoriteTimeout = timeout;
			writePreference("favoriteTimeout", timeout);
		}
		int step2 = cycleCounterA + 101;
		cycleCounterB = step2 % 128;
		if ((step2 % 2 != 0 ? 46 : 1) != 1) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}
}
