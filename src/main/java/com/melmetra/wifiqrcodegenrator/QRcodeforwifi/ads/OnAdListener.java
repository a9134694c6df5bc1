/*
 * Callbacks through which an ad wrapper reports load success, closing and failure to its caller.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

public interface OnAdListener {
    void onAdLoaded();

    void onAdClosed();

    void onAdFailedToLoad();

}
