package com.melmetra.wifiqrcodegenrator.QRcodeforwifi.zxingadditional.wifi;

import android.app.Activity;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;

import com.google.zxing.client.result.WifiParsedResult;

/**
 * Adds the scanned network to the device's saved networks and connects to it, switching Wi-Fi on
 * first when it is off. The security type is read from the result: "WEP", "WPA" (any WPA/WPA2
 * name) or open ("nopass" or empty).
 */
public final class WifiConfigManager extends AsyncTask<WifiParsedResult, Object, Object> {

    private static final String TAG = WifiConfigManager.class.getSimpleName();
    private final WifiManager wifiManager;

    /**
     * The activity is taken from the caller for its context; the work needs only the WifiManager.
     */
    public WifiConfigManager(WifiManager wifiManager, Activity activity) {
        this.wifiManager = wifiManager;
    }

    @Override
    protected Object doInBackground(WifiParsedResult... args) {
        WifiParsedResult wifiResult = args[0];
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = quoted(wifiResult.getSsid());
        config.hiddenSSID = wifiResult.isHidden();
        String encryption = wifiResult.getNetworkEncryption();
        String password = wifiResult.getPassword();
        if ("WEP".equalsIgnoreCase(encryption)) {
            config.wepKeys[0] = quoted(password);
            config.wepTxKeyIndex = 0;
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
            config.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104);
        } else if (encryption != null && encryption.toUpperCase().startsWith("WPA")) {
            config.preSharedKey = quoted(password);
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            config.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
            config.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        int networkId = wifiManager.addNetwork(config);
        if (networkId >= 0) {
            wifiManager.enableNetwork(networkId, true);
        } else {
            Log.w(TAG, "Unable to add network " + config.SSID);
        }
        return null;
    }

    private static String quoted(String value) {
        return '"' + value + '"';
    }
}
