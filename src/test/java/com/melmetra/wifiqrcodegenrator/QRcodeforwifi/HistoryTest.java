/*
 * Checks both history lists from end to end. Rows are put straight into LocalDatabase's scan DAO
 * with chosen times, and one more code is made through the Create tab's Wi-Fi form. The History
 * tab is expected to list all codes newest first, and the created-history screen only rows whose
 * scan type is Created. Reopening a row must start a result screen with ADD_TO_HISTORY false.
 * saveLastThrough on that screen, followed by waitForRows, is expected to find no row beyond those
 * saved earlier.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.CreateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.ScanResultActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeCreateFragment;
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


import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.LAST;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.emptyHistory;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.inBackground;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.saveLastThrough;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.shown;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitFor;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Three Wi-Fi payloads whose network names appear in the rows, and one plain note that has no
     * network name, so its row text is empty.
     */
    private static final String OFFICE = "WIFI:S:Office;T:WPA;P:office1;;";
    private static final String CAFE = "WIFI:S:Cafe;T:WPA;P:cafe1;;";
    private static final String HOME = "WIFI:S:Home;T:WPA;P:home1;;";
    private static final String NOTE = "Gate code 4711";

    @Before
    public void setUp() throws InterruptedException {
        emptyHistory();
        // The created-code screen beeps; the media player here needs to be told the sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Every row gets the QR_CODE format and the Wi-Fi icon, even the note; only the text, the time
     * and the scan type vary, and the time decides the list order.
     */
    private void save(String text, long time, String scanType) throws InterruptedException {
        inBackground(() -> LocalDatabase.newInstance(RuntimeEnvironment.getApplication()).scanDao()
                .insert(new Scan(text, "QR_CODE", "drawable/ic_wifi_signal_1", time, scanType)));
    }

    /**
     * Rows exist as children only after measure and layout, which Robolectric does not do on its
     * own; the list is laid out again on each call so newly loaded rows appear.
     */
    private static RecyclerView list(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String rowText(RecyclerView list, int position) {
        // The text view holds the network name parsed from the row's payload, not the raw payload.
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void historyTabListsScannedAndCreatedCodesNewestFirstAndReopensOneWithoutSavingIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bottomNavView is reached directly so a tab can be selected the way a tap would.
        main.bottomNavView.setSelectedItemId(R.id.historyBottomNavItem);
        Fragment history = shown(main, HomeHistoryFragment.class);
        View empty = history.getView().findViewById(R.id.empty_view);
        // The history was emptied in setUp, so the empty view should show before any row exists.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        // Times 1000, 2000 and 3000 make Cafe the newest and Office the oldest of these three.
        save(OFFICE, 1000, "Camera");
        save(NOTE, 2000, "Camera");
        save(CAFE, 3000, "Camera");
        // A code made through the Create tab's Wi-Fi form.
        main.bottomNavView.setSelectedItemId(R.id.createBottomNavItem);
        shown(main, HomeCreateFragment.class).buttonClick(8);
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.ssid_input)).setText("Home");
        ((EditText) create.findViewById(R.id.password_input)).setText("home1");
        // The create menu item turns the form into the Home payload, and building DetailsActivity
        // from the intent it starts is what stores the row with scan type Created.
        shadowOf(create).clickMenuItem(R.id.menu_create);
        Robolectric.buildActivity(DetailsActivity.class, shadowOf(create).getNextStartedActivity()).setup();
        // ButterKnife's debouncing listener takes clicks again only after the main looper runs.
        ShadowLooper.idleMainLooper();

        main.bottomNavView.setSelectedItemId(R.id.historyBottomNavItem);
        Fragment again = shown(main, HomeHistoryFragment.class);
        // Three camera rows plus one created row make four; the count is polled because rows load
        // in the background.
        waitFor(() -> list(again).getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, again.getView().findViewById(R.id.empty_view).getVisibility());
        RecyclerView list = list(again);
        // The Home row is expected first, so its stored time must be above 3000; the rest follow
        // newest first: Cafe, the note with no name, then Office.
        assertEquals("Home", rowText(list, 0));
        assertEquals("Cafe", rowText(list, 1));
        assertEquals("", rowText(list, 2));
        assertEquals("Office", rowText(list, 3));
        assertEquals("QR CODE", ((TextView) list.getChildAt(0).findViewById(R.id.format)).getText().toString());
        // A row that shows a network and then, scrolled on, a note keeps no network name.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 1);
        list.getAdapter().bindViewHolder(row, 2);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.text)).getText().toString());

        // Office is a camera row, so reopening it is expected to go to ScanResultActivity with its
        // payload.
        list.getChildAt(3).performClick();
        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals(OFFICE, reopen.getStringExtra("QR_STRING"));
        // The default of true makes the check fail unless the extra is explicitly false.
        assertFalse(reopen.getBooleanExtra("ADD_TO_HISTORY", true));
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, reopen).setup().get();
        TextView type = result.findViewById(R.id.tv_type_name);
        waitFor(() -> type.getText().length() > 0);
        saveLastThrough(result);
        waitForRows(OFFICE + "|QR_CODE|drawable/ic_wifi_signal_1|Camera", NOTE + "|QR_CODE|drawable/ic_wifi_signal_1|Camera",
                CAFE + "|QR_CODE|drawable/ic_wifi_signal_1|Camera", HOME + "|QR_CODE|drawable/ic_wifi_signal_1|Created", LAST);
    }

    @Test
    public void createdHistoryListsCreatedCodesAndReopensOneWithoutSavingIt() throws Exception {
        // This extra value is expected to make CreateActivity show CreateHistoryFragment, which
        // the next line asserts.
        Intent code19 = new Intent(RuntimeEnvironment.getApplication(), CreateActivity.class).putExtra("FRAGMENT_CODE", 19);
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class, code19).setup().get();
        Fragment created = shown(create, CreateHistoryFragment.class);
        View empty = created.getView().findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        save(OFFICE, 1000, "Camera");
        // Only the Created row should pass the screen's filter, so the list waits for one item
        // while Office stays out.
        save(HOME, 2000, "Created");
        waitFor(() -> list(created).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, empty.getVisibility());
        RecyclerView list = list(created);
        assertEquals("Home", rowText(list, 0));

        list.getChildAt(0).performClick();
        Intent reopen = shadowOf(create).getNextStartedActivity();
        // Created rows reopen in DetailsActivity, not the scan result screen, and carry their
        // format as QR_TYPE.
        assertEquals(DetailsActivity.class.getName(), reopen.getComponent().getClassName());
        assertEquals("QR_CODE", reopen.getStringExtra("QR_TYPE"));
        assertFalse(reopen.getBooleanExtra("ADD_TO_HISTORY", true));
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, reopen).setup().get();
        TextView text = details.findViewById(R.id.resultText);
        waitFor(() -> text.getText().length() > 0);
        saveLastThrough(details);
        waitForRows(OFFICE + "|QR_CODE|drawable/ic_wifi_signal_1|Camera", HOME + "|QR_CODE|drawable/ic_wifi_signal_1|Created", LAST);
    }
}
