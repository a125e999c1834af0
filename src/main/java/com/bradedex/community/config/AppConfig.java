package com.bradedex.community.config;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * App-wide third-party settings: share platforms and custom statistics events.
 */
public class AppConfig {

    /**
     * 配置友盟分享内容. The share platforms' keys are not part of this build (Umeng share is a
     * stand-in), so there is nothing to register.
     */
    public static void initPlatFormConfig() {
    }

    /**
     * 统计自定义事件：eventId 事件编号，label 事件说明
     */
    public static void trackCustomEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
