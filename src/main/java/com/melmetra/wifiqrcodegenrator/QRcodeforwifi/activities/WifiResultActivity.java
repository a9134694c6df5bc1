package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

/**
 * Wi-Fi result screen; the scan result screen uses its share helper.
 */
public class WifiResultActivity extends AppCompatActivity {

    /**
     * Shares the text through the system chooser. The context may be the application context,
     * so the chooser is started as a new task.
     */
    public static void shareApp(Context context, CharSequence content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content.toString());
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
