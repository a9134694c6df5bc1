/*
 * Builds Wi-Fi network text from values set through chained setters, each of which returns the
 * same object. toString writes WIFI: followed by the S, T and P fields as key:value; pairs,
 * skipping any that are null, and closes with one more ;. The name and password pass through
 * escape, but the type does not.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

/**
 * Wi-Fi details
 */
public class WiFi extends QRCodeScheme {

    private static final String WIFI = "WIFI";
    private static final String SSID = "S";
    private static final String TYPE = "T";
    private static final String PASSWORD = "P";

    private String ssid;
    private String type;
    private String password;

    public String getSsid() {
        return ssid;
    }

    public String getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    public WiFi setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    public WiFi setType(String type) {
        this.type = type;
        return this;
    }

    public WiFi setPassword(String password) {
        this.password = password;
        return this;
    }

    /**
     * A backslash before each \, ;, , and :, so that a name or password holding one is read back
     * whole.
     */
    private static String escape(String value) {
        // The regex engine receives a class of backslash, semicolon, comma and colon, and a
        // replacement of a literal backslash before group 1, so a;b becomes a\;b.
        return value.replaceAll("([\\\\;,:])", "\\\\$1");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(WIFI).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (ssid != null)
            builder.append(SSID).append(DEFAULT_KEY_VALUE_SEPARATOR).append(escape(ssid)).append(DEFAULT_LINE_END);
        if (type != null)
            builder.append(TYPE).append(DEFAULT_KEY_VALUE_SEPARATOR).append(type).append(DEFAULT_LINE_END);
        if (password != null)
            builder.append(PASSWORD).append(DEFAULT_KEY_VALUE_SEPARATOR).append(escape(password)).append(DEFAULT_LINE_END);

        // For example, ssid Home, type WPA and password p:w give WIFI:S:Home;T:WPA;P:p\:w;; and
        // with every field null the result is WIFI:;.
        builder.append(DEFAULT_LINE_END);
        return builder.toString();

    }
}
