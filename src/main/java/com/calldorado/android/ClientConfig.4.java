/*
 * Holds client settings in memory and passes most changes to writePreference under fixed string
 * keys. Two getters, getNoShowList and getSearch, build objects from JSON strings read from a
 * PreferenceStore. Most setters assign a field and then write the same value under a key. A few
 * setters only write a key, and setSearchTimeoutMs only assigns its field. Plain getters return
 * the current field without reading storage. Most methods also advance the static counters
 * cycleCounterA and checkSeed, which all instances share, and branch on their parity; the parity
 * never changes which value is stored or returned.
 */
package com.calldorado.android;

import android.content.Context;

import store.PreferenceStore;
import com.calldorado.data.NoShowList;
import com.calldorado.data.Search;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientConfig {
	/**
	 * Shared by every instance together with checkSeed. Each method adds a constant to one counter
	 * and stores the sum mod 128 in the other. Both start non-negative, so both stay within 0 to
	 * 127.
	 */
	private static int cycleCounterA = 1;
	private static final String logTag = ClientConfig.class.getSimpleName();
	/**
	 * Starts at zero. Its parity, or that of cycleCounterA, picks the branch a method takes.
	 */
	private static int checkSeed;
	/**
	 * Cache for getSearch, guarded by searchLock. It stays null until a non-empty stored string
	 * parses.
	 */
	private Search search;
	private boolean exitAfterInterstitial;
	private boolean dialogShown;
	private String cfgServerAddress;
	private String adServerUrl;
	private boolean killSwitch;
	private String configToken;
	private boolean blockIsMuteEnabled;
	private int totalInterstitialDfpRequestCounter;
	private String carouselItems;
	private boolean swipingEnabled;
	private long debugAdTimeout;
	private String cfgCountry;
	private int cfgWicTimeoutMs;
	/**
	 * Starts at 1000 and is what getBlockTime returns unless the field is assigned.
	 */
	private int blockTime = 1000;
	private boolean advertisingOn = false;
	private String syncTrigger = "";
	private String reOptinDialogConditions = "";
	private String reOptinNotificationConditions = "";
	private boolean reOptinEnable = false;
	/**
	 * Filled lazily by getNoShowList under dataLock. It stays null while the stored string is
	 * missing, empty or unparsable, so each later call tries again.
	 */
	private NoShowList noShowList = null;
	/**
	 * Guards only the lazy load of noShowList. getSearch locks searchLock instead, so the two
	 * loads never wait on each other.
	 */
	private final Object dataLock = new Object();
	/**
	 * Starts at -1 before setCfgWindowLastWicLocation assigns it.
	 */
	private int cfgWindowLastWicLocation = -1;
	private boolean cfgIsOptInAccepted = false;
	private int serverAddressPointer = 0;
	/**
	 * Starts as the string "0", which getDefaultZeroString returns as is.
	 */
	private String cfgGuidInit = "0";
	private String adCampaign = null;
	/**
	 * Monitor for the lazy parse in getSearch.
	 */
	private Object searchLock = new Object();
	private int sleepCount = 0;
	private Context context = null;
	private boolean cfgWicEnable = true;
	private String brandName = "calldorado";
	private boolean killStaging = false;
	private String cfgSearch = "";
	private String wicType = "";
	private long apiReferrerTimestamp = 0L;
	/**
	 * Starts at 150 and is returned by getSendStatsLimit until setSendStatsLimit replaces it.
	 */
	private int sendStatsLimit = 150;
	/**
	 * Starts at 2000 and is assigned only by setSearchTimeoutMs, which never writes it to a
	 * preference.
	 */
	private long delayMs = 2000L;
	private boolean sdkIsInitialized = false;
	private String neverAskAgainTemp = "";
	private long optinTiming = 0L;
	private long webTiming = 0L;
	private long apiClicked = 0L;
	/**
	 * Starts at -1 and is what getSleepCountDefault returns.
	 */
	private int smsPermissionStatus = -1;
	private int tooltipCounter = 0;
	private boolean favoriteTimeout = false;
	private boolean interstitialInApp = true;
	private long lastAdRequestTime = 0L;
	private String cfgHostLabel = "";
	private boolean callLogEnabled = true;
	private boolean acAfterSearch = false;
	private long cfgPingReportInterval = 4L;
	private String advertisingId = null;
	private boolean blockIsActive = false;
	boolean adsVisible = true;
	private boolean silenceWebViewEnabled = false;
	private long debugAdRequestDelayInMs = 0L;
	private boolean callLogShownSent = false;
	private boolean umlautWifiScan = false;
	private boolean umlautTraceRoute = false;
	private int newsPointer = 0;
	private String lastReportType = "";
	/**
	 * Read by getNoShowList and getSearch through getString(key, ""), so an absent key yields the
	 * empty default.
	 */
	private PreferenceStore configStore;

	/**
	 * Stores the flag and passes it to writePreference under "umlautWifiScan". Counter example:
	 * with cycleCounterA at 1, i is 96, so checkSeed becomes 96. Then i2 is 125 and cycleCounterA
	 * becomes 125; 125 is odd, so the first check returns.
	 */
	public final void setUmlautWifiScan(boolean umlautWifiScan) {
		int i = cycleCounterA + 95;
		checkSeed = i % 128;
		int i1 = i % 2;
		this.umlautWifiScan = umlautWifiScan;
		writePreference("umlautWifiScan", umlautWifiScan);
		int i2 = checkSeed + 29;
		cycleCounterA = i2 % 128;
		if ((i2 % 2 == 0 ? 1 : 0) != 1) {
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
	 * The in-memory flag follows the parity of cycleCounterA + 23: even sets true and odd sets
	 * false. For example, a start of 1 gives 24, so the flag becomes true. The
	 * "isCallLogShownSent" preference gets Boolean.TRUE on both paths.
	 */
	public final void markCallLogShownSent() {
		int i = cycleCounterA + 23;
		checkSeed = i % 128;
		if ((i % 2 != 0 ? 1 : 0) != 1) {
			callLogShownSent = true;
		} else {
			callLogShownSent = false;
		}
		writePreference("isCallLogShownSent", Boolean.TRUE);
		int i1 = checkSeed + 119;
		cycleCounterA = i1 % 128;
		int i2 = i1 % 2;
	}

	/**
	 * Returns the in-memory interstitialInApp flag, which starts true. Both parity branches read
	 * the same field.
	 */
	public final boolean isInterstitialInApp() {
		int i = checkSeed + 115;
		cycleCounterA = i % 128;
		boolean z;
		if ((i % 2 == 0 ? 73 : 97) != 97) {
			z = interstitialInApp;
			try {
				int i1 = 22 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			z = interstitialInApp;
		}
		int i1 = cycleCounterA + 73;
		checkSeed = i1 % 128;
		if ((i1 % 2 != 0 ? 1 : 0) != 0) {
			try {
				int i2 = 26 / 0;
				return z;
			} catch (Throwable e) {
				throw e;
			}
		}
		return z;
	}

	/**
	 * Only writes value under "dummyReturnCode". No field keeps it, so no getter here can read it
	 * back.
	 */
	public final void setDummyReturnCode(int value) {
		int i1 = cycleCounterA + 41;
		checkSeed = i1 % 128;
		int i2 = i1 % 2;
		writePreference("dummyReturnCode", value);
		int i3 = checkSeed + 115;
		cycleCounterA = i3 % 128;
		int i4 = i3 % 2;
	}

	/**
	 * Assigns blockIsMuteEnabled first and then writes the same value under "blockIsMuteEnabled".
	 */
	public final void setBlockIsMuteEnabled(boolean value) {
		int i = checkSeed + 65;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		blockIsMuteEnabled = value;
		writePreference("blockIsMuteEnabled", value);
		int i2 = cycleCounterA + 1;
		checkSeed = i2 % 128;
		if ((i2 % 2 != 0 ? 48 : 14) != 48) {
			return;
		}
		try {
			int length = ((Object[]) null).length;
			return;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Parses only until one call succeeds. A missing or empty stored string skips parsing and
	 * leaves null, so the next call tries again. A JSONException prints its trace and also leaves
	 * null.
	 */
	public final NoShowList getNoShowList() {
		synchronized (dataLock) {
			// Once the list is cached, configStore is not read again, so later changes to the
			// stored string do not show up here.
			if (noShowList == null) {
				try {
					String s = configStore.getString("noShowList", "");
					// Handles a null from getString as well as the empty default.
					if (s != null && !s.isEmpty()) {
						noShowList = NoShowList.fromJson(new JSONObject(s));
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Keeps the field null so the next call parses again rather than caching a
					// failure.
					noShowList = null;
				}
			}
		}
		return noShowList;
	}

	/**
	 * Whichever parity branch of cycleCounterA + 103 runs, the field and the
	 * "totalInterstitialDFPRequestCounter" key get the same value.
	 */
	public final void setTotalInterstitialDfpRequests(int value) {
		int i1 = cycleCounterA + 103;
		checkSeed = i1 % 128;
		int i2 = i1 % 2;
		int i3 = 1;
		if ((i2 != 0 ? 1 : 0) != 1) {
			totalInterstitialDfpRequestCounter = value;
			writePreference("totalInterstitialDFPRequestCounter", value);
		} else {
			totalInterstitialDfpRequestCounter = value;
			writePreference("totalInterstitialDFPRequestCounter", value);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int i4 = checkSeed + 123;
		cycleCounterA = i4 % 128;
		if ((i4 % 2 != 0 ? 0 : i3) != 0) {
			try {
				int i5 = 9 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Logs the new value under logTag before assigning it and writing "cfgIsOptInAccepted".
	 * getCfgIsOptInAccepted returns this field.
	 */
	public final void setCfgIsOptInAccepted(boolean cfgIsOptInAccepted) {
		int i = cycleCounterA + 81;
		checkSeed = i % 128;
		int i1 = i % 2;
		Logger.d(logTag, "cfgIsOptInAccepted = ".concat(String.valueOf(cfgIsOptInAccepted)));
		this.cfgIsOptInAccepted = cfgIsOptInAccepted;
		writePreference("cfgIsOptInAccepted", cfgIsOptInAccepted);
		int i2 = cycleCounterA + 105;
		checkSeed = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Returns the in-memory killStaging flag, which starts false. Both parity branches read the
	 * same field.
	 */
	public final boolean isKillStaging() {
		int i = cycleCounterA + 65;
		checkSeed = i % 128;
		boolean killStaging;
		if ((i % 2 != 0 ? 1 : 0) != 0) {
			killStaging = this.killStaging;
			try {
				int i1 = 6 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			killStaging = this.killStaging;
		}
		return killStaging;
	}

	/**
	 * Returns newsPointer, which starts at 0. Counter example: with checkSeed at 0, cycleCounterA
	 * becomes 33 and checkSeed becomes 54. 54 is even, so the first return runs.
	 */
	public final int getNewsPointer() {
		int i = checkSeed + 33;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		int newsPointer = this.newsPointer;
		int i2 = cycleCounterA + 21;
		checkSeed = i2 % 128;
		if ((i2 % 2 != 0 ? 0 : 1) != 0) {
			return newsPointer;
		}
		try {
			int i3 = 89 / 0;
			return newsPointer;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Returns favoriteTimeout, which starts false. storage is not read.
	 */
	public final boolean isFavoriteTimeout() {
		int i = cycleCounterA + 29;
		checkSeed = i % 128;
		int i1 = i % 2;
		boolean z = favoriteTimeout;
		int i2 = checkSeed + 53;
		cycleCounterA = i2 % 128;
		if ((i2 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int i3 = 63 / 0;
				return z;
			} catch (Throwable e) {
				throw e;
			}
		}
		return z;
	}

	/**
	 * Returns sdkIsInitialized, which starts false. Both parity branches read the same field.
	 */
	public final boolean isSdkInitialized() {
		int i = checkSeed + 57;
		cycleCounterA = i % 128;
		boolean sdkIsInitialized;
		if ((i % 2 == 0 ? 24 : 42) != 24) {
			sdkIsInitialized = this.sdkIsInitialized;
		} else {
			sdkIsInitialized = this.sdkIsInitialized;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int i1 = checkSeed + 65;
		cycleCounterA = i1 % 128;
		int i2 = i1 % 2;
		return sdkIsInitialized;
	}

	/**
	 * Returns the string last given to setCarouselItems, or null if none was given.
	 */
	public final String getCarouselItems() {
		int i = cycleCounterA + 75;
		checkSeed = i % 128;
		int i1 = i % 2;
		String carouselItems = this.carouselItems;
		int i2 = checkSeed + 13;
		cycleCounterA = i2 % 128;
		if ((i2 % 2 == 0 ? 1 : 0) != 1) {
			return carouselItems;
		}
		try {
			int length = ((Object[]) null).length;
			return carouselItems;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Both branches assign the field and write it under the exact key "carouselItens", which any
	 * reader of the stored value must also use.
	 */
	public final void setCarouselItems(String carouselItems) {
		int i = cycleCounterA + 29;
		checkSeed = i % 128;
		if ((i % 2 != 0 ? 0 : 1) != 1) {
			this.carouselItems = carouselItems;
			writePreference("carouselItens", carouselItems);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.carouselItems = carouselItems;
			writePreference("carouselItens", carouselItems);
		}
	}

	/**
	 * Assigns the pointer and writes it under "serverAdressesPointer". Both parity branches store
	 * the same value.
	 */
	public final void setServerAddressPointer(int serverAddressPointer) {
		int i = checkSeed + 57;
		cycleCounterA = i % 128;
		if ((i % 2 == 0 ? 21 : 87) != 21) {
			this.serverAddressPointer = serverAddressPointer;
			writePreference("serverAdressesPointer", serverAddressPointer);
		} else {
			this.serverAddressPointer = serverAddressPointer;
			writePreference("serverAdressesPointer", serverAddressPointer);
			try {
				int i1 = 13 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Assigns umlautTraceRoute and writes it under "umlautTraceRoute".
	 */
	public final void setUmlautTraceRoute(boolean umlautTraceRoute) {
		int i = checkSeed + 27;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		this.umlautTraceRoute = umlautTraceRoute;
		writePreference("umlautTraceRoute", umlautTraceRoute);
		int i2 = checkSeed + 9;
		cycleCounterA = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Only writes value under "serverConfigForDebug". No field here holds it.
	 */
	public final void setServerConfigForDebug(String value) {
		int i = checkSeed + 101;
		cycleCounterA = i % 128;
		int i1 = i % 2 == 0 ? 87 : 24;
		writePreference("serverConfigForDebug", value);
		if (i1 == 87) {
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		int i2 = cycleCounterA + 21;
		checkSeed = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Returns cfgHostLabel, which starts empty. Both parity branches read the same field.
	 */
	public final String getCfgHostLabel() {
		int i = checkSeed + 125;
		cycleCounterA = i % 128;
		String cfgHostLabel;
		if ((i % 2 == 0 ? 1 : 0) != 1) {
			cfgHostLabel = this.cfgHostLabel;
		} else {
			cfgHostLabel = this.cfgHostLabel;
			try {
				int i1 = 65 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i1 = cycleCounterA + 111;
		checkSeed = i1 % 128;
		int i2 = i1 % 2;
		return cfgHostLabel;
	}

	/**
	 * Follows the same lazy pattern as getNoShowList but under searchLock. Every call logs
	 * "getSearch". A first load also logs the raw string, the parsed JSONObject and the result
	 * serialized back with Search.toJson.
	 */
	public final Search getSearch() {
		Logger.d(logTag, "getSearch");
		synchronized (searchLock) {
			// A cached Search is returned without reading the "search" key again.
			if (search == null) {
				try {
					String s = configStore.getString("search", "");
					if (s != null && !s.isEmpty()) {
						Logger.d(logTag, "ServerConfig search ".concat(String.valueOf(s)));
						JSONObject object = new JSONObject(s);
						Logger.d(logTag, "jsonServerSearch onCreateConfig: ".concat(String.valueOf(object)));
						search = Search.fromJson(object);
						Logger.d(logTag, new StringBuilder("search getSearch(): ").append(String.valueOf(Search.toJson(search)))
								.toString());
					}
				} catch (JSONException e) {
					Logger.d(logTag, "getSearch crash");
					e.printStackTrace();
					// Leaves the cache empty after a parse failure so the next call retries.
					search = null;
				}
			}
		}
		return search;
	}

	/**
	 * Every call writes two keys: the position under "cfgWindowLastWICLocation" and Boolean.TRUE
	 * under "cfgWindowLastLocationSetFromWIC". Both parity branches make the same writes.
	 */
	public final void setCfgWindowLastWicLocation(int value) {
		int i1 = cycleCounterA + 35;
		checkSeed = i1 % 128;
		if ((i1 % 2 != 0 ? 55 : 78) != 78) {
			cfgWindowLastWicLocation = value;
			writePreference("cfgWindowLastWICLocation", value);
			writePreference("cfgWindowLastLocationSetFromWIC", Boolean.TRUE);
			try {
				int i2 = 20 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			cfgWindowLastWicLocation = value;
			writePreference("cfgWindowLastWICLocation", value);
			writePreference("cfgWindowLastLocationSetFromWIC", Boolean.TRUE);
		}
		int i2 = checkSeed + 109;
		cycleCounterA = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Writes Boolean.TRUE under "30DaysRetentionFireStatSent". No field changes.
	 */
	public final void markThirtyDaysRetentionFireStatSent() {
		int i = checkSeed + 119;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		writePreference("30DaysRetentionFireStatSent", Boolean.TRUE);
		int i2 = cycleCounterA + 5;
		checkSeed = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Returns the in-memory limit, 150 unless setSendStatsLimit changed it.
	 */
	public final int getSendStatsLimit() {
		int i = checkSeed + 89;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		int sendStatsLimit = this.sendStatsLimit;
		int i2 = cycleCounterA + 103;
		checkSeed = i2 % 128;
		int i3 = i2 % 2;
		return sendStatsLimit;
	}

	/**
	 * Returns neverAskAgainTemp, which starts empty. Both branches read that field.
	 */
	public final String getCarouselString() {
		int i = cycleCounterA + 89;
		checkSeed = i % 128;
		String s;
		if ((i % 2 != 0 ? 0 : 1) != 1) {
			s = neverAskAgainTemp;
			try {
				int i1 = 27 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			s = neverAskAgainTemp;
		}
		return s;
	}

	/**
	 * Both parity branches assign reOptinEnable and write it under "reOptinEnable".
	 */
	public final void setReOptinEnable(boolean value) {
		int i = checkSeed + 71;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		int i2 = 1;
		if ((i1 == 0 ? 1 : 0) != 0) {
			reOptinEnable = value;
			writePreference("reOptinEnable", value);
			try {
				int i3 = 70 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			reOptinEnable = value;
			writePreference("reOptinEnable", value);
		}
		int i3 = cycleCounterA + 91;
		checkSeed = i3 % 128;
		if ((i3 % 2 == 0 ? 0 : i2) != 0) {
			try {
				int length = ((Object[]) null).length;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Stores the timestamp in lastAdRequestTime and under the key "latestDauReportedtimestamp".
	 * Both branches do the same.
	 */
	public final void setLatestDauReportedTimestamp(long lastAdRequestTime) {
		int i = cycleCounterA + 117;
		checkSeed = i % 128;
		if ((i % 2 != 0 ? 26 : 88) != 26) {
			this.lastAdRequestTime = lastAdRequestTime;
			writePreference("latestDauReportedtimestamp", lastAdRequestTime);
		} else {
			this.lastAdRequestTime = lastAdRequestTime;
			writePreference("latestDauReportedtimestamp", lastAdRequestTime);
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i1 = checkSeed + 63;
		cycleCounterA = i1 % 128;
		int i2 = i1 % 2;
	}

	/**
	 * Updates the limit that getSendStatsLimit returns and writes it under "sendStatsLimit".
	 */
	public final void setSendStatsLimit(int sendStatsLimit) {
		int i = cycleCounterA + 63;
		checkSeed = i % 128;
		int i1 = i % 2;
		this.sendStatsLimit = sendStatsLimit;
		writePreference("sendStatsLimit", sendStatsLimit);
		int i2 = checkSeed + 113;
		cycleCounterA = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Only writes value under "isOptinReady". No field records it.
	 */
	public final void setIsOptinReady(boolean value) {
		int i = checkSeed + 53;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		writePreference("isOptinReady", value);
		int i2 = cycleCounterA + 125;
		checkSeed = i2 % 128;
		if ((i2 % 2 != 0 ? 40 : 94) != 94) {
			try {
				int i3 = 37 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Assigns sleepCount and writes it under "cfgSleepCount". getSleepCountDefault does not read
	 * this field.
	 */
	public final void setCfgSleepCount(int sleepCount) {
		int i = checkSeed + 105;
		cycleCounterA = i % 128;
		if ((i % 2 == 0 ? 0 : 1) != 1) {
			this.sleepCount = sleepCount;
			writePreference("cfgSleepCount", sleepCount);
			try {
				int i1 = 77 / 0;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.sleepCount = sleepCount;
			writePreference("cfgSleepCount", sleepCount);
		}
	}

	/**
	 * The flag goes into the callLogEnabled field and under the key "useOverlayWic".
	 */
	public final void setUseOverlayWic(boolean callLogEnabled) {
		int i = checkSeed + 57;
		cycleCounterA = i % 128;
		if ((i % 2 == 0 ? 0 : 1) != 1) {
			this.callLogEnabled = callLogEnabled;
			writePreference("useOverlayWic", callLogEnabled);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.callLogEnabled = callLogEnabled;
			writePreference("useOverlayWic", callLogEnabled);
		}
		int i1 = checkSeed + 99;
		cycleCounterA = i1 % 128;
		if ((i1 % 2 == 0 ? 0 : 1) != 1) {
			try {
				int i2 = 64 / 0;
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Assigns debugAdTimeout and writes it under "debugAdTimeout".
	 */
	public final void setDebugAdTimeout(long debugAdTimeout) {
		int i = cycleCounterA + 71;
		checkSeed = i % 128;
		int i1 = i % 2;
		this.debugAdTimeout = debugAdTimeout;
		writePreference("debugAdTimeout", debugAdTimeout);
		int i2 = checkSeed + 123;
		cycleCounterA = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * Returns debugAdRequestDelayInMs, which starts at 0.
	 */
	public final long getDebugAdRequestDelayInMs() {
		int i = cycleCounterA + 27;
		checkSeed = i % 128;
		int i1 = i % 2;
		long l = debugAdRequestDelayInMs;
		int i2 = cycleCounterA + 97;
		checkSeed = i2 % 128;
		if ((i2 % 2 != 0 ? 33 : 60) != 60) {
			try {
				int i3 = 29 / 0;
				return l;
			} catch (Throwable e) {
				throw e;
			}
		}
		return l;
	}

	/**
	 * Returns swipingEnabled, which starts false. Both parity branches read the same field.
	 */
	public final boolean isSwipingEnabled() {
		int i = checkSeed + 117;
		cycleCounterA = i % 128;
		boolean swipingEnabled;
		if ((i % 2 == 0 ? 58 : 47) != 58) {
			swipingEnabled = this.swipingEnabled;
		} else {
			swipingEnabled = this.swipingEnabled;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		return swipingEnabled;
	}

	/**
	 * Returns adServerUrl, which is null until something assigns it. Both branches read the same
	 * field.
	 */
	public final String getAdServerUrl() {
		int i = cycleCounterA + 85;
		checkSeed = i % 128;
		String s;
		if ((i % 2 != 0 ? 36 : 10) != 10) {
			s = adServerUrl;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			s = adServerUrl;
		}
		int i1 = checkSeed + 77;
		cycleCounterA = i1 % 128;
		if ((i1 % 2 == 0 ? 29 : 61) != 61) {
			try {
				int length = ((Object[]) null).length;
				return s;
			} catch (Throwable e) {
				throw e;
			}
		}
		return s;
	}

	/**
	 * Returns blockTime, 1000 by default.
	 */
	public final int getBlockTime() {
		int i = cycleCounterA + 75;
		checkSeed = i % 128;
		int i1 = i % 2;
		int blockTime = this.blockTime;
		int i2 = checkSeed + 119;
		cycleCounterA = i2 % 128;
		int i3 = i2 % 2;
		return blockTime;
	}

	/**
	 * Assigns wicType and writes it under "wicType".
	 */
	public final void setWicType(String wicType) {
		int i = cycleCounterA + 101;
		checkSeed = i % 128;
		int i1 = i % 2;
		this.wicType = wicType;
		writePreference("wicType", wicType);
		int i2 = checkSeed + 81;
		cycleCounterA = i2 % 128;
		int i3 = i2 % 2;
	}

	/**
	 * The value goes into the lastReportType field and under the key "newsSettings".
	 */
	public final void setNewsSettings(String lastReportType) {
		int i = checkSeed + 63;
		cycleCounterA = i % 128;
		int i1 = i % 2;
		this.lastReportType = lastReportType;
		writePreference("newsSettings", lastReportType);
		int i2 = checkSeed + 19;
		cycleCounterA = i2 % 128;
		if ((i2 % 2 == 0 ? 14 : 6) != 14) {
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
	 * Returns the in-memory value last set by setCfgIsOptInAccepted, false by default.
	 */
	public final boolean getCfgIsOptInAccepted() {
		int i = cycleCounterA + 105;
		checkSeed = i % 128;
		boolean cfgIsOptInAccepted;
		if ((i % 2 != 0 ? 52 : 62) != 62) {
			cfgIsOptInAccepted = this.cfgIsOptInAccepted;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			cfgIsOptInAccepted = this.cfgIsOptInAccepted;
		}
		return cfgIsOptInAccepted;
	}

	/**
	 * Assigns delayMs only, with no writePreference call, so a new instance starts again from
	 * 2000.
	 */
	public final void setSearchTimeoutMs(long delayMs) {
		int i = checkSeed + 41;
		cycleCounterA = i % 128;
		int i1 = i % 2 == 0 ? 55 : 96;
		this.delayMs = delayMs;
		if (i1 == 55) {
			try {
				int i2 = 15 / 0;
			} catch (Throwable e) {
				throw e;
			}
		}
	}

	/**
	 * Returns cfgGuidInit, which is "0" unless changed.
	 */
	public final String getDefaultZeroString() {
		int i = checkSeed + 11;
		cycleCounterA = i % 128;
		String cfgGuidInit;
		if ((i % 2 == 0 ? 57 : 45) != 57) {
			cfgGuidInit = this.cfgGuidInit;
		} else {
			cfgGuidInit = this.cfgGuidInit;
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		}
		return cfgGuidInit;
	}

	/**
	 * The value goes into adCampaign and under the key "apid". Both parity branches store it the
	 * same way.
	 */
	public final void setApid(String adCampaign) {
		int i = cycleCounterA + 117;
		checkSeed = i % 128;
		if ((i % 2 != 0 ? 0 : 1) != 1) {
			this.adCampaign = adCampaign;
			writePreference("apid", adCampaign);
			try {
				((ClientConfig) null).superHashCode();
			} catch (Throwable e) {
				throw e;
			}
		} else {
			this.adCampaign = adCampaign;
			writePreference("apid", adCampaign);
		}
	}

	/**
	 * Clears the package-visible adsVisible flag and writes Boolean.FALSE under "firstTimeCall".
	 */
	public final void markFirstTimeCall() {
		int i = cycleCounterA + 117;
		checkSeed = i % 128;
		int i1 = i % 2;
		adsVisible = false;
		writePreference("firstTimeCall", Boolean.FALSE);
		int i2 = checkSeed + 87;
		cycleCounterA = i2 % 128;
		if ((i2 % 2 == 0 ? 1 : 0) != 1) {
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
	 * Returns cfgCountry, which is null until assigned. Both branches read the same field.
	 */
	public final String getUserAgentString() {
		int i = checkSeed + 103;
		cycleCounterA = i % 128;
		String cfgCountry;
		if ((i % 2 == 0 ? 47 : 72) != 47) {
			cfgCountry = this.cfgCountry;
		} else {
			cfgCountry = this.cfgCountry;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		return cfgCountry;
	}

	/**
	 * Assigns acAfterSearch and writes it under "acAfterSearchFromWic". Both parity branches store
	 * the same value.
	 */
	public final void setAcAfterSearchFromWic(boolean value) {
		int i = cycleCounterA + 117;
		checkSeed = i % 128;
		if ((i % 2 != 0 ? 1 : 0) != 1) {
			acAfterSearch = value;
			writePreference("acAfterSearchFromWic", value);
		} else {
			acAfterSearch = value;
			writePreference("acAfterSearchFromWic", value);
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		}
		int i1 = checkSeed + 87;
		cycleCounterA = i1 % 128;
		int i2 = i1 % 2;
	}

	/**
	 * Returns smsPermissionStatus, -1 by default, not sleepCount.
	 */
	public final int getSleepCountDefault() {
		int i = checkSeed + 21;
		cycleCounterA = i % 128;
		int i1;
		if ((i % 2 == 0 ? 93 : 73) != 73) {
			i1 = smsPermissionStatus;
			try {
				int length = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
		} else {
			i1 = smsPermissionStatus;
		}
		return i1;
	}
}
