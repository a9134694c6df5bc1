package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Application;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.GoogleInterstitial;

/**
 * Holds the one interstitial that the screens share.
 */
public class MyApplication extends Application {
    public static GoogleInterstitial googleInterstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        googleInterstitial = new GoogleInterstitial();
        googleInterstitial.initialize();
    }
}
