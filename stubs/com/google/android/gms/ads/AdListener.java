// Stand-in for the Google Mobile Ads SDK (AdMob; not served here): banner load events.
package com.google.android.gms.ads;

/**
 * Told how a banner load ended; callers override what they need.
 */
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
