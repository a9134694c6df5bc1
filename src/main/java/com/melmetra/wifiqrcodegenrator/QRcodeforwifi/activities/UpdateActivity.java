/*
 * Shows an update screen whose button opens this app's store listing, first through the store
 * app's URI scheme and, if starting that activity throws, through the web listing address; if both
 * fail the tap silently does nothing.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;

public class UpdateActivity extends AppCompatActivity {
    Button update_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        // Captured as a final local so the anonymous listener can use it; the package name is the
        // listing id in both URIs.
        final String appPackageName = getPackageName();
        update_btn = findViewById(R.id.update_btn);

        update_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));

                } catch (Exception ignored) {
                    // Reached when no activity handles the market scheme, for example on a device
                    // without a store app; the inner exception is swallowed, so no error is shown.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    } catch (Exception ignored2) {

                    }
                }
            }
        });
    }
}
