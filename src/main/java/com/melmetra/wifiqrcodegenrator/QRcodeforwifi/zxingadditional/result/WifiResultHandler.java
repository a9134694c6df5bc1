/*
 * Handles Wi-Fi network results: it supplies the title, the icon and an "SSID (encryption)"
 * summary, and runs the actions for each button index. Index 0 gets the system WifiManager, shows
 * a toast on the UI thread and hands the parsed network to a WifiConfigManager task on the thread
 * pool. Index 1 copies the password to the clipboard. Index 2 builds a three-line text and passes
 * it to WifiResultActivity.shareApp. getButtonCount reports one button, and every index gets the
 * same label.
 */
package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.result;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.R;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.activities.WifiResultActivity;
import com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.wifi.WifiConfigManager;

/**
 * Handler for wifi network results.
 */
public final class WifiResultHandler extends ResultHandler {

    private static final String TAG = WifiResultHandler.class.getSimpleName();
    /**
     * This keeps the activity that was passed in, while the methods shown reach it through
     * getActivity.
     */
    private final AppCompatActivity parent;

    public WifiResultHandler(AppCompatActivity activity, ParsedResult result) {
        super(activity, result);
        this.parent = activity;
    }

    @Override
    public int getButtonCount() {
        return 1;
    }

    @Override
    public int getButtonText(int index) {
        return R.string.button_wifi;
    }


    @Override
    public CharSequence getDisplayContents() {
        WifiParsedResult wifiResult = (WifiParsedResult) getResult();
        // For SSID Home with WPA encryption, the summary reads "Home (WPA)".
        return wifiResult.getSsid() + " (" + wifiResult.getNetworkEncryption() + ')';
    }

    @Override
    public int getDisplayTitle() {
        return R.string.result_wifi;
    }

    @Override
    public String getImageResource() {
        return "drawable/ic_wifi_signal_1";
    }

    @Override
    public void handleButtonPress(int index) {
        WifiParsedResult wifiResult = (WifiParsedResult) getResult();
        if (index == 0) {

            // The WifiManager is taken from the application context, not directly from the
            // activity.
            WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);

            // Without a WifiManager, the press only writes this log line: no toast is shown and no
            // task is started.
            if (wifiManager == null) {
                Log.w(TAG, "No WifiManager available from device");
                return;

            }

            Activity mActivity = getActivity();
            // runOnUiThread posts the toast to the main thread, or runs it at once if the call is
            // already on that thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(mActivity.getApplicationContext(), R.string.wifi_changing_network, Toast.LENGTH_SHORT).show();
                }
            });

            WifiConfigManager wifiMngr = new WifiConfigManager(wifiManager, mActivity);

            // The thread pool executor lets this task run alongside other AsyncTasks instead of
            // waiting behind them on the default serial executor.
            wifiMngr.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, wifiResult);
        } else if (index == 1) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The password replaces the clipboard's primary clip as plain text labelled
            // "wifiPassword".
            ClipData clip = ClipData.newPlainText("wifiPassword", wifiResult.getPassword());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getActivity().getApplicationContext(), "Copied!", Toast.LENGTH_SHORT).show();
        } else if (index == 2) {
            String textstring;

                    StringBuilder content = new StringBuilder();

            // Each line is a label, a space, the value and a newline; for example, SSID Home gives
            // the network-name label followed by " Home" and a newline.
            textstring = getActivity().getString(R.string.network_name) + " " + wifiResult.getSsid() + "\n";
            content.append(textstring);
            textstring = getActivity().getString(R.string.security_type) + " " + wifiResult.getNetworkEncryption() + "\n";
            content.append(textstring);
            textstring = getActivity().getString(R.string.password) + " " + wifiResult.getPassword() + "\n";
            content.append(textstring);

            // The application context is passed in, together with the builder that holds the three
            // lines.
            WifiResultActivity.shareApp(getActivity().getApplicationContext(),content);

        }
    }


}
