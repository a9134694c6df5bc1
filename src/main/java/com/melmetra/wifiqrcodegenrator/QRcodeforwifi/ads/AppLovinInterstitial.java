/*
 * Keeps a MAX interstitial loaded. Loading creates the ad and attaches a listener that reloads it
 * after it is hidden or fails to display, and that retries failed loads with a growing delay.
 * showAd shows the ad only if it has finished loading, then calls loadInterstitialAd in every
 * case, which replaces the held reference with a freshly built MaxInterstitialAd. retryAttempt is
 * shared between the load-success and load-failure callbacks.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Utils;

import java.util.concurrent.TimeUnit;

public class AppLovinInterstitial {
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;

    /**
     * Does nothing; loading starts only through loadInterstitialAd or showAd.
     */
    public void initialize() {


    }

    public void loadInterstitialAd(Activity activity) {

        interstitialAd = new MaxInterstitialAd(Utils.interstitial_ad_id, activity);

        // Load the first interstitial
        interstitialAd.loadAd();

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // A successful load resets the backoff, so the next failure waits 2 seconds again.
                retryAttempt = 0;
                // Interstitial ad is ready to be shown. MaxInterstitialAd.isReady() will now return 'true'
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                interstitialAd.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
                retryAttempt++;
                // The delay is 2^min(6, attempts) seconds: 2 s after the first failure, 4 s after
                // the second, and 64 s from the sixth onward.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // Posted to the main looper so the retry runs on the UI thread, whatever thread
                // delivered the failure.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.loadAd();

            }
        });
    }


    public void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.showAd();
        }
        loadInterstitialAd(activity);
    }
}
