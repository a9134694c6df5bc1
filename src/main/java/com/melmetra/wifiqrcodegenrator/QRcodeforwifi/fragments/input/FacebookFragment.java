/*
 * Turns typed text into a Facebook address and passes it to the host activity to show as a QR
 * code. The link and username toggles change only the hint and their own styling, not how the text
 * is processed. The layout's create button is hidden but holds the validation and the address
 * building, and the toolbar's create menu item triggers it with performClick. onAttach casts the
 * host to UpdateView, so a host without that interface fails as soon as the fragment attaches.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.Facebook;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class FacebookFragment extends Fragment {
    /**
     * Set in onAttach from the host activity; receives the final address and the name of the
     * QR_CODE format.
     */
    UpdateView mCallBack;
    public static Fragment newInstance() {
        return new FacebookFragment();
    }
    Button button;
    EditText facebookInput;
    Activity activity;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        try {
            // A host activity that lacks UpdateView fails here, at attach time, with a
            // ClassCastException that names the activity.
            mCallBack = (UpdateView) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HeadlineListener");
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_facebook_input, container, false);
        facebookInput = view.findViewById(R.id.facebook_input);
        button = view.findViewById(R.id.facebook_create_btn);
        FrameLayout frameLayout = view.findViewById(R.id.native_adView);
        SessionManager sessionManager = new SessionManager(getActivity());
        // When isPurchased is true the ad frame is set to GONE; otherwise GoogleAds loads a banner
        // into it.
        if (!sessionManager.getBoolean("isPurchased")) {
            GoogleAds.loadBanner(getActivity(),frameLayout);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
        // Hidden from view but still clickable through performClick in onOptionsItemSelected,
        // which is how the create menu item submits.
        button.setVisibility(View.GONE);
        // Required so that this fragment's onCreateOptionsMenu and onOptionsItemSelected are
        // called.
        setHasOptionsMenu(true);
        Toolbar mToolbar = view.findViewById(R.id.toolbar);

        // The fragment's toolbar becomes the activity's support action bar, so the host must be an
        // AppCompatActivity for these casts to work.
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitleTextColor(Color.BLACK);
        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.facebook_label));
        final Button fbUserNameToggle = view.findViewById(R.id.facebook_username);
        final Button fbLinkToggle = view.findViewById(R.id.facebook_link);
        // The screen opens in link mode: the link toggle is filled, the username toggle is
        // transparent, and the hint asks for a link.
        fbUserNameToggle.setBackground(getResources().getDrawable(R.color.zxing_transparent));
        fbLinkToggle.setBackground(getResources().getDrawable(R.drawable.btn_filled_rounded));
        facebookInput.setHint(getResources().getString(R.string.link_btn));

        //Switches the input to link mode
        fbLinkToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both toggles only restyle each other and swap the hint; either way, the create
                // handler processes the text the same way.
                facebookInput.setHint(getResources().getString(R.string.link_btn));
                fbLinkToggle.setBackground(getContext().getResources().getDrawable(R.drawable.btn_filled_rounded));
                fbUserNameToggle.setBackground(getContext().getResources().getDrawable(R.color.zxing_transparent));
                fbUserNameToggle.setTextColor(Color.BLACK);
                fbLinkToggle.setTextColor(Color.WHITE);
            }
        });

        //Switches the input to username mode
        fbUserNameToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                facebookInput.setHint(getResources().getString(R.string.username));
                fbUserNameToggle.setBackground(getResources().getDrawable(R.drawable.btn_filled_rounded));
                fbLinkToggle.setBackground(getResources().getDrawable(R.color.zxing_transparent));
                fbLinkToggle.setTextColor(Color.BLACK);
                fbUserNameToggle.setTextColor(Color.WHITE);
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input gets an inline error and stops the click before any address is
                // built.
                String facebook = facebookInput.getText().toString();
                if (TextUtils.isEmpty(facebook)) {
                    facebookInput.setError("This field can't be empty");
                    return;
                }
                // Only one leading @ is removed, so "@someuser" and "someuser" produce the same
                // result.
                if (facebook.startsWith("@")) {
                    facebook = facebook.substring(1);
                }
                //Prefix plain usernames with the Facebook domain; a link that names it already stays
                if (!facebook.startsWith("https://www.") && !facebook.startsWith("http://www.")
                    && !facebook.startsWith("www.") && !facebook.startsWith("http://")
                    && !facebook.startsWith("https://") && !(facebook.toLowerCase().contains("fb.com"))
                    && !facebook.toLowerCase().contains("facebook.com")){
                    facebook = "www.facebook.com/" + facebook;
                }
                Facebook facebookd = new Facebook(facebook);
                // The adjusted text is what goes to the host, together with the QR_CODE format
                // name.
                mCallBack.showQr(facebook, BarcodeFormat.QR_CODE.toString());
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
        // Adds the menu_create item that onOptionsItemSelected uses to submit the form.
        inflater.inflate(R.menu.menu_create,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Create triggers the hidden button's listener, and home finishes the host activity; every
        // item, including unknown ones, returns true.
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
