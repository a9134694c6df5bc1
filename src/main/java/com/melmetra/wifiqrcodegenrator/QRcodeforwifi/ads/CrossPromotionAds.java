/*
 * Fills a container with a house promotion picked at random from the list parsed at splash time
 * into SplashScreenActivity.promotionData. loadBanner uses a compact layout with a headline, body
 * and icon, and loadNative adds a feature image. If that data is null or its list is empty, the
 * container is hidden and left as it was. The call-to-action button opens the chosen entry's
 * package field as a URI with ACTION_VIEW, and shows a toast when no activity can handle it. Both
 * methods replace whatever the container already held.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.SplashScreenActivity;

import java.util.Random;

public class CrossPromotionAds {


    public static void loadBanner(Activity activity, FrameLayout container) {

        // A null object and an empty list are both handled by hiding the container, so the random
        // pick below never sees a size of zero, which nextInt would reject.
        if (SplashScreenActivity.promotionData != null) {
            if (SplashScreenActivity.promotionData.promotionList.size() == 0) {
                container.setVisibility(View.GONE);
                return;
            }
        } else {
            container.setVisibility(View.GONE);
            return;
        }
        final Random rand = new Random();


        // (size - 1) + 1 is just size, so the index is uniform over the whole list; with 3 entries
        // it is 0, 1 or 2.
        int randomNumber = rand.nextInt((SplashScreenActivity.promotionData.getPromotionList().size() - 1) + 1);

        // Inflated with no parent, so the root attributes of the layout take effect only once it
        // is added to the container below.
        View adView = activity.getLayoutInflater().inflate(R.layout.promotion_banner, null);
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        ImageView iconView = adView.findViewById(R.id.ad_app_icon);
        Button button = adView.findViewById(R.id.ad_call_to_action);


        headlineView.setText(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getTitle());
        bodyView.setText(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getShort_desc());

        // Glide loads the icon asynchronously and ties the request to the activity's lifecycle.
        Glide.with(activity).load(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getIcon()).into(iconView);

        // The listener captures randomNumber and rereads the shared list on each tap, so it opens
        // the same entry the text shows as long as the list is unchanged.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getmPackage())));
                } catch (ActivityNotFoundException ignored) {
                    // Only ActivityNotFoundException is caught; the toast tells the user that the
                    // link could not be opened.
                    Toast.makeText(activity, R.string.msg_intent_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Clearing first keeps exactly one promotion in the container across repeated calls.
        container.removeAllViews();
        container.addView(adView);

    }

    /**
     * Uses the same guards and random selection as loadBanner, but inflates a larger layout that
     * also shows the entry's feature image.
     */
    public static void loadNative(Activity activity, FrameLayout container) {

        if (SplashScreenActivity.promotionData != null) {
            if (SplashScreenActivity.promotionData.promotionList.size() == 0) {
                container.setVisibility(View.GONE);
                return;
            }
        } else {
            container.setVisibility(View.GONE);
            return;
        }
        final Random rand = new Random();


        int randomNumber = rand.nextInt((SplashScreenActivity.promotionData.getPromotionList().size() - 1) + 1);


        View adView = activity.getLayoutInflater().inflate(R.layout.promotion_native, null);
        TextView headlineView = adView.findViewById(R.id.title_text_view);
        TextView bodyView = adView.findViewById(R.id.body_text_view);
        ImageView iconView = adView.findViewById(R.id.icon_image_view);
        ImageView mediaView = adView.findViewById(R.id.media_view_container);
        Button button = adView.findViewById(R.id.cta_button);


        headlineView.setText(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getTitle());
        bodyView.setText(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getShort_desc());

        Glide.with(activity).load(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getIcon()).into(iconView);
        // Uses the same index as the text and icon, so all views describe one entry.
        Glide.with(activity).load(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getFeature()).into(mediaView);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SplashScreenActivity.promotionData.getPromotionList().get(randomNumber).getmPackage())));
                } catch (ActivityNotFoundException ignored) {
                    Toast.makeText(activity, R.string.msg_intent_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });


        container.removeAllViews();
        container.addView(adView);

    }
}
