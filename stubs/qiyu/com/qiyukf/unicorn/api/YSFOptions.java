package com.qiyukf.unicorn.api;

/**
 * Stand-in (Qiyu SDK is not served): the options the app sets.
 */
public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public OnBotEventListener onBotEventListener;
    public OnMessageItemClickListener onMessageItemClickListener;
    public UICustomization uiCustomization;
}
