/*
 * Shows one barcode and what it holds. The barcode comes either from a string and format given by
 * the caller, which are encoded into a bitmap, or from an image loaded by URI. The bitmap is then
 * decoded off the main thread with ZXing. QrDecodeTask.onPostExecute fills the screen from the
 * decode: text, format, decode time, an action grid, and a type icon and title. It also replaces
 * qrString and qrType with the decoded values, may insert a history row through ScanViewModel and
 * copy the text, and beeps unless boolBeepViberate was cleared. qrText stays empty until a decode
 * succeeds, so share and copy do nothing before then. Close, back and up show the shared
 * interstitial unless the user has purchased, then finish.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.MyApplication;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.Scan;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.models.scan.ScanViewModel;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.scanner.result.ActionGridAdapter;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.QRCode;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.utils.SupportDialog;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result.ResultHandler;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result.ResultHandlerFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.common.HybridBinarizer;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads its input from intent extras: QR_STRING, QR_TYPE, ADD_TO_HISTORY, ADD_TO_CLIP, scanType
 * and BROWSE_IMAGE_URI. getExtras() must not be null, since every path calls getString on it. When
 * either QR_STRING or QR_TYPE is missing, the image URI path is taken instead.
 */
public class DetailsActivity extends AppCompatActivity {

    /**
     * Static, so it outlives this screen: a create launch clears it to keep the created code from
     * beeping, and each decoded result sets it back to true.
     */
    public static boolean boolBeepViberate = true;

    private BeepManager beepHelper;
    private SharedPreferences prefs;
    private SessionManager sessionManager;

    /**
     * The true default does not last: onCreate overwrites it from ADD_TO_CLIP, which reads as
     * false when the extra is absent.
     */
    private Boolean addToClip = true;
    /**
     * Unboxed in onPostExecute, so it must be set before a decode finishes; onCreate sets it, and
     * a missing ADD_TO_HISTORY extra gives false.
     */
    private Boolean addToHistory;
    private String qrString;
    private String qrType;
    /**
     * The one bitmap that is decoded, shown, and saved by both the button and the menu, whichever
     * path produced it.
     */
    private Bitmap qrBitmap;
    /**
     * Empty until a successful decode. shareQR, menu_share and menu_copy all test for the empty
     * string and do nothing while it holds.
     */
    private String qrText = "";
    private String scanType;

    private ScanViewModel viewModel;


    @BindView(R.id.qr_image) ImageView imageView;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.resultText) TextView textView;
    @BindView(R.id.content_type) TextView contentType;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.parent) LinearLayout parentView;
    @BindView(R.id.time) TextView time;
    @BindView(R.id.ic_qr_type) ImageView qrTypeIcon;
    @BindView(R.id.qr_type_title) TextView qrTypeTitle;
    @BindView(R.id.btn_close_detail) ImageView closeButton;
    @BindView(R.id.qr_type_content) TextView qrContent;
    @BindView(R.id.btn_save) MaterialButton btnSave;
    @BindView(R.id.btn_share) MaterialButton btnShare;

    private AdView adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The interstitial starts loading at once so it may be ready when a close, back or up
        // action shows it. When it is not ready, those actions just close. Buyers get no ads.
        sessionManager = new SessionManager(DetailsActivity.this);
        if (!sessionManager.getBoolean("isPurchased")) {
            MyApplication.googleInterstitial.loadInterstitialAd(DetailsActivity.this);
        }


        // Bundle.getBoolean returns false for a missing key, so a caller that omits ADD_TO_HISTORY
        // or ADD_TO_CLIP turns history and copying off.
        qrString = getIntent().getExtras().getString("QR_STRING");
        qrType = getIntent().getExtras().getString("QR_TYPE");
        addToHistory = getIntent().getExtras().getBoolean("ADD_TO_HISTORY");
        addToClip = getIntent().getExtras().getBoolean("ADD_TO_CLIP");
        // Where the code came from, saved with the history row ("Created" for created codes).
        scanType = getIntent().getExtras().getString("scanType");

        prefs = PreferenceManager.getDefaultSharedPreferences(DetailsActivity.this);

        beepHelper = new BeepManager(this);

        viewModel = new ViewModelProvider(this).get(ScanViewModel.class);

        // Encode path. If encoding throws WriterException or yields null, no decode starts, and
        // the screen stays open with its views unfilled.
        if (qrString != null && qrType != null){
            QRCode qrCodeEncoder = new QRCode(qrString);
            try {
                qrBitmap = qrCodeEncoder.getSimpleBitmap(Color.BLACK, null, qrType);
                if (qrBitmap != null){
                    new QrDecodeTask().execute(qrBitmap);
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }else {
            // An image that cannot be loaded is reported and closes the screen, as one without a
            // code does.
            Uri myuri = Uri.parse(getIntent().getExtras().getString("BROWSE_IMAGE_URI"));
            try {
                // Any failure here is caught below, including a null or unparsable URI string, and
                // the screen is closed.
                qrBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), myuri);
                new QrDecodeTask().execute(qrBitmap);
            } catch (Exception e) {
                Toast.makeText(DetailsActivity.this, "Unsupported Code try again", Toast.LENGTH_SHORT).show();
                finish();
            }
        }

        adView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // Buyers get no banner.
        if (!sessionManager.getBoolean("isPurchased")) adView.loadAd(adRequest);

    }



    /**
     * Opens this screen again with the same extras. After a decode, qrString and qrType hold the
     * decoded text and the format name rather than the values received.
     */
    @OnClick(R.id.qr_image)
    void onQrImageClick(){
        Intent goToDetails = new Intent(this, DetailsActivity.class);
        goToDetails.putExtra("QR_STRING", qrString);
        goToDetails.putExtra("QR_TYPE", qrType);
        // The reopened screen decodes again. With ADD_TO_HISTORY true it inserts a second history
        // row for the same code. boolBeepViberate is already true by then, so it also beeps.
        goToDetails.putExtra("ADD_TO_HISTORY", addToHistory);
        goToDetails.putExtra("ADD_TO_CLIP", addToClip);
        goToDetails.putExtra("scanType", scanType);
        startActivity(goToDetails);
    }

    @OnClick(R.id.btn_close)
    void closeDetailsActivity(){
        if (!sessionManager.getBoolean("isPurchased")) {
            MyApplication.googleInterstitial.showAd(DetailsActivity.this);
        }
        finish();
        // CLOSE THE ACTIVITY
    }

    /**
     * Bound to btn_close_detail. It behaves the same as closeDetailsActivity.
     */
    @OnClick(R.id.btn_close_detail)
    void closeDetailActivity(){
        if (!sessionManager.getBoolean("isPurchased")) {
            MyApplication.googleInterstitial.showAd(DetailsActivity.this);
        }
        finish();
        // CLOSE THE ACTIVITY
    }

    /**
     * Bound to btn_save. Saves like the save_image menu item.
     */
    @OnClick(R.id.btn_save)
    void saveQR(){
        // When this check fails, onRequestPermissionsResult saves the same bitmap once the first
        // permission in the result is granted.
        if (SupportDialog.checkPermission(DetailsActivity.this, this)){
            new SupportDialog().saveImage(DetailsActivity.this, qrBitmap, parentView);
        }
    }

    /**
     * Bound to btn_share. Shares like the menu_share menu item, once a decode has set qrText.
     */
    @OnClick(R.id.btn_share)
    void shareQR(){
        if (!qrText.equals("")) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, qrText);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        }
    }



    /**
     * An inner class, so it reaches the activity's views and fields. doInBackground runs on a
     * worker thread and onPostExecute on the main thread. A null result means nothing decodable
     * was found.
     */
    class QrDecodeTask extends AsyncTask<Bitmap, Void, Result> {



        @Override
        protected Result doInBackground(Bitmap... bitmaps) {
            Reader reader = new MultiFormatReader();
            // One int per pixel. For example, a 512 by 512 bitmap needs 262,144 ints, about 1 MB,
            // held for the whole decode.
            int[] intArray = new int[bitmaps[0].getWidth()*bitmaps[0].getHeight()];
            //copy pixel data from the Bitmap into the 'intArray' array
            bitmaps[0].getPixels(intArray, 0, bitmaps[0].getWidth(), 0, 0, bitmaps[0].getWidth(), bitmaps[0].getHeight());

            // RGBLuminanceSource turns the packed ARGB pixels into grey levels, and
            // HybridBinarizer thresholds them per local block. This copes with uneven lighting in
            // photos as well as with generated codes.
            RGBLuminanceSource source = new RGBLuminanceSource(bitmaps[0].getWidth(), bitmaps[0].getHeight(), intArray);

            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Result result = null;
            try {
                // No hints are passed, so MultiFormatReader tries every format it supports. The
                // three checked exceptions all leave result null.
                result = reader.decode(bitmap);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Result resultMet) {
            super.onPostExecute(resultMet);

            if (resultMet != null){
                // Built before the views are filled. Its button count, button texts, display
                // contents and button presses feed the grid and qrContent below.
                ResultHandler info = ResultHandlerFactory.makeResultHandler(DetailsActivity.this, resultMet);

                textView.setText(resultMet.getText());

                // Only the display is prettified. For example, QR_CODE shows as "QR CODE", while
                // qrType keeps QR_CODE.
                contentType.setText(resultMet.getBarcodeFormat().toString().replace("_", " "));

                qrString = resultMet.getText();
                // qrType keeps the enum name, which the encoder reads when onQrImageClick passes
                // it on.
                qrType = resultMet.getBarcodeFormat().toString();

                // One label per action that info offers. Grid position i maps to
                // info.handleButtonPress(i).
                int count = info.getButtonCount();
                String[] labels = new String[count];
                for (int i = 0; i < count; i++) {
                    labels[i] = getString(info.getButtonText(i));
                }
                textView.setText(resultMet.getText());
                // ZXing stamps a Result with the time it was built, so this shows and stores the
                // decode time rather than when the image was taken. The pattern puts three spaces
                // between date and time and uses the default locale, which AppLanguage sets at
                // start.
                Timestamp ts = new Timestamp(resultMet.getTimestamp());
                Date date = new Date(ts.getTime());
                final SimpleDateFormat formatter = new SimpleDateFormat("dd MMM yyyy   HH:mm:ss");
                time.setText(formatter.format(date));
                qrContent.setText(info.getDisplayContents());
                qrText = resultMet.getText();


                ActionGridAdapter adapter = new ActionGridAdapter(DetailsActivity.this, labels);

                // Three columns. For example, five actions lay out as one row of three and one of
                // two.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(DetailsActivity.this, 3);
                recyclerView.setLayoutManager(layoutManager);


                recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(new ActionGridAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position is passed straight through, so the label order built above
                        // must match info's button indexes.
                        info.handleButtonPress(position);
                    }
                });
                if (qrBitmap != null) {
                    imageView.setImageBitmap(qrBitmap);
                }
                // Kept only as the icon path saved in the history row. The image and title are set
                // directly in each branch.
                String icon;
                // The first match wins, so order matters. All checks are substring matches
                // anywhere in the text: the brand checks lower-case it first, while GEO, SMS, TEL,
                // WIFI, spotify, BEGIN:VEVENT, MATMSG, mailto and URL are case-sensitive. A WIFI string
                // whose network name contains "instagram" is labelled by the earlier branch.
                if (resultMet.getText().toLowerCase().contains("instagram")){
                    icon = "drawable/ic_instagram";
                    qrTypeIcon.setImageResource(R.drawable.ic_instagram);
                    qrTypeTitle.setText("Instagram");
                }else if (resultMet.getText().toLowerCase().contains("whatsapp")){
                    icon = "drawable/ic_whatsapp";
                    qrTypeIcon.setImageResource(R.drawable.ic_whatsapp);
                    qrTypeTitle.setText("WhatsApp");
                }else  if (resultMet.getText().contains("GEO")) {
                        icon = "drawable/ic_pin";
                        qrTypeIcon.setImageResource(R.drawable.ic_pin);
                        qrTypeTitle.setText("Location");
                    } else if (resultMet.getText().contains("SMS")){
                        icon = "drawable/ic_chat";
                        qrTypeIcon.setImageResource(R.drawable.ic_chat);
                        qrTypeTitle.setText("Message");
                } else if (resultMet.getText().contains("TEL")){
                    icon = "drawable/ic_phonenew";
                    qrTypeIcon.setImageResource(R.drawable.ic_phonenew);
                    qrTypeTitle.setText("Phone");
                } else if (resultMet.getText().toLowerCase().contains("twitter")){
                    icon = "drawable/ic_twitter";
                    qrTypeIcon.setImageResource(R.drawable.ic_twitter);
                    qrTypeTitle.setText("Twitter");
                } else if (resultMet.getText().contains("spotify")){
                    icon = "drawable/ic_spotify";
                    qrTypeIcon.setImageResource(R.drawable.ic_spotify);
                    qrTypeTitle.setText("Spotify");
                } else if (resultMet.getText().toLowerCase().contains("viber")){
                    icon = "drawable/ic_viber";
                    qrTypeIcon.setImageResource(R.drawable.ic_viber);
                    qrTypeTitle.setText("Viber");
                } else if (resultMet.getText().contains("WIFI")){
                    icon = "drawable/ic_wifi_signal_1";
                    qrTypeIcon.setImageResource(R.drawable.ic_wifi_signal_1);
                    qrTypeTitle.setText("WiFi");
                } else if (resultMet.getText().toLowerCase().contains("youtube")){
                    icon = "drawable/ic_youtube";
                    qrTypeIcon.setImageResource(R.drawable.ic_youtube);
                    qrTypeTitle.setText("YouTube");
                } else  if (resultMet.getText().toLowerCase().contains("paypal") ){
                    icon = "drawable/ic_paypal";
                    qrTypeIcon.setImageResource(R.drawable.ic_paypal);
                    qrTypeTitle.setText("Paypal");
                } else if (resultMet.getText().contains("BEGIN:VEVENT")){
                    icon = "drawable/ic_calendar";
                    qrTypeIcon.setImageResource(R.drawable.ic_calendar);
                    qrTypeTitle.setText("Event");
                } else if (resultMet.getText().contains("MATMSG") || resultMet.getText().contains("mailto")){
                    icon = "drawable/ic_mail";
                    qrTypeIcon.setImageResource(R.drawable.ic_mail);
                    qrTypeTitle.setText("Email");
                } else if (resultMet.getText().toLowerCase().contains("facebook") || resultMet.getText().toLowerCase().contains("fb.com") ){
                    icon = "drawable/ic_facebook";
                    qrTypeIcon.setImageResource(R.drawable.ic_facebook);
                    qrTypeTitle.setText("Facebook");
                } else if (resultMet.getText().contains("URL")){
                    icon = "drawable/ic_link";
                    qrTypeIcon.setImageResource(R.drawable.ic_link);
                    qrTypeTitle.setText("URL");
                } else if (resultMet.getText().startsWith("CONTACT:")){
                    icon = "drawable/ic_contact";
                    qrTypeIcon.setImageResource(R.drawable.ic_contact);
                    qrTypeTitle.setText("Contact");
                }else if (resultMet.getText().startsWith("www.") || resultMet.getText().startsWith("http") || resultMet.getText().startsWith("https")) {
                    icon = "drawable/ic_link";
                    qrTypeIcon.setImageResource(R.drawable.ic_link);
                    qrTypeTitle.setText("URL");
                }
                else {
                    icon = "drawable/ic_text_";
                    qrTypeIcon.setImageResource(R.drawable.ic_text_);
                    qrTypeTitle.setText("Text");
                }



                // The history preference defaults to true when never set. The insert runs on
                // ScanViewModel's single worker thread, not here on the main thread.
                if (addToHistory && prefs.getBoolean("add_to_history", true)) {
                    // The format is stored as the raw enum name with underscores, like qrType.
                    viewModel.insert(new Scan(resultMet.getText(), resultMet.getBarcodeFormat().toString(), icon, resultMet.getTimestamp(), scanType));
                }

                // Both the caller's ADD_TO_CLIP extra and the auto_copy_switch setting must allow
                // copying.
                if (addToClip && sessionManager.getTrueBoolean("auto_copy_switch")) {
                    copyToClipboard(resultMet.getText());
                }




            } else {
                // finish() does not stop this method, so the beep code below still runs after a
                // failed decode when beep or vibration is enabled.
                Toast.makeText(DetailsActivity.this, "Unsupported Code try again", Toast.LENGTH_SHORT).show();
                finish();
            }



            // Read fresh on every decode, so a change in settings takes effect on the next result.
            // Both settings default to true.
            beepHelper.setBeepEnabled(PreferenceManager.getDefaultSharedPreferences(DetailsActivity.this).getBoolean("beep_switch", true));
            beepHelper.setVibrateEnabled(PreferenceManager.getDefaultSharedPreferences(DetailsActivity.this).getBoolean("viberate_switch", true));
            // A created code (boolBeepViberate cleared) makes no sound.
            if (boolBeepViberate) {
                beepHelper.playBeepSoundAndVibrate();
            }
            // Reset after every decode, successful or not, so only the one decode that follows a
            // clear stays silent.
            boolBeepViberate = true;
        }
    }


    /**
     * Replaces whatever is on the clipboard. It is used both by auto copy after a decode and by
     * the menu_copy item.
     */
    public void copyToClipboard(String text){
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Text", text);
        clipboard.setPrimaryClip(clip);
        Snackbar.make(parentView, "Copied to clipboard", Snackbar.LENGTH_SHORT).show();
    }

    /**
     * The up arrow is routed here from onOptionsItemSelected, so it shows the interstitial just as
     * the back key does.
     */
    @Override
    public void onBackPressed() {
        if (!sessionManager.getBoolean("isPurchased")) {
            MyApplication.googleInterstitial.showAd(DetailsActivity.this);
        }
        finish();
        super.onBackPressed();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.details_menu, menu);
        // Returning true lets the inflated details_menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.save_image:
                if (SupportDialog.checkPermission(DetailsActivity.this, this)){
                    SupportDialog saveImage = new SupportDialog();
                    saveImage.saveImage(DetailsActivity.this, qrBitmap, parentView);
                }
                //save your image
                break;
            case R.id.menu_share:
                // Before a decode qrText is empty and the item does nothing, matching the share
                // button.
                if (qrText.equals("")) {

                } else {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, qrText);
                    startActivity(Intent.createChooser(shareIntent, "Share via"));
                }
                break;
            case R.id.menu_copy:
                if (qrText.equals("")) {

                } else {
                    copyToClipboard(qrText);
                }
                break;
            // Treated exactly like the back key, ad included.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        // Every item, handled here or not, goes on to the superclass, and its return value is what
        // the caller receives.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is interrupted. Only the first result is
        // checked, and requestCode is not, so any granted request triggers a save.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SupportDialog saveImage = new SupportDialog();
            saveImage.saveImage(DetailsActivity.this, qrBitmap, parentView);
        }
    }


}
