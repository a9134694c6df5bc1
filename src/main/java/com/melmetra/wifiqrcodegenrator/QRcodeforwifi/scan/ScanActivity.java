/*
 * Runs a continuous camera barcode decode and hands any decoded text, or an image the user picks
 * from the gallery, to DetailsActivity before finishing. Torch state moves in one direction:
 * turnFlash asks barcodeView to switch the torch, the view reports back through
 * FlashTorchListener, and that callback sets flashOn and syncs the toggle through
 * updateFlashState. onResume and onPause start and stop the camera, and onPause also turns a lit
 * torch off. The other buttons open CreateActivity with a FRAGMENT_CODE, open the image picker, or
 * go back.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.scan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.create.CreateActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.QRCode;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.DetailsActivity;

import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.client.android.BeepManager;

import java.util.List;

/**
 * Scanner screen. Both a camera scan and a picked image hand off to DetailsActivity and then
 * finish this activity, so returning from details does not land back here.
 */
public class ScanActivity extends Activity {
    /**
     * Filled by ScanActivity_ViewBinding when ButterKnife.bind runs in onCreate, so it is null
     * before that call.
     */
    @BindView(R.id.barcode_scanner)
    DecoratedBarcodeView barcodeView;
    @BindView(R.id.flash)
    ToggleButton flash;
    @BindView(R.id.create_btn_scan)
    AppCompatImageButton btnCreateScan;
    private Bitmap qrBitmap;
    private AdView adView;
    /**
     * Written only by FlashTorchListener, so it follows the torch as the scanner view reports it,
     * not the toggle's own checked state.
     */
    private boolean flashOn = false;
   
 

  
     /**
      * Sets the toggle's checked state from flashOn, so the button shows the torch state the view
      * reported rather than the tap alone.
      */
     public void updateFlashState() {
        if (flashOn) {
            flash.setChecked(true);
        } else {
            flash.setChecked(false);
        }
    }

    /**
     * Registered with decodeContinuous in onCreate and receives decoded results while the camera
     * is resumed.
     */
    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(com.journeyapps.barcodescanner.BarcodeResult result) {
            // A result with no text is ignored and scanning goes on.
            if (result.getText() == null) {
                return;
            }
            try {
                QRCode qrCodeEncoder = new QRCode(result.getText());

                // The scanned text is encoded again as a bitmap. If that gives null or throws
                // WriterException, nothing is launched and the activity stays open.
                qrBitmap = qrCodeEncoder.getSimpleBitmap(Color.BLACK, null, "" + result.getBarcodeFormat());
                if (qrBitmap == null) {
                    return;
                }
                Intent intent = new Intent(ScanActivity.this, DetailsActivity.class);
                // SINGLE_TOP reuses a DetailsActivity that is already on top instead of stacking a
                // second one.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The scanned text and its format name travel as extras; the image-picker path
                // sends BROWSE_IMAGE_URI in their place.
                intent.putExtra("QR_STRING", result.getText());
                intent.putExtra("QR_TYPE", result.getBarcodeFormat().toString());
                intent.putExtra("ADD_TO_HISTORY", true);
                intent.putExtra("ADD_TO_CLIP", true);
                startActivity(intent);
                finish();
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }

        // Candidate points are ignored; only complete results are acted on.
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 99 is the request code openGallery passes; only the presence of a returned URI is
        // tested, so a pick that returns no data leaves the scanner open.
        if (requestCode == 99 && data != null && data.getData() != null) {
            Uri uri = data.getData();
           
            Intent intent = new Intent(ScanActivity.this, DetailsActivity.class);
            intent.putExtra("BROWSE_IMAGE_URI", uri.toString());
            intent.putExtra("ADD_TO_HISTORY", true);
            intent.putExtra("ADD_TO_CLIP", true);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every view the binding looks up, and ButterKnife.bind must run
        // before barcodeView is used below.
        setContentView(R.layout.continuous_scan);
        ButterKnife.bind(this);

       
        Window window = getWindow();
        // On API 21 and above the status bar is made transparent and content is laid out behind
        // it; older versions fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Scanner settings are read from the launching intent first; decoding then feeds
        // scanCallback once onResume starts the camera.
        barcodeView.initializeFromIntent(getIntent());
        barcodeView.decodeContinuous(scanCallback);
        new BeepManager(this);
        // Registering the listener means every torch change the view reports, from any source,
        // updates flashOn and the toggle.
        FlashTorchListener torchListener = new FlashTorchListener(this);
        barcodeView.setTorchListener(torchListener);


        // The ad view is not bound by ButterKnife and is looked up directly.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to barcodeView first; the default handling runs only when the view does
        // not consume them.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground; onResume reopens it.
        barcodeView.pause();


        // Runs after barcodeView.pause() and makes the same call turnFlash makes when flashOn is true.
        if (flashOn) {
            barcodeView.setTorchOff();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        barcodeView.resume();
    }

    /**
     * Opens CreateActivity with FRAGMENT_CODE 99; openHistory opens the same activity with 19, and
     * neither call finishes this screen.
     */
    @OnClick(R.id.create_btn_scan)
    void openCreateActivity() {
        Intent intent = new Intent(ScanActivity.this, CreateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FRAGMENT_CODE", 99);
        startActivity(intent);

    }

    /**
     * Offers any image type through a chooser; the picked URI comes back to onActivityResult under
     * request code 99.
     */
    @OnClick(R.id.image_scan)
    void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,
                "Select the image with the QR Code"), 99);
    }

    @OnClick(R.id.history_btn_scan)
    void openHistory() {
        Intent intent = new Intent(ScanActivity.this, CreateActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("FRAGMENT_CODE", 19);
        startActivity(intent);

    }

    @OnClick(R.id.back_btn)
    void pressedBack() {
        onBackPressed();
    }

    /**
     * The decision reads flashOn and not the toggle's checked state; the toggle is corrected
     * later, when the listener calls updateFlashState.
     */
    @OnClick(R.id.flash)
    void turnFlash() {
        // The callback handles what happens now
        if (flashOn) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }

    /**
     * As an inner class it writes the outer flashOn directly and calls updateFlashState on the
     * activity it was given.
     */
    class FlashTorchListener implements DecoratedBarcodeView.TorchListener {
        private ScanActivity activity;

        FlashTorchListener(ScanActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onTorchOn() {
            flashOn = true;
            activity.updateFlashState();
        }

        @Override
        public void onTorchOff() {
            flashOn = false;
            activity.updateFlashState();
        }
    }

}
