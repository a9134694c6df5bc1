package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.interfaces;

public interface HomeAdapterToHomeFragment {

    /**
     * Reports a button click together with the item position it came from.
     */
    void buttonClick(int position);
}
