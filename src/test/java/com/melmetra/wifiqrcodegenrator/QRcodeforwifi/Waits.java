package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Waiting helpers shared by the tests that reach Room and background decodes. */
final class Waits {
    private Waits() {
    }

    /** Room refuses the main thread, which is the test's. */
    static void inBackground(Runnable work) throws InterruptedException {
        Thread thread = new Thread(work);
        thread.start();
        thread.join();
    }

    /** Runs the main looper until the condition holds, for at most about five seconds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
