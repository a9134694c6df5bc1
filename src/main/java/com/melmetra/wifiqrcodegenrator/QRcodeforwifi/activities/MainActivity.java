/*
 * Wires the home screen: onCreate requests an interstitial load for non-purchasers, shows
 * HomeCreateFragment, attaches the navigation listener, may show a remove-ads dialog, and finally
 * builds the exit bottom sheet. Each tab selection passes through BottomNavViewOnItemSelected into
 * replaceFragment, which records the tag in Utils.choosedFragment. The scan tab waits for camera
 * permission, and onRequestPermissionsResult finishes that selection once permission is granted.
 * onBackPressed depends on the sheet built at the end of onCreate.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.MyApplication;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeCreateFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeHistoryFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeScanFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments.HomeSettingsFragment;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Constants;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.GoogleAds;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. The bottom navigation shows one of four fragments, and Back asks for confirmation
 * before exiting.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Public and static, and reassigned in each onCreate, so it refers to the view of the most
     * recently created instance.
     */
    public static BottomNavigationView bottomNavView;
    BottomSheetDialog bottomSheetDialog;

    /**
     * The create and scan tabs both pass TagHomeFragment.
     */
    String TagHomeFragment = "HomeFragment", TagCreateFragment = "CreateFragment", TagHistoryFragment = "HistoryFragment", TagSettingFragment = "SettingFragment";

    /**
     * Returns true for every item, so the navigation view always marks the tapped item selected.
     * Unknown ids fall to default and show the create tab.
     */
    private boolean BottomNavViewOnItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.createBottomNavItem:
            default:
                replaceFragment(new HomeCreateFragment(), TagHomeFragment);
                break;
            case R.id.scanBottomNavItem:
                // Without camera permission the scan fragment is not shown here. It is shown later
                // from onRequestPermissionsResult, if the permission is granted.
                if (!AppUtility.checkPermission(this, Manifest.permission.CAMERA)) {
                    List<String> permissions = new ArrayList<>();
                    permissions.add(Manifest.permission.CAMERA);
                    // The listener still returns true, so the scan item looks selected while the
                    // earlier fragment stays until permission is granted. The request code is
                    // matched in onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), Constants.permissionRequestCode);
                } else {
                    replaceFragment(new HomeScanFragment(), TagHomeFragment);
                }
                break;
            case R.id.historyBottomNavItem:
                replaceFragment(new HomeHistoryFragment(), TagHistoryFragment);
                break;
            case R.id.settingBottomNavItem:
                replaceFragment(new HomeSettingsFragment(), TagHistoryFragment);
                break;
        }
        return true;
    }

    /**
     * Replaces the shown fragment and adds no back stack entry, so the container holds one tab at a
     * time. The tag is stored in Utils.choosedFragment before the commit.
     */
    private void replaceFragment(Fragment fragment, String Tag) {
        Utils.choosedFragment = Tag;
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_open_enter, R.anim.fragment_close_exit, R.anim.fragment_open_enter, R.anim.fragment_close_exit)
                .replace(R.id.container, fragment, Tag).commit();
    }
//sets up the exit confirmation bottom sheet shown on back press
    private void setExitBottomSheet() {
        // The sheet is built once per activity and reused. onBackPressed only shows it again.
        bottomSheetDialog = new BottomSheetDialog(MainActivity.this);
        bottomSheetDialog.setContentView(R.layout.exit_bottom_sheet_main);
        FrameLayout adContainer = bottomSheetDialog.findViewById(R.id.native_adView);
        // The native ad loads when the sheet is built, before it is first shown, and this call
        // does not check the purchase flag.
        GoogleAds.loadNativeAd(this,adContainer);
        Button btnNegative = bottomSheetDialog.findViewById(R.id.btnNegative);
        Button btnPositive = bottomSheetDialog.findViewById(R.id.btnPositive);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Dismissing before finish() keeps the dialog from outliving the activity's
                // window.
                finish();
            }
        });
        btnNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Offers the premium upgrade. The button lookups come after show(), once the dialog's layout
     * has been inflated.
     */
    private void showRemoveAdDialogResume() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.custom_remove_ad_dialog_layout_resume);
        AlertDialog dialogCustomExit = builder.create();
        dialogCustomExit.setCancelable(true);
        dialogCustomExit.setCanceledOnTouchOutside(true);
        dialogCustomExit.show();

        LinearLayout btnGoPremium = dialogCustomExit.findViewById(R.id.btn_go_premium);
        Button btnFree = dialogCustomExit.findViewById(R.id.bt_free);
        Button btnPrivacyPolicy = dialogCustomExit.findViewById(R.id.btnPrivacyPolicy);
        Button btnTerms = dialogCustomExit.findViewById(R.id.btnTerms);

        // The terms button and the privacy button both call AppUtility.privacyPolicy and then
        // close the dialog.
        btnTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtility.privacyPolicy(MainActivity.this);
                dialogCustomExit.dismiss();
            }
        });

        btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtility.privacyPolicy(MainActivity.this);
                dialogCustomExit.dismiss();
            }
        });

        btnFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCustomExit.dismiss();
            }
        });

        btnGoPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the purchase screen and closes the dialog behind it.
                startActivity(new Intent(MainActivity.this, RemoveAdsActivity.class));
                dialogCustomExit.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back never finishes the activity directly; only
        // the sheet's positive button does.
        bottomSheetDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ///////////////////////// google intergtial
        SessionManager sessionManager = new SessionManager(this);
        if (!sessionManager.getBoolean("isPurchased")) {
            MyApplication.googleInterstitial.loadInterstitialAd(this);
        }

        bottomNavView = findViewById(R.id.MainBottomNavView);
        // The first fragment is shown before the listener is attached, so this initial replace
        // does not run the listener.
        replaceFragment(new HomeCreateFragment(), TagHomeFragment);
        bottomNavView.setOnNavigationItemSelectedListener(this::BottomNavViewOnItemSelected);

        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").equals("create")) {
                // Setting the item runs the selection listener, which replaces the first
                // HomeCreateFragment with a new one.
                bottomNavView.setSelectedItemId(R.id.createBottomNavItem);
            }
        }

        //////////// dialog
        SessionManager manager = new SessionManager(this);
        // Runs on every onCreate for non-purchasers, so the dialog appears again when the activity
        // is recreated.
        if (!manager.getBoolean("isPurchased")) {
            showRemoveAdDialogResume();
        }
        // This must run in onCreate, before any back press, because onBackPressed shows this
        // dialog without a null check.
        setExitBottomSheet();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Completes the deferred scan selection started when camera permission was requested, once
        // it is granted.
        if (requestCode == Constants.permissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            replaceFragment(new HomeScanFragment(), TagHomeFragment);
        }
    }
}
