package com.edu.tt.espressif.esptouchutil;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Reads the wifi the phone is connected to.
 */
public class NetUtils {

    /** True when the phone is on a wifi network (it has a network id and a known SSID). */
    public static boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiInfo != null && wifiInfo.getNetworkId() != -1
                && !WifiManager.UNKNOWN_SSID.equals(wifiInfo.getSSID());
    }

    /** The SSID without the quotes Android puts around a UTF-8 name. */
    public static String getSsidString(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
