// Stand-in for the Google Mobile Ads SDK (AdMob; not served here): full-screen ad events.
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad shows, fails to show or is dismissed; callers override what they need.
 */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
