/*
 * Drives the three alarm screens under Robolectric and checks their sound and vibration through
 * shadows. The @Before method registers media info for the default alarm ringtone URI and for the
 * bundled clockmusic raw resource so that ShadowMediaPlayer can play them. It also records every
 * MediaPlayer created afterwards into players. vibrating asks the shadow Vibrator, and
 * alarmPlaying scans players for one in the STARTED state. The tests then click the music list
 * row, the tip dialog's confirm view and the clock dialog's positive button, and check that the
 * alarm stops.
 */
package com.edu.tt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.edu.tt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/** The warning (alarm sound + vibration) and the alarm clock, through their screens. */
@RunWith(RobolectricTestRunner.class)
public class WarningScreensTest {
    /**
     * Filled in creation order by the create listener, so players.get(0) is the first player the
     * screen under test made; JUnit builds a fresh instance per test, so the list starts empty
     * each time.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private Application app;

    @Before
    public void sounds() {
        app = RuntimeEnvironment.getApplication();
        // 3000 ms duration and 0 ms preparation delay; ShadowMediaPlayer rejects a data source it
        // has no media info for, so both sources used by the screens must be registered here.
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(3000, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)), info);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.clockmusic), info);
        // The listener is static on ShadowMediaPlayer, so each @Before replaces the previous
        // test's listener with one feeding this instance's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    private boolean vibrating() {
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    /**
     * Only STARTED counts: a player that is paused, stopped, released or never started reports
     * false.
     */
    private boolean alarmPlaying() {
        for (MediaPlayer p : players) {
            if (shadowOf(p).getState() == State.STARTED) return true;
        }
        return false;
    }

    @Test
    public void musicListRowStartsThenStopsTheWarning() {
        MusicListActivity a = Robolectric.buildActivity(MusicListActivity.class).setup().get();
        // Runs posted main-looper work so the RecyclerView has laid out its rows before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = a.findViewById(R.id.list);
        assertEquals(1, list.getChildCount());
        assertEquals("报警", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());

        // The same row view toggles: this first click starts the warning, and the second click
        // below stops it.
        list.getChildAt(0).findViewById(R.id.cv_line).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vibrating());
        assertTrue(alarmPlaying());
        // The warning's player loops, so the sound keeps going until it is stopped.
        assertTrue(players.get(0).isLooping());

        list.getChildAt(0).findViewById(R.id.cv_line).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vibrating());
        assertFalse(alarmPlaying());
    }

    @Test
    public void warnTipStopsOnSure_andByItselfAfter15s() throws Exception {
        // setup runs create, start and resume; the warning already sounds and vibrates without any
        // click.
        ActivityController<WarnTipActivity> c = Robolectric.buildActivity(WarnTipActivity.class).setup();
        WarnTipActivity a = c.get();
        assertTrue(vibrating());
        assertTrue(alarmPlaying());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(vibrating());
        assertFalse(alarmPlaying());
        // Confirming both silences the warning and opens HomeActivity, finishing the tip screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
        c.destroy();
        Thread.sleep(2000);

        WarnTipActivity b = Robolectric.buildActivity(WarnTipActivity.class).setup().get();
        assertTrue(vibrating());
        // The looper is never idled during these waits, so the 15 s stop must fire from real
        // elapsed time: the screen still runs at 14 s.
        Thread.sleep(14000);
        assertFalse(b.isFinishing());
        assertTrue(vibrating());
        // Polling every 100 ms for at most 5 s more, so the stop is accepted anywhere from about
        // 14 s to 19 s after setup.
        long end = System.currentTimeMillis() + 5000;
        while (!b.isFinishing() && System.currentTimeMillis() < end) Thread.sleep(100);
        assertTrue(b.isFinishing());
        assertFalse(vibrating());
        assertFalse(alarmPlaying());
    }

    @Test
    public void clockPlaysUntilClosed() {
        ActivityController<ClockActivity> c = Robolectric.buildActivity(ClockActivity.class).setup();
        ClockActivity a = c.get();
        assertTrue(alarmPlaying());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("关闭闹铃", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dismissal work is posted, so the looper is idled before checking that the sound
        // stopped.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alarmPlaying());
        assertTrue(a.isFinishing());
        c.destroy();
        // END is the state ShadowMediaPlayer reports after release(), so destroying the clock must
        // release its player, not just stop it.
        assertEquals(State.END, shadowOf(players.get(0)).getState());
    }
}
