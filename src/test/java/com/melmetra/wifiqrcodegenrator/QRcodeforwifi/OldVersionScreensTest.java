/*
 * Robolectric tests that start each screen and the init service directly with the intent a caller
 * would send, drive them by clicks, menu items, decode messages and activity results, and check
 * the next intent each one starts and its extras. The form tests chain the helpers: a form is
 * opened by its FRAGMENT_CODE, fields are filled, a button is clicked with the main looper
 * drained, and the resulting details intent is checked for the QR text, the QR_CODE type and the
 * history flag. The default locale is JVM-wide state that the settings test changes, so it is
 * saved per test instance and restored after every test.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.calldorado.permissions.services.InitService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.create.CreateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.scan.ScanActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.setting.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens and the service of the other app version, each started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class OldVersionScreensTest {
    /**
     * Captured when JUnit builds the instance, which it does anew for each test method, so this
     * holds the locale in force before that test ran.
     */
    private final Locale startLocale = Locale.getDefault();

    /**
     * Locale.setDefault changes the whole JVM; without this reset, tests run after the settings
     * test would see French and any text check could fail.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(startLocale);
    }

    /**
     * Runs the create screen through its full lifecycle; FRAGMENT_CODE picks the form, and the
     * tests below use 1 for text, 20 for bitcoin and 21 for clipboard.
     */
    private static CreateActivity openForm(int fragmentCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateActivity.class);
        intent.putExtra("FRAGMENT_CODE", fragmentCode);
        return Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
    }

    /**
     * The cast throws ClassCastException if the id names a view that is not an EditText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks a button and returns the screen it opened, or null. */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Work the click posted to the main looper runs here, so any start it makes is recorded
        // before it is read.
        ShadowLooper.idleMainLooper();
        // Pops the oldest recorded start, so each call consumes one intent; null means the click
        // started nothing, which the validation tests rely on.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * ADD_TO_HISTORY defaults to false here, so a path that leaves the extra out fails the check.
     */
    private static void assertDetails(Intent intent, String qrString) {
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(qrString, intent.getStringExtra("QR_STRING"));
        assertEquals("QR_CODE", intent.getStringExtra("QR_TYPE"));
        assertTrue(intent.getBooleanExtra("ADD_TO_HISTORY", false));
    }

    @Test
    public void scanHandsDecodedCodeAndPickedImageToDetailsAndOpensCreate() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        DecoratedBarcodeView barcodeView = scan.findViewById(R.id.barcode_scanner);
        // A decoded frame reaches the view as the library's own decode message does.
        Handler resultHandler = ReflectionHelpers.getField(barcodeView.getBarcodeView(), "resultHandler");
        // Built by hand with no raw bytes or result points; its text and QR_CODE format are what
        // the details intent is checked against.
        Result decoded = new Result("WIFI:S:Home;T:WPA;P:secret;;", null, null, BarcodeFormat.QR_CODE);
        // sendToTarget only queues the message on the view's handler; the idle below delivers it.
        resultHandler.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(decoded, null)).sendToTarget();
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(scan).getNextStartedActivity();
        assertDetails(details, "WIFI:S:Home;T:WPA;P:secret;;");
        assertTrue(details.getBooleanExtra("ADD_TO_CLIP", false));
        // A scan hands off and closes itself, so a fresh ScanActivity is built for each of the
        // next two paths.
        assertTrue(scan.isFinishing());

        scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Intent chooser = click(scan, R.id.image_scan);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feeds the picked content URI back as if the chooser returned it; the screen passes it on
        // as a string extra.
        shadowOf(scan).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        details = shadowOf(scan).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("content://media/external/images/media/7", details.getStringExtra("BROWSE_IMAGE_URI"));

        scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        Intent create = click(scan, R.id.create_btn_scan);
        assertEquals(CreateActivity.class.getName(), create.getComponent().getClassName());
        // 99 is the code the scan screen's create button sends; the test fixes the value but not
        // which form it selects.
        assertEquals(99, create.getIntExtra("FRAGMENT_CODE", 0));
    }

    @Test
    public void flashToggleFollowsTheTorch() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        ToggleButton flash = scan.findViewById(R.id.flash);
        // Each click must flip the checked state; the idle lets posted torch work run before the
        // state is read.
        flash.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(flash.isChecked());
        flash.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(flash.isChecked());
    }

    @Test
    public void createTextFormGivesDetailsAndNoCodeGoesHome() {
        CreateActivity create = openForm(1);
        type(create, R.id.text_input, "Hello QR");
        // The create action is an options menu item, so it is clicked through the shadow rather
        // than by view id.
        shadowOf(create).clickMenuItem(R.id.menu_create);
        ShadowLooper.idleMainLooper();
        Intent details = shadowOf(create).getNextStartedActivity();
        assertDetails(details, "Hello QR");
        // The default is true, so only an explicit false passes.
        assertFalse(details.getBooleanExtra("ADD_TO_CLIP", true));
        assertTrue(create.isFinishing());

        // Started with no extras at all, it goes home.
        create = Robolectric.buildActivity(CreateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateActivity.class)).setup().get();
        // The start to MainActivity is already recorded when setup returns, so no idle is needed
        // before reading it.
        assertEquals(MainActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(create.isFinishing());
    }

    @Test
    public void bitcoinFormNeedsAnAddress() {
        CreateActivity create = openForm(20);
        // An empty address must block the start and set an error on the field, so click returns
        // null.
        assertNull(click(create, R.id.bitcoin_create_btn));
        assertNotNull(((EditText) create.findViewById(R.id.bitcoin_address_input)).getError());

        type(create, R.id.bitcoin_address_input, "1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        // The bitcoin: prefix is added in front of the typed address to form the QR text.
        assertDetails(click(create, R.id.bitcoin_create_btn), "bitcoin:1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
    }

    @Test
    public void clipboardFormTakesTheClipboardTextAndRejectsAnEmptyOne() {
        CreateActivity create = openForm(21);
        // With nothing copied yet, the click only marks the field with an error.
        assertNull(click(create, R.id.clipboard_create_btn));
        assertNotNull(((EditText) create.findViewById(R.id.clipboard_input)).getError());

        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied", "https://melmetra.com"));
        // The form is opened again after copying so it picks up the new clip.
        create = openForm(21);
        assertDetails(click(create, R.id.clipboard_create_btn), "https://melmetra.com");
    }

    /** Clicks the preference row with the given key, as a tap on the settings list does. */
    private static void clickPreference(SettingsActivity settings, String key) {
        ListView list = settings.getListView();
        // Preference rows have no view ids, so the adapter is walked to find the row whose
        // Preference has the key; performItemClick with a null view runs the list's item-click
        // path that dispatches to that Preference.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof android.preference.Preference
                    && key.equals(((android.preference.Preference) item).getKey())) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // A missing key fails the test rather than letting it pass silently.
        throw new AssertionError("no preference " + key);
    }

    @Test
    public void settingsChangesLanguageAndShowsPrivacyNote() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        clickPreference(settings, "privacy_policy");
        // getLatestDialog returns the newest dialog shown anywhere in the test, so it must be read
        // right after the click.
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        TextView message = privacy.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("never collects users data"));

        clickPreference(settings, "languages");
        android.app.AlertDialog languages = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = languages.getListView();
        // Position 2 is the third entry of the language list; the asserts below show it selects
        // French.
        options.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        // The choice must reach three places: the JVM default, the activity's configuration and
        // the stored languages preference; then the screen finishes and reopens MainActivity.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", settings.getResources().getConfiguration().locale.getLanguage());
        assertEquals("fr", android.preference.PreferenceManager.getDefaultSharedPreferences(settings)
                .getString("languages", "en"));
        assertTrue(settings.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void initServiceIsCreatedAndStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // start only records a service start; the recorded intent carries the given tag as its
        // action.
        InitService.start(app, "test-start");
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(InitService.class.getName(), started.getComponent().getClassName());
        assertEquals("test-start", started.getAction());

        // create runs onCreate only; onStartCommand is then called directly so its return value
        // can be checked.
        ServiceController<InitService> controller = Robolectric.buildService(InitService.class, started).create();
        InitService service = controller.get();
        // START_NOT_STICKY asks the system not to recreate the service after it is killed with no
        // pending starts.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(started, 0, 1));
        assertTrue(service.onBind(started) instanceof InitService.LocalBinder);
        // destroy runs onDestroy so the service does not outlive the test.
        controller.destroy();
    }
}
