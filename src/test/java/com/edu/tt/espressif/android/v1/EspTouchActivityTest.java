/*
 * Gives the shadow WifiManager a connection with a fixed SSID, BSSID and network id before the
 * activity is built, so the screen reads that network during setup. One test confirms with an
 * empty password and expects a toast and an untouched message view. The other types a password and
 * waits through ScreensRun.await for a success message naming the BSSID and the SSID.
 */
package com.edu.tt.espressif.android.v1;

import static com.edu.tt.activity.ScreensRun.await;
import static com.edu.tt.activity.ScreensRun.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;

import com.edu.tt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** Network configuration on a connected wifi: the password is required, then EspTouch runs. */
@RunWith(RobolectricTestRunner.class)
public class EspTouchActivityTest {
    private EspTouchActivity a;
    private View root;

    @Before
    public void onHomeWifi() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeWifi");
        shadowOf(info).setBSSID("aa:bb:cc:dd:ee:ff");
        shadowOf(info).setNetworkId(3);
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(info);
        // Built only after setConnectionInfo, because the screen reads the connection while it is
        // being set up.
        a = Robolectric.buildActivity(EspTouchActivity.class).setup().get();
        root = a.getWindow().getDecorView();
    }

    @Test
    public void anEmptyPasswordIsRefused() {
        assertEquals("WiFi：HomeWifi", text(root, R.id.tv_ssid));
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入WiFi密码", ShadowToast.getTextOfLatestToast());
        // An empty message shows the configuration never started.
        assertEquals("", text(root, R.id.tv_message));
    }

    @Test
    public void aPasswordIsSentToTheDevice() throws Exception {
        ((EditText) a.findViewById(R.id.et_password)).setText("12345678");
        a.findViewById(R.id.tv_confirm).performClick();
        await(() -> text(root, R.id.tv_message).startsWith("配置成功"));
        // Both values in the message trace back to the connection info set in the @Before method.
        assertEquals("配置成功，设备 aa:bb:cc:dd:ee:ff 已连接到 HomeWifi", text(root, R.id.tv_message));
    }
}
