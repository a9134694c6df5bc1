// Stand-in for the Calldorado SDK (not served here): starts the SDK's chain of action receivers,
// once per process.
package com.calldorado.android.actionreceiver.chain;

import android.content.Context;

import com.calldorado.android.Logger;

public class ChainManager {
    private static Context appContext;

    public static synchronized void init(Context context, String caller) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
            Logger.d("ChainManager", "init from " + caller);
        }
    }
}
