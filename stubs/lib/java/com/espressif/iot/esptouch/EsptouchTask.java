/*
 * Stand-in for Espressif's EspTouch provisioning library (com.espressif.iot.esptouch), which is
 * not served. The real EsptouchTask encodes the wifi's SSID, BSSID and password into UDP
 * broadcasts and waits for devices in provisioning mode to answer. There is no such device here
 * and this stand-in sends nothing: it answers as one device that took the wifi, reporting the
 * BSSID of the access point it was given.
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class EsptouchTask {
    private final String apBssid;

    public EsptouchTask(String apSsid, String apBssid, String apPassword, Context context) {
        this.apBssid = apBssid;
    }

    /** Blocks until expectTaskResultCount devices answered (here: at once, with one device). */
    public List<IEsptouchResult> executeForResults(int expectTaskResultCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        results.add(new IEsptouchResult() {
            @Override
            public boolean isSuc() {
                return true;
            }

            @Override
            public String getBssid() {
                return apBssid;
            }
        });
        return results;
    }
}
