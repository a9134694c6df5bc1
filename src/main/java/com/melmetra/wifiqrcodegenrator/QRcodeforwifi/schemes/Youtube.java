/*
 * Encodes a YouTube id as YOUTUBE: followed by the id, added unescaped. Id abc gives YOUTUBE:abc,
 * and a null id leaves just YOUTUBE:.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class Youtube extends QRCodeScheme {
    String youtubeId;
    private static final String YOUTUBE = "YOUTUBE";

    public String getYoutubeId() {
        return youtubeId;
    }

    public Youtube(String youtubeId) {
        this.youtubeId = youtubeId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(YOUTUBE).append(DEFAULT_KEY_VALUE_SEPARATOR);
        if (youtubeId!=null)
            builder.append(youtubeId);

        return builder.toString();
    }
}
