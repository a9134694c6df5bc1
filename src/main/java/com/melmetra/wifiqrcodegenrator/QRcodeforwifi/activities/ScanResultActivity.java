/*
 * Shows the decoded content of one QR code. onCreate turns the launching intent into a bitmap,
 * either by drawing the passed text back into a QR image or by loading a picked image. loadData
 * hands that bitmap to BarcodeLoader, and the decoded zxing Result comes back to loadDataIntoViews
 * through a BarcodeListener. loadDataIntoViews wraps the result in a ResultHandler and picks a
 * content type by testing the raw text and the parsed type in a fixed order. It then sets the type
 * icon and label and calls one set...ContentData method, which wires the option icons, the action
 * list and the copy button to that handler. All these methods write to the same view fields, so
 * init must run before any of them.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.client.result.ProductParsedResult;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.TextParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.MyApplication;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.interfaces.BarcodeListener;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.Scan;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.ScanViewModel;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.schemes.BarcodeLoader;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.QRCode;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result.ActionAdapter;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result.ResultHandler;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result.ResultHandlerFactory;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Everything it shows is rebuilt from the launching intent in onCreate. savedInstanceState is only
 * passed to super, so the intent extras read there must be present each time the screen is
 * created.
 */
public class ScanResultActivity extends AppCompatActivity {
    private static final String TAG = "ScanResultActivity";
    /**
     * The five icon and label pairs form the option row. Every content method shows the first two
     * or three pairs and sets the rest to GONE. GONE views take no layout space, so the row
     * shrinks instead of leaving gaps. Options four and five are hidden by every content method
     * shown here.
     */
    AppCompatImageView iv_result_option_1;
    AppCompatImageView iv_result_option_2;
    AppCompatImageView iv_result_option_3;
    AppCompatImageView iv_result_option_4;
    AppCompatImageView iv_result_option_5;
    AppCompatTextView tv_result_option_1;
    AppCompatTextView tv_result_option_2;
    AppCompatTextView tv_result_option_3;
    AppCompatTextView tv_result_option_4;
    AppCompatTextView tv_result_option_5;
    AppCompatTextView tv_feedback;
    AppCompatImageView iv_back;
    AppCompatImageView iv_type;
    /**
     * Image handed to BarcodeLoader. onCreate builds it from the QR_STRING text or from the
     * BROWSE_IMAGE_URI image. It stays null when either step throws.
     */
    Bitmap qrBitmap;
    ConstraintLayout parentView;
    AppCompatTextView tv_more_info;
    /**
     * One copy button serves every content type. Each content method replaces its click listener,
     * so the listener set last decides what gets copied.
     */
    AppCompatTextView tv_bt_copy;
    AppCompatTextView tv_type_name;
    /**
     * Card around the ad frame. loadBannerAd makes it visible whether or not an ad is loaded.
     */
    CardView cv_ad;
    /**
     * Read from the isSave extra, which defaults to false when the intent lacks it.
     */
    Boolean isSave;
    RecyclerView recyclerView;
    private BeepManager beepManager;
    /**
     * Static, so its value is shared by every instance of this screen and by any class that reads
     * it. loadDataIntoViews sets it to true after each non-null result.
     */
    public static boolean boolBeepViberate = true;
    /**
     * Obtained in onCreate before loadData, because loadDataIntoViews inserts history rows through
     * it.
     */
    private ScanViewModel scanViewModel;
    /**
     * addToHistory starts as null and addToClip as false. onCreate assigns both from the intent
     * before loadData, which matters because loadDataIntoViews unboxes them in its if tests.
     */
    private Boolean addToHistory, addToClip = false;
    /**
     * Created in onCreate and read in loadDataIntoViews for the add_to_history and
     * auto_copy_switch settings.
     */
    private SessionManager sessionManager;

    /**
     * Binds every view field and sets the fixed listeners. It must run after setContentView,
     * because findViewById searches the inflated layout. It must also run before loadData, because
     * the content methods write straight into these fields and would hit nulls otherwise.
     */
    private void init() {
        iv_result_option_1 = findViewById(R.id.iv_result_option_1);
        iv_result_option_2 = findViewById(R.id.iv_result_option_2);
        iv_result_option_3 = findViewById(R.id.iv_result_option_3);
        iv_result_option_4 = findViewById(R.id.iv_result_option_4);
        iv_result_option_5 = findViewById(R.id.iv_result_option_5);
        iv_back = findViewById(R.id.iv_back);
        iv_type = findViewById(R.id.iv_type);
        tv_result_option_1 = findViewById(R.id.tv_result_option_1);
        tv_result_option_2 = findViewById(R.id.tv_result_option_2);
        tv_result_option_3 = findViewById(R.id.tv_result_option_3);
        tv_result_option_4 = findViewById(R.id.tv_result_option_4);
        tv_result_option_5 = findViewById(R.id.tv_result_option_5);
        tv_type_name = findViewById(R.id.tv_type_name);
        tv_more_info = findViewById(R.id.tv_more_info);
        tv_bt_copy = findViewById(R.id.tv_bt_copy);
        tv_feedback = findViewById(R.id.tv_feedback);
        parentView = findViewById(R.id.parent);
        recyclerView = findViewById(R.id.rcv_content);
        cv_ad = findViewById(R.id.cv_ad);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar arrow goes through the same onBackPressed override as the system
                // back key.
                onBackPressed();
            }
        });

        tv_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts an email through AppUtility.sendEmail with a subject built from the
                // app_name string and an empty body.
                AppUtility.sendEmail(ScanResultActivity.this, "FeedBack -  " + getString(R.string.app_name), "");
            }
        });

        // Default copy action. It stays active until a content method installs its own listener.
        // If decoding fails, no content method runs and this listener stays in place.
        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String info = "Network name: networkSSID" + "Security Type: type" + "Password: networkPassword";
                // Clipboard access goes through the system service. setPrimaryClip replaces
                // whatever the clipboard held before.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("wifi", info);
                clipboardManager.setPrimaryClip(clipData);

                // The button switches to its copied look at once. The runnable posted below
                // restores the copy text, the primary colour and the rounded background 4000 ms
                // later.
                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                // A Handler made with no argument binds to the looper of the calling thread. A
                // click listener runs on the main thread, so the delayed runnable may touch views.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });
    }


    /**
     * Chooses between a native ad and a hidden ad frame from the isPurchased session flag. It
     * reads cv_ad, which init assigns, so onCreate calls it after init.
     */
    private void loadBannerAd() {
        FrameLayout banner_ad_view = findViewById(R.id.banner_adView);
        // A separate SessionManager instance is used here rather than the sessionManager field.
        SessionManager sessionManager = new SessionManager(this);
        boolean isPurchased = sessionManager.getBoolean("isPurchased");

        if (!isPurchased) {
            // GoogleAds.loadNativeAd fills the banner_adView frame. When isPurchased is true the
            // frame is set to GONE instead and takes no space.
            GoogleAds.loadNativeAd(this, banner_ad_view);
        } else {
            banner_ad_view.setVisibility(View.GONE);
        }

        // Only the inner frame depends on the purchase flag; the card itself is made visible in
        // both cases.
        cv_ad.setVisibility(View.VISIBLE);
    }

    /**
     * Starts decoding qrBitmap. The result arrives through the listener, not as a return value, so
     * code placed after loadBarCode cannot rely on the views being filled yet.
     */
    private void loadData() {
        BarcodeLoader barcodeLoader = new BarcodeLoader(this, qrBitmap);

        // Both callbacks end by calling abortLoadQR, so the loader is stopped once one of them has
        // run, whether decoding worked or not.
        BarcodeListener listener = new BarcodeListener() {
            @Override
            public void onLoaded(Result result) {
                // The views are filled from the result before the loader is aborted.
                loadDataIntoViews(result);
                barcodeLoader.abortLoadQR();
            }

            @Override
            public void onFailed(Exception e) {
                // On failure the screen stays open with its layout defaults and the init copy
                // listener. Only a toast and a debug log report the error.
                Toast.makeText(ScanResultActivity.this, "No QR Code Found", Toast.LENGTH_SHORT).show();
                barcodeLoader.abortLoadQR();
                Log.d(TAG, "onFailed: " + e.getMessage());
            }
        };

        barcodeLoader.loadBarCode(listener);
    }


    /**
     * Turns a decoded Result into the visible screen: type icon and label, option buttons, action
     * list and copy button. After that it runs the optional history and clipboard steps.
     */
    private void loadDataIntoViews(Result rawResult) {
        if (rawResult != null) {
            // One handler instance is shared by every content method. getResult() exposes the
            // parsed result, and handleButtonPress(i) runs the handler's action i. Each icon, list
            // row and copy cast below reads from this instance.
            ResultHandler resultHandler = ResultHandlerFactory.makeResultHandler(this, rawResult);
            String qr = rawResult.getText();

            // getButtonText returns a string resource id for each index, and getString resolves it
            // into the label text.
            int buttonCount = resultHandler.getButtonCount();
            String[] texts = new String[buttonCount];
            for (int i = 0; i < buttonCount; i++) {
                texts[i] = getString(resultHandler.getButtonText(i));
            }
            Timestamp timestamp = new Timestamp(rawResult.getTimestamp());
            Date date = new Date(timestamp.getTime());
            // Icon path stored with the history entry. Branches that never assign it, such as the
            // URL and product ones, keep this default value.
            String code = "drawable/ic_link";

            // Branch order decides the type. Most checks are substring tests on the raw text, so
            // text that matches several keywords takes the earliest branch. Phone, Wi-Fi, SMS,
            // event and product go by the kind zxing parsed, since their copy buttons read that
            // kind. Only the instagram, whatsapp, twitter, viber, youtube, paypal and facebook
            // checks lowercase the text first.
            if (rawResult.getText().toLowerCase().contains("instagram")) {
                iv_type.setImageResource(R.drawable.ic_instagram);
                tv_type_name.setText(getString(R.string.instagram_label));

                setUrlContentData(resultHandler);
                code = "drawable/ic_instagram";
            } else if (rawResult.getText().toLowerCase().contains("whatsapp")) {
                iv_type.setImageResource(R.drawable.ic_whatsapp);
                tv_type_name.setText(getString(R.string.whatsapp_label));

                String data = qr.replace("whatsapp:", "");
                setUrlContentData(resultHandler);
                code = "drawable/ic_whatsapp";
            } else if (rawResult.getText().contains("GEO")) {
                iv_type.setImageResource(R.drawable.ic_pin);
                tv_type_name.setText(getString(R.string.location_label));

                String geo = rawResult.getText();
                String data = geo.replace("GEO:", "");
                setUrlContentData(resultHandler);
                code = "drawable/ic_pin";
            } else if (resultHandler.getResult().getType().equals(ParsedResultType.SMS)) {
                iv_type.setImageResource(R.drawable.ic_chat);
                tv_type_name.setText(getString(R.string.message_label));

                String sms = rawResult.getText();
                String data = sms.replace("SMS:", "");
                data.split(":");
                setSMSMultiContentData(resultHandler);
                code = "drawable/ic_chat";
            } else if (resultHandler.getResult().getType().equals(ParsedResultType.TEL)) {
                iv_type.setImageResource(R.drawable.ic_phonenew);
                tv_type_name.setText(getString(R.string.phone_label));

                String data = rawResult.getText().replace("TEL:", "");
                setNumContentData(resultHandler);
                code = "drawable/ic_phonenew";
            } else if (rawResult.getText().toLowerCase().contains("twitter")) {
                iv_type.setImageResource(R.drawable.ic_twitter);
                tv_type_name.setText(getString(R.string.twitter_label));

                setUrlContentData(resultHandler);
                code = "drawable/ic_twitter";
            } else if (rawResult.getText().contains("spotify")) {
                iv_type.setImageResource(R.drawable.ic_spotify);
                tv_type_name.setText(getString(R.string.spotify_label));

                String spot_code = rawResult.getText();
                String data = spot_code.replace("spotify:", "");
                setUrlContentData(resultHandler);
                code = "drawable/ic_spotify";
            } else if (rawResult.getText().toLowerCase().contains("viber")) {
                iv_type.setImageResource(R.drawable.ic_viber);
                tv_type_name.setText(getString(R.string.Viber));

                String str = rawResult.getText();
                String data = str.replace("viber:", "");
                setUrlContentData(resultHandler);
                code = "drawable/ic_viber";
            } else if (resultHandler.getResult().getType().equals(ParsedResultType.WIFI)) {
                iv_type.setImageResource(R.drawable.ic_wifi_signal_1);
                tv_type_name.setText(getString(R.string.wifi_label));

                String[] opsplit = rawResult.getText().split(";");
                String network_name;
                for (int i = 0; i < opsplit.length; i++) {
                    if (i == 0 && opsplit[i].length() >= 7) {
                        network_name = opsplit[i].substring(7);
                    }
                }
                setMultiWifiContentData(resultHandler);
                code = "drawable/ic_wifi_signal_1";
            } else if (rawResult.getText().toLowerCase().contains("youtube")) {
                iv_type.setImageResource(R.drawable.ic_youtube);
                tv_type_name.setText(getString(R.string.youtube_label));

                String data = rawResult.getText();
                String yt_code = data.replace("YouTube:", "");
                setUrlContentData(resultHandler);
                code = "drawable/ic_youtube";
            } else if (rawResult.getText().toLowerCase().contains("paypal")) {
                iv_type.setImageResource(R.drawable.ic_paypal);
                tv_type_name.setText(getString(R.string.paypal_label));
                setUrlContentData(resultHandler);
                code = "drawable/ic_paypal";
            } else if (resultHandler.getResult().getType().equals(ParsedResultType.CALENDAR)) {
                iv_type.setImageResource(R.drawable.ic_calendar);
                tv_type_name.setText(getString(R.string.event_label));
                setEventMultiContentData(resultHandler);
                code = "drawable/ic_calendar";
            } else if (rawResult.getText().contains("mailto")) {
                iv_type.setImageResource(R.drawable.ic_mail);
                tv_type_name.setText(getString(R.string.email_label));

                String redata = rawResult.getText();
                String email = redata.replace("mailto:", "");
                setEmailContentData(resultHandler);
                code = "drawable/ic_mail";
            } else if (rawResult.getText().toLowerCase().contains("facebook") || rawResult.getText().toLowerCase().contains("fb:")) {
                iv_type.setImageResource(R.drawable.ic_facebook);
                tv_type_name.setText(getString(R.string.facebook_label));

                setUrlContentData(resultHandler);
                code = "drawable/ic_facebook";
            } else if (rawResult.getText().contains("tiktok")) {
                iv_type.setImageResource(R.drawable.ic_tiktok);
                tv_type_name.setText(getString(R.string.tiktok_label));

                setUrlContentData(resultHandler);
                code = "drawable/ic_tiktok";
            } else if (rawResult.getText().contains("URL") || rawResult.getText().contains("www.") || rawResult.getText().contains("http")) {
                iv_type.setImageResource(R.drawable.ic_link);
                tv_type_name.setText(getString(R.string.url_label));

                String url_code = rawResult.getText();
                String data = url_code.replace("URL:", "");
                setUrlContentData(resultHandler);
            } else if (rawResult.getText().startsWith("CONTACT:")) {
                iv_type.setImageResource(R.drawable.ic_contact);
                tv_type_name.setText(getString(R.string.contact_label));

                String data1 = rawResult.getText();
                data1.replace("CONTACT:", "").split(";");
                setMultiContentData(resultHandler);
                code = "drawable/ic_contact";
            } else if (resultHandler.getResult().getType().equals(ParsedResultType.PRODUCT)) {
                iv_type.setImageResource(R.drawable.nav_image_primary);
                tv_type_name.setText(getString(R.string.product_label));
                setProductContentData(resultHandler);
            } else {
                iv_type.setImageResource(R.drawable.ic_text_);
                tv_type_name.setText(getString(R.string.text_label));

                setTextContentData(resultHandler);
                code = "drawable/ic_text_";
            }

            // Needs both the intent flag and the add_to_history session setting. The entry stores
            // the raw text, the barcode format name, the icon path chosen above, the scan
            // timestamp and the source Camera.
            if (addToHistory && sessionManager.getTrueBoolean("add_to_history")) {
                scanViewModel.insert(new Scan(rawResult.getText(), rawResult.getBarcodeFormat().toString(), code, rawResult.getTimestamp(), "Camera"));
            }
            // Auto-copy needs the intent flag and the auto_copy_switch setting. It copies the raw
            // text, which can differ from what the copy button copies, and anchors the snackbar to
            // parentView.
            if (addToClip && sessionManager.getTrueBoolean("auto_copy_switch")) {
                copyText(rawResult.getText());
                Snackbar.make(parentView, "Copied to clipboard", Snackbar.LENGTH_SHORT).show();
            }
            boolBeepViberate = true;
        } else {
            // A null result ends the screen right after the toast, so no content method runs and
            // nothing is stored.
            Toast.makeText(this, "Unsupported Code try again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Three options shown: send email, add to contacts and share. They map to handler indices 0, 1
     * and 2, in the same order as on screen.
     */
    private void setEmailContentData(final ResultHandler resultHandler) {
        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.VISIBLE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.VISIBLE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_mail);
        iv_result_option_2.setImageResource(R.drawable.ic_add_contact);
        iv_result_option_3.setImageResource(R.drawable.ic_baseline_share_primary);

        tv_result_option_1.setText(getString(R.string.send_email));
        tv_result_option_2.setText(getString(R.string.add_to_contacts));
        tv_result_option_3.setText(getString(R.string.share));

        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });
        iv_result_option_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(2);
            }
        });
        // The copy text is built from the typed getter getTos(), not from the result's string form.
        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the recipient, as the detail list shows it.
                EmailAddressParsedResult emailResult = (EmailAddressParsedResult) resultHandler.getResult();
                // Only the first recipient of getTos() is copied. The text is the to_ label, a
                // space, the address and a newline.
                String info = getString(R.string.to_) + " " + emailResult.getTos()[0] + "\n";
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("wifi", info);
                clipboardManager.setPrimaryClip(clipData);

                // The same copied and restore cycle as the other copy buttons, with the restore
                // posted 4000 ms after each tap.
                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Adapter rows and handler actions share indices, because each row click passes its
        // position straight to handleButtonPress.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 1, "MultiContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });

    }

    /**
     * Two options shown: add to events on handler index 0 and send email on index 1.
     */
    private void setEventMultiContentData(final ResultHandler resultHandler) {
        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.GONE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.GONE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_calendar);
        iv_result_option_2.setImageResource(R.drawable.ic_mail);

        tv_result_option_1.setText(getString(R.string.add_to_events));
        tv_result_option_2.setText(getString(R.string.send_email));


        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });
        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each label is paired with its value by array position. fields[i] is followed by
                // a space, infos[i] and a newline.
                String summary = getString(R.string.subject_), start = getString(R.string.start_), end = getString(R.string.end_), description = getString(R.string.note_);
                CalendarParsedResult eventResult = ((CalendarParsedResult) resultHandler.getResult());
                String eventSummary = eventResult.getSummary();
                // Both times are formatted with the same pattern through AppUtility.convertDate. An
                // event with no end time copies an empty end.
                String eventStartTime = AppUtility.convertDate(eventResult.getStart().getTime(), "dd MMM yyyy HH:mm:ss a");
                String eventEndTime = eventResult.getEnd() == null ? "" : AppUtility.convertDate(eventResult.getEnd().getTime(), "dd MMM yyyy HH:mm:ss a");
                String eventNotes = eventResult.getDescription();

                String[] infos = new String[]{eventSummary, eventStartTime, eventEndTime, eventNotes};
                String fields[] = new String[]{summary, start, end, description};

                String subjectInfo = fields[0] + " " + infos[0] + "\n";
                String startInfo = fields[1] + " " + infos[1] + "\n";
                String endInfo = fields[2] + " " + infos[2] + "\n";
                String noteInfo = fields[3] + " " + infos[3] + "\n";


                // The copied text is four lines in a fixed order: subject, start, end, note.
                String info = subjectInfo + startInfo + endInfo + noteInfo;
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Event", info);
                clipboardManager.setPrimaryClip(clipData);

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Row clicks map position to handler index, as in the other content methods.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 4, "MultiContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * Options in screen order are add contact, call and email, and they map to handler indices 1,
     * 0 and 2. The first icon therefore runs action 1, not 0. If the handler's button order
     * changes, this mapping has to change with it.
     */
    private void setMultiContentData(final ResultHandler resultHandler) {
        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.VISIBLE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.VISIBLE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_add_contact);
        iv_result_option_2.setImageResource(R.drawable.ic_phonenew);
        iv_result_option_3.setImageResource(R.drawable.ic_mail);

        tv_result_option_1.setText(getString(R.string.add_to_contacts));
        tv_result_option_2.setText(getString(R.string.call));
        tv_result_option_3.setText(getString(R.string.send_email));


        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });

        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(2);
            }
        });

        // It reads three ';'-separated fields after the first ':' of the result string; a missing
        // field reads as empty.
        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String resultData = resultHandler.getResult().toString();
                String[] splitData = (resultData.substring(resultData.indexOf(':') + 1) + ";;").split(";", -1);
                String names[] = new String[]{"name"};
                String tels[] = new String[]{"time"};
                String emails[] = new String[]{"email"};
                tels[0] = splitData[1];
                names[0] = splitData[0];
                emails[0] = splitData[2];

                // The name_, tel_ and email_ labels prefix the values in that order, one per line.
                String name = getString(R.string.name_) + " " + names[0] + "\n";
                String number = getString(R.string.tel_) + " " + tels[0] + "\n";
                String email = getString(R.string.email_) + " " + emails[0] + "\n";
                String info = name + number + email;
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("wifi", info);
                clipboardManager.setPrimaryClip(clipData);

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 3, "MultiContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * Three options shown: connect to wifi, copy password and share. They map to handler indices
     * 0, 1 and 2.
     */
    private void setMultiWifiContentData(final ResultHandler resultHandler) {


        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.VISIBLE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.VISIBLE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_wifi_signal_1);
        iv_result_option_2.setImageResource(R.drawable.ic_link);
        iv_result_option_3.setImageResource(R.drawable.ic_baseline_share_primary);

        tv_result_option_1.setText(getString(R.string.connect_to_wifi));
        tv_result_option_2.setText(getString(R.string.copy_password));
        tv_result_option_3.setText(getString(R.string.share));


        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });
        iv_result_option_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(2);
            }
        });

        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The branch is chosen by the parsed type WIFI, so the handler's result is a
                // WifiParsedResult.
                WifiParsedResult wifiResult = ((WifiParsedResult) resultHandler.getResult());
                String resultNetworkSsid = wifiResult.getSsid();
                String resultPassword = wifiResult.getPassword();
                String securityType = wifiResult.getNetworkEncryption();

                String networkSsid = getString(R.string.network_name) + " " + resultNetworkSsid + "\n";
                String networkPassword = getString(R.string.password_) + " " + resultPassword + "\n";
                String type = getString(R.string.security_type) + " " + securityType + "\n";

                // The lines are joined as name, security type, password, which is not the order
                // the strings are built in above. Example: SSID Home, type WPA and password pw
                // give three lines, each with its label, a space and the value.
                String info = networkSsid + type + networkPassword;
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("wifi", info);
                clipboardManager.setPrimaryClip(clipData);

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Same three-row setup as the contact screen but with the WifiMultiContent mode string.
        // Row clicks map position to handler index.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 3, "WifiMultiContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * Two options shown: call on handler index 0 and add to contacts on index 1.
     */
    private void setNumContentData(final ResultHandler resultHandler) {

        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.GONE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.GONE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_phonenew);
        iv_result_option_2.setImageResource(R.drawable.ic_add_contact);

        tv_result_option_1.setText(getString(R.string.call));
        tv_result_option_2.setText(getString(R.string.add_to_contacts));


        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });

        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast needs the handler result to be a TelParsedResult. The branch is chosen
                // by the parsed type TEL.
                TelParsedResult telResult = ((TelParsedResult) resultHandler.getResult());
                // The number is copied bare, with no label or newline, under the clip label
                // Number.
                String resultNumber = telResult.getNumber();

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Number", resultNumber);
                clipboardManager.setPrimaryClip(clipData);

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Row clicks send their position straight to handleButtonPress.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 1, "NumContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * Two options shown: open on handler index 0 and share on index 1.
     */
    private void setProductContentData(final ResultHandler resultHandler) {
        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.GONE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.GONE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_open_brower);
        iv_result_option_2.setImageResource(R.drawable.ic_baseline_share_primary);

        tv_result_option_1.setText(getString(R.string.open));
        tv_result_option_2.setText(getString(R.string.share));


        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });

        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ProductParsedResult productResult = ((ProductParsedResult) resultHandler.getResult());
                // The product id is copied bare, with no label.
                String resultProduct = productResult.getProductID();

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Product", resultProduct);
                clipboardManager.setPrimaryClip(clipData);

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Uses the same adapter arguments as the phone screen. Row clicks map position to handler
        // index.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 1, "NumContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * Two options shown: send SMS on handler index 0 and send MMS on index 1.
     */
    private void setSMSMultiContentData(final ResultHandler resultHandler) {

        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.GONE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.GONE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_chat);
        iv_result_option_2.setImageResource(R.drawable.vector_ic_album_primary);

        tv_result_option_1.setText(getString(R.string.send_sms));
        tv_result_option_2.setText(getString(R.string.send_mms));


        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });

        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tel = getString(R.string.tel_), content = getString(R.string.content_);

                SMSParsedResult smsResult = ((SMSParsedResult) resultHandler.getResult());
                String text = smsResult.getBody();
                // Only the first entry of getNumbers() is copied.
                String num = smsResult.getNumbers()[0];


                String[] infos = new String[]{text, num};
                String fields[] = new String[]{tel, content};

                // fields holds the tel label first while infos holds the body first, so the
                // indices are crossed to pair the tel label with the number and the content label
                // with the body. The number line comes first.
                String infoNum = fields[0] + " " + infos[1] + "\n";
                String infoBody = fields[1] + " " + infos[0] + "\n";
                String info = infoNum + infoBody;

                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("SMS", info);
                clipboardManager.setPrimaryClip(clipData);

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Row clicks map position to handler index.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 2, "MultiContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * The icons map to handler indices 2 for SMS and 1 for email. Index 0 is not bound to any
     * icon.
     */
    private void setTextContentData(final ResultHandler resultHandler) {

        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.GONE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.GONE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_chat);
        iv_result_option_2.setImageResource(R.drawable.ic_mail);

        tv_result_option_1.setText(getString(R.string.button_sms));
        tv_result_option_2.setText(getString(R.string.button_email));

        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(2);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(1);
            }
        });

        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParsedResult resultText = resultHandler.getResult();
                // Copies the result's display form under the clip label Text.
                String text = resultText.getDisplayResult();


                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Text", text);
                clipboardManager.setPrimaryClip(clipData);

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Row clicks send their position straight to handleButtonPress.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 1, "TextContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * Used by every keyword branch as well as the URL branch, so links, social profiles and GEO
     * texts all get the same two options. Open maps to handler index 0 and share to index 3.
     * Indices 1 and 2 are not bound to any icon.
     */
    private void setUrlContentData(final ResultHandler resultHandler) {

        iv_result_option_1.setVisibility(View.VISIBLE);
        iv_result_option_2.setVisibility(View.VISIBLE);
        iv_result_option_3.setVisibility(View.GONE);
        iv_result_option_4.setVisibility(View.GONE);
        iv_result_option_5.setVisibility(View.GONE);

        tv_result_option_1.setVisibility(View.VISIBLE);
        tv_result_option_2.setVisibility(View.VISIBLE);
        tv_result_option_3.setVisibility(View.GONE);
        tv_result_option_4.setVisibility(View.GONE);
        tv_result_option_5.setVisibility(View.GONE);

        iv_result_option_1.setImageResource(R.drawable.ic_open_brower);
        iv_result_option_2.setImageResource(R.drawable.ic_baseline_share_primary);

        tv_result_option_1.setText(getString(R.string.open));
        tv_result_option_2.setText(getString(R.string.share));


        iv_result_option_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(0);
            }
        });
        iv_result_option_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultHandler.handleButtonPress(3);
            }
        });

        tv_bt_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Keyword branches can reach here with text the parser did not treat as a URI, so
                // the plain-text case is checked first; links and locations copy display text.
                if (resultHandler.getResult() instanceof TextParsedResult) {

                    TextParsedResult urlResultText = ((TextParsedResult) resultHandler.getResult());
                    String urlText = urlResultText.getDisplayResult();
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("URL", urlText);
                    clipboardManager.setPrimaryClip(clipData);

                } else {

                    // Both paths copy getDisplayResult(), so the copied text is the same whichever
                    // result type the handler holds.
                    ParsedResult urlResultText = resultHandler.getResult();
                    String urlText = urlResultText.getDisplayResult();
                    ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("URL", urlText);
                    clipboardManager.setPrimaryClip(clipData);

                }

                tv_bt_copy.setText(getString(R.string.copied));
                tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.white));
                tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.bg_copy_primary_round));

                // The main looper is named explicitly here, so the restore runs on the UI thread
                // regardless of the calling thread.
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        tv_bt_copy.setText(getString(R.string.copy));
                        tv_bt_copy.setTextColor(ContextCompat.getColor(ScanResultActivity.this, R.color.colorPrimary));
                        tv_bt_copy.setBackground(ContextCompat.getDrawable(ScanResultActivity.this, R.drawable.shape_bg_f1f7f4_corner_20dp));
                    }
                };
                handler.postDelayed(runnable, 4000);
            }
        });

        // Row clicks map position to handler index.
        ActionAdapter actionAdapter = new ActionAdapter(ScanResultActivity.this, 1, "UrlContent", resultHandler);
        recyclerView.setAdapter(actionAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        actionAdapter.setOnItemClickListener(new ActionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View aView, int position) {
                resultHandler.handleButtonPress(position);
            }
        });
    }

    /**
     * Copies any string under the clip label Text. loadDataIntoViews uses it for the auto-copy
     * step.
     */
    public void copyText(String message) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text", message);
        clipboardManager.setPrimaryClip(clip);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before init looks up views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        beepManager = new BeepManager(this);
        sessionManager = new SessionManager(this);
        // For users without the isPurchased flag, the shared interstitial is shown first and a
        // load is requested after it.
        if (!new SessionManager(this).getBoolean("isPurchased")) {
            MyApplication.googleInterstitial.showAd(this);
            MyApplication.googleInterstitial.loadInterstitialAd(this);
        }
        // The intent must carry an extras bundle, because these reads run before any check.
        // QR_STRING and QR_TYPE choose between the two ways of building qrBitmap below.
        String text = getIntent().getExtras().getString("QR_STRING");
        String format = getIntent().getExtras().getString("QR_TYPE");
        // Bundle.getBoolean reads a missing key as false, so history and auto-copy stay off unless
        // the sender sets them.
        addToHistory = getIntent().getExtras().getBoolean("ADD_TO_HISTORY");
        addToClip = getIntent().getExtras().getBoolean("ADD_TO_CLIP");
        isSave = getIntent().getBooleanExtra("isSave", false);
        // Text path, taken only when both strings are present. The text is drawn back into a black
        // QR image in the given format, so both paths reach BarcodeLoader in the same form, a
        // bitmap.
        if (text != null && format != null) {
            try {
                QRCode qrCode = new QRCode(text);
                qrBitmap = qrCode.getSimpleBitmap(Color.BLACK, null, format);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        } else {
            // Picked-image path, taken when either string is missing. It reads BROWSE_IMAGE_URI
            // from the same extras.
            String uri = getIntent().getExtras().getString("BROWSE_IMAGE_URI");
            Uri browseUri = Uri.parse(uri);
            try {
                // Any exception while reading the image is caught, leaving qrBitmap null.
                qrBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), browseUri);
            } catch (Exception e) {
            }
        }

        // The ViewModel, the session manager and the views are all set before loadData, because
        // the listener fills views and may insert history as soon as decoding ends. loadBannerAd
        // comes after init because it reads cv_ad.
        scanViewModel = new ViewModelProvider(this).get(ScanViewModel.class);
        init();
        loadData();
        loadBannerAd();
    }


    @Override
    protected void onDestroy() {
        // No cleanup of its own. The loader is aborted inside the listener callbacks, not here.
        super.onDestroy();
    }
}
