/*
 * Builds an AppLovin MAX banner sized to the adaptive banner height, adds it to a caller-supplied
 * FrameLayout and starts loading it. The single static adView is replaced on each loadBanner call,
 * so the class holds only the most recent banner. A helper that derives an AdMob anchored adaptive
 * size from the screen width in dp sits beside it.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdSize;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Utils;

public class AppLovinAds {

    private static MaxAdView adView;


    public static void loadBanner(Activity activity, FrameLayout container) {
        adView = new MaxAdView(Utils.banner_ad_id, activity);

        // Stretch to the width of the screen for banners to be fully functional
        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Get the adaptive banner height.
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        // The SDK reports the height in dp, but layout params need pixels; for example, 50 dp at
        // density 2.0 becomes 100 px.
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));


        // Marks the view as an adaptive banner so MAX serves ads that fit the height computed
        // above.
        adView.setExtraParameter("adaptive_banner", "true");
        adView.setBackgroundColor(activity.getResources().getColor(R.color.transparent));

        container.addView(adView);


        // Loading starts only after the view has its size and parent container set.
        adView.loadAd();

    }

    private static AdSize getAdSize(Activity mContext) {
        Display display = mContext.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts the pixel width to dp, truncating; for example, 1080 px at density 2.625 gives
        // 411 dp.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);

    }

}
