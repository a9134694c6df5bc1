/*
 * Builds a Twitter entry screen that turns a typed link or username into a Twitter address and
 * passes it to the host activity to show as a QR code. onAttach takes the host activity as the
 * UpdateView callback; onCreateView inflates the form, shows a banner ad unless the stored
 * purchase flag is set, installs the toolbar and wires the mode toggles and the hidden create
 * button. The toolbar's create menu item fires that button with performClick, and its listener
 * validates and normalizes the text into the twitterId field before the callback. The toggles
 * change only the hint and styling; whether the text is a link is decided from the text itself.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.Twitter;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class TwitterFragment extends Fragment {
    /**
     * Hidden create button; its listener is the only submit path and runs through performClick
     * from the menu.
     */
    Button button;
    Activity activity;
    /**
     * Host activity as UpdateView, assigned in onAttach and used once per submit.
     */
    UpdateView mCallBack;
    /**
     * Holds the text of the latest submit; it is overwritten on each click while being trimmed and
     * prefixed.
     */
    String twitterId;

    public TwitterFragment() {
    }

    public static Fragment newInstance() {
        return new TwitterFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity, not the context argument, is cast, so a host lacking UpdateView fails
        // at attach time with its own name in the message.
        Activity act = getActivity();
        try {
            this.mCallBack = (UpdateView) act;
        } catch (ClassCastException e) {
            throw new ClassCastException(act.toString()
                    + " must implement HeadlineListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        // Supplies the create item that onOptionsItemSelected maps to the hidden button; only
        // called because setHasOptionsMenu(true) is set in onCreateView.
        inflater.inflate(R.menu.menu_create, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twitter_input, container, false);
        // Kept as a final local because the click listeners below read it.
        final EditText twitterInput = view.findViewById(R.id.twitter_input);
        this.button = view.findViewById(R.id.twitter_create_btn);
        FrameLayout nativeAd = view.findViewById(R.id.native_adView);

        // The "isPurchased" flag decides between loading a banner into the ad frame and hiding the
        // frame.
        SessionManager session = new SessionManager(getActivity());
        boolean isPurchased = session.getBoolean("isPurchased");
        if (!isPurchased) {

            GoogleAds.loadBanner(getActivity(), nativeAd);
        } else {
            nativeAd.setVisibility(View.GONE);

        }
        // The button is never shown; the create menu item calls performClick on it instead.
        this.button.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        // The toolbar becomes the support action bar first so the up arrow, home options and title
        // that follow apply to it.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.twitter_label));

        // Link mode is the starting state, matching the filled link toggle and transparent
        // username toggle set just below.
        twitterInput.setHint(getResources().getString(R.string.link_btn));

        final Button twitterUserNameToggle = view.findViewById(R.id.twitter_username);
        final Button twitterLinkToggle = view.findViewById(R.id.link);

        twitterUserNameToggle.setBackground(getResources().getDrawable(R.color.zxing_transparent));
        twitterLinkToggle.setBackground(getResources().getDrawable(R.drawable.btn_filled_rounded));
        // Switching to link mode changes only the hint and the two toggles' background and text
        // colours.
        twitterLinkToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twitterInput.setHint(TwitterFragment.this.getResources().getString(R.string.link_btn));

                twitterLinkToggle.setBackground(TwitterFragment.this.getContext().getResources().getDrawable(R.drawable.btn_filled_rounded));
                twitterUserNameToggle.setBackground(TwitterFragment.this.getContext().getResources().getDrawable(R.color.zxing_transparent));
                twitterUserNameToggle.setTextColor(Color.BLACK);
                twitterLinkToggle.setTextColor(Color.WHITE);
            }
        });

        // Switching to username mode swaps the same styling the other way; nothing is stored, so
        // the submit logic does not know the mode.
        twitterUserNameToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twitterInput.setHint(TwitterFragment.this.getResources().getString(R.string.username));
                twitterUserNameToggle.setBackground(TwitterFragment.this.getResources().getDrawable(R.drawable.btn_filled_rounded));
                twitterLinkToggle.setBackground(TwitterFragment.this.getResources().getDrawable(R.color.zxing_transparent));
                twitterLinkToggle.setTextColor(Color.BLACK);
                twitterUserNameToggle.setTextColor(Color.WHITE);
            }
        });
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TwitterFragment.this.twitterId = twitterInput.getText().toString();
                // An empty field gets an error message and the submit stops before the callback.
                if (TextUtils.isEmpty(TwitterFragment.this.twitterId)) {
                    twitterInput.setError("This field can't be empty!");
                    return;
                }
                // A leading "@" is stripped, so "@jack" becomes "jack".
                if (TwitterFragment.this.twitterId.startsWith("@")) {
                    TwitterFragment.this.twitterId = TwitterFragment.this.twitterId.substring(1);
                }
                // Input that is not a link, nor names the Twitter domain, is treated as a username
                if (TwitterFragment.this.twitterId.startsWith("https://www.") || TwitterFragment.this.twitterId.startsWith("http://www.") || TwitterFragment.this.twitterId.startsWith("www.") || TwitterFragment.this.twitterId.startsWith("http://") || TwitterFragment.this.twitterId.startsWith("https://") || TwitterFragment.this.twitterId.toLowerCase().contains("twitter.com")) {

                } else {
                    TwitterFragment.this.twitterId = "www.twitter.com/" + TwitterFragment.this.twitterId;
                }
                new Twitter(TwitterFragment.this.twitterId);
                // The host receives the finished address and the QR_CODE format name and does the
                // rendering.
                TwitterFragment.this.mCallBack.showQr(TwitterFragment.this.twitterId, BarcodeFormat.QR_CODE.toString());
            }
        });

        this.activity = getActivity();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true for every item, so no selection reaches other handlers.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up closes the whole host activity.
                getActivity().finish();
                break;
            case R.id.menu_create:
                // Runs the hidden button's validation and submit.
                this.button.performClick();
                break;
        }
        return true;
    }


}
