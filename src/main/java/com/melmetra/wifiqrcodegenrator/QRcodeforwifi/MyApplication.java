package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Application;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.GoogleInterstitial;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs.AppLanguage;

/**
 * Applies the saved language and holds the one interstitial that the screens share.
 */
public class MyApplication extends Application {
    public static GoogleInterstitial googleInterstitial;

    @Override
    public void onCreate() {
        super.onCreate();
        AppLanguage.applySavedLanguage(this);
        googleInterstitial = new GoogleInterstitial();
        googleInterstitial.initialize();
    }
}
