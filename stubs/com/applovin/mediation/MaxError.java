// Stand-in for the AppLovin MAX SDK (not served here): why an ad did not load or show; nothing
// here reads its code or message, so they are not kept.
package com.applovin.mediation;

public class MaxError {

    public MaxError(int code, String message) {
    }
}
