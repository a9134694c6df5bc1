/*
 * Encodes an Instagram id as INSTAGRAM: followed by the unescaped id. For example, id abc gives
 * INSTAGRAM:abc, and a null id gives only the prefix INSTAGRAM:.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class Instagram extends QRCodeScheme {
    String instagramId;
    private static final String INSTAGRAM = "INSTAGRAM";


    public String getInstagram() {
        return instagramId;
    }

    public Instagram(String instagramId) {
        this.instagramId = instagramId;

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(INSTAGRAM).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (instagramId != null)
            builder.append(instagramId);

        return builder.toString();
    }
}
