/*
 * Robolectric tests of the settings screen, reached either as the settings tab of MainActivity or
 * as SettingsActivity on its own. The switch rows write their values through SessionManager, and a
 * freshly built screen must show those values again. The keep-awake value must reach the scan
 * tab's window flag and be dropped on pause. Each row must start the expected Intent, a language
 * pick must be stored and applied, and the update button must fall back to the web page. The
 * helpers openSettingsTab, click and chosen are shared by the tests that follow.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MoreAppsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.SettingsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.UpdateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The store Uri of this package; the rate, version and update buttons must all start an Intent
     * carrying exactly this data.
     */
    private static final String STORE = "market://details?id=com.melmetra.wifiqrcodegenrator.QRcodeforwifi";

    /**
     * Builds MainActivity through create, start and resume, then selects the settings item so its
     * views can be found straight from the activity.
     */
    private MainActivity openSettingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavView.setSelectedItemId(R.id.settingBottomNavItem);
        // Without running the queued fragment commit, the settings views would not be attached yet
        // and findViewById would return null.
        main.getSupportFragmentManager().executePendingTransactions();
        return main;
    }

    /**
     * Returns null if the click started nothing. Each call consumes one recorded Intent, so
     * consecutive clicks each check only their own.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The Intent a chooser wraps. */
    private static Intent chosen(Intent chooser) {
        // Fails at once if the row started its target directly instead of through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void switchesStoreTheirKeysAndShowThemAgain() {
        MainActivity main = openSettingsTab();
        SwitchCompat keepAwake = main.findViewById(R.id.switchKeepAwake);
        SwitchCompat clipboard = main.findViewById(R.id.switchClipboard);
        // Both switches start checked.
        assertTrue(keepAwake.isChecked() && clipboard.isChecked());

        // Keep-awake is toggled through its row and the clipboard through the switch itself, so
        // both click paths are covered; each turns its stored key false.
        main.findViewById(R.id.rlKeepAwake).performClick();
        clipboard.performClick();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertFalse(session.getTrueBoolean("keep_awake_switch"));
        assertFalse(session.getTrueBoolean("auto_copy_switch"));
        // Clicking the clipboard row turns the key back to true, so the row toggles as well.
        main.findViewById(R.id.rlClipboard).performClick();
        assertTrue(session.getTrueBoolean("auto_copy_switch"));

        // A separately built SettingsActivity must read the stored values back: keep-awake off,
        // clipboard on.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switchKeepAwake)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switchClipboard)).isChecked());
    }

    @Test
    public void keepAwakeHoldsTheScanScreenOnOnlyWhileSwitchedOnAndLetsItGoOnPause() {
        // Camera permission is granted up front because the loop below switches to the scan tab.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Keep-awake starts on, so the first pass's click turns it off and the second turns it on
        // again. With on=false the window flag bit must be 0, and with on=true it must be nonzero.
        for (boolean on : new boolean[]{false, true}) {
            main.bottomNavView.setSelectedItemId(R.id.settingBottomNavItem);
            // top(main) is the fragment added last, here the settings tab just selected, so the
            // row is looked up inside it.
            top(main).getView().findViewById(R.id.rlKeepAwake).performClick();
            assertEquals(on, ((SwitchCompat) top(main).getView().findViewById(R.id.switchKeepAwake)).isChecked());
            main.bottomNavView.setSelectedItemId(R.id.scanBottomNavItem);
            // Runs the tab switch so the scan fragment is in place before the window flags are
            // read.
            main.getSupportFragmentManager().executePendingTransactions();
            assertEquals(on, (main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        }
        // Pausing must clear the flag even though the switch is still on from the second pass.
        controller.pause();
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void rowsFireTheirIntents() {
        MainActivity main = openSettingsTab();
        assertEquals("Version 8.0", ((TextView) main.findViewById(R.id.tvAppVersion)).getText().toString());

        // The issue, suggestion and contact rows each wrap a mailto SENDTO in a chooser and differ
        // only in subject; only the issue body is checked for the device line.
        Intent issue = chosen(click(main, R.id.rlReportIssue));
        assertEquals(Intent.ACTION_SENDTO, issue.getAction());
        assertEquals("mailto", issue.getData().getScheme());
        assertEquals("Issue -  Wi-Fi QR Code", issue.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(issue.getStringExtra(Intent.EXTRA_TEXT).contains("MANUFACTURER - "));
        assertEquals("Suggestion -  Wi-Fi QR Code", chosen(click(main, R.id.rlSuggestions)).getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Contact Us -  Wi-Fi QR Code", chosen(click(main, R.id.rlContactUs)).getStringExtra(Intent.EXTRA_SUBJECT));

        // The rate and version rows open the store Uri directly, without a chooser.
        assertEquals(Uri.parse(STORE), click(main, R.id.rlRateUs).getData());
        assertEquals(Uri.parse(STORE), click(main, R.id.rlAppVersion).getData());
        Intent share = chosen(click(main, R.id.rlShareApp));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.melmetra.wifiqrcodegenrator.QRcodeforwifi"));
        // Both privacy and terms must open the same privacy_url string resource.
        String privacy = main.getString(R.string.privacy_url);
        assertEquals(Uri.parse(privacy), click(main, R.id.btnPrivacyPolicy).getData());
        assertEquals(Uri.parse(privacy), click(main, R.id.btnTerms).getData());
        // More apps starts an explicit Intent naming MoreAppsActivity.
        assertEquals(MoreAppsActivity.class.getName(), click(main, R.id.rlMoreApps).getComponent().getClassName());
    }

    @Test
    public void pickingALanguageStoresItsIdAppliesItAndShowsItsLabel() {
        // The controller is kept so the activity can be read from it again after the pick.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertEquals("English", ((TextView) settings.findViewById(R.id.tvLanguageSubtitle)).getText().toString());

        settings.findViewById(R.id.rlLanguage).performClick();
        // Runs the main looper so the language dialog fragment is shown and can be found by its
        // tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("languageDialog");
        ListView list = ((AlertDialog) dialog.getDialog()).getListView();
        // The list has 10 entries, and entry 0, the current English, is checked.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals(0, list.getCheckedItemPosition());
        // Picks position 2 with id 2; the following idle lets the pick be stored and applied.
        list.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();

        // The stored value is the position, 2, under the key "languages".
        assertEquals(2, new SessionManager(settings).getInt("languages"));
        SettingsActivity recreated = controller.get();
        TextView subtitle = recreated.findViewById(R.id.tvLanguageSubtitle);
        // Position 2 must show the label Français and set the locale language to fr.
        assertEquals("Français", subtitle.getText().toString());
        assertEquals("fr", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void updateButtonOpensTheStorePageOrElseTheWebPage() {
        UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // The first click, with no activity checks, opens the store Uri.
        assertEquals(Uri.parse(STORE), click(update, R.id.update_btn).getData());

        // With no store app, the web page of the same package opens.
        Application application = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an Intent that nothing resolves fails, so the market
        // Intent no longer goes through.
        shadowOf(application).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + application.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web Intent gets a resolving activity, so the button's fallback must open it.
        shadowOf(application.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), click(update, R.id.update_btn).getData());
    }
}
