/*
 * Robolectric tests, with native graphics, of scanning from the camera tab and from a gallery
 * image, and of the result screen's type label, detail list, option buttons, copy button,
 * clipboard and history writes. QR images are produced here with the zxing writer: the camera path
 * hands the view a real decode of that matrix, and the gallery path serves the same matrix as PNG
 * bytes behind a content URI, which the ReadingMediaStore shadow decodes. The result helper opens
 * the screen with the extras the scan tab sends and waits until a type label appears; the other
 * helpers then read labels, detail rows, pressed intents and copied text. History is emptied
 * before each test, and rows are polled for because the screen fills in after setup returns.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.ScanResultActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeScanFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Constants;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.LAST;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.emptyHistory;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.saveLastThrough;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitFor;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 5 and 6: scanning by camera or from an image, and the result screen's options.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest {
    /** Robolectric's MediaStore hands back a blank bitmap; this one reads the picked image. */
    @Implements(MediaStore.Images.Media.class)
    public static class ReadingMediaStore {
        /**
         * Replaces this one MediaStore call: it opens the URI through the content resolver, where
         * the test registered PNG bytes, and decodes them, so native graphics mode yields real
         * pixels; decodeStream returns null if the bytes are not an image.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }
    private ClipboardManager clipboard;

    @Before
    public void setUp() throws InterruptedException {
        // Clears history first so row checks see only what this test saved.
        emptyHistory();
        clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }


    /** A QR code rendered here from the test's own text. */
    private static BitMatrix render(String text) throws Exception {
        // The code is drawn 300 pixels square, so png() must be given 300 again when it packs
        // these pixels.
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
    }

    private static int[] pixels(BitMatrix matrix) {
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                // Row-major packing: pixel (x, y) goes to index y * width + x, so with width 300
                // the pixel at x 2, y 1 is index 302; set modules become opaque black and the rest
                // opaque white.
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        return pixels;
    }

    /** What the camera hands over: a real zxing decode of the rendered code. */
    private static BarcodeResult cameraResult(String text) throws Exception {
        BitMatrix matrix = render(text);
        RGBLuminanceSource source = new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels(matrix));
        // Decoding the rendered matrix gives a genuine Result whose format is QR_CODE, which the
        // later QR_TYPE check depends on.
        Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        return new BarcodeResult(result, null);
    }

    private static byte[] png(int[] pixels, int size) {
        // The int array is read as size by size ARGB colours, so it must hold size squared
        // entries, 90000 for 300.
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless so module edges survive the round trip; the quality argument has no
        // effect for PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Opens the result screen for a code of the given text and format, as the scan tab does. */
    private static ScanResultActivity result(String text, String format) throws InterruptedException {
        // Both flags are true, so each result opened this way is copied and saved unless the
        // settings turn that off.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class)
                .putExtra("QR_STRING", text).putExtra("QR_TYPE", format)
                .putExtra("ADD_TO_HISTORY", true).putExtra("ADD_TO_CLIP", true);
        return shown(Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get());
    }

    private static ScanResultActivity shown(ScanResultActivity activity) throws InterruptedException {
        TextView type = activity.findViewById(R.id.tv_type_name);
        // The type label is set after setup returns, so the helper polls for it rather than
        // reading it at once.
        waitFor(() -> type.getText().length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Labels of the visible option buttons. */
    private static List<String> options(Activity activity) {
        int[] ids = {R.id.tv_result_option_1, R.id.tv_result_option_2, R.id.tv_result_option_3,
                R.id.tv_result_option_4, R.id.tv_result_option_5};
        List<String> labels = new ArrayList<>();
        for (int id : ids) {
            // Hidden buttons are skipped, so the list gives the options a type offers in the order
            // press() addresses them.
            if (activity.findViewById(id).getVisibility() == View.VISIBLE) labels.add(text(activity, id));
        }
        return labels;
    }

    /** Values shown in the detail list. */
    private static List<String> details(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.rcv_content);
        // A RecyclerView creates its row views only after measure and layout, so it is laid out at
        // a fixed 1080 by 1920 first; rows below that height would not be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are read in order, so an empty field shows up as an empty string in its place.
            values.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_value)).getText().toString());
        }
        return values;
    }

    /** Presses option button n (1-based) and returns the intent it started. */
    private static Intent press(Activity activity, int n) {
        // Only three image buttons are listed, so n runs 1 to 3; any other n throws
        // ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.iv_result_option_1, R.id.iv_result_option_2, R.id.iv_result_option_3};
        activity.findViewById(ids[n - 1]).performClick();
        // Pops the oldest recorded start, so presses must be read in the order they were made.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertShares(Intent chooser, String text) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share sheet wraps the actual ACTION_SEND intent as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(text, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private String copied(Activity activity) {
        // The copy button copies the formatted result, which for several types differs from the
        // raw QR text.
        activity.findViewById(R.id.tv_bt_copy).performClick();
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void cameraScanOpensTheResultWithItsTextAndSavesIt() throws Exception {
        // The controller is kept so the activity can be paused and resumed later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.bottomNavView.setSelectedItemId(R.id.scanBottomNavItem);
        // Selecting the scan tab requests the camera permission with the app's request code before
        // the scan view shows.
        assertEquals(Constants.permissionRequestCode, shadowOf(main).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Granting takes two steps: the shadow app gains the permission so later checks pass, and
        // the callback is called by hand as the system would after its dialog.
        main.onRequestPermissionsResult(Constants.permissionRequestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        HomeScanFragment scan = Waits.shown(main, HomeScanFragment.class);

        View flash = scan.getView().findViewById(R.id.ll_flash);
        flash.performClick();
        // The flash control keeps its state in the selected flag, which each click flips.
        assertTrue(flash.isSelected());
        flash.performClick();
        assertFalse(flash.isSelected());

        // The decoded frame reaches the view as the library's own decode message does.
        DecoratedBarcodeView camera = scan.getView().findViewById(R.id.barcode_scanner);
        Handler decoder = ReflectionHelpers.getField(camera.getBarcodeView(), "resultHandler");
        // The code stays in view for two frames: one result screen opens.
        shadowOf(main).clearNextStartedActivities();
        // Two identical decode messages stand for the code staying in view across frames.
        for (int frame = 0; frame < 2; frame++) {
            decoder.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                    cameraResult("https://example.com/menu")).sendToTarget();
        }
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("QR_CODE", intent.getStringExtra("QR_TYPE"));
        // Null here proves both frames together recorded one start.
        assertNull(shadowOf(main).getNextStartedActivity());
        // Back on the scan tab, the next code opens its screen.
        screen.pause().resume();
        decoder.obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                cameraResult("https://example.com/menu")).sendToTarget();
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/menu", shadowOf(main).getNextStartedActivity().getStringExtra("QR_STRING"));

        // The intent from the first frame is replayed into a real result screen.
        ScanResultActivity result = shown(Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get());
        assertEquals("URL", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("https://example.com/menu"), details(result));
        // The extras ask for a copy, so the raw text is on the clipboard once the screen shows.
        assertEquals("https://example.com/menu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The row joins text, format, icon resource and Camera as its origin with bars; the helper
        // polls until history holds it.
        waitForRows("https://example.com/menu|QR_CODE|drawable/ic_link|Camera");
    }

    @Test
    @Config(shadows = ReadingMediaStore.class)
    public void galleryImageIsDecodedAndAnImageWithoutCodeOnlyToasts() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.bottomNavView.setSelectedItemId(R.id.scanBottomNavItem);
        HomeScanFragment scan = Waits.shown(main, HomeScanFragment.class);
        scan.getView().findViewById(R.id.ll_gallery).performClick();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // The gallery button starts a chooser for a result, wrapping a GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Uri image = Uri.parse("content://media/external/images/media/7");
        // onActivityResult is called directly with the fragment's own request code; the next
        // screen gets the URI but no QR text, so the decode happens there.
        scan.onActivityResult(HomeScanFragment.BROWSE_IMAGE_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(image));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(image.toString(), intent.getStringExtra("BROWSE_IMAGE_URI"));
        assertNull(intent.getStringExtra("QR_STRING"));

        // Registers PNG bytes of a rendered code for the URI, which the shadowed getBitmap
        // decodes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png(pixels(render("Gallery note")), 300)));
        ScanResultActivity result = shown(Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get());
        assertEquals("Text", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("Gallery note"), details(result));

        Uri blank = Uri.parse("content://media/external/images/media/8");
        int[] white = new int[300 * 300];
        // An all-white 300 by 300 image, 90000 pixels, holds no code at all.
        Arrays.fill(white, 0xFFFFFFFF);
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(blank, new ByteArrayInputStream(png(white, 300)));
        ScanResultActivity empty = Robolectric.buildActivity(ScanResultActivity.class,
                new Intent(intent).putExtra("BROWSE_IMAGE_URI", blank.toString())).setup().get();
        // The failure shows only as a toast: the type label stays empty and the screen stays open.
        waitFor(() -> "No QR Code Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(empty, R.id.tv_type_name));
        assertFalse(empty.isFinishing());
    }

    @Test
    public void urlOpensAndShares() throws Exception {
        ScanResultActivity result = result("https://example.com/page", "QR_CODE");
        assertEquals(Arrays.asList("Open", "Share"), options(result));
        // Open passes the URL unchanged as the VIEW data.
        Intent open = press(result, 1);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/page", open.getDataString());
        assertShares(press(result, 2), "https://example.com/page");
        assertEquals("https://example.com/page", copied(result));
    }

    @Test
    public void textIsSentBySmsOrEmail() throws Exception {
        // Non-ASCII text checks that the string reaches the SMS and email extras intact.
        ScanResultActivity result = result("Встреча в полдень", "QR_CODE");
        assertEquals("Text", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("Send SMS", "Send email"), options(result));
        Intent sms = press(result, 1);
        // SMS goes to an empty recipient with the text in sms_body; email uses a bare mailto: with
        // the text in EXTRA_TEXT.
        assertEquals("smsto:", sms.getDataString());
        assertEquals("Встреча в полдень", sms.getStringExtra("sms_body"));
        Intent email = press(result, 2);
        assertEquals("mailto:", email.getDataString());
        assertEquals("Встреча в полдень", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void phoneDialsAndAddsAContact() throws Exception {
        ScanResultActivity result = result("tel:+15551234", "QR_CODE");
        assertEquals("Phone", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("Call", "Add to contacts"), options(result));
        // The tel: prefix is dropped for display, the contact and the copy but kept in the dial
        // URI.
        assertEquals(Arrays.asList("+15551234"), details(result));
        Intent dial = press(result, 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15551234", dial.getDataString());
        Intent contact = press(result, 2);
        assertEquals(Intent.ACTION_INSERT_OR_EDIT, contact.getAction());
        assertEquals("+15551234", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("+15551234", copied(result));
    }

    @Test
    public void contactAddsCallsAndEmails() throws Exception {
        // After CONTACT: the fields split on semicolons into name, phone and email; the copy puts
        // each on its own labelled line.
        ScanResultActivity result = result("CONTACT:Ann Lee;5551234;ann@example.com", "QR_CODE");
        assertEquals("Contact", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("Add to contacts", "Call", "Send email"), options(result));
        assertEquals(Arrays.asList("Ann Lee", "5551234", "ann@example.com"), details(result));
        Intent contact = press(result, 1);
        assertEquals("Ann Lee", contact.getStringExtra(ContactsContract.Intents.Insert.NAME));
        assertEquals("5551234", contact.getStringExtra(ContactsContract.Intents.Insert.PHONE));
        assertEquals("tel:5551234", press(result, 2).getDataString());
        assertArrayEquals(new String[]{"ann@example.com"}, press(result, 3).getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Name: Ann Lee\nTel: 5551234\nEmail: ann@example.com\n", copied(result));

        ScanResultActivity noEmail = result("CONTACT:Bo;5550000;", "QR_CODE");
        // Missing trailing fields become empty strings rather than being left out: Bo with no
        // email still gives three rows and an empty Email line, and Cy Ray below gives two empty
        // rows.
        assertEquals(Arrays.asList("Bo", "5550000", ""), details(noEmail));
        assertEquals("Name: Bo\nTel: 5550000\nEmail: \n", copied(noEmail));

        ScanResultActivity nameOnly = result("CONTACT:Cy Ray", "QR_CODE");
        assertEquals(Arrays.asList("Cy Ray", "", ""), details(nameOnly));
        assertEquals("Name: Cy Ray\nTel: \nEmail: \n", copied(nameOnly));
    }

    @Test
    public void emailSendsAddsAndShares() throws Exception {
        ScanResultActivity result = result("mailto:ann@example.com", "QR_CODE");
        assertEquals("Email", text(result, R.id.tv_type_name));
        // The mailto: prefix is stripped to the bare address for display, sending, the contact and
        // sharing, and the copy text starts with To:.
        assertEquals(Arrays.asList("Send email", "Add to contacts", "Share"), options(result));
        assertEquals(Arrays.asList("ann@example.com"), details(result));
        assertArrayEquals(new String[]{"ann@example.com"}, press(result, 1).getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("ann@example.com", press(result, 2).getStringExtra(ContactsContract.Intents.Insert.EMAIL));
        assertShares(press(result, 3), "ann@example.com");
        assertEquals("To: ann@example.com\n", copied(result));
    }

    @Test
    public void smsSendsSmsOrMms() throws Exception {
        // SMSTO:number:body splits at the colons into number and message; the MMS intent uses the
        // mmsto: scheme with the same number.
        ScanResultActivity result = result("SMSTO:5551234:Running late", "QR_CODE");
        assertEquals("Message", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("Send SMS", "Send MMS"), options(result));
        assertEquals(Arrays.asList("5551234", "Running late"), details(result));
        Intent sms = press(result, 1);
        assertEquals("smsto:5551234", sms.getDataString());
        assertEquals("Running late", sms.getStringExtra("sms_body"));
        assertEquals("mmsto:5551234", press(result, 2).getDataString());
        assertEquals("Tel: 5551234\nContent: Running late\n", copied(result));
    }

    @Test
    public void eventIsAddedToTheCalendar() throws Exception {
        ScanResultActivity result = result("BEGIN:VEVENT\nSUMMARY:Team lunch\nDTSTART:20270301T120000Z\n"
                + "DTEND:20270301T130000Z\nDESCRIPTION:Bring menus\nEND:VEVENT", "QR_CODE");
        assertEquals("Event", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("Add to events", "Send email"), options(result));
        assertEquals("Team lunch", details(result).get(0));
        // SUMMARY becomes the event title and DTSTART the begin time in epoch milliseconds.
        Intent event = press(result, 1);
        assertEquals(Intent.ACTION_INSERT, event.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, event.getData());
        assertEquals("Team lunch", event.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals(1803902400000L, event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertTrue(copied(result).startsWith("Subject: Team lunch\n"));

        ScanResultActivity noEnd = result("BEGIN:VEVENT\nSUMMARY:Call\nDTSTART:20270301T120000Z\nEND:VEVENT", "QR_CODE");
        // Without DTEND the third detail row and the End line of the copy are empty, not missing.
        assertEquals("", details(noEnd).get(2));
        assertTrue(copied(noEnd).contains("\nEnd: \n"));
    }

    @Test
    public void locationShowsTheMapAndShares() throws Exception {
        ScanResultActivity result = result("GEO:48.8584,2.2945", "QR_CODE");
        assertEquals("Location", text(result, R.id.tv_type_name));
        // GEO: becomes a lowercase geo: URI for display, the map and sharing, while the copy shows
        // only the coordinates separated by a comma and a space.
        assertEquals(Arrays.asList("geo:48.8584,2.2945"), details(result));
        assertEquals("geo:48.8584,2.2945", press(result, 1).getDataString());
        assertShares(press(result, 2), "geo:48.8584,2.2945");
        assertEquals("48.8584, 2.2945", copied(result));
    }

    @Test
    public void productIsSearchedAndShared() throws Exception {
        // An EAN_13 code is shown as a product; its digits go unchanged into the web search query
        // and the share.
        ScanResultActivity result = result("5901234123457", "EAN_13");
        assertEquals("Product", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("5901234123457"), details(result));
        Intent search = press(result, 1);
        assertEquals(Intent.ACTION_WEB_SEARCH, search.getAction());
        assertEquals("5901234123457", search.getStringExtra("query"));
        assertShares(press(result, 2), "5901234123457");
    }

    @Test
    public void wifiConnectsThroughWifiManagerCopiesAndShares() throws Exception {
        ScanResultActivity result = result("WIFI:S:HomeNet;T:WPA;P:s3cret;;", "QR_CODE");
        assertEquals("Wi-Fi", text(result, R.id.tv_type_name));
        assertEquals(Arrays.asList("Connect", "Copy password", "Share"), options(result));
        assertEquals(Arrays.asList("HomeNet", "WPA", "s3cret"), details(result));

        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is switched off first so the connect path must also turn it on; adding and
        // enabling the network happen after the press returns, hence the polls.
        wifi.setWifiEnabled(false);
        press(result, 1);
        waitFor(() -> !wifi.getConfiguredNetworks().isEmpty());
        WifiConfiguration network = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration expects the SSID and key wrapped in double quotes, so HomeNet is
        // stored as "HomeNet".
        assertEquals("\"HomeNet\"", network.SSID);
        assertEquals("\"s3cret\"", network.preSharedKey);
        // T:WPA maps to WPA_PSK key management.
        assertTrue(network.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK));
        waitFor(() -> shadowOf(wifi).getLastEnabledNetwork() != null);
        // The network enabled last must be the one just added.
        assertEquals(network.networkId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        assertTrue(wifi.isWifiEnabled());

        press(result, 2);
        // Copy password puts only the P field on the clipboard.
        assertEquals("s3cret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        String info = "Network name: HomeNet\nSecurity type: WPA\nPassword: s3cret\n";
        assertShares(press(result, 3), info);

        assertEquals(info, copied(result));
        // The label reads Copied after a click and goes back to Copy once the main looper clock
        // moves 4000 ms on.
        assertEquals("Copied", text(result, R.id.tv_bt_copy));
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals("Copy", text(result, R.id.tv_bt_copy));
    }

    @Test
    public void phoneAndWifiGoByTheParsedKindNotByLettersInTheText() throws Exception {
        // A space in the SSID must not break Wi-Fi parsing, while text merely containing WIFI,
        // with or without a semicolon after it, stays plain text and is copied unchanged.
        ScanResultActivity hotel = result("WIFI:S:Hotel Sunset;T:WPA;P:s3cret;;", "QR_CODE");
        assertEquals("Wi-Fi", text(hotel, R.id.tv_type_name));
        assertEquals("Network name: Hotel Sunset\nSecurity type: WPA\nPassword: s3cret\n", copied(hotel));
        for (String note : new String[]{"Hotel WIFI at the desk", "WIFI;guest"}) {
            ScanResultActivity result = result(note, "QR_CODE");
            assertEquals("Text", text(result, R.id.tv_type_name));
            assertEquals(note, copied(result));
        }
    }

    @Test
    public void settingsOffLeaveClipboardAndHistoryAlone() throws Exception {
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Both switches are written to the shared preferences store before opening, so they
        // override the extras asking for a copy and a history row.
        session.putBoolean("auto_copy_switch", false);
        session.putBoolean("add_to_history", false);
        ScanResultActivity result = result("Quiet code", "QR_CODE");
        // Nothing reaches the clipboard even though the intent asked for a copy.
        assertFalse(clipboard.hasPrimaryClip());
        saveLastThrough(result);
        waitForRows(LAST);
    }
}
