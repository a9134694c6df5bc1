package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved flags and numbers (purchase, switches, language), kept in SharedPreferences.
 */
public class SessionManager {
    private final SharedPreferences preferences;

    public SessionManager(Context context) {
        preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * For switches that are on until the user turns them off: true while the key was never set.
     */
    public boolean getTrueBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
