/*
 * Exercises BluetootActivity's link to a SleepSensor built for one device address. Bluetooth
 * permissions are granted and the shadow adapter is enabled before the screen is set up. Each link
 * starts the same way: choose follows the device-list screen the activity launched for a result,
 * taps its first row and returns that screen's result. pickSensor then waits for the ready toast,
 * advances the main looper one second and waits for the done toast. Tests drive buttons and check
 * the sensor's recorded commands, the result text and toasts. Each test ends by pausing the
 * controller.
 */
package com.edu.tt.activity;

import static com.edu.tt.activity.ScreensRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.edu.tt.R;
import com.edu.tt.utility.DataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.ble.SleepSensor;

/** The sensor screen against the stand-in sensor, picked through the device list. */
@RunWith(RobolectricTestRunner.class)
public class BluetootActivityTest {
    /**
     * One address shared by the sensor, the device list's result and the connect button's text
     * once linked.
     */
    private static final String MAC = "A4:C1:38:00:11:22";
    private SleepSensor sensor;
    private ActivityController<BluetootActivity> controller;
    private BluetootActivity activity;

    @Before
    public void sensorNearby() {
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext())
                .grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        // Permissions and the enabled adapter are set before setup so the screen starts with
        // Bluetooth usable.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        sensor = new SleepSensor(MAC);
        controller = Robolectric.buildActivity(BluetootActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void leave() {
        controller.pause();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** Picks the sensor in the device list the screen opened. */
    private void choose() {
        // Consumes the pending start-for-result; the same intent is later passed back as the
        // request in receiveResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothDeviceListActivity.class.getName(), pick.getComponent().getClassName());
        BluetoothDeviceListActivity list = Robolectric.buildActivity(BluetoothDeviceListActivity.class, pick).setup().get();
        // Idling lets the device list find the sensor and lay out its rows before getChildAt(0) is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.list);
        assertEquals(SleepSensor.NAME, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();
        ShadowActivity shadowList = shadowOf(list);
        assertTrue(list.isFinishing());
        assertEquals(MAC, shadowList.getResultIntent().getStringExtra("Bluetooth_Device_Address"));
        // Hands the list's result code and intent back to the sensor screen, which then shows its
        // connecting dialog.
        shadowOf(activity).receiveResult(pick, shadowList.getResultCode(), shadowList.getResultIntent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the sensor, and waits for the first poll. */
    private void pickSensor() throws InterruptedException {
        choose();
        await(() -> "准备好了，可以发信息了~".equals(ShadowToast.getTextOfLatestToast()));
        // Advances the main looper's clock by one second so delayed work posted after the ready
        // toast can run, then the done toast is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> "接收完毕".equals(ShadowToast.getTextOfLatestToast()));
    }

    private int rangeRequests() {
        int n = 0;
        // Counts the commands the sensor received whose second byte is 0x01.
        for (byte[] command : sensor.commands) if (command[1] == 0x01) n++;
        return n;
    }

    private String line(int secondsAfterClock, int type, int a) {
        // Builds one expected result line from the sensor's clock in seconds plus the offset,
        // times 1000 for milliseconds. For example, offset 120 formats the clock time plus two
        // minutes, followed by type and A.
        return "时间 " + DataUtils.getDateToString((sensor.clockSeconds() + secondsAfterClock) * 1000, "yyyy-MM-dd HH:mm:ss")
                + " type " + type + " A " + a;
    }

    @Test
    public void pickingSensorConnectsAndStartsPolling() throws InterruptedException {
        sensor.setBattery(64);
        pickSensor();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("蓝牙已连接", text(R.id.tv_shebei));
        assertEquals("电量:  64", text(R.id.textview_power));
        assertEquals(MAC, text(R.id.button_connet));
        assertEquals(1, rangeRequests());
        // Ten more seconds of looper time must bring exactly one more such command.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        await(() -> rangeRequests() == 2);
    }

    @Test
    public void realTimeShowsNewestRecordsAndRefusesSecondTap() throws InterruptedException {
        pickSensor();
        assertEquals("设备没有数据", text(R.id.textview_result));
        for (int i = 1; i <= 62; i++) sensor.addRecord(i * 60, 1, 50 + i, 3);
        click(R.id.button_real_time);
        // A second request while the real-time read is pending is refused with a toast.
        click(R.id.button_version);
        assertEquals("上一个请求还未处理完毕", ShadowToast.getTextOfLatestToast());
        await(() -> "接收完毕".equals(ShadowToast.getTextOfLatestToast()));
        // Each line is written with a leading newline, so substring(1) drops the first one before
        // splitting.
        String[] lines = text(R.id.textview_result).substring(1).split("\n");
        assertEquals(60, lines.length);
        assertEquals(line(3 * 60, 1, 53), lines[0]);
        assertEquals(line(62 * 60, 1, 112), lines[59]);
        // The refused version tap must not have sent its command to the sensor.
        for (byte[] command : sensor.commands) assertFalse(command[1] == 0x07);
    }

    @Test
    public void intervalReadKeepsOneRecordPer120Seconds() throws InterruptedException {
        int[] seconds = {0, 30, 60, 120, 150, 240};
        // A = 10 + s/30 gives 10, 11, 12, 14, 15, 18; keeping one record per 120 seconds leaves 0,
        // 120 and 240, so A 10, 14 and 18.
        for (int s : seconds) sensor.addRecord(s, 3, 10 + s / 30, 2);
        pickSensor();
        String expected = "\n" + line(0, 3, 10) + "\n" + line(120, 3, 14) + "\n" + line(240, 3, 18);
        click(R.id.button_data_120);
        await(() -> "接收完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, text(R.id.textview_result));
    }

    @Test
    public void versionShowsSoftwareAndHardware() throws InterruptedException {
        pickSensor();
        click(R.id.button_version);
        await(() -> ShadowToast.getTextOfLatestToast().startsWith("软件版本号"));
        assertEquals("软件版本号:  01020005\n硬件版本号:  02000103", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void connectTapLeavingAndSensorDropCloseTheLink() throws InterruptedException {
        pickSensor();
        // A tap while linked unlinks, resets the button label and clears the power text.
        click(R.id.button_connet);
        assertFalse(sensor.isLinked());
        assertEquals("连接蓝牙", text(R.id.button_connet));
        assertEquals("", text(R.id.textview_power));

        // A tap while unlinked opens the device list again, which pickSensor then follows; pausing
        // the screen also unlinks.
        click(R.id.button_connet);
        pickSensor();
        controller.pause();
        assertFalse(sensor.isLinked());
        controller.resume();

        // The select entry also opens the device list, after resume.
        click(R.id.tv_select);
        pickSensor();
        // A drop from the sensor side brings the Disconnect toast, clears the fields, and later
        // requests are refused.
        sensor.dropLink();
        await(() -> "Disconnect".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("连接蓝牙", text(R.id.button_connet));
        assertEquals("", text(R.id.textview_result));
        assertEquals("", text(R.id.textview_power));
        click(R.id.button_real_time);
        assertEquals("蓝牙尚未连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dropBeforeFirstPollHidesDialogAndDisconnectShowsUnlinked() throws InterruptedException {
        // Only the ready toast is awaited, with no looper advance, so the drop happens before the
        // first poll.
        choose();
        await(() -> "准备好了，可以发信息了~".equals(ShadowToast.getTextOfLatestToast()));
        sensor.dropLink();
        await(() -> "Disconnect".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(R.id.tv_select);
        pickSensor();
        // After a fresh link, a connect tap shows the unlinked label and the home_tip1 icon.
        click(R.id.button_connet);
        assertEquals("蓝牙未连接", text(R.id.tv_shebei));
        ImageView icon = activity.findViewById(R.id.iv_shebei);
        assertEquals(R.mipmap.home_tip1, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void failureReportFreesTheNextRequest() throws InterruptedException {
        pickSensor();
        // The first GATT the device opened; making its writes fail lets the next request fail.
        ShadowBluetoothGatt gatt = shadowOf(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts().get(0));
        gatt.setWriteCharacteristicResult(BluetoothGatt.GATT_FAILURE);
        click(R.id.button_version);
        // Delivers the given bytes through the screen's data broadcast; after it, with writes
        // succeeding again, a version tap must be accepted and toast its start message instead of
        // the busy message.
        activity.sendBroadcast(new Intent("com.example.bluetooth.le.ACTION_DATA_AVAILABLE")
                .putExtra("com.example.bluetooth.le.EXTRA_DATA", new byte[]{0x5A, 0x07, (byte) 0x97, (byte) 0x86}));
        shadowOf(Looper.getMainLooper()).idle();
        gatt.setWriteCharacteristicResult(BluetoothGatt.GATT_SUCCESS);
        click(R.id.button_version);
        assertEquals("正在开始获取版本号", ShadowToast.getTextOfLatestToast());
    }
}
