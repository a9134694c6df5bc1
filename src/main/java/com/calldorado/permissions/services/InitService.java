/*
 * Sets up a background service: onCreate switches on network listening in the app config,
 * registers a callback with the events manager, then initialises the chain manager, in that order.
 * The callback only logs when loading starts and finishes, and on a loading error it also calls
 * the permission handler. Callers use start, which puts the reason in the intent action. Later
 * start requests are only logged.
 */
package com.calldorado.permissions.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.calldorado.CalldoradoEventsManager;
import com.calldorado.android.CalldoradoApplication;
import com.calldorado.android.Logger;
import com.calldorado.android.NetworkListener;
import com.calldorado.android.actionreceiver.chain.ChainManager;
import com.calldorado.permissions.CalldoradoPermissionHandler;

public class InitService extends Service implements NetworkListener {

    public static final String TAG = InitService.class.getSimpleName();

    private final IBinder binder = new LocalBinder();

    /**
     * onCreate runs only when the service is not yet running. A call made while it runs reaches
     * only onStartCommand, so the setup in onCreate happens once per service instance.
     */
    public static void start(Context context, final String reason) {
        Intent intent = new Intent(context, InitService.class);
        intent.setAction(reason);
        context.startService(intent);
    }

    public final class LocalBinder extends Binder {
    }

    @Override
    public final void onNetworkChanged(boolean networkStatus) {
        if (networkStatus) {
            Logger.d(TAG, "Network restored!");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "onCreate: we startin' alright!");
        CalldoradoApplication.from(this).getConfig().setNetworkListening(true);
        CalldoradoEventsManager.getInstance().addCallback(new CalldoradoEventsManager.CalldoradoEventCallback() {
            @Override
            public final void onLoadingFinished() {
                Logger.d(TAG, "onLoadingFinished");
            }

            @Override
            public final void onLoadingStarted() {
                Logger.d(TAG, "onLoadingStarted");
            }

            @Override
            public final void onLoadingError(String failReason) {
                Logger.e(TAG, "onLoadingError = " + failReason);
                // Passes empty permission and result arrays, along with a string naming this call
                // site.
                CalldoradoPermissionHandler.requestPermissions(InitService.this, new String[0], new int[0], "InitService.onLoadingError()");
            }
        });
        ChainManager.init(this, TAG);
    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "onDestroy");
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        Logger.i(TAG, "onStartCommand - Start id=" + startId + ", flags=" + flags);
        // START_NOT_STICKY means the system does not restart this service after killing it while
        // no new start is pending.
        return START_NOT_STICKY;
    }
}
