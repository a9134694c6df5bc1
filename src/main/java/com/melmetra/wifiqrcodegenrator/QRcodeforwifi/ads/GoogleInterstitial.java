/*
 * Wraps an AdMob interstitial. loadInterstitialAd requests an ad for the configured unit id and
 * stores it on success, and showAd displays the stored ad, if any, before requesting the next. The
 * callback built by initialize clears the stored ad when it is shown, dismissed or fails to show,
 * so each loaded ad is shown at most once. initialize must run before a load succeeds, or a null
 * callback is attached. counter is static and shared by every instance.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Utils;

public class GoogleInterstitial {
    /** Create-grid taps since the last interstitial; the grid and CreateActivity read it. */
    public static int counter = 0;
    private InterstitialAd mInterstitialAd;
    /**
     * Attached to each ad as it loads; it is null until initialize runs.
     */
    public FullScreenContentCallback callback;

    public void initialize() {
        callback = new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("TAG", "The ad was dismissed.");
                mInterstitialAd = null;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("TAG", "The ad failed to show.");
                mInterstitialAd = null;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd = null;
                Log.d("TAG", "The ad was shown.");
            }
        };

    }

    public void loadInterstitialAd(Activity activity) {
        // With an empty unit id, no request is made and any stored ad is kept.
        if (Utils.interstitial_ad_id.equals("")) return;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, Utils.interstitial_ad_id, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Replaces any earlier ad; the callback is set here because it belongs to
                        // each ad instance.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(callback);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i("TAG", loadAdError.getMessage());
                        // Clearing the reference means showAd shows nothing until a later load
                        // succeeds.
                        mInterstitialAd = null;
                    }
                });

    }

    /**
     * If no ad is loaded yet, this only starts a load, so that call shows nothing and a later call
     * shows the result.
     */
    public void showAd(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
        loadInterstitialAd(activity);
    }

}
