package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.database.Cursor;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.LocalDatabase;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.Scan;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.ScanViewModel;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/** Helpers shared by the tests: waits for Room and background decodes, and the shown screen parts. */
final class Waits {
    /** The row that saveLastThrough saves. */
    static final String LAST = "last|QR_CODE|drawable/ic_text_|Camera";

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

    private static LocalDatabase history() {
        return LocalDatabase.newInstance(RuntimeEnvironment.getApplication());
    }

    static void emptyHistory() throws InterruptedException {
        inBackground(() -> history().scanDao().deleteAllScans());
    }

    /** "text|type|icon|scanType" of every saved row, in the order they were saved. */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        try {
            inBackground(() -> {
                try (Cursor cursor = history().query("SELECT text, type, icon, scanType FROM scan ORDER BY id", null)) {
                    while (cursor.moveToNext()) {
                        rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3));
                    }
                }
            });
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return rows;
    }

    /** Waits until the saved rows are exactly these. */
    static void waitForRows(String... expected) throws InterruptedException {
        waitFor(() -> rows().equals(Arrays.asList(expected)));
    }

    /**
     * Saves LAST through the screen's own history writer, which saves one row at a time: once it
     * is in, so is any row the screen saved before it.
     */
    static void saveLastThrough(ViewModelStoreOwner screen) {
        new ViewModelProvider(screen).get(ScanViewModel.class).insert(new Scan("last", "QR_CODE", "drawable/ic_text_", 0, "Camera"));
    }

    /** The first fragment of this type that the activity shows. */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** The fragment added last, which covers the others. */
    static Fragment top(FragmentActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }
}
