// Stand-in for the AppLovin MAX SDK (not served here): a banner view that never shows an ad; its loads find no fill and it stays empty.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /**
     * No ad is served here and no listener is set by the app, so the load ends with nothing shown.
     */
    public void loadAd() {
    }
}
