/*
 * Shows one QR input form, chosen by the integer FRAGMENT_CODE extra of the launching intent, and
 * hands the finished QR string to the details screen. onCreate maps the code to a fragment and
 * puts it into R.id.container. Code 22 and unknown codes leave the fragment unset and finish
 * instead. Each input fragment reports back through the UpdateView callback showQr, which starts
 * DetailsActivity with the string and its format and closes this activity.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.create;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.create.input.BitcoinInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.create.input.ClipboardInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.ContactInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.EmailInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.EventInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.FacebookFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.LocationInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.GooglePlayFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.PayPalFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.PhoneInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.UpdateView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.SmsInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.TextInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.TwitterFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.UrlInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.WhatsAppFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.WifiInputFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.input.YoutubeFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.history.CreateHistoryFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;

public class CreateActivity extends AppCompatActivity  implements UpdateView {

    /**
     * Set at most once in onCreate. It stays null for code 22 and the default branch, and that
     * null is what skips the fragment transaction below.
     */
    Fragment fragment;

    /**
     * Passes ADD_TO_HISTORY as true and ADD_TO_CLIP as false alongside the string and format.
     * Calling finish after startActivity removes this form from the back stack, so pressing back
     * in DetailsActivity skips it.
     */
    @Override
    public void showQr(String qrString, String format) {
        Intent intent = new Intent(CreateActivity.this, DetailsActivity.class);
        intent.putExtra("QR_STRING", qrString);
        intent.putExtra("QR_TYPE", format);
        intent.putExtra("ADD_TO_HISTORY", true);
        intent.putExtra("ADD_TO_CLIP", false);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);

        // Stays 99 only when there is no intent; 99 has no case, so it reaches the default branch.
        int fragmentCode = 99;

        if (getIntent() != null) {
            // 0 when the intent has no code or no extras at all, and 0 also falls to the default
            // branch.
            fragmentCode = getIntent().getIntExtra("FRAGMENT_CODE", 0);
        }

        // Some codes share a fragment: 2 and 9 both give UrlInputFragment, 7 and 12 give
        // EventInputFragment, and 10 and 18 give GooglePlayFragment. For example, code 8 gives
        // WifiInputFragment.
        switch (fragmentCode) {
            case 1:
                fragment = TextInputFragment.newInstance();
                break;
            case 2:
                fragment = UrlInputFragment.newInstance();
                break;
            case 3:
                fragment = PhoneInputFragment.newInstance();
                break;
            case 4:
                fragment = EmailInputFragment.newInstance();
                break;
            case 5:
                fragment = ContactInputFragment.newInstance();
                break;
            case 6:
                fragment = SmsInputFragment.newInstance();
                break;
            case 7:
                fragment = EventInputFragment.newInstance();
                break;
            case 8:
                fragment = WifiInputFragment.newInstance();
                break;
            case 9:
                fragment = UrlInputFragment.newInstance();
                break;
            case 10:
                fragment = GooglePlayFragment.newInstance();
                break;
            case 11:
                fragment = LocationInputFragment.newInstance();
                break;
            case 12:
                fragment = EventInputFragment.newInstance();
                break;
            case 13:
                fragment = WhatsAppFragment.newInstance();
                break;
            case 14:
                fragment = PayPalFragment.newInstance();
                break;
            case 15:
                fragment = YoutubeFragment.newInstance();
                break;
            case 16:
                fragment = FacebookFragment.newInstance();
                break;
            case 17:
                fragment = TwitterFragment.newInstance();
                break;
            case 18:
                fragment = GooglePlayFragment.newInstance();
                break;
            case 19:
                fragment = CreateHistoryFragment.newInstance();
                break;
            case 20:
                fragment = BitcoinInputFragment.newInstance();
                break;
            case 21:
                fragment = ClipboardInputFragment.newInstance();
                break;
            case 22:
                // Code 22 opens this app's store listing: the store app first, the web page when
                // there is none. No fragment is set and this activity finishes.
                AppUtility.openStorePage(this, getPackageName());
                finish();
                break;
            // Any unlisted code, including 0 and 99, starts MainActivity and finishes this one.
            default:
                startActivity(new Intent(CreateActivity.this, MainActivity.class));
                finish();
                break;
        }
        // Keeps the transaction from running for code 22 and the default branch, where finish has
        // already been called.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes any fragment already in R.id.container before adding this one, so
            // when onCreate runs again after recreation one form is left there rather than two.
            fragmentTransaction.replace(R.id.container, fragment);
            // commit is asynchronous, so the fragment is attached after onCreate returns, not at
            // this line.
            fragmentTransaction.commit();
        }
    }

}
