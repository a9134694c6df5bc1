/*
 * Uses a MAX interstitial as a gate before opening another activity. initialize must supply the
 * OnAdListener before any load callback fires, because load results go to it without a null check.
 * showAd stores the source activity, target class and finish flag. It then either shows the ready
 * ad and leaves navigation to the hidden callback, or navigates at once. Unlike
 * AppLovinInterstitial, a failed load is not retried here.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Utils;

public class AppLovinInterstitialBActivity {
    private MaxInterstitialAd interstitialAd;
    private int retryAttempt;
    Activity activity;
    Class mClass;
    boolean isFinish = false;

    OnAdListener onAdListener;

    public void initialize(OnAdListener onAdListener) {

        this.onAdListener = onAdListener;

    }

    public void loadInterstitialAd(Activity activity) {

        interstitialAd = new MaxInterstitialAd(Utils.interstitial_ad_id, activity);

        // Load the first interstitial
        interstitialAd.loadAd();

        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                retryAttempt = 0;
                // Reports load success only; the caller decides when to call showAd.
                onAdListener.onAdLoaded();
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Navigation after the ad closes uses the activity, class and flag stored by the
                // latest showAd call.
                goToActivity();

            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdLoadFailed(final String adUnitId, final MaxError error) {
             onAdListener.onAdFailedToLoad();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A display failure is reported as a load failure and does not navigate, so the
                // listener is the only place to recover from it.
                onAdListener.onAdFailedToLoad();

            }
        });
    }


    /**
     * When isFinish is true, the calling activity is finished after mClass starts, so Back does
     * not return to it.
     */
    public void showAd(Activity activity, Class mClass, boolean isFinish) {
        this.activity = activity;
        this.mClass = mClass;
        this.isFinish = isFinish;
        if (interstitialAd.isReady()) {
            interstitialAd.showAd();
        }else {
            goToActivity();
        }
    }

    private void goToActivity() {
        Log.d("TAG", "goToCallActivity: LiveVideoCallActivity");
        Intent intent = new Intent(activity, mClass);
        activity.startActivity(intent);
        if (isFinish) {
            activity.finish();
        }
    }
}
