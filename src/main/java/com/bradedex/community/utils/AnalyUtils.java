/*
 * Records analytics events as short strings such as "click:12:abc" in a process-wide in-memory
 * list and writes each one to the debug log. Each public record method only formats its arguments
 * and calls record. getEvents returns a copy of the list, and getAndroidId reads the device id
 * from system settings through MyApplication.
 */
package com.bradedex.community.utils;

import android.app.Activity;
import android.provider.Settings;
import android.util.Log;

import com.bradedex.community.application.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 埋点统计。统计服务不在本机：事件记在内存里（getEvents 可读）并写日志。
 */
public class AnalyUtils {

    private static final String TAG = "AnalyUtils";
    /**
     * Wrapped with Collections.synchronizedList, so each single add, remove and size call is
     * atomic.
     */
    private static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private static final int MAX_RECORDS = 500;

    //点击事件
    public static void addAnaly(int eventId) {
        record("click:" + eventId);
    }

    //带房屋等业务 id 的点击事件
    public static void addAnaly(int eventId, String businessId) {
        record("click:" + eventId + ":" + businessId);
    }

    //生活页商品点击
    public static void addLifeAnaly(int eventId, String itemId) {
        record("life:" + eventId + ":" + itemId);
    }

    //开门等操作日志，type 0 成功/信息，1 失败
    public static void saveAppLog(int type, String content) {
        record("log:" + type + ":" + content);
    }

    //西墨门禁开门日志
    public static void ximoLog(int type, String content, String deviceNum) {
        record("ximo:" + type + ":" + content + ":" + deviceNum);
    }

    //页面开始
    public static void setBAnalyResume(Activity activity, String pageName) {
        record("pageStart:" + pageName);
    }

    //页面结束
    public static void setBAnalyPause(Activity activity, String pageName) {
        record("pageEnd:" + pageName);
    }

    public static String getAndroidId() {
        MyApplication app = MyApplication.getInstance();
        // If MyApplication has no instance yet, or the system returns no id, an empty string is
        // returned instead of null.
        if (app == null) {
            return "";
        }
        String id = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static List<String> getEvents() {
        // Copying inside the list's own lock keeps another thread's add from changing the list in
        // the middle of the copy.
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    private static void record(String event) {
        events.add(event);
        // Only the newest 500 events are kept: the 501st add drops the oldest entry.
        if (events.size() > MAX_RECORDS) {
            events.remove(0);
        }
        Log.d(TAG, event);
    }
}
