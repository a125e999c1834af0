/*
 * Each event, or event:value pair, is logged and appended to a shared list that keeps only the
 * newest 500 entries.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 数据分析埋点。分析服务不在本机：埋点记在内存里（getPoints 可读）并写日志。
 */
public class SJFXUtils {

    private static final List<String> points = Collections.synchronizedList(new ArrayList<String>());
    private static final int MAX_RECORDS = 500;

    public static void addBuriedPoint(Context context, String event) {
        record(event);
    }

    public static void addBuriedPoint(Context context, String event, String value) {
        record(event + ":" + value);
    }

    public static List<String> getPoints() {
        // Copies under the list's own lock, which a synchronizedList needs for iteration, so
        // callers get a snapshot they can read freely.
        synchronized (points) {
            return new ArrayList<>(points);
        }
    }

    private static void record(String point) {
        points.add(point);
        // Once a 501st entry is added, the oldest one is dropped.
        if (points.size() > MAX_RECORDS) {
            points.remove(0);
        }
        Log.d("SJFXUtils", point);
    }
}
