/*
 * Callback the input screens use to pass finished text and barcode format upward.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input;

public interface UpdateView {
    public void showQr(String text, String format);
}
