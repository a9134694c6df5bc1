/*
 * Encodes a Twitter id as TWITTER: followed by the id, added without escaping. Id abc gives
 * TWITTER:abc, and a null id leaves only TWITTER:.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class Twitter extends QRCodeScheme {
    String twitterId;
    private static final String TWITTER = "TWITTER";

    public Twitter(String twitterId) {
        this.twitterId = twitterId;
    }

    public String getTwitterId() {
        return twitterId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(TWITTER).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (twitterId!=null)
            builder.append(twitterId);

        return builder.toString();
    }
}
