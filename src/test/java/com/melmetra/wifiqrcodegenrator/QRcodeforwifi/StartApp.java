/*
 * Splash navigation is followed by first building the launcher activity and advancing the main
 * looper five simulated seconds. The first Intent it started is then built into its own activity.
 * That screen's decor view, and any dialog still showing over it, is walked depth-first for
 * non-empty visible texts. Finally the root is laid out at a fixed pixel size and drawn into a
 * bitmap, which is saved as a PNG.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: the README's start command. Starts the launcher activity under Robolectric, runs on
 * to the first screen it opens, prints that screen's visible texts and writes its screenshot to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Advances the clock so delayed posts up to 5 s run; if the splash waits longer, next
        // stays null and the splash itself is reported.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = splash;
        if (next != null) {
            // Loads the class named by the Intent's component by reflection; asSubclass throws if
            // that class is not an Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // Passing the Intent lets the new screen see its extras.
            screen = Robolectric.buildActivity(type, next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Screen: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is printed only while it still shows.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            printTexts(dialog.getWindow().getDecorView());
        }
        // 720×1440 px is the 360×720 dp of the config qualifier at xhdpi's density of 2.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
        Bitmap bitmap = Bitmap.createBitmap(720, 1440, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory.
        File file = new File("target/screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    /**
     * Pre-order walk: a view that is not VISIBLE is skipped along with its whole subtree, and
     * empty TextViews print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
