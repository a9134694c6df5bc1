/*
 * Home tab that lists the kinds of QR content the user can create, laid out by HomeCreateAdapter
 * as a three-column grid. A tapped tile calls back into buttonClick with the tile's id, which
 * opens CreateActivity with that id under FRAGMENT_CODE. onCreateView also loads a banner into
 * linearAdsBanner and wires a gift button to RemoveAdsActivity, hiding that button when the
 * "isPurchased" preference is true. An image result returned under request code 123 is forwarded
 * to DetailsActivity as a uri string, with flags asking it to add the result to history and the
 * clipboard.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.CreateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.RemoveAdsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.adapters.HomeCreateAdapter;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.interfaces.HomeAdapterToHomeFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.HomeCreateModel;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import java.util.ArrayList;

public class HomeCreateFragment extends Fragment implements View.OnClickListener, HomeAdapterToHomeFragment {
    /**
     * Must match the request code used when the image picker is started, or onActivityResult
     * ignores the result.
     */
    private static final int BROWSE_IMAGE_REQUEST_CODE = 123;
    public static final int BUTTONS_COUNT = 12;
    private ArrayList<HomeCreateModel> homeCreateModelList;
    private RecyclerView recyclerView;

    LottieAnimationView btnGift;
    private SessionManager sessionManager;
    Animation apnxt_stream_loader;
    /**
     * Extra key under which CreateActivity receives the tapped tile's id.
     */
    public static final String FRAGMENT_CODE = "FRAGMENT_CODE";
    public final int CAMERA_PERMISSION_CODE = 83;
    HomeCreateAdapter adapter;
    String CopyKey = "";
    String CopyValue = "";

    /**
     * Each entry pairs an id, a label and a drawable. Only the id reaches buttonClick, so
     * reordering entries changes only the grid order. The ids are not contiguous, and contact uses
     * 20 but is listed first. getString needs the fragment to be attached, which holds because
     * onCreateView calls this method.
     */
    private void setUpButtonsList() {

        homeCreateModelList = new ArrayList<>();

          homeCreateModelList.add(new HomeCreateModel(20, getString(R.string.contact_label) ,R.drawable.ic_contact));
        homeCreateModelList.add(new HomeCreateModel(1, getString(R.string.text_label), R.drawable.ic_text_));
        homeCreateModelList.add(new HomeCreateModel(2, getString(R.string.phone_label), R.drawable.ic_phonenew));
        homeCreateModelList.add(new HomeCreateModel(3, getString(R.string.message_label), R.drawable.ic_chat));
        homeCreateModelList.add(new HomeCreateModel(4, getString(R.string.email_label), R.drawable.ic_mail));
        homeCreateModelList.add(new HomeCreateModel(6, getString(R.string.location_label), R.drawable.ic_pin));
        homeCreateModelList.add(new HomeCreateModel(7, getString(R.string.event_label), R.drawable.ic_calendar));
        homeCreateModelList.add(new HomeCreateModel(8, getString(R.string.wifi_label), R.drawable.ic_wifi_signal_1));
        homeCreateModelList.add(new HomeCreateModel(9, getString(R.string.url_label), R.drawable.ic_link));
        homeCreateModelList.add(new HomeCreateModel(11, getString(R.string.instagram_label), R.drawable.ic_instagram));
        homeCreateModelList.add(new HomeCreateModel(12, getString(R.string.facebook_label), R.drawable.ic_facebook));
        homeCreateModelList.add(new HomeCreateModel(13, getString(R.string.whatsapp_label), R.drawable.ic_whatsapp));
        homeCreateModelList.add(new HomeCreateModel(14, getString(R.string.twitter_label), R.drawable.ic_twitter));
        homeCreateModelList.add(new HomeCreateModel(15, getString(R.string.youtube_label), R.drawable.ic_youtube));
        homeCreateModelList.add(new HomeCreateModel(16, getString(R.string.spotify_label), R.drawable.ic_spotify));
        homeCreateModelList.add(new HomeCreateModel(17, getString(R.string.Viber), R.drawable.ic_viber));
        homeCreateModelList.add(new HomeCreateModel(18, getString(R.string.paypal_label), R.drawable.ic_paypal));


    }


    private void startRemoveAd() {
        Intent intent = new Intent(getContext(), RemoveAdsActivity.class);
        startActivity(intent);
    }

    @Override
    public void buttonClick(int code) {
        // code 99 opens nothing
        if (code != 99) {
            Intent intent = new Intent(getContext(), CreateActivity.class);
            // With SINGLE_TOP, if CreateActivity is already on top of the task, that instance
            // receives the intent instead of a new one being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(FRAGMENT_CODE, code);
            // Resets the static flag in DetailsActivity before every launch of CreateActivity.
            DetailsActivity.boolBeepViberate = false;
            startActivity(intent);
        }
    }

    void loadBanner(View view) {
        FrameLayout adContainerView = view.findViewById(R.id.linearAdsBanner);
         GoogleAds.loadBanner(getActivity(), adContainerView);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when the request code matches and the intent carries a data uri. A
        // picker cancelled without data falls through, and resultCode is not read.
        if (requestCode == BROWSE_IMAGE_REQUEST_CODE && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Intent intent = new Intent(getContext(), DetailsActivity.class);
            // The uri is passed as a string, with "scanType" set to "Created" and the history and
            // clipboard extras set to true.
            intent.putExtra("BROWSE_IMAGE_URI", uri.toString());
            intent.putExtra("ADD_TO_HISTORY", true);
            intent.putExtra("ADD_TO_CLIP", true);
            intent.putExtra("scanType", "Created");
            startActivity(intent);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_home, container, false);
        btnGift = view.findViewById(R.id.btnGift);

        recyclerView = view.findViewById(R.id.recycler_view);
        // The list must be built before the adapter below is created, because the adapter keeps
        // this exact list.
        setUpButtonsList();
        loadBanner(view);
        // Three columns, scrolling vertically. The 17 tiles fill five rows of three plus a last
        // row of two.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Passing this fragment as the callback is what routes tile taps to buttonClick.
        adapter = new HomeCreateAdapter(getContext(), homeCreateModelList, this);
        recyclerView.setAdapter(adapter);


        btnGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startRemoveAd();
            }
        });

        // This local SessionManager shadows the field and is used only for the purchase check.
        SessionManager sessionManager = new SessionManager(getActivity());
        boolean purchased = sessionManager.getBoolean("isPurchased");
        if (purchased) {
            btnGift.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field is set here, after onCreateView has already finished with its own local
        // instance.
        sessionManager = new SessionManager(getContext());


    }
}
