// Stand-in for the Calldorado SDK (not served here): the SDK's log, written to the Android log.
package com.calldorado.android;

import android.util.Log;

public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
