/*
 * Builds a Spotify search text from an artist and a song, joined by colons behind the
 * spotify:search prefix.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes;

public class Spotify extends QRCodeScheme {
    String spotifyArtistName;
    String spotifySongName;
    private static final String SPOTIFY = "spotify:search";

    public String getSpotifyArtistName() {
        return spotifyArtistName;
    }

    public String getSpotifySongName() {
        return spotifySongName;
    }

    public Spotify(String spotifyArtistName, String spotifySongName) {
        this.spotifyArtistName = spotifyArtistName;
        this.spotifySongName = spotifySongName;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(SPOTIFY).append(DEFAULT_KEY_VALUE_SEPARATOR);
        // Both names are needed. If either is null the result is just spotify:search:, while
        // artist A and song B give spotify:search:A:B.
        if (spotifySongName!=null && spotifyArtistName!=null)
            builder.append(spotifyArtistName).append(DEFAULT_KEY_VALUE_SEPARATOR).append(spotifySongName);

        return builder.toString();
    }
}
