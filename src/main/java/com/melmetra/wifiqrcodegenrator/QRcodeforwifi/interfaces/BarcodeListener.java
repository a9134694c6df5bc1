/*
 * Callback for a barcode decode, with one method for failure and one for the decoded result.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.interfaces;

import com.google.zxing.Result;

public interface BarcodeListener {
    void onFailed(Exception e);
    void onLoaded(Result result);
}
