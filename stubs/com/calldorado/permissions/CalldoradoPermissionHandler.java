// Stand-in for the Calldorado SDK (not served here): asks for the permissions the SDK lacks.
package com.calldorado.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import com.calldorado.android.Logger;

public class CalldoradoPermissionHandler {

    /**
     * Logs each named permission the app has not been granted; with no activity to ask from, the
     * caller-ID screens ask for them when shown.
     */
    public static void requestPermissions(Context context, String[] permissions, int[] grantResults, String caller) {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Logger.i("CalldoradoPermissionHandler", caller + " lacks " + permission);
            }
        }
    }
}
