/*
 * Tests LehoolBleSleepSensor through its public calls against a simulated SleepSensor at one MAC
 * address, with Bluetooth enabled on the shadow adapter. The listener appends OnSuccess,
 * Disconnect, "count n" and failure texts to events in arrival order, and adds each delivered list
 * to batches. Tests wait for a given number of OnSuccess events before and after each read, then
 * compare batches as type:A strings. The library is closed after every test.
 */
package com.quatato.lehool.ble;

import static com.edu.tt.activity.ScreensRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.quatato.lehool.ble.bean.SensorMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.ble.SleepSensor;

/** The library's own rules, through its public calls against the stand-in sensor. */
@RunWith(RobolectricTestRunner.class)
public class LehoolBleSleepSensorTest {
    private static final String MAC = "A4:C1:38:00:33:44";
    /**
     * Failure callbacks add their message text unchanged, so the refusal test compares the exact
     * texts in order.
     */
    private final List<String> events = new ArrayList<>();
    private final List<List<SensorMessage>> batches = new ArrayList<>();
    private SleepSensor sensor;
    private LehoolBleSleepSensor library;

    @Before
    public void sensorNearby() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        sensor = new SleepSensor(MAC);
        Context context = ApplicationProvider.getApplicationContext();
        library = new LehoolBleSleepSensor(context, MAC, new LehoolBleSleepSensor.LehoolBleSleepSensorInterface() {
            public void MessageResult(List<SensorMessage> list, int count) { batches.add(list); events.add("count " + count); }
            public void Disconnect() { events.add("Disconnect"); }
            public void OnSuccess() { events.add("OnSuccess"); }
            // Charge, version and log callbacks are ignored.
            public void ElectricCharge(int level) { }
            public void OnFailure(String error) { events.add(error); }
            public void Version(String hardware, String firmware) { }
            public void Log(String log) { }
        });
    }

    @After
    public void close() {
        // Runs after every test, so each test starts with a new library and sensor.
        library.close();
    }

    private void waitForSuccess(int n) throws InterruptedException {
        // Waits until exactly n OnSuccess events have arrived; overshooting past n would keep it
        // waiting.
        await(() -> events.stream().filter("OnSuccess"::equals).count() == n);
    }

    /**
     * Reduces each message to "type:A" so a batch compares as a list of strings.
     */
    private static List<String> typeAndA(List<SensorMessage> batch) {
        List<String> out = new ArrayList<>();
        for (SensorMessage m : batch) out.add(m.getType() + ":" + m.getA());
        return out;
    }

    @Test
    public void recordsOutsideTheRulesAreDropped() throws InterruptedException {
        // Each row is type, A and B, added at indexes 0 to 14 in order.
        int[][] records = {
                {1, 70, 5}, {75, 70, 5}, {9, 70, 5},          // type 75 and unknown types
                {1, 181, 5}, {1, 180, 5},                      // heart rate over 180
                {238, 9, 5}, {238, 10, 5},                     // snoring under 10
                {3, 6, 5}, {3, 37, 5}, {3, 7, 5}, {3, 36, 5},  // breathing outside 7..36
                {74, 20, 0}, {179, 20, 0}, {180, 21, 0}, {77, 22, 1}};  // B of 0
        for (int i = 0; i < records.length; i++) sensor.addRecord(i, records[i][0], records[i][1], records[i][2]);
        // Two damaged records at indexes 20 and 21 raise the count to 17 (15 plain plus 2). Yet
        // neither A value, 90 or 91, shows up among the 8 records in the single batch.
        sensor.addDamagedRecord(20, 1, 90, 5, true);
        sensor.addDamagedRecord(21, 1, 91, 5, false);
        waitForSuccess(1);
        library.getMessage();
        waitForSuccess(2);
        assertEquals(1, batches.size());
        assertEquals(Arrays.asList("1:70", "1:180", "238:10", "3:7", "3:36", "179:20", "180:21", "77:22"),
                typeAndA(batches.get(0)));
        assertEquals("count 17", events.get(1));
    }

    @Test
    public void pagesAreReadBackwardsInPackageSizePages() throws InterruptedException {
        // Seven records at indexes 10 to 70 with A values 61 to 67.
        for (int i = 1; i <= 7; i++) sensor.addRecord(i * 10, 1, 60 + i, 5);
        waitForSuccess(1);
        // With pages of 3, the newest three come first, then the next three, then the one left: 7
        // records split 3, 3, 1, each page in ascending order.
        library.getMessage(3);
        waitForSuccess(2);
        assertEquals(Arrays.asList("1:65", "1:66", "1:67"), typeAndA(batches.get(0)));
        assertEquals(Arrays.asList("1:62", "1:63", "1:64"), typeAndA(batches.get(1)));
        assertEquals(Arrays.asList("1:61"), typeAndA(batches.get(2)));
    }

    @Test
    public void emptyRealTimeReadLeavesTheNextReadWhole() throws InterruptedException {
        // Reads in real time with no records yet, then reads four new records in pages of 2.
        // Exactly two batches must arrive, so the empty read added no batch and took nothing from
        // the later read.
        waitForSuccess(1);
        library.getRealTimeMessage();
        waitForSuccess(2);
        for (int i = 1; i <= 4; i++) sensor.addRecord(i * 10, 1, 60 + i, 5);
        library.getMessage(2);
        waitForSuccess(3);
        assertEquals(2, batches.size());
    }

    /** Whether no message reaches the main looper for 1.2 s (the time requests repeat every 500 ms). */
    private static boolean quiet() throws InterruptedException {
        // Drains the main looper first, so only messages posted during the sleep can make it busy
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(1200);
        return shadowOf(Looper.getMainLooper()).isIdle();
    }

    @Test
    public void timeRequestsStopAfterAReconnect() throws InterruptedException {
        await(sensor::isLinked);
        // Dropping the link makes the library reconnect; once OnSuccess arrives, no further
        // periodic requests may be posted.
        sensor.dropLink();
        waitForSuccess(1);
        assertTrue(quiet());
    }

    @Test
    public void timeRequestsStopOnClose() throws InterruptedException {
        await(sensor::isLinked);
        library.close();
        assertTrue(quiet());
    }

    @Test
    public void callsBeforeTheLinkIsUpAreRefused() {
        // All eight calls are made with no link. The page counts 0 and 178956951 fail with the
        // page-limit text; 178956950 passes that check but fails with the not-connected text, like
        // the five calls after it.
        library.getMessage(0);
        library.getMessage(178956951);
        library.getMessage(178956950);
        library.getMessage();
        library.getRealTimeMessage();
        library.getMessageWithTimeInterval(LehoolBleSleepSensor.TimeInterval_60);
        library.getVersion();
        library.initializeDevice();
        assertEquals(Arrays.asList("分包数目超限", "分包数目超限", "蓝牙未连接或已断开", "蓝牙未连接或已断开",
                "蓝牙未连接或已断开", "蓝牙未连接或已断开", "蓝牙未连接或已断开", "蓝牙未连接或已断开"), events);
    }
}
