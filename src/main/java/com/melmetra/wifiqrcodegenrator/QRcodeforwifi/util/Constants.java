package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util;

public class Constants {
    /**
     * Request code of the camera permission asked for by the Scan tab.
     */
    public static final int permissionRequestCode = 101;
}
