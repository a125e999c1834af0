/*
 * Keeps the UMeng app key and channel name as public static final String constants.
 */
package com.bradedex.community.constant;

public class UMengConfig {

    /**
     * UMeng appkey
     */
    public static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";

    /**
     * UMeng 渠道信息
     */
    public static final String UMENG_CHANNEL = "Umeng";

}
