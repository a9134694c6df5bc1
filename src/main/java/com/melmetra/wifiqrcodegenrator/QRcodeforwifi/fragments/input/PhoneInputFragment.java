/*
 * Builds a telephone QR payload from one number field and passes it to the host activity. The host
 * is bound as the UpdateView callback in onAttach. onCreateView inflates the form, shows or hides
 * the ad frame, installs the toolbar and attaches a click handler to a hidden button that the
 * toolbar's create item triggers. On a click the field is checked and TEL: is put in front of the
 * number before showQr is called.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

/**
 * Form that turns a phone number into a TEL: QR payload. The host activity must implement
 * UpdateView.
 */
public class PhoneInputFragment extends Fragment {
    /**
     * Set in onAttach from the host activity and read by the click handler.
     */
    UpdateView mCallBack;
    Button button;
    EditText phoneInput;

    public static Fragment newInstance() {
        return new PhoneInputFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // The cast runs before any view exists, so a host without UpdateView fails at attach
            // time.
            mCallBack = (UpdateView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_input, container, false);
        phoneInput = view.findViewById(R.id.phone_input);
        button = view.findViewById(R.id.phone_create_btn);
        FrameLayout frameLayout = view.findViewById(R.id.native_adView);
        SessionManager sessionManager = new SessionManager(getActivity());
        // The banner loads only when the isPurchased flag is false; otherwise the frame is set to
        // GONE.
        if (!sessionManager.getBoolean("isPurchased")) {
            GoogleAds.loadBanner(getActivity(), frameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // Hidden on purpose: the toolbar create item calls performClick on it.
        button.setVisibility(View.GONE);
        // Required so the create menu is inflated and item selections reach this fragment.
        setHasOptionsMenu(true);
        Toolbar mToolbar = view.findViewById(R.id.toolbar);

        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.phone_label));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = phoneInput.getText().toString();
                // Only an empty field is refused; anything else is sent as typed, with no check of
                // the number's format.
                if (TextUtils.isEmpty(number)) {
                    phoneInput.setError("Number can't be empty");
                    return;
                }
                // For input 12345 the content becomes TEL:12345, and the second argument is the
                // enum name QR_CODE.
                mCallBack.showQr("TEL:" + number, BarcodeFormat.QR_CODE.toString());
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
                // Replays the hidden button's listener, so the empty check still applies to
                // toolbar taps.
                button.performClick();
                return true;
            case android.R.id.home:
                getActivity().finish();
                return true;
            default:
                // Any other item id also returns true and is reported as handled.
                return true;
        }
    }
}
