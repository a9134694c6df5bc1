/*
 * Settings screen. Two switches are kept in SessionManager under keep_awake_switch and
 * auto_copy_switch, and a set of rows open sharing, rating, update checks, emails, the privacy
 * page, the language dialog and MoreAppsActivity. The activity serves as both the click listener
 * and the checked-change listener for its views. onCreate registers listeners before restoring the
 * switch states, and it shows the saved language label and the version string.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs.LanguageDialog;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public SessionManager sessionManager;
    RelativeLayout rlRateUs;
    TextView tvLanguageSubtitle, tvAppVersion;
    RelativeLayout rlReportIssue, rlSuggestions, rlContactUs, rlMoreApps, rlAppVersion, rlKeepAwake, rlShareApp, rlLanguage,rlClipboard;
    Button btnTerms, btnPrivacyPolicy;
    SwitchCompat switchKeepAwake, switchClipboard;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stores each switch's new state under its own key the moment it changes.
        switch (buttonView.getId()) {
            case R.id.switchKeepAwake:
                sessionManager.putBoolean("keep_awake_switch", isChecked);
                break;

            case R.id.switchClipboard:
                sessionManager.putBoolean("auto_copy_switch", isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the whole row clicks its switch, which flips it and goes through
            // onCheckedChanged, so a row tap and a direct switch tap save the same way.
            case R.id.rlClipboard:
                switchClipboard.performClick();
                break;
            case R.id.rlKeepAwake:
                switchKeepAwake.performClick();
                break;

            case R.id.rlAppVersion:
                AppUtility.checkUpdates(this);
                break;

            case R.id.rlShareApp:
                AppUtility.shareApp(this);
                break;
            case R.id.rlRateUs:
                AppUtility.rateApp(this);
                break;
            case R.id.rlReportIssue:
                // Several blank lines come first, leaving room for the user's own text above the
                // marked block that carries the device brand.
                StringBuilder body = new StringBuilder();
                body.append(System.lineSeparator());
                body.append(System.lineSeparator());
                body.append(System.lineSeparator());
                body.append("-----------------------------").append(System.lineSeparator());
                body.append("Do not delete the following information. it will help us to locate the problem.").append(System.lineSeparator());
                body.append("-----------------------------").append(System.lineSeparator());
                body.append("MANUFACTURER - " + Build.BRAND).append(System.lineSeparator());
                body.append(System.lineSeparator());
                body.append(System.lineSeparator());
                // The explicit newline plus the separator gives two line breaks after the closing
                // rule.
                body.append("-----------------------------\n").append(System.lineSeparator());
                body.append(System.lineSeparator());

                AppUtility.sendEmail(this, "Issue -  " + getString(R.string.app_name), body.toString());
                break;

            case R.id.rlSuggestions:
                // Suggestions and Contact Us open an email with the subject filled in and an empty
                // body.
                AppUtility.sendEmail(this, "Suggestion -  " + getString(R.string.app_name), "");
                break;
            case R.id.rlContactUs:
                AppUtility.sendEmail(this, "Contact Us -  " + getString(R.string.app_name), "");
                break;
            case R.id.rlMoreApps:
                 startActivity(new Intent(this, MoreAppsActivity.class));
                break;

            case R.id.btnTerms:
            // Both buttons open the same privacy policy page.
            case R.id.btnPrivacyPolicy:
                AppUtility.privacyPolicy(this);
                break;
            case R.id.rlLanguage:
                new LanguageDialog().show(getSupportFragmentManager(), "languageDialog");
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home_settings);
        sessionManager = new SessionManager(this);

        rlRateUs = findViewById(R.id.rlRateUs);
        rlReportIssue = findViewById(R.id.rlReportIssue);
        rlSuggestions = findViewById(R.id.rlSuggestions);
        rlContactUs = findViewById(R.id.rlContactUs);
        rlMoreApps = findViewById(R.id.rlMoreApps);
        rlAppVersion = findViewById(R.id.rlAppVersion);
        tvAppVersion = findViewById(R.id.tvAppVersion);
        rlShareApp = findViewById(R.id.rlShareApp);
        btnTerms = findViewById(R.id.btnTerms);
        btnPrivacyPolicy = findViewById(R.id.btnPrivacyPolicy);
        rlLanguage = findViewById(R.id.rlLanguage);
        tvLanguageSubtitle = findViewById(R.id.tvLanguageSubtitle);

        switchKeepAwake = findViewById(R.id.switchKeepAwake);
        switchClipboard = findViewById(R.id.switchClipboard);
        rlClipboard = findViewById(R.id.rlClipboard);
        rlKeepAwake = findViewById(R.id.rlKeepAwake);


        rlLanguage.setOnClickListener(this);
        rlRateUs.setOnClickListener(this);
        rlReportIssue.setOnClickListener(this);
        rlSuggestions.setOnClickListener(this);
        rlContactUs.setOnClickListener(this);
        rlMoreApps.setOnClickListener(this);
        rlAppVersion.setOnClickListener(this);
        rlShareApp.setOnClickListener(this);
        btnPrivacyPolicy.setOnClickListener(this);
        btnTerms.setOnClickListener(this);
        rlClipboard.setOnClickListener(this);
        rlKeepAwake.setOnClickListener(this);



        // Listeners are attached before the states are restored, so a setChecked below that
        // changes a switch calls onCheckedChanged, which saves the same value back.
        switchKeepAwake.setOnCheckedChangeListener(this);
        switchClipboard.setOnCheckedChangeListener(this);

        // Each switch is set to match its saved flag.
        if (sessionManager.getTrueBoolean("keep_awake_switch")) switchKeepAwake.setChecked(true);
        else switchKeepAwake.setChecked(false);

        if (sessionManager.getTrueBoolean("auto_copy_switch")) switchClipboard.setChecked(true);
        else switchClipboard.setChecked(false);

        // The version name is put into the check_app_version format string.
        tvAppVersion.setText(getString(R.string.check_app_version, AppUtility.getVersionName(this).toString()));

        // The saved index is used directly as a position in the label array, so it must lie within
        // that array; a stored 2 shows the third label.
        int selectedItemIndex = sessionManager.getInt("languages");
        String[] languages = getResources().getStringArray(R.array.pref_language_options_label);

        tvLanguageSubtitle.setText(languages[selectedItemIndex] );
    }
}
