/*
 * An all-digit string is read as epoch milliseconds and formatted in the device time zone. Any
 * other string keeps its first ten characters, or is returned whole if shorter.
 */
package com.bradedex.community.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyUtils {

    //时间（毫秒时间戳或 yyyy-MM-dd HH:mm:ss）转 yyyy-MM-dd
    public static String toYYYYMMDD(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        if (time.matches("\\d+")) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(Long.parseLong(time)));
        }
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }
}
