/*
 * Robolectric tests of the create screens, driven by a table of forms keyed by fragment code. One
 * walkthrough runs for every grid entry and for three codes without one. It checks required-field
 * errors, enters each value, and follows the built text through DetailsActivity, zxing's parser
 * and the scan result screen. Other tests cover Wi-Fi escaping and open networks, links kept as
 * typed, the ad slot for buyers, and codes that open other screens. Helpers idle the main looper
 * so posted work runs before the next step.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.WifiParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.CreateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MoreAppsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.ScanResultActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.history.CreateHistoryFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.TreeMap;

import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode has Robolectric measure and draw views and dialogs with real rendering
 * instead of stubs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateFormsTest {

    /**
     * One form: its code, how many of its fields are required, the text it must make, the kind zxing
     * reads that text as, the label the scan result screen gives it, then the fields typed in order
     * (required ones first) as id and value pairs.
     */
    private static class Form {
        int code;
        /**
         * For example, the event form (code 7) has 5, so create is pressed and refused five times
         * before the final successful press.
         */
        int required;
        String expected;
        ParsedResultType type;
        String label;
        /**
         * Alternates an R.id Integer and a String value, so the array is twice as long as the
         * field count, and fillAndCreate steps through it two at a time.
         */
        Object[] fields;
    }

    /**
     * fillAndCreate looks up the form by the intent's FRAGMENT_CODE extra, so every code it is
     * given needs an entry here.
     */
    private static final Map<Integer, Form> FORMS = new TreeMap<>();

    private static void form(int code, int required, String expected, ParsedResultType type, String label,
                             Object... fields) {
        Form form = new Form();
        form.code = code;
        form.required = required;
        form.expected = expected;
        form.type = type;
        form.label = label;
        form.fields = fields;
        FORMS.put(code, form);
    }

    static {
        // Codes 20 and 5 build the same contact text from fields taken in different orders. zxing
        // reads that text as TEXT, yet the scan result screen still labels it Contact.
        form(20, 2, "CONTACT:Jane Doe;+1234567;jane@example.com", ParsedResultType.TEXT, "Contact",
                R.id.phone_input, "+1234567", R.id.contact_input, "Jane Doe", R.id.email_input, "jane@example.com");
        form(1, 1, "Hello world", ParsedResultType.TEXT, "Text", R.id.text_input, "Hello world");
        form(2, 1, "TEL:+1234567", ParsedResultType.TEL, "Phone", R.id.phone_input, "+1234567");
        form(3, 2, "SMSTO:+1234567:See you", ParsedResultType.SMS, "Message",
                R.id.to_sms_input, "+1234567", R.id.content_input, "See you");
        form(4, 1, "mailto:jane@example.com?subject=Hi&body=See you", ParsedResultType.EMAIL_ADDRESS, "Email",
                R.id.email_to_input, "jane@example.com", R.id.subject_input, "Hi", R.id.content_input, "See you");
        form(5, 2, "CONTACT:Jane Doe;+1234567;jane@example.com", ParsedResultType.TEXT, "Contact",
                R.id.name_input, "Jane Doe", R.id.phone_input, "+1234567", R.id.email_input, "jane@example.com");
        form(6, 2, "GEO:48.8583,2.2945", ParsedResultType.GEO, "Location",
                R.id.latitude_input, "48.8583", R.id.longitude_input, "2.2945");
        // A required count of 5 covers every field, including the end date and time. enter fills
        // the date and time fields through their picker dialogs.
        form(7, 5, "BEGIN:VEVENT\nSUMMARY:Party\nDTSTART:20261224T190000\nDTEND:20261225T013000\nEND:VEVENT",
                ParsedResultType.CALENDAR, "Event", R.id.text_input, "Party", R.id.start_date, "2026-12-24",
                R.id.start_time, "19:00", R.id.end_date, "2026-12-25", R.id.end_time, "01:30");
        form(8, 2, "WIFI:S:Home;T:WPA;P:secret123;;", ParsedResultType.WIFI, "Wi-Fi",
                R.id.ssid_input, "Home", R.id.password_input, "secret123");
        form(9, 1, "http://example.com", ParsedResultType.URI, "URL", R.id.url_input, "example.com");
        form(10, 1, "https://play.google.com/store/apps/details?id=com.example.app", ParsedResultType.URI, "URL",
                R.id.Apk_Package_Name, "com.example.app");
        form(11, 1, "www.instagram.com/janedoe", ParsedResultType.URI, "Instagram", R.id.instagram_input, "@janedoe");
        form(12, 1, "www.facebook.com/jane", ParsedResultType.URI, "Facebook", R.id.facebook_input, "jane");
        form(13, 1, "WHATSAPP:+1234567", ParsedResultType.URI, "WhatsApp", R.id.whatsapp_input, "+1234567");
        form(14, 1, "www.twitter.com/jane", ParsedResultType.URI, "Twitter", R.id.twitter_input, "jane");
        form(15, 1, "YouTube:abc123", ParsedResultType.URI, "YouTube", R.id.youtube_input, "abc123");
        form(16, 2, "spotify:search:Adele:Hello", ParsedResultType.URI, "Spotify",
                R.id.artist_input, "Adele", R.id.song_input, "Hello");
        form(17, 1, "VIBER:+1234567", ParsedResultType.URI, "Viber", R.id.viber_input, "+1234567");
        form(18, 1, "PAYPAL:janedoe", ParsedResultType.URI, "PayPal", R.id.paypal_input, "janedoe");
        // TikTok (code 23) reuses the facebook_input id for its one field.
        form(23, 1, "www.tiktok.com/jane", ParsedResultType.URI, "TikTok", R.id.facebook_input, "jane");
    }

    /**
     * Builds the same kind of intent the grid sends, for codes tested directly.
     */
    private static Intent createIntent(int code) {
        return new Intent(RuntimeEnvironment.getApplication(), CreateActivity.class).putExtra("FRAGMENT_CODE", code);
    }

    /**
     * Idling after setup lets work the activity posts while starting run before any check.
     */
    private static CreateActivity start(Intent intent) {
        CreateActivity activity = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static void clickCreate(CreateActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_create);
        // ButterKnife's debouncing listener takes clicks again only after the main looper runs.
        ShadowLooper.idleMainLooper();
    }

    /** Types into a text field, or picks the value through the date or time dialog a picker opens. */
    private static void enter(CreateActivity activity, int id, String value) {
        TextView view = activity.findViewById(id);
        if (view instanceof EditText) {
            view.setText(value);
            return;
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Splitting on - and : turns a date value into year, month and day, and a time such as
        // "19:00" into hour and minute. The month is lowered by one because DatePickerDialog
        // counts months from 0.
        String[] parts = value.split("[-:]");
        if (dialog instanceof DatePickerDialog) {
            ((DatePickerDialog) dialog).updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1,
                    Integer.parseInt(parts[2]));
        } else {
            ((TimePickerDialog) dialog).updateTime(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
        }
        ((DialogInterface.OnClickListener) dialog).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        // Idling after the positive press lets the picker's listener write the value back. It must
        // then read exactly as given, such as "01:30" with its leading zero.
        ShadowLooper.idleMainLooper();
        assertEquals(value, view.getText().toString());
    }

    /**
     * Each required field left empty stops the form with an error on it; once they are filled, the
     * create item opens DetailsActivity with the built text, which zxing reads back as that kind and
     * the scan result screen labels as that kind.
     */
    private static void fillAndCreate(Intent intent) throws InterruptedException {
        // 0 is the fallback when the extra is missing, and no form has code 0.
        Form form = FORMS.get(intent.getIntExtra("FRAGMENT_CODE", 0));
        CreateActivity activity = start(intent);
        String where = "form " + form.code;
        FrameLayout adSlot = activity.findViewById(R.id.native_adView);
        // Without a purchase, the ad slot holds exactly one child view.
        assertEquals(where, 1, adSlot.getChildCount());
        for (int i = 0; i < form.fields.length; i += 2) {
            // Before each required field is entered, create must start nothing and flag that
            // still-empty field. Optional fields are entered without this check.
            if (i / 2 < form.required) {
                clickCreate(activity);
                assertNull(where, shadowOf(activity).getNextStartedActivity());
                assertNotNull(where + " field " + i / 2, ((TextView) activity.findViewById((int) form.fields[i])).getError());
            }
            enter(activity, (int) form.fields[i], (String) form.fields[i + 1]);
        }
        // The extras checked below mark the code as a created QR code that goes to history but is
        // not copied, and the form must close.
        clickCreate(activity);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(where, DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(where, form.expected, details.getStringExtra("QR_STRING"));
        assertEquals("QR_CODE", details.getStringExtra("QR_TYPE"));
        assertTrue(details.getBooleanExtra("ADD_TO_HISTORY", false));
        // The default here is true, so the assertion fails if the extra is missing.
        assertFalse(details.getBooleanExtra("ADD_TO_CLIP", true));
        assertEquals("Created", details.getStringExtra("scanType"));
        assertTrue(activity.isFinishing());
        // Parsing the expected text shows which ParsedResultType ResultHandlerFactory will switch
        // on when the code is scanned.
        assertEquals(where, form.type,
                ResultParser.parseResult(new Result(form.expected, null, null, BarcodeFormat.QR_CODE)).getType());

        // Scanned again, the code gets the form's own label.
        Intent scanned = new Intent(activity, ScanResultActivity.class).putExtra("QR_STRING", form.expected)
                .putExtra("QR_TYPE", "QR_CODE").putExtra("ADD_TO_HISTORY", false).putExtra("ADD_TO_CLIP", false);
        // The type label is filled after setup, so waitFor polls until it holds text.
        TextView label = Robolectric.buildActivity(ScanResultActivity.class, scanned).setup().get()
                .findViewById(R.id.tv_type_name);
        waitFor(() -> label.getText().length() > 0);
        assertEquals(where, form.label, label.getText().toString());
    }

    @Test
    public void everyCreateEntryOpensItsFormWhichChecksItsFieldsAndCreatesItsCode() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // A 5000-pixel height lets the grid bind all 17 entries at once, so each child can be
        // clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 5000);
        assertEquals(17, grid.getChildCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Clicking an entry's row makes MainActivity start CreateActivity with that entry's
            // code, and the test replays that intent.
            grid.getChildAt(i).findViewById(R.id.ll_main).performClick();
            fillAndCreate(shadowOf(main).getNextStartedActivity());
        }
        // The codes that no grid entry sends: my card, Google Play and TikTok.
        for (int code : new int[]{5, 10, 23}) {
            fillAndCreate(createIntent(code));
        }
    }

    @Test
    public void wifiNameAndPasswordKeepTheirSignsOpenWifiNeedsNoPasswordAndHomeCloses() {
        // The name and password contain the separators of the WIFI: syntax, and both must come
        // back unchanged from zxing's parser, so the built text has to escape them.
        CreateActivity activity = start(createIntent(8));
        ((EditText) activity.findViewById(R.id.ssid_input)).setText("Cafe;Bar");
        ((EditText) activity.findViewById(R.id.password_input)).setText("a:b,c\\d");
        clickCreate(activity);
        WifiParsedResult wifi = (WifiParsedResult) ResultParser.parseResult(new Result(
                shadowOf(activity).getNextStartedActivity().getStringExtra("QR_STRING"), null, null, BarcodeFormat.QR_CODE));
        assertEquals("Cafe;Bar", wifi.getSsid());
        assertEquals("a:b,c\\d", wifi.getPassword());

        activity = start(createIntent(8));
        ((EditText) activity.findViewById(R.id.ssid_input)).setText("Cafe");
        // Choosing the open option lets create succeed with no password and writes T:nopass with
        // no P: field.
        activity.findViewById(R.id.open).performClick();
        clickCreate(activity);
        assertEquals("WIFI:S:Cafe;T:nopass;;", shadowOf(activity).getNextStartedActivity().getStringExtra("QR_STRING"));

        activity = start(createIntent(1));
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void profileLinksThatNameTheirSiteAreKeptAsTyped() {
        Object[][] links = {{11, R.id.instagram_input, "instagram.com/jane"}, {12, R.id.facebook_input, "facebook.com/jane"},
                {14, R.id.twitter_input, "twitter.com/jane"}, {15, R.id.youtube_input, "youtube.com/@jane"},
                {23, R.id.facebook_input, "tiktok.com/@jane"}};
        for (Object[] link : links) {
            CreateActivity activity = start(createIntent((int) link[0]));
            // The YouTube form's username option is selected before the link is typed.
            if ((int) link[0] == 15) activity.findViewById(R.id.youtube_username).performClick();
            ((EditText) activity.findViewById((int) link[1])).setText((String) link[2]);
            clickCreate(activity);
            assertEquals(link[2], shadowOf(activity).getNextStartedActivity().getStringExtra("QR_STRING"));
        }
    }

    @Test
    public void buyerGetsNoBannerSlot() {
        // The purchase flag is set before start, so the form hides the ad slot and adds nothing to
        // it.
        new SessionManager(RuntimeEnvironment.getApplication()).putBoolean("isPurchased", true);
        CreateActivity activity = start(createIntent(7));
        FrameLayout adSlot = activity.findViewById(R.id.native_adView);
        assertEquals(View.GONE, adSlot.getVisibility());
        assertEquals(0, adSlot.getChildCount());
    }

    @Test
    public void otherCodesOpenHistoryMoreAppsStorePageOrHome() {
        // Code 19 shows the created-codes history inside the create screen instead of a form.
        CreateActivity history = start(createIntent(19));
        assertTrue(history.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CreateHistoryFragment);

        CreateActivity moreApps = start(createIntent(21));
        assertEquals(MoreAppsActivity.class.getName(),
                shadowOf(moreApps).getNextStartedActivity().getComponent().getClassName());
        assertTrue(moreApps.isFinishing());

        // Code 22 opens the app's own store page through a market: link and then finishes.
        CreateActivity store = start(createIntent(22));
        Intent view = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("market://details?id=" + store.getPackageName()), view.getData());
        assertTrue(store.isFinishing());
        // With no store app, the web page of the same package opens.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + store.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(store.getPackageManager()).addResolveInfoForIntent(web, browser);
        store = start(createIntent(22));
        assertEquals(web.getData(), shadowOf(store).getNextStartedActivity().getData());
        assertTrue(store.isFinishing());

        // A code with no case, such as 99, returns to MainActivity and closes.
        CreateActivity none = start(createIntent(99));
        assertEquals(MainActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(none.isFinishing());
    }
}
