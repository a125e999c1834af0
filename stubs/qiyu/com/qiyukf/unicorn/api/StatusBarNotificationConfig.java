package com.qiyukf.unicorn.api;

/**
 * Stand-in (Qiyu SDK is not served): notification settings.
 */
public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<? extends android.app.Activity> notificationEntrance;
}
