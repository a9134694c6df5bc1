package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.CreateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.ScanResultActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeHistoryFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.history.CreateHistoryFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.LocalDatabase;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.Scan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;


import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.inBackground;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    private LocalDatabase database;

    @Before
    public void emptyHistory() throws InterruptedException {
        database = LocalDatabase.newInstance(RuntimeEnvironment.getApplication());
        inBackground(() -> database.scanDao().deleteAllScans());
    }


    private void save(String text, long time, String scanType) throws InterruptedException {
        inBackground(() -> database.scanDao().insert(new Scan(text, "QR_CODE", "drawable/ic_wifi_signal_1", time, scanType)));
    }

    private int rows() throws InterruptedException {
        int[] count = new int[1];
        inBackground(() -> {
            try (Cursor cursor = database.query("SELECT COUNT(*) FROM scan", null)) {
                cursor.moveToFirst();
                count[0] = cursor.getInt(0);
            }
        });
        return count[0];
    }


    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        activity.getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment;
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    @Test
    public void historyTabListsScansNewestFirstAndReopensOneWithoutSavingIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavView.setSelectedItemId(R.id.historyBottomNavItem);
        Fragment history = shown(main, HomeHistoryFragment.class);
        View empty = history.getView().findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        save("WIFI:S:Office;T:WPA;P:office1;;", 1000, "Camera");
        save("WIFI:S:Home;T:WPA;P:home1;;", 2000, "Created");
        save("WIFI:S:Cafe;T:WPA;P:cafe1;;", 3000, "Camera");
        waitFor(() -> list(history).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = list(history);
        assertEquals("Cafe", rowText(list, 0));
        assertEquals("Office", rowText(list, 1));
        assertEquals("QR CODE", ((TextView) list.getChildAt(0).findViewById(R.id.format)).getText().toString());

        list.getChildAt(0).performClick();
        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("WIFI:S:Cafe;T:WPA;P:cafe1;;", reopen.getStringExtra("QR_STRING"));
        assertFalse(reopen.getBooleanExtra("ADD_TO_HISTORY", true));
        Activity result = Robolectric.buildActivity(ScanResultActivity.class, reopen).setup().get();
        TextView type = result.findViewById(R.id.tv_type_name);
        waitFor(() -> type.getText().length() > 0);
        Thread.sleep(300);
        assertEquals(3, rows());
    }

    @Test
    public void createdHistoryListsCreatedCodesAndReopensOneWithoutSavingIt() throws Exception {
        Intent code19 = new Intent(RuntimeEnvironment.getApplication(), CreateActivity.class).putExtra("FRAGMENT_CODE", 19);
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class, code19).setup().get();
        Fragment created = shown(create, CreateHistoryFragment.class);
        View empty = created.getView().findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        save("WIFI:S:Office;T:WPA;P:office1;;", 1000, "Camera");
        save("WIFI:S:Home;T:WPA;P:home1;;", 2000, "Created");
        waitFor(() -> list(created).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = list(created);
        assertEquals("Home", rowText(list, 0));

        list.getChildAt(0).performClick();
        Intent reopen = shadowOf(create).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("QR_CODE", reopen.getStringExtra("QR_TYPE"));
        assertFalse(reopen.getBooleanExtra("ADD_TO_HISTORY", true));
        // The screen beeps after decoding; the media player here needs to be told the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Activity details = Robolectric.buildActivity(DetailsActivity.class, reopen).setup().get();
        TextView text = details.findViewById(R.id.resultText);
        waitFor(() -> text.getText().length() > 0);
        Thread.sleep(300);
        assertEquals(2, rows());
    }
}
