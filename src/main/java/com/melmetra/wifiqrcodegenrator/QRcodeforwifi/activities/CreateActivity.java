/*
 * Hosts one input form picked by the integer FRAGMENT_CODE extra, or sends the user to another
 * screen and finishes. The chosen form reports back through the UpdateView callback showQr, which
 * forwards the string and its type to DetailsActivity and closes this screen. The nested
 * ScanBitmap task decodes a bitmap off the main thread and sends the result to WifiResultActivity
 * or DetailsActivity, or shows a toast when nothing decodes. An interstitial ad is shown on entry
 * only for users without the "isPurchased" flag, and only when GoogleInterstitial.counter is
 * exactly 1.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.MyApplication;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.history.CreateHistoryFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.ContactInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.EmailInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.EventInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.FacebookFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.GooglePlayFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.InstagramFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.LocationInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.MyCardInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.PayPalFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.PhoneInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.SmsInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.SpotifyFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.TextInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.TikTokFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.TwitterFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.UpdateView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.UrlInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.ViberFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.WhatsAppFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.WifiInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.YoutubeFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.ads.GoogleInterstitial;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

public class CreateActivity extends AppCompatActivity implements UpdateView {
    /**
     * Stays null for codes 21 and 22 and for the default branch, so those paths commit no fragment
     * transaction.
     */
    Fragment mFragment;
    Toolbar mToolbar;
    private  String TAG="CreateActivity";
    /**
     * Hold the last values passed to showQr; they are written just before the activity finishes.
     */
    String qrString,Type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);

        ///////////////////////// google intergtial
        SessionManager sessionManager = new SessionManager(this);
        // Purchasers skip all ad work. For others, the ad is shown only when the shared counter
        // equals 1, and a new interstitial load is requested right after showAd.
        if (!sessionManager.getBoolean("isPurchased")) {
            if (GoogleInterstitial.counter==1){
                MyApplication.googleInterstitial.showAd(CreateActivity.this);
                MyApplication.googleInterstitial.loadInterstitialAd(this);

            }
        }

        // 99 is the "no choice" value and falls to the default branch. A missing key, or no extras
        // at all, reads as 0, so it also lands in default: back to MainActivity, and this activity
        // finishes.
        int fragmentcode = 99;
        if (getIntent() != null) {
            // An explicit 99 keeps the initial 99, and any other value, including a 0 from a
            // missing key, replaces it. For example, FRAGMENT_CODE 8 selects WifiInputFragment,
            // and 24 reaches default.
            if (getIntent().getIntExtra("FRAGMENT_CODE", 0) != 99) {
                fragmentcode = getIntent().getIntExtra("FRAGMENT_CODE", 0);
            }
        }

        // Codes 1 to 20 and 23 choose a form fragment. Codes 21 and 22 and every unlisted value
        // leave for another screen instead.
        switch (fragmentcode) {
            case 1:
                mFragment = TextInputFragment.newInstance();
                break;
            case 2:
                mFragment = PhoneInputFragment.newInstance();
                break;
            case 3:
                mFragment = SmsInputFragment.newInstance();
                break;
            case 4:
                mFragment = EmailInputFragment.newInstance();
                break;
            case 5:
                mFragment = MyCardInputFragment.newInstance();
                break;
            case 6:
                mFragment = LocationInputFragment.newInstance();
                break;
            case 7:
                mFragment = EventInputFragment.newInstance();
                break;
            case 8:
                mFragment = WifiInputFragment.newInstance();
                break;
            case 9:
                mFragment = UrlInputFragment.newInstance();
                break;
            case 10:
                mFragment = GooglePlayFragment.newInstance();
                break;
            case 11:
                mFragment = InstagramFragment.newInstance();
                break;
            case 12:
                mFragment = FacebookFragment.newInstance();
                break;
            case 13:
                mFragment = WhatsAppFragment.newInstance();
                break;
            case 14:
                mFragment = TwitterFragment.newInstance();
                break;
            case 15:
                mFragment = YoutubeFragment.newInstance();
                break;
            case 16:
                mFragment = SpotifyFragment.newInstance();
                break;
            case 17:
                mFragment = ViberFragment.newInstance();
                break;
            case 18:
                mFragment = PayPalFragment.newInstance();
                break;
            case 19:
                mFragment = CreateHistoryFragment.newInstance();
                break;
            case 20:
                mFragment = ContactInputFragment.newInstance();
                break;
                case 21:
                // Opens the other-apps screen and closes this one, so Back does not return to an
                // empty container.
                startActivity(new Intent(CreateActivity.this, MoreAppsActivity.class));
                finish();
                break;
            // Opens this app's store listing: the store app first, the web page when there is
            // none. Like 21 and default, this branch finishes the activity.
            case 22:
                AppUtility.openStorePage(this, getPackageName());
                finish();
                break;
            case 23:
                mFragment = TikTokFragment.newInstance();
                break;
            default:
                startActivity(new Intent(CreateActivity.this, MainActivity.class));
                finish();
                break;
        }

        // Guards the transaction for the branches that left mFragment null and already called
        // finish().
        if (mFragment != null) {
            // The fragment goes into R.id.container without a back stack entry, so Back leaves the
            // activity rather than emptying the container.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, mFragment)
                    .commit();
        }
    }

    /**
     * Keeps the string and type in fields. Created codes are sent with ADD_TO_HISTORY true,
     * ADD_TO_CLIP false and scanType "Created". finish() keeps Back from returning to the form.
     */
    @Override
    public void showQr(String qrString, String Type) {
        this.qrString = qrString;
        this.Type = Type;
        Intent intent = new Intent(CreateActivity.this, DetailsActivity.class);
        intent.putExtra("QR_STRING", qrString);
        intent.putExtra("QR_TYPE", Type);
        intent.putExtra("ADD_TO_HISTORY", true);
        intent.putExtra("ADD_TO_CLIP", false);
        intent.putExtra("scanType", "Created");
        startActivity(intent);
        finish();

    }


    /**
     * Reads only bitmaps[0], so any further bitmaps passed to execute are ignored. A null result
     * means no supported code was found.
     */
    class ScanBitmap extends AsyncTask<Bitmap, Void, Result> {

        @Override
        protected Result doInBackground(Bitmap... bitmaps) {
            Reader reader=new MultiFormatReader();

            // The buffer holds one ARGB int per pixel, filled row by row with a stride equal to
            // the width. For a 200 by 100 bitmap that is 20000 ints.
            int[] arr=new int[bitmaps[0].getWidth()*bitmaps[0].getHeight()];
            bitmaps[0].getPixels(arr,0,bitmaps[0].getWidth(),0,0,bitmaps[0].getWidth(),bitmaps[0].getHeight());
            RGBLuminanceSource source= null;
            source = new RGBLuminanceSource(bitmaps[0].getWidth(),bitmaps[0].getHeight(),arr);

            // RGBLuminanceSource turns the pixels into luminance, and HybridBinarizer thresholds
            // them into black and white for the reader.
            BinaryBitmap binaryBitmap=new BinaryBitmap(new HybridBinarizer(source));

            try {
                // MultiFormatReader tries each format it supports. The three checked exceptions
                // below are logged and all lead to the null return.
                return reader.decode(binaryBitmap);
            }catch (NotFoundException e){
                e.printStackTrace();
            }catch (ChecksumException e){
                e.printStackTrace();
            }catch (FormatException e){
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(Result result) {
            // Runs on the main thread, so starting activities and showing the toast here is
            // allowed.
            super.onPostExecute(result);

            if (result!=null){


                // The check is case-sensitive and matches "WIFI" anywhere in the text. A Wi-Fi
                // code such as "WIFI:S:Home;T:WPA;P:pw;;" goes to WifiResultActivity.
                if (result.getText().contains("WIFI")){
                    Intent intent=new Intent(CreateActivity.this, WifiResultActivity.class);
                    intent.putExtra("result", result.getText());
                    startActivity(intent);
                    finish();

                }else {
                    // Sends the decoded text and its format.
                    Intent intent = new Intent(CreateActivity.this, DetailsActivity.class);
                    intent.putExtra("QR_STRING", result.getText());
                    intent.putExtra("QR_TYPE", result.getBarcodeFormat().toString());
                    intent.putExtra("ADD_TO_HISTORY", true);
                    // Unlike showQr, scanned results set ADD_TO_CLIP true and send no scanType
                    // extra.
                    intent.putExtra("ADD_TO_CLIP", true);
                    startActivity(intent);
                    finish();
                }
            }
            else {
                // On failure the user sees a short toast, and the activity closes with no retry.
                Toast.makeText(CreateActivity.this, "Unsupported Code try again", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }


}
