package com.edu.tt.modes;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * One alarm of the alarm list, stored in the "strClockJsonArray" preference as
 * {"hour":7,"minute":30,"isOpen":true} (AlarmClockListAdapter writes "isOpen" back by that key).
 */
public class TimeInfo {
    private int hour;
    private int minute;
    private boolean isOpen;

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @JSONField(name = "isOpen")
    public boolean isOpen() {
        return isOpen;
    }

    @JSONField(name = "isOpen")
    public void setOpen(boolean open) {
        isOpen = open;
    }
}
