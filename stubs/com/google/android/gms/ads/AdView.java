// Stand-in for the Google Mobile Ads SDK (AdMob; not served here): a banner view that never
// shows an ad; every load ends in its listener's failure callback (no fill) on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /** Used when a layout declares the view. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No ad is requested, so the unit is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Nothing is shown, so the size is not kept. */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(
                    new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
        });
    }
}
