/*
 * Robolectric test of the wifi icon on HomeActivity. A helper fakes a connected or disconnected
 * wifi state and sends the network-state broadcast, and the test reads which mipmap the icon was
 * built from, both before and after Home is destroyed.
 */
package com.edu.tt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ImageView;

import com.edu.tt.activity.HomeActivity;
import com.edu.tt.activity.ScreensRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

import stubs.backend.BackendServer;

/** observeBroadcast: Home's wifi icon follows each wifi change until Home is destroyed. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @After
    public void stop() {
        // Shuts down BackendServer after every test so the next one starts without it.
        BackendServer.stop();
    }

    private static void wifi(boolean connected) {
        MyApplication app = MyApplication.getApp();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Network id -1 and the unknown SSID are how WifiInfo reports no connection; 1 and a named
        // SSID stand for a joined network.
        shadowOf(info).setNetworkId(connected ? 1 : -1);
        shadowOf(info).setSSID(connected ? "home" : WifiManager.UNKNOWN_SSID);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
        // Runs the main looper so receivers handle the broadcast before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void wifiChangesSwapHomesIconUntilHomeIsDestroyed() throws Exception {
        ScreensRun.backendWithUser("13800000033");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ImageView iv = home.get().findViewById(R.id.iv_wifi);

        wifi(true);
        assertEquals(R.mipmap.one_wifi, icon(iv));
        wifi(false);
        assertEquals(R.mipmap.one_no_wifi, icon(iv));

        // After destroy, a new connect must leave the icon on one_no_wifi, so the receiver must
        // not outlive the activity.
        home.pause().stop().destroy();
        wifi(true);
        assertEquals(R.mipmap.one_no_wifi, icon(iv));
    }
}
