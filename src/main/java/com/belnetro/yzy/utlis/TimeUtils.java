/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a Chinese relative-age label such as 5分钟前. Both
 * entry points parse a date with that pattern in the default time zone and pass it to
 * toRelativeString, which compares it with the current clock.
 */
package com.belnetro.yzy.utlis;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String getRelativeTime(String time) {
        return toRelativeString(parseDate(time, "yyyy-MM-dd HH:mm:ss"));
    }

    public static String getRelativeTimeNow() {
        // The round trip through the pattern drops milliseconds, so the delta is under a second
        // and the result is normally 刚刚.
        Date time = roundTripDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        return toRelativeString(time);
    }

    static private final long MINUTE_MILLIS = 60 * 1000L;
    static private final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    static private final long DAY_MILLIS = 24 * HOUR_MILLIS;
    /**
     * Months are taken as 31 days, and years as 12 such months, 372 days.
     */
    static private final long MONTH_MILLIS = 31 * DAY_MILLIS;
    static private final long YEAR_MILLIS = 12 * MONTH_MILLIS;

    /**
     * Returns null for a null date. Each bucket uses strict >, and division truncates: 90 minutes
     * gives 1个小时前, exactly 60 s gives 刚刚, and a future time's negative delta also gives 刚刚.
     */
    static String toRelativeString(Date time) {
        if (time == null)
            return null;
        Date now = new Date();
        long delta = now.getTime() - time.getTime();
        if (delta > YEAR_MILLIS) {
            return delta / YEAR_MILLIS + "年前";
        } else if (delta > MONTH_MILLIS) {
            return delta / MONTH_MILLIS + "个月前";
        } else if (delta > DAY_MILLIS) {
            return delta / DAY_MILLIS + "天前";
        } else if (delta > HOUR_MILLIS) {
            return delta / HOUR_MILLIS + "个小时前";
        } else if (delta > MINUTE_MILLIS ){
            return delta / MINUTE_MILLIS + "分钟前";
        }
        return "刚刚";
    }

    private static Date roundTripDate(long time, String fmt) {
        Date ret = null;
        try {
            String longDateString = formatDate(new Date(time), fmt);
            ret = parseDate(longDateString, fmt);
        } catch (Exception anyException) {
            /* ignore */
        }
        return ret;
    }

    private static String formatDate(Date date, String fmt) {
        final SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        return sdf.format(date);
    }

    /**
     * Any parse failure, including a null string, yields null, which the relative helpers pass
     * through as a null result.
     */
    private static Date parseDate(String dateStr, String fmt) {
        Date parsed = null;
        try {
            final SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            parsed = sdf.parse(dateStr);
        } catch (Exception ex) {
            /* ignore */
        }
        return parsed;
    }

}
