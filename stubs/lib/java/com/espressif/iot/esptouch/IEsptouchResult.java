/*
 * Stand-in for Espressif's EspTouch provisioning library (com.espressif.iot.esptouch), which is
 * not served: one device's provisioning result, with the members the app calls.
 */
package com.espressif.iot.esptouch;

public interface IEsptouchResult {
    /** Whether the device took the wifi. */
    boolean isSuc();

    /** The device's BSSID. */
    String getBssid();
}
