// Stand-in for the Google Mobile Ads SDK (AdMob; not served here): banner sizes in dp, which no
// banner here reads, so they are not kept.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    public AdSize(int width, int height) {
    }

    /**
     * An anchored banner as wide as asked, with the standard banner height for that width
     * (50 dp phone, 60 dp from 468 dp, 90 dp from 728 dp).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = width >= 728 ? 90 : width >= 468 ? 60 : 50;
        return new AdSize(width, height);
    }
}
