/*
 * Shows the splash layout, then posts one delayed task on the main thread that starts MainActivity
 * and closes this screen. Nothing else happens here.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.PromotionData;

/**
 * Launcher screen: shows the logo for a moment, then opens the home screen.
 */
public class SplashScreenActivity extends AppCompatActivity {
    /**
     * In milliseconds, so the home screen opens one and a half seconds after onCreate.
     */
    private static final long SPLASH_DELAY = 1500;
    /**
     * House promotions that ads.CrossPromotionAds picks from.
     */
    public static PromotionData promotionData = new PromotionData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // The posted task is never removed, so it still runs if the user leaves during the delay.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
            // Finishing drops the splash from the back stack, so back from MainActivity does not
            // return to it.
            finish();
        }, SPLASH_DELAY);
    }
}
