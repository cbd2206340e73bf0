/*
 * Exercises FaltMainActivity against socket and weather servers from the stubs package, with the
 * socket server started once for the class. The RuleChain creates a fresh temporary folder first;
 * PanelRun.weather then copies weather.json into it and serves it, so a test can rewrite or delete
 * that file to change the next fetch. The tests cover weather display and pull-to-refresh, serial
 * frames forwarded with the typed device code, heartbeats and module navigation. They also cover a
 * weather reply missing its zhishu key and the clock threads ending on destroy.
 */
package com.edu.tt.flat;

import static com.edu.tt.flat.PanelRun.await;
import static com.edu.tt.flat.PanelRun.idleFor;
import static com.edu.tt.flat.PanelRun.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.edu.tt.R;
import com.edu.tt.utility.ShareUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import stubs.panel.SocketServer;

@RunWith(RobolectricTestRunner.class)
public class FaltMainActivityTest {
    public TemporaryFolder tmp = new TemporaryFolder();
    @Rule
    public RuleChain weather = RuleChain.outerRule(tmp).around(PanelRun.weather(tmp));

    @BeforeClass
    public static void startServer() {
        SocketServer.start();
    }

    @AfterClass
    public static void stopServer() {
        SocketServer.stop();
    }

    private static String text(FaltMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(FaltMainActivity a) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, so it can be
        // compared with R.mipmap ids.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_wea)).getDrawable()).getCreatedFromResId();
    }

    /** A finger pulling the screen down and letting go. */
    private static void pull(View view) {
        // All events share down time t: a down at y 100, ten moves 60 px apart every 20 ms, and an
        // up at y 700 after 220 ms, giving a 600 px drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 100, 100 + 60 * i, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    @Test
    public void showsClockAndWeatherAndRefreshesIt() throws Exception {
        Path data = tmp.getRoot().toPath().resolve("weather.json");
        String weather = new String(Files.readAllBytes(data), StandardCharsets.UTF_8);
        FaltMainActivity a = PanelRun.panel(tmp.newFolder());
        // The fetch runs off the main thread, so await sleeps and idles repeatedly until the city
        // appears.
        await(() -> text(a, R.id.tv_city).equals("北京"));
        assertEquals("多云", text(a, R.id.tv_wea));
        assertEquals(R.mipmap.falt_cloudy, icon(a));
        assertEquals("22", text(a, R.id.tv_tem));
        assertEquals("17℃  ~  26℃", text(a, R.id.tv_tem1_tem2));
        assertEquals("良", text(a, R.id.tv_air_level));
        assertEquals("中等", text(a, R.id.tv_ziwaixian));
        assertEquals("温馨提示 ： 空气较好，适宜开窗通风。", text(a, R.id.tv_air_tips));
        // Advances the main looper clock 200 ms so the toast shown after the update has appeared
        // before it is read.
        idleFor(200);
        assertEquals("天气更新成功", ShadowToast.getTextOfLatestToast());

        Calendar china = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        String[] days = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes the Sunday-first
        // array; a Wednesday, 4, picks index 3.
        assertEquals(days[china.get(Calendar.DAY_OF_WEEK) - 1], text(a, R.id.tv_way));
        await(() -> !text(a, R.id.tv_mm).isEmpty());
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
        // The clock line must be today's date, two spaces, then two-digit hour, minute and second,
        // and its tail must equal tv_mm's text.
        assertTrue(text(a, R.id.tv_time).matches(today + "  \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(a, R.id.tv_time).endsWith(text(a, R.id.tv_mm)));

        // Swaps one weather word for another in the served file, so only a fresh fetch can make
        // the new word appear.
        Files.write(data, weather.replace("多云", "小雨").getBytes(StandardCharsets.UTF_8));
        pull(a.findViewById(R.id.refresh_layout));
        idleFor(1000); // the refresh header's animation
        await(() -> text(a, R.id.tv_wea).equals("小雨"));
        assertEquals(R.mipmap.falt_rain, icon(a));
        idleFor(200);
        assertEquals("天气更新成功", ShadowToast.getTextOfLatestToast());
        // Exactly two toasts so far: the first load's success and the refresh's success.
        assertEquals(2, ShadowToast.shownToastCount());

        // With the file gone the server answers 404, whose status line becomes the toast, while
        // the last good weather stays on screen.
        Files.delete(data);
        idleFor(2000);
        pull(a.findViewById(R.id.refresh_layout));
        idleFor(1000);
        await(() -> "status code: 404, reason phrase: Not Found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("小雨", text(a, R.id.tv_wea));
    }

    @Test
    public void sendsSerialFramesWithTheTypedCodeOnceOnlineAndKeepsTheLinkAlive() throws Exception {
        File serial = tmp.newFolder();
        // onlinePanel fills serial with ten device files and logs in with P100; the panel reads
        // the tenth file, ttyS9.
        FaltMainActivity a = PanelRun.onlinePanel("P100", serial);
        ((EditText) a.findViewById(R.id.et_num)).setText("P101");
        // Typing the code stores it under devicecode at once, without any confirm step.
        assertEquals("P101", ShareUtils.getString(a, "devicecode", ""));

        // A frame starts with 0xFF 0xAA; its ten bytes are sent as upper-case hex with the
        // currently stored code.
        Files.write(new File(serial, "ttyS9").toPath(), new byte[]{(byte) 0xFF, (byte) 0xAA, 1, 2, 3, 4, 5, 6, 7, 8});
        await(() -> !SocketServer.frames.isEmpty());
        JSONObject frame = JSON.parseObject(SocketServer.frames.get(0));
        assertEquals("FFAA0102030405060708", frame.getString("data"));
        assertEquals("P101", frame.getString("code"));

        // Noise before a frame's head is dropped, and the whole frame is sent.
        Files.write(new File(serial, "ttyS9").toPath(), new byte[]{1, 2, 3, (byte) 0xFF, (byte) 0xAA, 9, 8, 7, 6, 5, 4, 3, 2},
                StandardOpenOption.APPEND);
        await(() -> SocketServer.frames.size() > 1);
        // The three leading bytes 01 02 03 are dropped and the frame from FF AA on is sent whole,
        // ten bytes.
        assertEquals("FFAA0908070605040302", JSON.parseObject(SocketServer.frames.get(1)).getString("data"));

        // Thirty seconds of looper time bring a heartbeat, which carries P100, the code the panel
        // logged in with, not the later P101.
        idleFor(30_000);
        await(() -> SocketServer.heartbeats.contains("{\"code\":\"P100\"}"));
    }

    @Test
    public void moduleButtonsOpenTheirScreens() throws Exception {
        FaltMainActivity a = PanelRun.panel(tmp.newFolder());
        a.findViewById(R.id.ll_modular1).performClick();
        // nextStarted consumes one started intent per call, so each check sees only the screen its
        // own click opened.
        assertEquals(FaltWelcomeActivity.class.getName(), nextStarted(a));
        a.findViewById(R.id.ll_modular2).performClick();
        assertEquals(FaltDataKanBanActivity.class.getName(), nextStarted(a));
        a.findViewById(R.id.ll_modular3).performClick();
        assertEquals(FaltPatternActivity.class.getName(), nextStarted(a));
        a.findViewById(R.id.ll_modular4).performClick();
        assertEquals(FaltQRCodeActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void aWeatherAnswerWithoutItsIndexesShowsTheUpdateFailed() throws Exception {
        Path data = tmp.getRoot().toPath().resolve("weather.json");
        JSONObject weather = JSON.parseObject(new String(Files.readAllBytes(data), StandardCharsets.UTF_8));
        // Without zhishu the city still shows, yet the update is reported as failed.
        weather.remove("zhishu");
        Files.write(data, weather.toJSONString().getBytes(StandardCharsets.UTF_8));
        FaltMainActivity a = PanelRun.panel(tmp.newFolder());
        await(() -> text(a, R.id.tv_city).equals("北京"));
        idleFor(200);
        assertEquals("天气更新失败", ShadowToast.getTextOfLatestToast());
    }

    private static long clocks() {
        // Counts live threads whose class is declared inside FaltMainActivity, which is how the
        // panel's clock threads are recognised.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getClass().getEnclosingClass() == FaltMainActivity.class).count();
    }

    @Test
    public void startsWithFewerThanTenSerialDevicesAndStopsItsClocksWhenDestroyed() throws Exception {
        File serial = tmp.newFolder();
        // Two device files, fewer than the ten the panel reads from, must not stop the panel from
        // starting.
        new File(serial, "ttyS0").createNewFile();
        new File(serial, "ttyS1").createNewFile();
        long before = clocks();
        ActivityController<FaltMainActivity> panel = PanelRun.started(serial);
        Thread.sleep(500); // the serial devices are looked up off the main thread
        idleFor(1000);
        // Starting the panel adds exactly two such threads to those already running.
        assertEquals(before + 2, clocks());

        panel.destroy();
        // Destroying must end both threads; await allows up to 20 s for them to exit.
        await(() -> clocks() == before);
    }
}
