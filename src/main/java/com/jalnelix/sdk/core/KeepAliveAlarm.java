/*
 * Schedules a wake-up alarm that broadcasts the "com.jalnelix.sip.register" intent, marked with a
 * boolean extra that isKeepAliveIntent recognises. scheduleKeepAlive arms the first alarm 6
 * seconds ahead. On API 19 and later each alarm fires once, so rescheduleKeepAlive must be called
 * after every firing to arm the next one 60 seconds later. Older versions use one repeating
 * 60-second alarm instead, and cancelKeepAlive removes whichever alarm is pending.
 */
package com.jalnelix.sdk.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

/**
 * 本地闹钟发送应用注册数据
 * Alarm registering the application into VoIP server.
 */
public class KeepAliveAlarm {
    /**
     * Key & value pair bundled into registration alarm action to indicate a keep alive registration alarm.
     */
    private static final String JALNELIX_KEEP_ALIVE = "jalnelixKeepAlive";

    //Check if an Intent is an Intent to keep alive
    public static boolean isKeepAliveIntent(Intent intent) {
        // An intent without the extra counts as not keep-alive.
        return intent.getBooleanExtra(JALNELIX_KEEP_ALIVE, false/*default*/);
    }

    //本intent 将由设定好的本地闹钟发送
    private static PendingIntent createKeepAliveIntent(Context app) {
        Intent keepAliveIntent = new Intent("com.jalnelix.sip.register");
        keepAliveIntent.putExtra(JALNELIX_KEEP_ALIVE, true);
        // The fixed action and request code 0 make every call yield a matching PendingIntent,
        // which is what lets cancelKeepAlive find the alarm set by the schedule methods.
        return PendingIntent.getBroadcast(app, 0/*requestCode*/, keepAliveIntent, 0/*flags*/);
    }

    //取消闹钟
    public static void cancelKeepAlive(Context app) {
        PendingIntent keepAliveIntent = createKeepAliveIntent(app);
        AlarmManager alarmMgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(keepAliveIntent);
    }

    // 设定闹钟,延时时间进行发包
    public static void scheduleKeepAlive(Context app) {
        PendingIntent keepAliveIntent = createKeepAliveIntent(app);
        AlarmManager alarmMgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

        // Elapsed-realtime wakeup alarms count time spent asleep and wake the device to deliver.
        long triggerAtTime = SystemClock.elapsedRealtime() + 6 * 1000;
        if (Build.VERSION.SDK_INT >= 19) { // KITKAT
            // The 3000 ms window lets the system deliver anywhere from the trigger time up to 3
            // seconds after it.
            alarmMgr.setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, 3000, keepAliveIntent);
        } else {
            alarmMgr.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, 60000L, keepAliveIntent);
        }
    }

    public static void rescheduleKeepAlive(Context app) {
        // Below API 19 nothing happens here, since the repeating alarm already rearms itself.
        if (Build.VERSION.SDK_INT >= 19) { // KITKAT
            PendingIntent keepAliveIntent = createKeepAliveIntent(app);
            AlarmManager alarmMgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
            long triggerAtTime = SystemClock.elapsedRealtime() + 60000L;
            alarmMgr.setWindow(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, 3000L, keepAliveIntent);
        }
    }
}
