// Stand-in for the Calldorado SDK (not served here): the process-wide list of callbacks told when
// the SDK loads.
package com.calldorado;

import java.util.ArrayList;
import java.util.List;

public class CalldoradoEventsManager {
    private static CalldoradoEventsManager instance;

    private final List<CalldoradoEventCallback> callbacks = new ArrayList<>();

    public static synchronized CalldoradoEventsManager getInstance() {
        if (instance == null) {
            instance = new CalldoradoEventsManager();
        }
        return instance;
    }

    public void addCallback(CalldoradoEventCallback callback) {
        callbacks.add(callback);
    }

    /**
     * Told when the SDK starts and ends loading, or fails to load.
     */
    public interface CalldoradoEventCallback {
        void onLoadingFinished();

        void onLoadingStarted();

        void onLoadingError(String failReason);
    }
}
