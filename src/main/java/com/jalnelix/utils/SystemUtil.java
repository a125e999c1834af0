/*
 * Builds a JSON description of the device and SDK from SystemParm values. The free-text fields
 * pass through filterNoPrint, so only printable ASCII reaches the JSON.
 */
package com.jalnelix.utils;

import com.jalnelix.sdk.systemrom.SystemParm;

import org.json.JSONObject;

/**
 * 类描述：系统信息工具类
 */
public class SystemUtil {

    public static String getJalnelixSystem(boolean encrypt) {
        JSONObject jobject = new JSONObject();

        Utils.putJsonValue(jobject, "app_version", SystemParm.instance().getSDKVersionName());
        Utils.putJsonValue(jobject, "system_version", filterNoPrint(SystemParm.instance().getSystemVersion()));
        Utils.putJsonValue(jobject, "system_models", filterNoPrint(SystemParm.instance().getSystemModelNum()));
        Utils.putJsonValue(jobject, "system_type", SystemParm.instance().getRomFactory().getValue());
        Utils.putJsonValue(jobject, "device_guid", filterNoPrint(SystemParm.instance().getGuId()));
        Utils.putJsonValue(jobject, "device_type", "2");
        // The encrypt key is added as "1" only when requested; with false the key is left out
        // rather than set to "0".
        if (encrypt){
            Utils.putJsonValue(jobject,"encrypt","1");
        }
        return jobject.toString();
    }


    /**
     * 过滤不可打印字符
     */
    public static String filterNoPrint(String str) {
        if (str == null) {
            return "";
        }
        StringBuffer reStr = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Keeps only codes 32 to 126: "Pixel", a tab, "7" and "é" become "Pixel7", since the
            // tab (9) and é (233) fall outside that range.
            if (c > 31 && c < 127) {
                reStr.append(c);
            }
        }
        return reStr.toString();
    }



}
