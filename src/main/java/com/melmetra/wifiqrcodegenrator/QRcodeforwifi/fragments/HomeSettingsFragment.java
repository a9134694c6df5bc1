/*
 * Settings screen that stores two scanner preferences and opens the rating, sharing, feedback
 * email, update, policy and language actions. onCreateView binds every row, registers this
 * fragment as the single click and checked-change listener, and loads the saved switch states and
 * the language label. Switch changes go through onCheckedChanged into SessionManager under
 * keep_awake_switch and auto_copy_switch, and HomeScanFragment reads keep_awake_switch in
 * onResume. Tapping a whole row calls that switch's performClick, so row taps and switch taps take
 * the same saving path.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MoreAppsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.dialogs.LanguageDialog;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class HomeSettingsFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    RelativeLayout rlRateUs, rlReportIssue, rlSuggestions, rlContactUs, rlMoreApps, rlAppVersion, rlShareApp, rlLanguage;
    SwitchCompat switchClipboard, switchKeepAwake;
    RelativeLayout rlClipboard, rlKeepAwake;
    TextView tvAppVersion, tvLanguageSubtitle;
    Button btnTerms, btnPrivacyPolicy;
    public SessionManager sessionManager;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process restart.
     */
    public HomeSettingsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_settings, container, false);
        // Get the Session manager
        sessionManager = new SessionManager(getActivity());

        // Initialize the view
        rlRateUs = view.findViewById(R.id.rlRateUs);
        rlReportIssue = view.findViewById(R.id.rlReportIssue);
        rlSuggestions = view.findViewById(R.id.rlSuggestions);
        rlContactUs = view.findViewById(R.id.rlContactUs);
        rlMoreApps = view.findViewById(R.id.rlMoreApps);
        rlAppVersion = view.findViewById(R.id.rlAppVersion);
        tvAppVersion = view.findViewById(R.id.tvAppVersion);
        rlShareApp = view.findViewById(R.id.rlShareApp);
        btnTerms = view.findViewById(R.id.btnTerms);
        btnPrivacyPolicy = view.findViewById(R.id.btnPrivacyPolicy);
        rlLanguage = view.findViewById(R.id.rlLanguage);
        tvLanguageSubtitle = view.findViewById(R.id.tvLanguageSubtitle);

        switchKeepAwake = view.findViewById(R.id.switchKeepAwake);
        switchClipboard = view.findViewById(R.id.switchClipboard);
        rlClipboard = view.findViewById(R.id.rlClipboard);
        rlKeepAwake = view.findViewById(R.id.rlKeepAwake);


        // Clicks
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
        // The listeners are attached before the switches are set below, so a setChecked that
        // changes the state calls onCheckedChanged and writes the value just read back to the same
        // key; a setChecked that matches the current state fires nothing.
        switchKeepAwake.setOnCheckedChangeListener(this);
        rlClipboard.setOnClickListener(this);
        rlKeepAwake.setOnClickListener(this);
        switchClipboard.setOnCheckedChangeListener(this);
        // set values for switches
        if (sessionManager.getTrueBoolean("keep_awake_switch")) {
            switchKeepAwake.setChecked(true);
        } else {
            switchKeepAwake.setChecked(false);
        }

        if (sessionManager.getTrueBoolean("auto_copy_switch")) {
            switchClipboard.setChecked(true);
        } else {
            switchClipboard.setChecked(false);
        }
        //set version name
        tvAppVersion.setText(getString(R.string.check_app_version, AppUtility.getVersionName(getActivity()).toString()));
        //get selected language
        int selectedLanguage = sessionManager.getInt("languages");
        // set Language according to selected

        String[] stringArray = getResources().getStringArray(R.array.pref_language_options_label);
        // The stored language index picks the label from pref_language_options_label, so it must
        // lie within that array: an index of 2 shows the third entry, and an index past the end
        // throws ArrayIndexOutOfBoundsException.
        tvLanguageSubtitle.setText(stringArray[selectedLanguage]);

        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Only the two switches are handled; any other compound button falls through without
        // saving.
        switch (compoundButton.getId()) {
            case R.id.switchKeepAwake:
                sessionManager.putBoolean("keep_awake_switch", isChecked);
                break;
            case R.id.switchClipboard:
                sessionManager.putBoolean("auto_copy_switch", isChecked);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlClipboard:
                // performClick toggles the switch, which fires onCheckedChanged and saves the new
                // value, so the row needs no save of its own.
                switchClipboard.performClick();
                break;
            case R.id.rlKeepAwake:
                switchKeepAwake.performClick();
                break;
            case R.id.rlRateUs:
                AppUtility.rateApp(getActivity());
                break;
            case R.id.rlReportIssue:
                StringBuilder emailContent = new StringBuilder();
                // Three leading blank lines leave room for the user's own text above a separator
                // block that carries the device brand.
                emailContent.append(System.lineSeparator()).append(System.lineSeparator()).append(System.lineSeparator())
                        .append("-----------------------------").append(System.lineSeparator())
                        .append("Do not delete the following information. it will help us to locate the problem.").append(System.lineSeparator())
                        .append("-----------------------------").append(System.lineSeparator());
                emailContent.append("MANUFACTURER - " + Build.BRAND).append(System.lineSeparator()).append(System.lineSeparator());
                emailContent.append(System.lineSeparator()).append("-----------------------------\n");
                emailContent.append(System.lineSeparator()).append(System.lineSeparator());
                // The subject carries the request type and the app name; Suggestions and Contact
                // Us below use the same style of subject with an empty body.
                AppUtility.sendEmail(getActivity(), "Issue -  " + getString(R.string.app_name), String.valueOf(emailContent));
                break;

            case R.id.rlSuggestions:
                AppUtility.sendEmail(getActivity(), "Suggestion -  " + getString(R.string.app_name), "");
                break;

            case R.id.rlContactUs:
                AppUtility.sendEmail(getActivity(), "Contact Us -  " + getString(R.string.app_name), "");
                break;

            case R.id.rlMoreApps:
                startActivity(new Intent(getActivity(), MoreAppsActivity.class));
                break;
            case R.id.rlAppVersion:
                AppUtility.checkUpdates(getActivity());
                break;
            case R.id.rlShareApp:
                AppUtility.shareApp(getActivity());
                break;
            case R.id.btnPrivacyPolicy:
            // Both buttons fall through to the same privacyPolicy helper.
            case R.id.btnTerms:
                AppUtility.privacyPolicy(getActivity());
                break;
            case R.id.rlLanguage:
                LanguageDialog languageDialog = new LanguageDialog();
                // getParentFragmentManager is the manager that holds this fragment, so the dialog
                // is shown in the same host, and the tag names it for later lookup.
                languageDialog.show(getParentFragmentManager(), "languageDialog");
                break;

        }
    }

}
