/*
 * Turns server time text, either a digit-only timestamp or a date string, into milliseconds and
 * then into display text in a given pattern. Every public method goes through toMillis. When that
 * cannot read the input, the input comes back unchanged instead of failing.
 */
package com.bradedex.community.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间文本转换。服务端时间为毫秒时间戳或 "yyyy-MM-dd HH:mm:ss"。
 */
public class TextUtils {

    private static final String SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss";

    //时间转毫秒时间戳字符串，无法解析时返回原文
    public static String getStringTimestamp(String time) {
        Long millis = toMillis(time);
        return millis == null ? time : String.valueOf(millis);
    }

    //毫秒时间戳（字符串）按 pattern 格式化
    public static String intToString(String timestamp, String pattern) {
        Long millis = toMillis(timestamp);
        if (millis == null) {
            return timestamp;
        }
        // A new formatter is built per call, so no SimpleDateFormat instance is shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    //时间转 yyyy-MM-dd HH:mm
    public static String getStringToDate(String time) {
        return intToString(time, "yyyy-MM-dd HH:mm");
    }

    //报事处理人列表时间：yyyy/MM/dd HH:mm
    public static String timeChangeBreakPerson(String time) {
        return intToString(time, "yyyy/MM/dd HH:mm");
    }

    //公告时间：yyyy-MM-dd
    public static String timeChangeBreakStage(String time) {
        return intToString(time, "yyyy-MM-dd");
    }

    /**
     * Returns null for null, blank or unreadable text, which the callers take as "leave the text
     * as it is".
     */
    static Long toMillis(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        String t = time.trim();
        if (t.matches("\\d+")) {
            long v = Long.parseLong(t);
            // Ten digits or fewer are read as seconds: "12345" becomes 12345000 ms, while a
            // 13-digit value is taken as milliseconds already.
            return t.length() <= 10 ? v * 1000 : v;
        }
        try {
            // Full date-time text is tried first, then a date-only form; a date-only string gives
            // midnight of that day in the default time zone.
            return new SimpleDateFormat(SERVER_FORMAT, Locale.CHINA).parse(t).getTime();
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(t).getTime();
            } catch (ParseException e2) {
                return null;
            }
        }
    }
}
