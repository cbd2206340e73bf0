/*
 * Picks a greeting from the current hour of the device clock.
 */
package com.edu.tt.utils;

import java.util.Calendar;

/**
 * Greeting for the current time of day.
 */
public class TimeTipUtils {
    public static String getTip() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // Hours fall into bands 0-5, 6-8, 9-11, 12-13 and 14-17, and 18-23 falls through to the
        // last greeting; hour 13, for example, gets the fourth.
        if (hour < 6) {
            return "凌晨好";
        } else if (hour < 9) {
            return "早上好";
        } else if (hour < 12) {
            return "上午好";
        } else if (hour < 14) {
            return "中午好";
        } else if (hour < 18) {
            return "下午好";
        }
        return "晚上好";
    }
}
