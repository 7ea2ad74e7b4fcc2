/*
 * Time helpers that return the current time as Unix seconds or milliseconds, format the current
 * time at several precisions in the "GMT+8" zone, and test whether a date string or timestamp
 * falls on today or yesterday. The date tests parse text with a "yyyy-MM-dd" formatter and compare
 * year and day-of-year against the device's current time. Failures are caught and turned into a
 * constant fallback or false.
 */
package com.galtetec.lrbasecompose.utils;

import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * Whole seconds since the epoch, truncated by integer division; the catch returns a fixed
     * constant.
     */
    public static long unixTime() {
        try {
            return System.currentTimeMillis() / 1000L;
        } catch (Exception e) {
            e.printStackTrace();
            return 19970701;
        }
    }

    public static String unixTimeString() {
        try {
            return String.valueOf(System.currentTimeMillis() / 1000L);
        } catch (Exception e) {
            e.printStackTrace();
            return "19970701";
        }
    }

    /**
     * Milliseconds since the epoch, as text.
     */
    public static String unixDetailsTimeString() {
        try {
            return String.valueOf(System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
            return "19970701000";
        }
    }

    /**
     * The zone is fixed to "GMT+8" whatever the device setting; the fields are joined with
     * hyphens, from year down to second.
     */
    public static String now() {
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d-%H-%M-%S");
    }

    public static String nowYYDDMM() {
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d %H:%M:%S");
    }

    public static String nowMinute() {
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d-%H-%M");
    }

    public static String nowHour() {
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d-%H");
    }

    public static String nowDay() {
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        return t.format("%Y-%m-%d");
    }

    /**
     * 判断当前日期是否是今天
     *
     * @param date
     * @return
     */
    public static boolean isToday(String date) {
        try {
            Calendar pre = Calendar.getInstance();
            Date predate = new Date(System.currentTimeMillis());
            pre.setTime(predate);
            Calendar cal = Calendar.getInstance();
            Date d = getDateFormat().parse(date);
            cal.setTime(d);
            int diffYear = cal.get(Calendar.YEAR) - pre.get(Calendar.YEAR);
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            if (diffYear == 0) {
                if (diffDay == 0) {
                    return true;
                }
            }

        } catch (Exception e) {

            e.printStackTrace();

        }

        return false;
    }

    /**
     * 判断当前日期是否是今天
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static boolean isToday(int year, int month, int day) {
        // month is 1-based: Calendar.MONTH counts from 0, hence the +1, so March is passed as 3.
        Calendar calendar = Calendar.getInstance();
        if (year == calendar.get(Calendar.YEAR) && month == (calendar.get(Calendar.MONTH) + 1) && day == calendar.get(Calendar.DAY_OF_MONTH)) {
            return true;
        }
        return false;
    }

    /**
     * 获取yyyy-MM-dd格式的日期格式化器
     *
     * @return
     */
    private static SimpleDateFormat getDateFormat() {
        // Builds and returns a "yyyy-MM-dd" formatter with the China locale.
        ThreadLocal<SimpleDateFormat> df = new ThreadLocal<SimpleDateFormat>();
        if (df.get() == null) {
            df.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return df.get();
    }

    /**
     * 判断当前日期是否是昨天
     *
     * @param time       时间内容
     * @param is_millis true:秒级时间戳, false:yyyy-MM-dd格式日期
     * @return
     */
    public static boolean isYesterday(String time, boolean is_millis) {
        // With is_millis true, time is read as whole seconds and multiplied by 1000, so "86400"
        // becomes 86400000 ms, then formatted as "yyyy-MM-dd HH:mm:ss". Parsing that with the
        // date-only formatter reads just the date prefix.
        try {
            String date = "";
            if (is_millis) {
                Long ts_date = Long.valueOf(time) * 1000;
                date = formatTime(ts_date);
            } else {
                date = time;
            }
            Calendar pre = Calendar.getInstance();
            Date predate = new Date(System.currentTimeMillis());
            pre.setTime(predate);
            Calendar cal = Calendar.getInstance();
            Date d = getDateFormat().parse(date);
            cal.setTime(d);
            int diffYear = cal.get(Calendar.YEAR) - pre.get(Calendar.YEAR);
            int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);
            // Both values are compared against the current calendar year, so the result needs the
            // same year and a day-of-year exactly one lower; a non-numeric timestamp or
            // unparseable date gives false.
            if (diffYear == 0) {
                if (diffDay == -1) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Formats epoch milliseconds as "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
     */
    public static String formatTime(long times) {
        Date dates = new Date(times);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(dates);
    }
}
