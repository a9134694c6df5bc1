/*
 * Builds a YouTube entry screen that turns a typed link, or text entered in the alternative mode,
 * into the string passed to the host activity for a QR code. onAttach takes the host activity as
 * the UpdateView callback; onCreateView inflates the form, shows a banner ad unless the stored
 * purchase flag is set, installs the toolbar and wires two mode toggles, a text view that opens
 * the YouTube app, and the hidden create button. Unlike the other input screens, the chosen mode
 * is kept in youtubeValue and becomes part of the output for any text that is not already a link.
 * The toolbar's create menu item fires the hidden button via performClick.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.Youtube;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class YoutubeFragment extends Fragment {
    /**
     * Hidden create button; its listener validates and submits, and it is reached through
     * performClick from the menu.
     */
    Button button;
    Activity activity;
    /**
     * Host activity as UpdateView, set in onAttach.
     */
    UpdateView mCallBack;
    String youtubeValue = "";
    /**
     * Text of the latest submit, rewritten in place while the prefix is added.
     */
    String youtubeId;

    public YoutubeFragment() {
    }

    public static Fragment newInstance() {
        return new YoutubeFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity is cast, so a host without UpdateView fails here at attach time and
        // its name is added to the error message.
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
        // Provides the create item routed to the hidden button; called only because
        // setHasOptionsMenu(true) is set.
        inflater.inflate(R.menu.menu_create, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_youtube_input, container, false);
        final EditText youtubeInput = view.findViewById(R.id.youtube_input);
        this.button = view.findViewById(R.id.youtube_create_btn);
        FrameLayout nativeAd = view.findViewById(R.id.native_adView);

        // If the "isPurchased" flag is set the ad frame is hidden, otherwise a banner is loaded
        // into it.
        SessionManager session = new SessionManager(getActivity());
        boolean isPurchased = session.getBoolean("isPurchased");
        if (!isPurchased) {

            GoogleAds.loadBanner(getActivity(), nativeAd);
        } else {
            nativeAd.setVisibility(View.GONE);

        }
        // Never shown; the toolbar menu calls performClick on it.
        this.button.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        // The toolbar is made the support action bar before the up arrow, home options and title
        // are set on it.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);


        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.youtube_label));

        final Button youtubeUserNameToggle = view.findViewById(R.id.youtube_username);
        final Button youtubeLinkToggle = view.findViewById(R.id.link);
        TextView openYoutubeView = view.findViewById(R.id.tv_open_youtube);
        // Starting styling marks link mode, which matches youtubeValue being empty at this point.
        youtubeUserNameToggle.setBackground(ContextCompat.getDrawable(this.getActivity(), R.color.zxing_transparent));
        youtubeLinkToggle.setBackground(ContextCompat.getDrawable(this.getActivity(), R.drawable.btn_filled_rounded));
        youtubeInput.setHint(getResources().getString(R.string.link_btn));

        youtubeLinkToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the prefix so plain text is submitted after "YouTube:" alone.
                YoutubeFragment.this.youtubeValue = "";
                youtubeInput.setHint(YoutubeFragment.this.getResources().getString(R.string.link_btn));
                youtubeLinkToggle.setBackground(ContextCompat.getDrawable(YoutubeFragment.this.getActivity(), R.drawable.btn_filled_rounded));
                youtubeUserNameToggle.setBackground(ContextCompat.getDrawable(YoutubeFragment.this.getActivity(), R.color.zxing_transparent));
                youtubeUserNameToggle.setTextColor(Color.BLACK);
                youtubeLinkToggle.setTextColor(Color.WHITE);
            }
        });
        youtubeUserNameToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the prefix added to plain text on submit and changes the hint to the video
                // id prompt.
                YoutubeFragment.this.youtubeValue = "www.youtube.com/";
                youtubeInput.setHint(YoutubeFragment.this.getResources().getString(R.string.video_id_btn));
                youtubeUserNameToggle.setBackground(ContextCompat.getDrawable(YoutubeFragment.this.getActivity(), R.drawable.btn_filled_rounded));
                youtubeLinkToggle.setBackground(ContextCompat.getDrawable(YoutubeFragment.this.getActivity(), R.color.zxing_transparent));
                youtubeLinkToggle.setTextColor(Color.BLACK);
                youtubeUserNameToggle.setTextColor(Color.WHITE);
            }
        });

        openYoutubeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the YouTube app's package name to AppUtility.runApp with the host
                // activity.
                AppUtility.runApp("com.google.android.youtube",YoutubeFragment.this.getActivity());
                }
        });

        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoutubeFragment.this.youtubeId = youtubeInput.getText().toString();
                // An empty field shows an error and ends the submit before any callback.
                if (TextUtils.isEmpty(YoutubeFragment.this.youtubeId)) {
                    youtubeInput.setError("This field can't be empty");
                    return;
                }
                // Input that is not a link, nor names the YouTube domain, gets the "YouTube:" prefix
                // plus the selected mode's base
                if (!(YoutubeFragment.this.youtubeId.startsWith("https://www.") || YoutubeFragment.this.youtubeId.startsWith("http://www.") || YoutubeFragment.this.youtubeId.startsWith("www.") || YoutubeFragment.this.youtubeId.startsWith("http://") || YoutubeFragment.this.youtubeId.startsWith("https://") || YoutubeFragment.this.youtubeId.toLowerCase().contains("youtube.com"))) {
                    YoutubeFragment.this.youtubeId = "YouTube:" + YoutubeFragment.this.youtubeValue + YoutubeFragment.this.youtubeId;
                }
                new Youtube(YoutubeFragment.this.youtubeId);
                // The host receives the final string and the QR_CODE format name.
                YoutubeFragment.this.mCallBack.showQr(YoutubeFragment.this.youtubeId, BarcodeFormat.QR_CODE.toString());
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
        // Every item returns true, so nothing is passed on to other handlers.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Up finishes the whole host activity.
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
