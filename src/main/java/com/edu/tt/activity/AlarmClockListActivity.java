/*
 * Treats the stored JSON as the only source of truth. Each change loads the list, edits it, and
 * hands it to saveClocks, which stores it, redraws the list and re-arms AlarmManager. Refresh and
 * init only read and show. Alarms are identified by their list position, so setAlarms rewrites
 * every slot on each save.
 */
package com.edu.tt.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.edu.tt.R;
import com.edu.tt.adapter.AlarmClockListAdapter;
import com.edu.tt.adapter.multitype.MultiTypeAdapter;
import com.edu.tt.base.BaseActivity;
import com.edu.tt.databinding.ActivityAlarmClockListBinding;
import com.edu.tt.modes.TimeInfo;
import com.edu.tt.utility.ShareUtils;
import com.edu.tt.utility.UIHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The alarms, kept as the JSON array "strClockJsonArray" of TimeInfo. The floating button adds
 * one (switched on) from a time picker, a long press removes one. Each switched-on alarm opens
 * ClockActivity every day at its time through AlarmManager; the alarms are set again after an
 * add or a remove and when the screen is left, which takes in the switches the adapter stores.
 */
public class AlarmClockListActivity extends BaseActivity<ActivityAlarmClockListBinding> {

    /**
     * One JSON array under this key holds all alarms; there is no key per alarm.
     */
    private static final String KEY_CLOCKS = "strClockJsonArray";

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, AlarmClockListActivity.class));
    }

    private MultiTypeAdapter multiTypeAdapter;
    private AlarmClockListAdapter alarmClockListAdapter = new AlarmClockListAdapter();

    @Override
    protected int getBindLayout() {
        return R.layout.activity_alarm_clock_list;
    }

    @Override
    protected void init() {
        mDataBinding.close.setOnClickListener(v -> onBackPressed());
        // Pull-to-refresh rereads the stored list. There is no paging, so load-more ends at once.
        mDataBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mDataBinding.refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                showClocks(loadClocks());
                mDataBinding.refreshLayout.finishRefresh();
            }
        });
        mDataBinding.list.setLayoutManager(new LinearLayoutManager(this));
        multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(TimeInfo.class, alarmClockListAdapter);
        mDataBinding.list.setAdapter(multiTypeAdapter);
        // A long press removes the alarm at that position.
        alarmClockListAdapter.setOnItemClickListener(position -> {
            // The position indexes the stored order, which is the order showClocks displays.
            List<TimeInfo> clocks = loadClocks();
            clocks.remove(position);
            saveClocks(clocks);
            UIHelper.showToast("闹钟已删除");
        });
        mDataBinding.floating.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // A 24-hour picker opens at the current time. The new alarm is appended, so it takes
            // the next unused request code.
            new TimePickerDialog(this, (view, hourOfDay, minute) -> {
                TimeInfo timeInfo = new TimeInfo();
                timeInfo.setHour(hourOfDay);
                timeInfo.setMinute(minute);
                timeInfo.setOpen(true);
                List<TimeInfo> clocks = loadClocks();
                clocks.add(timeInfo);
                saveClocks(clocks);
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        });
        showClocks(loadClocks());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only re-arms here, without redrawing, since the screen is being left.
        setAlarms(loadClocks());
    }

    private List<TimeInfo> loadClocks() {
        // When nothing is stored, or the text parses to no list, parseArray yields null. That
        // becomes an empty mutable list, so callers can add and remove without a check.
        List<TimeInfo> clocks = JSONArray.parseArray(ShareUtils.getString(this, KEY_CLOCKS, ""), TimeInfo.class);
        return clocks == null ? new ArrayList<>() : clocks;
    }

    private void saveClocks(List<TimeInfo> clocks) {
        // Store, then redraw, then re-arm, so AlarmManager follows exactly what was saved.
        ShareUtils.putString(this, KEY_CLOCKS, JSON.toJSONString(clocks));
        showClocks(clocks);
        setAlarms(clocks);
    }

    private void showClocks(List<TimeInfo> clocks) {
        if (clocks.size() == 0) {
            mDataBinding.list.setVisibility(View.GONE);
            mDataBinding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.llEmpty.setVisibility(View.GONE);
            mDataBinding.list.setVisibility(View.VISIBLE);
        }
        multiTypeAdapter.reloadData(clocks);
    }

    /**
     * Alarm i uses request code i. The slot one past the end is cancelled too: after a remove it
     * holds the alarm that moved down.
     */
    private void setAlarms(List<TimeInfo> clocks) {
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Example: after removing alarm 1 of three, slots 0 and 1 are set from the two that
        // remain, and slot 2 is cancelled.
        for (int i = 0; i <= clocks.size(); i++) {
            // Every slot uses the same intent, so only the request code tells the PendingIntents
            // apart. FLAG_UPDATE_CURRENT reuses an existing one, and FLAG_IMMUTABLE is required
            // from Android 12 on.
            Intent intent = new Intent(this, ClockActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, i, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // A switched-off alarm is cancelled, the same way as the spare slot.
            if (i < clocks.size() && clocks.get(i).isOpen()) {
                // RTC_WAKEUP fires on wall-clock time and wakes the device; INTERVAL_DAY repeats
                // every 24 hours from the first time.
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextTime(clocks.get(i)),
                        AlarmManager.INTERVAL_DAY, pendingIntent);
            } else {
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /** The next moment, today or tomorrow, at the alarm's hour and minute. */
    private long nextTime(TimeInfo timeInfo) {
        Calendar calendar = Calendar.getInstance();
        long now = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, timeInfo.getHour());
        calendar.set(Calendar.MINUTE, timeInfo.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: at 08:30, an alarm for 07:00 gives tomorrow 07:00 and one for 09:15 gives today
        // 09:15. An alarm set for exactly now also moves to tomorrow.
        if (calendar.getTimeInMillis() <= now) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return calendar.getTimeInMillis();
    }
}
