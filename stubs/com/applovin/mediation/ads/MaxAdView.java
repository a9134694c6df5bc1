// Stand-in for the AppLovin MAX SDK (not served here): a banner view that never shows an ad; its loads find no fill and it stays empty.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    /** No ad is requested, so the parameter is not kept. */
    public void setExtraParameter(String key, String value) {
    }

    /**
     * No ad is served here and no listener is set by the app, so the load ends with nothing shown.
     */
    public void loadAd() {
    }
}
