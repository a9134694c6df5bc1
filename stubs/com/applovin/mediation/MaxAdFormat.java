// Stand-in for the AppLovin MAX SDK (not served here): ad formats and their sizes.
package com.applovin.mediation;

import android.content.Context;
import android.content.res.Configuration;

import com.applovin.sdk.AppLovinSdkUtils;

public class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat(320, 50, 728, 90);

    private final AppLovinSdkUtils.Size phoneSize;
    private final AppLovinSdkUtils.Size tabletSize;

    private MaxAdFormat(int phoneWidth, int phoneHeight, int tabletWidth, int tabletHeight) {
        this.phoneSize = new AppLovinSdkUtils.Size(phoneWidth, phoneHeight);
        this.tabletSize = new AppLovinSdkUtils.Size(tabletWidth, tabletHeight);
    }

    /**
     * The size in dp for this screen: as wide as the screen, as tall as the phone or (from
     * 728 dp of width) the tablet format.
     */
    public AppLovinSdkUtils.Size getAdaptiveSize(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int widthDp = configuration.screenWidthDp;
        int heightDp = widthDp >= tabletSize.getWidth() ? tabletSize.getHeight() : phoneSize.getHeight();
        return new AppLovinSdkUtils.Size(widthDp, heightDp);
    }
}
