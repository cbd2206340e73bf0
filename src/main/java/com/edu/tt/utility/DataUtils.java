/*
 * Date helpers that format and parse times with SimpleDateFormat patterns and name the current
 * weekday. Each formatter is built per call from the caller's pattern and uses the default time
 * zone, except in conversionWeek.
 */
package com.edu.tt.utility;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DataUtils {

    /**
     * Unlike the other helpers, this is an instance method, so it needs a DataUtils object.
     */
    public long getCurTimeLong() {

        return System.currentTimeMillis();
    }

    /**
     * 获取当前日期时间
     */
    public static String getCurDate(String format) {
        Date dt = new Date();
        return new SimpleDateFormat(format).format(dt);
    }

    /**
     * 日期转成字符串时间格式
     */
    public static String getDateToString(long time, String format) {
        Date dt = new Date(time);
        return new SimpleDateFormat(format).format(dt);
    }

    /**
     * 字符串转换成日期，解析失败时返回当前时间
     */
    public static long getStringToDate(String str, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        // Preset to now so a failed parse returns the current time, e.g. "abc" with pattern
        // yyyy-MM-dd.
        Date date = new Date();
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {

            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * 获取当前时间对应的星期
     */
    public static String conversionWeek() {
        String week = null;
        Calendar cal = null;
        try {
            cal = Calendar.getInstance();
            // The weekday is read in the fixed GMT+8 zone, not the default one.
            cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
            week = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
            if ("1".equals(week)) {
                week = "星期天";
            } else if ("2".equals(week)) {
                week = "星期一";
            } else if ("3".equals(week)) {
                week = "星期二";
            } else if ("4".equals(week)) {
                week = "星期三";
            } else if ("5".equals(week)) {
                week = "星期四";
            } else if ("6".equals(week)) {
                week = "星期五";
            } else if ("7".equals(week)) {
                week = "星期六";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return week;
    }

}
