// Stand-in for the Calldorado SDK (not served here): the process-wide place for callbacks told
// when the SDK loads. This stand-in never loads, so they are not kept.
package com.calldorado;

public class CalldoradoEventsManager {
    private static CalldoradoEventsManager instance;

    public static synchronized CalldoradoEventsManager getInstance() {
        if (instance == null) {
            instance = new CalldoradoEventsManager();
        }
        return instance;
    }

    public void addCallback(CalldoradoEventCallback callback) {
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
