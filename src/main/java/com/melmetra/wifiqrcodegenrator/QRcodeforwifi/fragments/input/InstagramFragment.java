/*
 * Turns typed text into an Instagram address and passes it to the host activity to show as a QR
 * code. The link and username toggles only change the hint and their own styling. The create logic
 * sits on a hidden layout button, and the toolbar's create menu item fires it through
 * performClick. hideOnKeyboardOpen and showOnKeyboardClose hide and show the label, the icon card
 * and the mode switch as a group, and they depend on onCreateView having already looked those
 * views up.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.Instagram;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class InstagramFragment extends Fragment {
        /**
         * Host activity cast in onAttach; it receives the final address and the name of the
         * QR_CODE format.
         */
        UpdateView mCallBack;

        public static Fragment newInstance() {
            return new InstagramFragment();
        }

        Button button;
        EditText instagramInput;
        Activity activity;
        /**
         * tv, cv and cl hold the views with ids instagram_lbl, instagram_input_icon and
         * switch_input; they are null until onCreateView assigns them.
         */
        TextView tv;
        CardView cv;
        ConstraintLayout cl;
        /**
         * Assigned from the same view id as instagramInput, so both fields refer to the same
         * EditText.
         */
        EditText instagramTextInput;
        //***Hide the view on Keyboard open
        public void hideOnKeyboardOpen() {
            tv.setVisibility(View.GONE);
            cv.setVisibility(View.GONE);
            cl.setVisibility(View.GONE);
        }

        //***Show the view on Keyboard close
        public void showOnKeyboardClose() {
            tv.setVisibility(View.VISIBLE);
            cv.setVisibility(View.VISIBLE);
            cl.setVisibility(View.VISIBLE);
        }
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            FragmentActivity activity = getActivity();
            try {
                // A host activity that does not implement UpdateView fails here, when the fragment
                // attaches, with a ClassCastException naming the activity.
                mCallBack = (UpdateView) activity;
            } catch (ClassCastException e) {
                throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
            }

        }

        public InstagramFragment() {
            // Required empty public constructor
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_instagram_input, container, false);
            instagramInput = view.findViewById(R.id.instagram_input);
            button = view.findViewById(R.id.instagram_create_btn);
            // Hidden, but onOptionsItemSelected still triggers its listener through performClick,
            // so this button carries the create logic.
            button.setVisibility(View.GONE);
            // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this
            // fragment.
            setHasOptionsMenu(true);
            Toolbar mToolbar = view.findViewById(R.id.toolbar);

            // Installs the fragment's toolbar as the support action bar with an up arrow and
            // title; the host must be an AppCompatActivity.
            mToolbar.setVisibility(View.VISIBLE);
            mToolbar.setTitleTextColor(Color.BLACK);
            ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.instagram_label));
            FrameLayout frameLayout = view.findViewById(R.id.native_adView);
            SessionManager sessionManager = new SessionManager(getActivity());
            // If isPurchased is set the ad frame is removed with GONE; otherwise a banner is
            // loaded into it.
            if (!sessionManager.getBoolean("isPurchased")) {
                GoogleAds.loadBanner(getActivity(),frameLayout);
            } else {
                frameLayout.setVisibility(View.GONE);
            }
            tv = view.findViewById(R.id.instagram_lbl);
            cv = view.findViewById(R.id.instagram_input_icon);
            cl = view.findViewById(R.id.switch_input);

            instagramTextInput = view.findViewById(R.id.instagram_input);
            final Button instaUserNameToggle = view.findViewById(R.id.instagram_username);
            final Button instaLinkToggle = view.findViewById(R.id.link);
            // Initial state is link mode, matching the "Instagram Link" hint set just below: the
            // link toggle is filled and the username toggle is transparent.
            instaUserNameToggle.setBackground(getResources().getDrawable(R.color.zxing_transparent));
            instaLinkToggle.setBackground(getResources().getDrawable(R.drawable.btn_filled_rounded));
            instagramInput.setHint("Instagram Link");

            //Switches the input to link mode
            instaLinkToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Link mode only swaps the hint and the button styles; the create handler
                    // treats the text the same way in both modes.
                    instagramInput.setHint("Instagram Link");
                    instaLinkToggle.setBackground(getContext().getResources().getDrawable(R.drawable.btn_filled_rounded));
                    instaUserNameToggle.setBackground(getContext().getResources().getDrawable(R.color.zxing_transparent));
                    instaUserNameToggle.setTextColor(Color.BLACK);
                    instaLinkToggle.setTextColor(Color.WHITE);
                }
            });

            //Switches the input to username mode
            instaUserNameToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Username mode swaps the hint to "Instagram Id" and reverses the fill and the
                    // text colours of the two toggles.
                    instagramInput.setHint("Instagram Id");
                    instaUserNameToggle.setBackground(getResources().getDrawable(R.drawable.btn_filled_rounded));
                    instaLinkToggle.setBackground(getResources().getDrawable(R.color.zxing_transparent));
                    instaLinkToggle.setTextColor(Color.BLACK);
                    instaUserNameToggle.setTextColor(Color.WHITE);
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty field gets an inline error, and nothing is sent to the host.
                    String instagram = instagramInput.getText().toString();
                    if(TextUtils.isEmpty(instagram)){
                        instagramInput.setError("This field can't be empty!");
                        return;
                    }
                    // Removes a single leading @, so "@someuser" is treated the same as
                    // "someuser".
                    if(instagram.startsWith("@")){
                        instagram=instagram.substring(1);
                    }
                    //Prefix plain usernames with the Instagram domain; a link that names it already stays
                    if(!(instagram.startsWith("https://www.") || instagram.startsWith("http://www.")
                            || instagram.startsWith("www.") || instagram.startsWith("http://")
                            || instagram.startsWith("https://") || instagram.toLowerCase().contains("instagram.com"))){
                        instagram="www.instagram.com/"+instagram;
                    }
                     Instagram instagrams = new Instagram(instagram);
                    // The adjusted text is passed to the host together with the name of the
                    // QR_CODE format.
                    mCallBack.showQr(instagram, BarcodeFormat.QR_CODE.toString());

                }
            });
            instagramTextInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    view.hasFocus();
                }
            });
            activity = getActivity();
            return view;
        }

        @Override
        public void onDetach() {
            super.onDetach();

        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            // Adds the menu_create item that onOptionsItemSelected maps to the hidden create
            // button.
            inflater.inflate(R.menu.menu_create,menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

        }


        @Override
        public boolean onOptionsItemSelected(MenuItem item) {

            // Create replays the hidden button's click, and home finishes the host activity; every
            // item, including unknown ones, is reported as handled by returning true.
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
