/*
 * Drives DetailsActivity under Robolectric, starting it from the intents the app's own screens
 * build and from hand-made scan extras. It then checks the decoded text, the type labels, the
 * history rows, the clipboard, and the save, share, copy and close actions. Each test first calls
 * emptyHistory. open() blocks until the screen's background decode has written text or the
 * activity has begun finishing, so no assertion runs ahead of the decode. Clicks on
 * ButterKnife-bound views are separated by main-looper idles. The image test turns on native
 * graphics and installs ScanTest.ReadingMediaStore as a shadow so real PNG files can be decoded.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.CreateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeCreateFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.QRCode;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.emptyHistory;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.shown;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitFor;
import static com.melmetra.wifiqrcodegenrator.QRcodeforwifi.Waits.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The created-code screen, started the way CreateActivity.showQr and HomeCreateFragment's picked
 * image start it.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    /**
     * A Wi-Fi payload; the tests expect it to be titled "WiFi" and stored with the
     * ic_wifi_signal_1 icon.
     */
    private static final String WIFI = "WIFI:S:Home;T:WPA;P:secret1;;";
    /**
     * Read after each step to tell whether the screen put text on the clipboard; an absent primary
     * clip means nothing was copied.
     */
    private ClipboardManager clipboard;

    @Before
    public void setUp() throws InterruptedException {
        // Runs before every test so the rows checked later by waitForRows come only from that
        // test.
        emptyHistory();
        clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The beep's sound file, as Robolectric's media player needs it described.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
    }

    /** Starts the screen from the intent and waits until the decode has filled it. */
    private static DetailsActivity open(Intent intent) throws InterruptedException {
        // setup() runs the activity through create, start, resume and visible, so its views exist
        // before findViewById is called.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        TextView text = details.findViewById(R.id.resultText);
        // A decodable input fills resultText later; an input with no code makes the screen finish
        // instead, so either condition ends the wait and the caller checks which one happened.
        waitFor(() -> text.getText().length() > 0 || details.isFinishing());
        return details;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void createdCodeShowsItsDecodedTextSavesHistoryAndSavesSharesCopiesAndCloses() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent the Create tab fires is used unchanged to build CreateActivity, so the form
        // gets the same extras it would get in the app.
        shown(main, HomeCreateFragment.class).buttonClick(8);
        Intent form = shadowOf(main).getNextStartedActivity();
        CreateActivity create = Robolectric.buildActivity(CreateActivity.class, form).setup().get();
        // showQr must start DetailsActivity, and that started intent is then the only input to the
        // details screen.
        create.showQr(WIFI, "QR_CODE");
        Intent shown = shadowOf(create).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), shown.getComponent().getClassName());

        DetailsActivity details = open(shown);
        assertEquals(WIFI, text(details, R.id.resultText));
        // The text is shown verbatim, the title comes from the payload's kind, and the format name
        // is expected with its underscore shown as a space.
        assertEquals("WiFi", text(details, R.id.qr_type_title));
        assertEquals("QR CODE", text(details, R.id.content_type));
        assertFalse(text(details, R.id.time).isEmpty());
        RecyclerView grid = details.findViewById(R.id.recycler_view);
        assertTrue(grid.getAdapter().getItemCount() > 0);
        // One history row is expected, with the payload, its format, the Wi-Fi icon and the scan
        // type Created, so the intent from showQr asks for history.
        waitForRows(WIFI + "|QR_CODE|drawable/ic_wifi_signal_1|Created");
        // showQr asks for no auto-copy.
        assertNull(clipboard.getPrimaryClip());

        // Saving is expected to do exactly one insert, a PNG into external images; the shadow
        // resolver records the statement rather than storing anything.
        details.findViewById(R.id.btn_save).performClick();
        List<ShadowContentResolver.InsertStatement> inserts =
                shadowOf(details.getContentResolver()).getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/png", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));

        // ButterKnife takes one click per main-looper turn.
        ShadowLooper.idleMainLooper();
        // Share wraps an ACTION_SEND in a chooser, and the raw payload is passed as EXTRA_TEXT.
        details.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(WIFI, send.getStringExtra(Intent.EXTRA_TEXT));

        // The copy menu item puts the payload on the clipboard even though opening the screen did
        // not.
        shadowOf(details).clickMenuItem(R.id.menu_copy);
        assertEquals(WIFI, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowLooper.idleMainLooper();
        details.findViewById(R.id.btn_close).performClick();
        assertTrue(details.isFinishing());
        // Lets ButterKnife take clicks again in the tests that follow.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void actionGridRunsTheHandlersButtonsAndAutoCopyNeedsTheCallersFlagAndTheSetting() throws Exception {
        // The extras the old scanner sends for a camera scan: history and auto-copy asked for.
        Intent scanned = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("QR_STRING", "https://example.com/menu").putExtra("QR_TYPE", "QR_CODE")
                .putExtra("ADD_TO_HISTORY", true).putExtra("ADD_TO_CLIP", true);
        // Both flags are set and auto_copy_switch is still untouched, so the URL is expected on
        // the clipboard as soon as the screen opens.
        DetailsActivity details = open(scanned);
        assertEquals("URL", text(details, R.id.qr_type_title));
        assertEquals("https://example.com/menu", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        RecyclerView grid = details.findViewById(R.id.recycler_view);
        // Robolectric lays out nothing on its own; measuring and laying out at 1080x1920 makes the
        // RecyclerView create its rows so getChildAt returns them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // A URL is expected to get four actions, with opening the browser first.
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals(details.getString(R.string.button_open_browser),
                ((TextView) grid.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        grid.getChildAt(0).performClick();
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/menu", browser.getDataString());

        // The clipboard is cleared so that a clip left from the first opening cannot satisfy the
        // check below.
        clipboard.clearPrimaryClip();
        // With the setting off, the same intent still carries ADD_TO_CLIP true, so only the
        // setting can keep the clipboard empty.
        new SessionManager(RuntimeEnvironment.getApplication()).putBoolean("auto_copy_switch", false);
        details = open(scanned);
        assertEquals("https://example.com/menu", text(details, R.id.resultText));
        assertNull(clipboard.getPrimaryClip());
    }

    /** A PNG file holding the code of this text, or a blank one when text is null. */
    private static Uri picture(String text) throws Exception {
        // With text, QRCode renders its code in black; with null, a 300x300 bitmap is erased to
        // white so the picture holds no code at all.
        Bitmap bitmap = text != null ? new QRCode(text).getSimpleBitmap(Color.BLACK, null, "QR_CODE")
                : Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        if (text == null) bitmap.eraseColor(Color.WHITE);
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the pixels.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Native graphics mode makes bitmaps carry real pixels, so the rendered code can be decoded
     * again from the file.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = ScanTest.ReadingMediaStore.class)
    public void pickedImageIsDecodedAndSavedAndOneWithoutACodeIsReportedAndClosed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The picked image is handed to the fragment as a successful activity result; the intent
        // it starts must mark the scan type as Created.
        shown(main, HomeCreateFragment.class).onActivityResult(123, Activity.RESULT_OK, new Intent().setData(picture("https://example.com/menu")));
        Intent picked = shadowOf(main).getNextStartedActivity();
        assertEquals("Created", picked.getStringExtra("scanType"));
        DetailsActivity details = open(picked);
        assertEquals("https://example.com/menu", text(details, R.id.resultText));
        // A picked URL is stored with the link icon, not the Wi-Fi one.
        waitForRows("https://example.com/menu|QR_CODE|drawable/ic_link|Created");

        // The blank picture reaches the same screen, which is expected to finish and show a toast
        // instead of filling the text.
        shown(main, HomeCreateFragment.class).onActivityResult(123, Activity.RESULT_OK, new Intent().setData(picture(null)));
        details = open(shadowOf(main).getNextStartedActivity());
        assertTrue(details.isFinishing());
        assertEquals("Unsupported Code try again", ShadowToast.getTextOfLatestToast());
    }
}
