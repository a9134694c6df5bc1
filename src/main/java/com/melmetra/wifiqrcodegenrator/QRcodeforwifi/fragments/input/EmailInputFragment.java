/*
 * Collects an address, a subject and a body and passes a mailto string plus a QR format name to
 * the host through UpdateView.showQr. onAttach casts the host to UpdateView. onCreateView binds
 * the views, loads a banner unless "isPurchased" is set, and installs the toolbar as the action
 * bar. The work happens in a hidden button's click handler, and the toolbar create item reaches it
 * through performClick, so only one code path validates and builds the payload.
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
 * Form that turns an address, a subject and a body into a mailto: payload. Subject and body may
 * stay blank. The host activity must implement UpdateView.
 */
public class EmailInputFragment extends Fragment {
    /**
     * The host activity itself, set in onAttach and used on every create.
     */
    UpdateView mCallBack;
    Button button;
    EditText emailInput;
    EditText subjectInput;
    EditText contentInput;

    public static Fragment newInstance() {
        return new EmailInputFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // A host that does not implement UpdateView fails here at attach time with a
            // ClassCastException, before any view is built.
            mCallBack = (UpdateView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_email_input, container, false);
        emailInput = view.findViewById(R.id.email_to_input);
        subjectInput = view.findViewById(R.id.subject_input);
        contentInput = view.findViewById(R.id.content_input);
        button = view.findViewById(R.id.email_create_btn);
        FrameLayout frameLayout = view.findViewById(R.id.native_adView);
        SessionManager sessionManager = new SessionManager(getActivity());
        // For a purchased user the ad container is hidden instead of left as empty space.
        if (!sessionManager.getBoolean("isPurchased")) {
            GoogleAds.loadBanner(getActivity(), frameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // Hidden on purpose: the toolbar create item calls performClick on it.
        button.setVisibility(View.GONE);
        // Needed so that this fragment's onCreateOptionsMenu and onOptionsItemSelected are called.
        setHasOptionsMenu(true);
        Toolbar mToolbar = view.findViewById(R.id.toolbar);

        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.email_label));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = emailInput.getText().toString();
                // Only the address is required. A blank subject and body still give
                // "?subject=&body=".
                if (TextUtils.isEmpty(email)) {
                    emailInput.setError("Email can't be empty");
                    return;
                }
                String subject = subjectInput.getText().toString();
                String content = contentInput.getText().toString();
                mCallBack.showQr("mailto:" + email + "?subject=" + subject + "&body=" + content, BarcodeFormat.QR_CODE.toString());
            }
        });
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the create item whose id, menu_create, is handled below.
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
                // Every other item is also reported as handled.
                return true;
        }
    }
}
