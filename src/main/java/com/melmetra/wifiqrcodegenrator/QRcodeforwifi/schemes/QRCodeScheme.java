/*
 * Base for the code encoders: it holds shared separator strings, and each subclass must supply
 * toString as the text to put into a code.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public abstract class QRCodeScheme {

    public static final String LINE_FEED = "\n";
    public static final String DEFAULT_KEY_VALUE_SEPARATOR = ":";
    public static final String DEFAULT_PARAM_SEPARATOR = "\r?\n";
    public static final String DEFAULT_LINE_END = ";";

    @Override
    public abstract String toString();

}
