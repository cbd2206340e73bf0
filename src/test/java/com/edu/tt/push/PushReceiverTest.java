/*
 * Tests how the app handles push messages, run under a MyApplication subclass that installs
 * PushService before the app's own onCreate. Before each test, the default alarm sound is
 * registered with ShadowMediaPlayer, every MediaPlayer created is collected, and BackendServer
 * starts on port 18080 with the backend.json data. After each test the server stops and
 * MyApplication.closeWarn is called. A test sends a JSON push message through App.push and idles
 * the main looper. It then taps the notification by its title, or inspects the activity started,
 * the players' states and the vibrator.
 */
package com.edu.tt.push;

import static com.edu.tt.activity.ScreensRun.await;
import static com.edu.tt.activity.ScreensRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;

import androidx.test.core.app.ApplicationProvider;

import com.edu.tt.MyApplication;
import com.edu.tt.R;
import com.edu.tt.activity.HomeActivity;
import com.edu.tt.activity.MusicListActivity;
import com.edu.tt.activity.RealTimeMonitorActivity;
import com.edu.tt.activity.SleepReportActivity;
import com.edu.tt.activity.SplashActivity;
import com.edu.tt.activity.WarnTipActivity;
import com.edu.tt.utility.ShareUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.push.PushService;

/** The push service's client id and messages, through the app's receiver and screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PushReceiverTest.App.class)
public class PushReceiverTest {
    /** The app on a phone where the push service (its stand-in) runs before the app starts. */
    public static class App extends MyApplication {
        /**
         * Assigned in onCreate before the app starts; tests send their messages through this
         * static.
         */
        static PushService push;

        @Override
        public void onCreate() {
            // Installed ahead of super.onCreate, so the first test can expect a 32-character cid
            // to be stored by the time its body runs.
            push = PushService.install(this);
            super.onCreate();
        }
    }

    private final List<MediaPlayer> players = new ArrayList<>();
    private MyApplication app;

    @Before
    public void start() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        // Gives the default alarm URI a duration of 3000 ms; ShadowMediaPlayer needs media info
        // for a data source before a player using it can be prepared and started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Every player created during the test is kept, so warningSounds can check all of them,
        // not just the last.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        BackendServer.start(18080, "stubs/host/data/backend.json");
        // Runs whatever the application's start-up posted to the main thread, before the test body
        // begins.
        idle();
    }

    @After
    public void stop() {
        BackendServer.stop();
        // Runs after every test, including those that left a warning raised.
        MyApplication.closeWarn();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean warningSounds() {
        boolean playing = false;
        // OR-accumulates over all collected players, so one player in STARTED state is enough.
        for (MediaPlayer p : players) playing |= shadowOf(p).getState() == ShadowMediaPlayer.State.STARTED;
        // True only when a player is started and the vibrator is vibrating as well; either one
        // alone gives false.
        return playing && shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /** Taps the notification with this title; returns the intent it started. */
    private Intent tap(String title) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Matches notifications by EXTRA_TITLE. Sending contentIntent plays the user's tap, and
        // the idle lets the resulting start reach the application's started-activity queue.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) {
                n.contentIntent.send();
                idle();
                return shadowOf(app).getNextStartedActivity();
            }
        }
        // A missing title fails the test rather than returning null.
        throw new AssertionError("no notification " + title);
    }

    @Test
    public void firstStartStoresCid_thenSplashLogsInWithIt() throws Exception {
        // The cid must already be 32 characters before any login takes place.
        assertEquals(32, ShareUtils.getString(app, "cid", "").length());
        BackendServer.signIn("13800000031", "123456", "小推");
        // Marks the app as past its first run and stores saved credentials. With these set, the
        // splash screen is expected to sign in by itself and open HomeActivity.
        ShareUtils.putBoolean(app, "isFirst", false);
        ShareUtils.putString(app, "phone", "13800000031");
        ShareUtils.putString(app, "pwd", "123456");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper two seconds so the splash screen's delayed work runs; await
        // then covers the HTTP round trip that ends with the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // 32 characters matches the token BackendServer.login issues: a UUID string of 36
        // characters with its 4 dashes removed.
        assertEquals(32, ShareUtils.getString(app, "token", "").length());
    }

    @Test
    public void monitorMessageNotificationOpensTheMonitorOfItsDevice() throws Exception {
        String token = BackendServer.signIn("13800000032", "123456", "小监");
        BackendServer.bindDevice("SN20240002", token);
        // The device id and the token travel inside the message's data. Yet the tapped intent must
        // carry no extras, while the monitor screen still shows the owner's nickname and a heart
        // rate of 112.
        App.push.send("{\"type\":\"monitor\",\"text\":\"心率偏高\",\"data\":{\"deviceid\":\"2\",\"token\":\"" + token + "\"}}");
        idle();

        Intent open = tap("实时监测");
        assertEquals(RealTimeMonitorActivity.class.getName(), open.getComponent().getClassName());
        assertNull(open.getExtras());
        Activity monitor = Robolectric.buildActivity(RealTimeMonitorActivity.class, open).setup().get();
        await(() -> text(monitor.getWindow().getDecorView(), R.id.tv_name).equals("小监"));
        assertEquals("112", text(monitor.getWindow().getDecorView(), R.id.tv_heartrate));
    }

    @Test
    public void reportMessageNotificationOpensThatReport() throws Exception {
        App.push.send("{\"type\":\"report\",\"text\":\"昨晚的睡眠日报已生成\",\"data\":{\"content\":\"SN20240001\"}}");
        idle();

        Intent open = tap("睡眠日报");
        assertEquals(SleepReportActivity.class.getName(), open.getComponent().getClassName());
        // As with the monitor message, the intent has no extras, yet the report screen must show
        // the date of the report for the device code sent in content.
        assertNull(open.getExtras());
        Activity report = Robolectric.buildActivity(SleepReportActivity.class, open).setup().get();
        await(() -> text(report.getWindow().getDecorView(), R.id.tv_date).equals("2024-05-20"));
    }

    @Test
    public void warningInFrontOpensWarnTip_whoseCloseStopsIt() throws Exception {
        // A set-up (resumed) activity puts the app in the foreground. The warn message should then
        // sound, vibrate and start WarnTipActivity from that activity.
        Activity front = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        App.push.send("{\"type\":\"warn\",\"text\":\"检测到离床\"}");
        idle();
        assertTrue(warningSounds());
        // The warn handling stores the foreground state in ShareUtils under isAppOnForeground.
        assertTrue(ShareUtils.getBoolean(app, "isAppOnForeground", false));
        Intent open = shadowOf(front).getNextStartedActivity();
        assertEquals(WarnTipActivity.class.getName(), open.getComponent().getClassName());

        Robolectric.buildActivity(WarnTipActivity.class, open).setup();
        // Once WarnTipActivity is up, the flag reads false while the alarm keeps going.
        assertFalse(ShareUtils.getBoolean(app, "isAppOnForeground", true));
        assertTrue(warningSounds());
        // Clicking tv_sure in the latest dialog must make warningSounds false, so the sound or the
        // vibration has stopped.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertFalse(warningSounds());
    }

    @Test
    public void warningWithNoScreenInFrontStartsNothing() throws Exception {
        ActivityController<MusicListActivity> left = Robolectric.buildActivity(MusicListActivity.class).setup();
        // Pausing and stopping the only activity puts the app in the background. The same warn
        // message then gives no sound and starts no activity.
        left.pause().stop();
        App.push.send("{\"type\":\"warn\",\"text\":\"检测到离床\"}");
        idle();
        assertFalse(warningSounds());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
