// Stand-in for the Google Mobile Ads SDK (AdMob; not served here): an interstitial that never
// loads; every load ends in the callback's failure (no fill) on the main looper, so none is shown.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill.")));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
