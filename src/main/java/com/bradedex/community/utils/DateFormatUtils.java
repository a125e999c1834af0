/*
 * Compares calendar dates in the device's default time zone.
 */
package com.bradedex.community.utils;

import java.util.Calendar;

public class DateFormatUtils {

    //给定时间戳（毫秒）是否与今天同一天
    public static boolean isSameData(long time) {
        // Year and day-of-year must both match, so the same date in another year does not count as
        // the same day.
        Calendar now = Calendar.getInstance();
        Calendar other = Calendar.getInstance();
        other.setTimeInMillis(time);
        return now.get(Calendar.YEAR) == other.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == other.get(Calendar.DAY_OF_YEAR);
    }
}
