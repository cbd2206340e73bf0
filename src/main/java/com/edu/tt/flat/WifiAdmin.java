package com.edu.tt.flat;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The panel's wifi: turns it on, tells whether a network is in range or connected, and joins one.
 */
public class WifiAdmin {
    public static final int TYPE_NO_PASSWD = 1;
    public static final int TYPE_WEP = 2;
    public static final int TYPE_WPA = 3;

    private final WifiManager mWifiManager;

    public WifiAdmin(Context context) {
        mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiManager getmWifiManager() {
        return mWifiManager;
    }

    public boolean isWifiEnable() {
        return mWifiManager.isWifiEnabled();
    }

    public void openWifi() {
        mWifiManager.setWifiEnabled(true);
    }

    /** Whether the current connection is to the network named ssid. */
    public boolean isConnect(String ssid) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info != null && ("\"" + ssid + "\"").equals(info.getSSID());
    }

    /** Whether the last scan found the network named ssid. */
    public boolean ifWifiExists(String ssid) {
        return findScanResult(ssid) != null;
    }

    /** The security of the scanned network named ssid: TYPE_WPA, TYPE_WEP or TYPE_NO_PASSWD. */
    public int getCipherType(String ssid) {
        ScanResult result = findScanResult(ssid);
        String capabilities = result == null ? "" : result.capabilities;
        if (capabilities.contains("WPA")) {
            return TYPE_WPA;
        } else if (capabilities.contains("WEP")) {
            return TYPE_WEP;
        }
        return TYPE_NO_PASSWD;
    }

    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == TYPE_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (type == TYPE_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /** Adds the network and connects to it. */
    public boolean addNetwork(WifiConfiguration config) {
        int netId = mWifiManager.addNetwork(config);
        return netId != -1 && mWifiManager.enableNetwork(netId, true);
    }

    private ScanResult findScanResult(String ssid) {
        for (ScanResult result : mWifiManager.getScanResults()) {
            if (ssid.equals(result.SSID)) {
                return result;
            }
        }
        return null;
    }
}
