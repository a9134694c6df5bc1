// Stand-in for the Google Mobile Ads SDK (AdMob; not served here): why an ad did not load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    /** Code of a request that found no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

}
