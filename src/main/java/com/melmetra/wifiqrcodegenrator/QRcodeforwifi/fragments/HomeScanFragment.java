/*
 * Scans QR and other barcodes from the live camera or from a picked image, and hands each result
 * to ScanResultActivity. onCreateView sets up the decorated scanner view, the continuous-decode
 * callback, the torch listener, the rotating status hint and the flash and gallery buttons.
 * onResume restarts decoding, and onPause, onStop and onDestroy pause the camera and turn the
 * torch off. The cameraFlashOn field holds the shared torch state: only TorchEventListener writes
 * it, while turnFlash, updateView and the lifecycle methods read it. Picked images come back
 * through onActivityResult as a content URI rather than as decoded text.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.fragments;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.integration.android.IntentIntegrator;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.MainActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.ScanResultActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.AppUtility;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.util.SessionManager;

import java.util.ArrayList;
import java.util.List;

public class HomeScanFragment extends Fragment {

    private static final String TAG = "MainActivity";

    View view;
    /**
     * Request code that ties the gallery chooser launched in openGallery to the matching branch in
     * onActivityResult.
     */
    public static final int BROWSE_IMAGE_REQUEST_CODE = 99;

    DecoratedBarcodeView barcodeView;

    private BeepManager beepManager;
    /**
     * Mirrors the real torch state and is set only from the torch listener callbacks, so it
     * changes after the scanner view reports the switch, not when the button is tapped.
     */
    private boolean cameraFlashOn = false;
    private Bitmap qrBitmap;
    LinearLayout ll_flash, ll_gallery;
    TextView tv_status;
    FragmentActivity activity;
    Fragment mFragment;
    private AdView mAdView;

    /**
     * The scanner decodes continuously; decoding stops at the first code, so a code that stays in
     * view opens one result screen, and onResume starts it again. Results with null text are
     * dropped. The flags ask ScanResultActivity to add the scan to history and to the clipboard.
     */
    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (result.getText() == null) {
                return;
            }
            barcodeView.getBarcodeView().stopDecoding();
            Intent intent = new Intent(getActivity(), ScanResultActivity.class);
            intent.putExtra("QR_STRING", result.getText());
            intent.putExtra("QR_TYPE", result.getBarcodeFormat().toString());
            intent.putExtra("ADD_TO_HISTORY", true);
            intent.putExtra("ADD_TO_CLIP", true);
            intent.putExtra("scanType", "Camera");
            startActivity(intent);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    private boolean hasFlash() {
        return getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Alternates the status hint between two strings every five seconds: the first run shows
     * status_1 and sets i to 1, the run 5000 ms later shows status_2 and wraps i back to 0, and so
     * on; the Runnable reposts itself on tv_status, so the counter lives in the anonymous class
     * and survives between runs.
     */
    private void setStatus() {
        final String[] statusArray = {getString(R.string.status_1), getString((R.string.status_2))};
        tv_status.post(new Runnable() {
            int i = 0;

            @Override
            public void run() {
                tv_status.setText(statusArray[i]);
                i++;
                if (i == 2) {
                    i = 0;
                }
                tv_status.postDelayed(this, 5000);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the gallery request is handled, and a chooser that returns no data or no URI starts
        // nothing.
        if ((requestCode == BROWSE_IMAGE_REQUEST_CODE) && (data != null)) {
            if (data.getData() != null) {
                Uri uri = data.getData();
                Intent intent = new Intent(getActivity(), ScanResultActivity.class);
                // Only the image location is passed here, as a string; unlike the camera path, no
                // decoded text or format is sent.
                intent.putExtra("BROWSE_IMAGE_URI", uri.toString());
                intent.putExtra("ADD_TO_HISTORY", true);
                intent.putExtra("ADD_TO_CLIP", true);
                intent.putExtra("scanType", "Camera");
                startActivity(intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached because the click listeners, the lifecycle methods and SessionManager below all
        // use the host activity.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_home_scan, container, false);

        barcodeView = view.findViewById(R.id.barcode_scanner);
        tv_status = view.findViewById(R.id.tv_status);
        ll_flash = view.findViewById(R.id.ll_flash);
        ll_gallery = view.findViewById(R.id.ll_gallery);

        // The scan intent built by IntentIntegrator supplies the scanner settings, and
        // initializeFromIntent reads them into the view before continuous decoding is attached.
        IntentIntegrator integrator = IntentIntegrator.forSupportFragment(this);
        integrator.setBarcodeImageEnabled(true);
        barcodeView.initializeFromIntent(integrator.createScanIntent());
        barcodeView.decodeContinuous(callback);
        // Blanks the library's built-in prompt, because tv_status shows the rotating hint instead.
        barcodeView.setStatusText("");

        beepManager = new BeepManager(getActivity());

        TorchEventListener torchEventListener = new TorchEventListener();
        barcodeView.setTorchListener(torchEventListener);

        setStatus();

        ll_flash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without camera permission, a tap only requests it through the activity with
                // request code 1234 and leaves the torch unchanged, so the user has to tap again
                // after granting it.
                if (!AppUtility.checkPermission(activity, Manifest.permission.CAMERA)) {
                    ArrayList<String> permissionList = new ArrayList<>();
                    permissionList.add(Manifest.permission.CAMERA);
                    ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), 1234);
                } else {
                    turnFlash();
                }

            }
        });
        ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        barcodeView.pause();
        if (cameraFlashOn) {
            barcodeView.setTorchOff();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops the keep-awake flag whenever the scanner leaves the foreground; onResume decides
        // again from the saved setting.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        barcodeView.pause();
        // The torch is turned off on pause, stop and destroy so that it does not stay lit once the
        // camera is paused.
        if (cameraFlashOn) {
            barcodeView.setTorchOff();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The keep-awake setting holds the screen on while the camera scans.
        if (new SessionManager(activity).getTrueBoolean("keep_awake_switch")) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        barcodeView.decodeContinuous(callback);
        barcodeView.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        barcodeView.pause();
        if (cameraFlashOn) {
            barcodeView.setTorchOff();
        }

    }

    void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select the image with the QR Code"), BROWSE_IMAGE_REQUEST_CODE);
    }

    /**
     * Requests the opposite of the current torch state; cameraFlashOn is not changed here but by
     * TorchEventListener once the view reports the switch.
     */
    void turnFlash() {
        if (cameraFlashOn) {
            barcodeView.setTorchOff();
        } else {
            barcodeView.setTorchOn();
        }
    }

    /**
     * Keeps the flash button's selected look in step with cameraFlashOn; both torch callbacks call
     * it.
     */
    public void updateView() {
        if (cameraFlashOn) {
            ll_flash.setSelected(true);
        } else {
            ll_flash.setSelected(false);
        }
    }

    /**
     * Carries torch events from the scanner view into cameraFlashOn and the flash button's state.
     */
    class TorchEventListener implements DecoratedBarcodeView.TorchListener {

        private MainActivity activity;

        @Override
        public void onTorchOn() {
            cameraFlashOn = true;
            updateView();
        }

        @Override
        public void onTorchOff() {
            cameraFlashOn = false;
            updateView();
        }
    }

}
