package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.interfaces;

public interface HomeAdapterToHomeFragment {

    /**
     * Reports a button click together with the id of the entry it came from.
     */
    void buttonClick(int code);
}
