package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util;

/**
 * Shared state of the home screen and the ad unit ids.
 */
public class Utils {
    /**
     * Tag of the fragment last chosen in the bottom navigation.
     */
    public static String choosedFragment = "";

    // AdMob's published sample unit ids; an empty id turns that ad off.
    public static String banner_ad_id = "ca-app-pub-3940256099942544/6300978111";
    public static String interstitial_ad_id = "ca-app-pub-3940256099942544/1033173712";
}
