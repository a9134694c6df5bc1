/*
 * Encodes a Facebook id as FACEBOOK: followed by the id, added as is. Id abc gives FACEBOOK:abc,
 * and a null id leaves just FACEBOOK:.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class Facebook extends QRCodeScheme {
    String facebookId;
    private static final String FACEBOOK = "FACEBOOK";
    public String getFacebookId() {
        return facebookId;
    }
    public Facebook(String facebookId) {
        this.facebookId = facebookId;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(FACEBOOK).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (facebookId != null)
            builder.append(facebookId);
        return builder.toString();
    }
}
