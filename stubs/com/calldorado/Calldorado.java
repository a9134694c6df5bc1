// Stand-in for the Calldorado SDK (not served here): the entry point the old settings screen
// calls to open the caller-ID settings.
package com.calldorado;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class Calldorado {

    /**
     * Opens the caller-ID settings. This stand-in has no settings screen of its own, so it opens the
     * system page of the app, where its permissions are switched.
     */
    public static void b(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
