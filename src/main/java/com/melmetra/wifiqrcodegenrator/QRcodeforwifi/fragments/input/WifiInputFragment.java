/*
 * Builds a WiFi scheme object from the network name, the checked security button and, unless the
 * network is open, a password, then hands its string and the QR_CODE format name to the host's
 * showQr. onAttach stores the host as the UpdateView callback that the click listener built in
 * onCreateView uses later. onCreateView also fills or hides the ad slot by the "isPurchased" flag
 * and makes the layout's toolbar the activity's support action bar. The menu's create item runs
 * the same checks as the hidden button by calling performClick on it.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.WiFi;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

/**
 * Form that turns a network name, its security type and password into a WIFI: payload. An open
 * network needs no password. The host activity must implement UpdateView.
 */
public class WifiInputFragment extends Fragment {
    UpdateView mCallBack;
    Button button;
    EditText ssidInput;
    EditText passwordInput;
    RadioGroup networkTypeInput;

    public static Fragment newInstance() {
        return new WifiInputFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // A host that does not implement UpdateView fails here, at attach, rather than at the
            // first create tap.
            mCallBack = (UpdateView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_input, container, false);
        ssidInput = view.findViewById(R.id.ssid_input);
        passwordInput = view.findViewById(R.id.password_input);
        networkTypeInput = view.findViewById(R.id.network_type_input);
        button = view.findViewById(R.id.wifi_create_btn);
        FrameLayout frameLayout = view.findViewById(R.id.native_adView);
        SessionManager sessionManager = new SessionManager(getActivity());
        // getBoolean returns false for a key never stored, so the banner loads until a purchase
        // sets the flag.
        if (!sessionManager.getBoolean("isPurchased")) {
            GoogleAds.loadBanner(getActivity(), frameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // Hidden on purpose: the toolbar create item calls performClick on it.
        button.setVisibility(View.GONE);
        // Required for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
        Toolbar mToolbar = view.findViewById(R.id.toolbar);

        // The casts below assume an AppCompatActivity host; getSupportActionBar returns this
        // toolbar only after setSupportActionBar.
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.wifi_label));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ssid = ssidInput.getText().toString();
                // The name is checked first, so an empty name stops the flow before any security
                // type is set or the password is looked at.
                if (TextUtils.isEmpty(ssid)) {
                    ssidInput.setError("Network name can't be empty");
                    return;
                }
                // setSsid returns the same WiFi instance, which lets the call chain onto the
                // constructor.
                WiFi wifi = new WiFi().setSsid(ssid);
                // The checked button gives the T: value; an open network carries no P: field.
                switch (networkTypeInput.getCheckedRadioButtonId()) {
                    case R.id.open:
                        wifi.setType("nopass");
                        break;
                    case R.id.wep:
                        wifi.setType("WEP");
                        break;
                    // The default branch covers the WPA button and also the case of no checked
                    // button, where getCheckedRadioButtonId gives -1, so an untouched group yields
                    // WPA.
                    default:
                        wifi.setType("WPA");
                        break;
                }
                // This literal must match the one set for the open button; if they differ, open
                // networks would be asked for a password.
                if (!wifi.getType().equals("nopass")) {
                    String password = passwordInput.getText().toString();
                    // Example: WEP with an empty password field puts the error on that field and
                    // no code is made; an open network ignores whatever was typed as password.
                    if (TextUtils.isEmpty(password)) {
                        passwordInput.setError("Password can't be empty");
                        return;
                    }
                    wifi.setPassword(password);
                }
                // Only the payload string leaves the fragment; the host decides how to render it.
                mCallBack.showQr(wifi.toString(), BarcodeFormat.QR_CODE.toString());
            }
        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_create, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Create forwards to the hidden button, and home finishes the host activity.
        switch (item.getItemId()) {
            case R.id.menu_create:
                button.performClick();
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                return true;
        }
    }
}
