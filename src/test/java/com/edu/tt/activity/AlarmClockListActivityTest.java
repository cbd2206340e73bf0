/*
 * Each test starts from AlarmClockListActivity with one alarm added at 07:05 through the floating
 * button's TimePickerDialog. Each then checks one path: the new row, the JSON saved under
 * strClockJsonArray and the repeating alarm in the shadow AlarmManager; turning the row's switch
 * off; or removing the alarm with a long press. The shadow AlarmManager shows what the screen
 * scheduled, and for the switch test it is read after pause.
 */
package com.edu.tt.activity;

import static com.edu.tt.activity.ScreensRun.row;
import static com.edu.tt.activity.ScreensRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.edu.tt.R;
import com.edu.tt.utility.ShareUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Adding an alarm from the time picker, its firing, switching it off and removing it. */
@RunWith(RobolectricTestRunner.class)
public class AlarmClockListActivityTest {
    private ActivityController<AlarmClockListActivity> c;
    private AlarmClockListActivity a;
    private RecyclerView rows;
    /**
     * Shadow of the activity's own AlarmManager, so scheduled alarms can be listed and fired.
     */
    private ShadowAlarmManager alarms;

    @Before
    public void addAnAlarmAt0705() {
        c = Robolectric.buildActivity(AlarmClockListActivity.class).setup();
        a = c.get();
        rows = a.findViewById(R.id.list);
        alarms = shadowOf((AlarmManager) a.getSystemService(Context.ALARM_SERVICE));
        a.findViewById(R.id.floating).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime then the positive button acts like a user picking 07:05; idling runs what the
        // dialog callback posts.
        picker.updateTime(7, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anOpenAlarmOpensClockActivityAtItsTime() throws Exception {
        assertEquals(View.GONE, a.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("07:05", text(row(rows, 0), R.id.name));
        assertEquals("按摩床定时启动已开启", text(row(rows, 0), R.id.tv_status));
        // The saved array holds one object with hour 7, minute 5 and isOpen true, keys in
        // alphabetical order.
        assertEquals("[{\"hour\":7,\"isOpen\":true,\"minute\":5}]",
                ShareUtils.getString(a, "strClockJsonArray", ""));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        // The trigger must lie after now, so the screen must schedule the next 07:05 rather than
        // one already past, and repeat it daily.
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Firing the alarm's PendingIntent must start ClockActivity, seen as the application's
        // next started activity.
        alarm.operation.send();
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(ClockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSwitchedOffAlarmIsNotSet() {
        row(rows, 0).findViewById(R.id.sw_open).performClick();
        assertEquals("按摩床定时启动已关闭", text(row(rows, 0), R.id.tv_status));
        // The schedule is checked after leaving the screen; with the only alarm switched off,
        // nothing may remain scheduled.
        c.pause();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void aLongPressRemovesAnAlarm() {
        // A long press on the row's card removes the alarm, clears the saved array to [] and
        // cancels its schedule.
        row(rows, 0).findViewById(R.id.cv_line).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_empty).getVisibility());
        assertEquals("[]", ShareUtils.getString(a, "strClockJsonArray", ""));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
