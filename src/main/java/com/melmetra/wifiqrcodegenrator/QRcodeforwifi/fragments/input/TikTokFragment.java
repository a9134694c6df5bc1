/*
 * Builds a TikTok entry screen: the user types a link or a username, and the text is turned into a
 * TikTok address and handed to the host activity to show as a QR code. onAttach takes the host
 * activity as the UpdateView callback, and onCreateView inflates the form, shows a banner ad
 * unless the stored purchase flag is set, installs the toolbar and wires the mode toggles. The
 * form's own create button is hidden, so the toolbar's create menu item triggers it through
 * performClick. The two toggles only change the hint and the button styling; the submit path
 * decides link versus username from the text alone.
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
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.Facebook;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class TikTokFragment extends Fragment {
    EditText tiktokInput;
    /**
     * Hidden create button whose click listener holds the submit logic; it is reached from
     * onOptionsItemSelected, not by touch.
     */
    Button button;
    Activity activity;
    /**
     * Host activity as UpdateView, set in onAttach; it receives the final text and the QR_CODE
     * format name.
     */
    UpdateView mCallBack;

    public TikTokFragment() {
    }

    public static Fragment newInstance() {
        TikTokFragment fragment = new TikTokFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast uses the host activity, not the context argument, so any host that lacks
        // UpdateView fails here at attach time rather than later on submit.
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
        // Adds the create item that onOptionsItemSelected maps to the hidden button; runs only
        // because onCreateView calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_create, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tiktok_input, container, false);
        this.tiktokInput = view.findViewById(R.id.facebook_input);
        this.button = view.findViewById(R.id.facebook_create_btn);
        FrameLayout nativeAd = view.findViewById(R.id.native_adView);

        // Users with the "isPurchased" flag set get no ad; everyone else gets a banner loaded into
        // the ad frame.
        SessionManager session = new SessionManager(getActivity());
        boolean isPurchased = session.getBoolean("isPurchased");
        if (!isPurchased) {

            GoogleAds.loadBanner(getActivity(), nativeAd);
        } else {
            nativeAd.setVisibility(View.GONE);

        }
        // Hidden because creating is done from the toolbar menu; the listener set below still runs
        // when performClick is called.
        this.button.setVisibility(View.GONE);
        setHasOptionsMenu(true);
        // The toolbar must be installed as the support action bar before the following calls,
        // because the up arrow, the home display options and the title are set on that action bar.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);


        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.tiktok_label));

        final Button tiktokUserNameToggle = view.findViewById(R.id.facebook_username);
        final Button tiktokLinkToggle = view.findViewById(R.id.facebook_link);

        // Link mode is the start state: its toggle is filled and the hint asks for a link,
        // matching the styling the link listener applies.
        tiktokUserNameToggle.setBackground(getResources().getDrawable(R.color.zxing_transparent));

        tiktokLinkToggle.setBackground(getResources().getDrawable(R.drawable.btn_filled_rounded));
        tiktokInput.setHint(getResources().getString(R.string.link_btn));

        // Selecting link mode swaps hint, backgrounds and text colours; no field records the mode.
        tiktokLinkToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiktokInput.setHint(TikTokFragment.this.getResources().getString(R.string.link_btn));

                tiktokLinkToggle.setBackground(TikTokFragment.this.getContext().getResources().getDrawable(R.drawable.btn_filled_rounded));
                tiktokUserNameToggle.setBackground(TikTokFragment.this.getContext().getResources().getDrawable(R.color.zxing_transparent));
                tiktokUserNameToggle.setTextColor(Color.BLACK);
                tiktokLinkToggle.setTextColor(Color.WHITE);
            }
        });
        // Mirror of the link listener with the roles swapped; the submitted text is still
        // classified only by its contents.
        tiktokUserNameToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tiktokInput.setHint(TikTokFragment.this.getResources().getString(R.string.username));

                tiktokUserNameToggle.setBackground(TikTokFragment.this.getResources().getDrawable(R.drawable.btn_filled_rounded));
                tiktokLinkToggle.setBackground(TikTokFragment.this.getResources().getDrawable(R.color.zxing_transparent));
                tiktokLinkToggle.setTextColor(Color.BLACK);
                tiktokUserNameToggle.setTextColor(Color.WHITE);
            }
        });
        this.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tiktokId = tiktokInput.getText().toString();
                // An empty field shows an error on the input and stops before any callback is
                // made.
                if (TextUtils.isEmpty(tiktokId)) {
                    tiktokInput.setError("This field can't be empty");
                    return;
                }
                String username = tiktokInput.getText().toString();
                if (username.startsWith("@")) {
                    username = username.substring(1);
                }
                // Input that is not a link, nor names the TikTok domain, is treated as a username
                if (!username.startsWith("https://www.") && !username.startsWith("http://www.") && !username.startsWith("www.") && !username.startsWith("http://") && !username.startsWith("https://") && !username.toLowerCase().contains("fb.com") && !username.toLowerCase().contains("tiktok.com")) {
                    username = "www.tiktok.com/" + username;
                }
                new Facebook(username);
                // Hands the finished address and the QR_CODE format name to the host, which does
                // the rendering.
                TikTokFragment.this.mCallBack.showQr(username, BarcodeFormat.QR_CODE.toString());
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
        // Every item returns true, so none of them is passed on to other handlers.
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // The up arrow closes the whole host activity instead of popping a back stack.
                getActivity().finish();
                break;
            case R.id.menu_create:
                // Runs the hidden button's listener, which validates the input and submits it.
                this.button.performClick();
                break;
        }
        return true;
    }


}
