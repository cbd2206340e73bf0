/*
 * Checks RealTimeMonitorActivity and SleepReportActivity against readings and reports served by
 * BackendServer. monitor() binds a device code to a signed-in user and opens the monitor with
 * deviceid and code extras. The monitor tests read values, text colours and icon visibility, and
 * change a reading on the server to see the screen follow. report() opens the sleep report by
 * code; with a null code the screen falls back to the "NotifDataReport" preference. Monitor
 * controllers are destroyed at the end of each test so their polling thread does not outlive it.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.edu.tt.R;
import com.edu.tt.utility.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

/** RealTimeMonitorActivity and SleepReportActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MonitorReportTest extends BackendScreens {

    /**
     * Text colour of a reading outside its normal range; readings inside the range are expected in
     * Color.WHITE.
     */
    private static final int ALERT = Color.parseColor("#F54A6F");

    /**
     * Binding comes before building, so the device belongs to the user whose token the screen
     * reads.
     */
    private static ActivityController<RealTimeMonitorActivity> monitor(String code, String deviceid) {
        BackendServer.bindDevice(code, signIn("13900000040", "小张"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RealTimeMonitorActivity.class)
                .putExtra("deviceid", deviceid).putExtra("code", code);
        return Robolectric.buildActivity(RealTimeMonitorActivity.class, i).setup();
    }

    private static int color(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void monitorShowsReadingsColouredByStateRefreshesAndOpensReportAndPattern() {
        ActivityController<RealTimeMonitorActivity> c = monitor("SN20240002", "2");
        Activity a = c.get();
        // A heart rate of 112 is above the 60-100 range shown in tv_value1, so it is drawn in
        // ALERT and its warning icon shows.
        await(() -> "112".equals(text(a, R.id.tv_heartrate)));
        assertEquals(ALERT, color(a, R.id.tv_heartrate));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_heartrate).getVisibility());
        assertEquals("26℃", text(a, R.id.tv_temp));
        assertEquals(Color.WHITE, color(a, R.id.tv_temp));
        assertEquals("设备状态：工作中...", text(a, R.id.tv_shebei));
        assertEquals("小张", text(a, R.id.tv_name));
        assertEquals("浅睡中", text(a, R.id.tv_tip));
        assertEquals("60-100", text(a, R.id.tv_value1));

        // Only the server value changes, so the screen must pick up new readings by itself; 80
        // lies inside 60-100 and turns white with the icon gone.
        BackendServer.setReading("SN20240002", "heartrate", 80);
        await(() -> "80".equals(text(a, R.id.tv_heartrate)));
        assertEquals(Color.WHITE, color(a, R.id.tv_heartrate));
        assertEquals(View.GONE, a.findViewById(R.id.iv_heartrate).getVisibility());

        a.findViewById(R.id.ll_report).performClick();
        assertEquals("SN20240002", awaitStarted(a, SleepReportActivity.class).getStringExtra("code"));
        // The time label leads to PatternActivity.
        a.findViewById(R.id.tv_time).performClick();
        awaitStarted(a, PatternActivity.class);
        c.pause().stop().destroy();
    }

    @Test
    public void offlineDeviceShowsAsleep() {
        // This device is served as offline, so the state line shows the sleeping text and the
        // heart rate reads 0.
        ActivityController<RealTimeMonitorActivity> c = monitor("SN20240003", "3");
        await(() -> "设备状态：休眠中...".equals(text(c.get(), R.id.tv_shebei)));
        assertEquals("0", text(c.get(), R.id.tv_heartrate));
        c.pause().stop().destroy();
    }

    @Test
    public void openedWithoutExtrasOrStoredMessageAsksAndStopsPollingWhenClosed() {
        signIn("13900000040", "小张");
        // Built with no extras and no stored message, the screen refuses with a toast, and after
        // destroy no monitor clock thread may remain.
        ActivityController<RealTimeMonitorActivity> c = Robolectric.buildActivity(RealTimeMonitorActivity.class).setup();
        awaitToast("无权查看该设备");
        c.pause().stop().destroy();
        await(() -> threads(RealTimeMonitorActivity.TimeThread.class) == 0);
    }

    private static Activity report(String code) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SleepReportActivity.class).putExtra("code", code);
        return Robolectric.buildActivity(SleepReportActivity.class, i).setup().get();
    }

    @Test
    public void reportByCodeShowsIndexListTagsAndTip() {
        Activity a = report("SN20240001");
        // The score is awaited first, and the other fields are then read from the same report.
        await(() -> "86".equals(text(a, R.id.tv_score)));
        assertEquals("2024-05-20", text(a, R.id.tv_date));
        assertEquals("22:40", text(a, R.id.tv_sleeptime));
        assertEquals("8", text(a, R.id.tv_dursleep));
        assertEquals("充足", text(a, R.id.tv_tag1));
        assertEquals("优秀", text(a, R.id.tv_tag2));
        assertEquals("睡得不错啊！", text(a, R.id.tv_sleep_tip));
        // The list holds 11 rows, and row 0 shows its actual value as "22:31".
        assertEquals(11, rows(a, R.id.list2));
        assertEquals("22:31", text(row(a, R.id.list2, 0), R.id.tv_actual_value));
    }

    @Test
    public void reportFromTheStoredMessage() {
        // The stored message is JSON whose content field holds the device code; report(null) has
        // no code extra, so this is where the code must come from.
        ShareUtils.putString(RuntimeEnvironment.getApplication(), "NotifDataReport", "{\"content\":\"SN20240002\"}");
        Activity a = report(null);
        await(() -> "72".equals(text(a, R.id.tv_score)));
        assertEquals("良", text(a, R.id.tv_tag2));
        assertEquals("睡眠一般啊！", text(a, R.id.tv_sleep_tip));
    }

    @Test
    public void lowScoreAndShortSleep() {
        // A score of 45 must give the lowest grade tag and tip, together with the short-sleep tag.
        Activity a = report("SN20240003");
        await(() -> "45".equals(text(a, R.id.tv_score)));
        assertEquals("差", text(a, R.id.tv_tag2));
        assertEquals("睡眠质量差！", text(a, R.id.tv_sleep_tip));
        assertEquals("不足", text(a, R.id.tv_tag1));
    }

    @Test
    public void refusedOrMissingReportShowsADialog() {
        // The backend refuses this code and a dialog shows; with a null code and no stored
        // message, a different dialog shows.
        report("SN20240004");
        await(() -> dialogShows("暂无日报数据"));
        report(null);
        await(() -> dialogShows("未查询到日报！"));
    }
}
