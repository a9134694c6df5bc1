/*
 * Robolectric tests of start-up. The splash screen hands off to MainActivity, which shows the
 * create grid and, unless the stored purchase flag is set, a remove-ads dialog. The language saved
 * in SessionManager is applied when the application is created, and the bottom tabs, camera
 * permission and exit sheet are checked too. startFromSplash is the shared entry point, and tests
 * write settings before it so the app reads them at launch.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.SplashScreenActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeCreateFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeHistoryFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeScanFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeSettingsFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Constants;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs the splash screen and advances the main looper five seconds so its delayed hand-off
     * fires. It checks that MainActivity was started and the splash is finishing, then builds
     * MainActivity from that same intent so its extras carry over.
     */
    private MainActivity startFromSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void startsFromSplashToTheCreateGridAndOffersRemoveAds() {
        MainActivity main = startFromSplash();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // A fixed 1080 by 5000 pixel layout gives the grid room to bind all seventeen entries as
        // children. A smaller height would bind only the visible ones and shorten the label list.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            labels.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_create_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Contact", "Text", "Phone", "Message", "Email", "Location", "Event", "Wi-Fi",
                "URL", "Instagram", "Facebook", "WhatsApp", "Twitter", "YouTube", "Spotify", "Viber", "PayPal"), labels);
        // Without a purchase, start-up shows a dialog whose go-premium button is visible.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.btn_go_premium).isShown());
    }

    @Test
    public void buyerGetsNoRemoveAdsDialogNorGift() {
        // The flag is stored before any activity is built so start-up reads it.
        new SessionManager(RuntimeEnvironment.getApplication()).putBoolean("isPurchased", true);
        MainActivity main = startFromSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, main.findViewById(R.id.btnGift).getVisibility());
    }

    @Test
    public void savedLanguageIsAppliedWhenTheAppStarts() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // The test expects stored index 2 under "languages" to give French once onCreate runs
        // again to apply it.
        new SessionManager(app).putInt("languages", 2);
        app.onCreate();
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void tabsOpenTheirScreensAndBackAsksBeforeExit() {
        MainActivity main = startFromSplash();
        main.bottomNavView.setSelectedItemId(R.id.scanBottomNavItem);
        // Selecting the scan tab without the permission asks for the camera instead of opening the
        // scanner.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Refused, the camera stays closed.
        main.onRequestPermissionsResult(Constants.permissionRequestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(top(main) instanceof HomeCreateFragment);
        // The permission is granted from here on, so the next scan tab selection opens
        // HomeScanFragment directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.bottomNavView.setSelectedItemId(R.id.historyBottomNavItem);
        assertTrue(top(main) instanceof HomeHistoryFragment);
        main.bottomNavView.setSelectedItemId(R.id.scanBottomNavItem);
        assertTrue(top(main) instanceof HomeScanFragment);
        main.bottomNavView.setSelectedItemId(R.id.settingBottomNavItem);
        assertTrue(top(main) instanceof HomeSettingsFragment);
        // Each tab takes the place of the one before.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        // Back does not finish at once: it shows a bottom sheet. The sheet's negative button
        // dismisses it and keeps the activity, while its positive button finishes the activity.
        main.onBackPressed();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.btnNegative).performClick();
        assertTrue(!sheet.isShowing() && !main.isFinishing());
        main.onBackPressed();
        sheet.findViewById(R.id.btnPositive).performClick();
        assertTrue(main.isFinishing());
    }
}
