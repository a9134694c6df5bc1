// Stand-in for the Calldorado SDK (not served here): the entry point the old settings screen
// calls to open the caller-ID settings.
package com.calldorado;

import android.content.Context;

import com.calldorado.android.Logger;

public class Calldorado {

    /**
     * Opens the caller-ID settings. This stand-in has no settings screen, so it only logs the call.
     */
    public static void createSettingsActivity(Context context) {
        Logger.i("Calldorado", "caller-ID settings asked for by " + context.getPackageName());
    }
}
