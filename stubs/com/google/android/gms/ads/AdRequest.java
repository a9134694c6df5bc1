// Stand-in for the Google Mobile Ads SDK (AdMob; not served here): an ad request, built empty.
package com.google.android.gms.ads;

/**
 * A request for one ad; the app only builds plain requests.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
