// Stand-in for the Calldorado SDK (not served here): the SDK's per-process object with its
// settings.
package com.calldorado.android;

import android.content.Context;

public class CalldoradoApplication {
    private static CalldoradoApplication instance;

    private final Config config = new Config();

    public static synchronized CalldoradoApplication from(Context context) {
        if (instance == null) {
            instance = new CalldoradoApplication();
        }
        return instance;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * The SDK's settings; only the network listening switch is set, and nothing here listens, so it
     * is not kept.
     */
    public static class Config {

        public void setNetworkListening(boolean networkListening) {
        }
    }
}
