package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdMob banners for the screens' ad slots. Buyers get none, and a slot whose ad fails to load is
 * hidden.
 */
public class GoogleAds {

    public static void loadBanner(Activity activity, FrameLayout container) {
        load(activity, container, AdSize.BANNER);
    }

    /**
     * The larger slots (exit sheet, more apps, result screens) take a medium rectangle.
     */
    public static void loadNativeAd(Activity activity, FrameLayout container) {
        load(activity, container, AdSize.MEDIUM_RECTANGLE);
    }

    private static void load(Activity activity, FrameLayout container, AdSize size) {
        if (container == null) return;
        if (new SessionManager(activity).getBoolean("isPurchased") || Utils.banner_ad_id.equals("")) {
            container.setVisibility(View.GONE);
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdUnitId(Utils.banner_ad_id);
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                container.setVisibility(View.GONE);
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
