/*
 * Turns a millisecond time into a date string and an AMap location result into a multi-line,
 * human-readable report. getLocationStr uses formatUTC to print the fix time.
 */
package com.bradedex.community.ui.activity.integralNew.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 定位结果的文字描述
 */
public class LocationUtils {

    /**
     * @param time       毫秒时间
     * @param strPattern 格式，为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String formatUTC(long time, String strPattern) {
        // A null or empty pattern falls back to the full date-time form.
        if (TextUtils.isEmpty(strPattern)) {
            strPattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is built on each call and formats in the device's default time zone; in
        // a UTC+8 zone, time 0 gives "1970-01-01 08:00:00".
        return new SimpleDateFormat(strPattern, Locale.CHINA).format(time);
    }

    /**
     * 定位成功时为类型、经纬度、精度和地址；失败时为错误码和错误信息
     */
    public static String getLocationStr(AMapLocation location) {
        // A null location gives null, not an empty string.
        if (location == null) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        // Error code 0 is the only case read as success; any other code takes the failure branch.
        if (location.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + location.getLocationType() + "\n");
            sb.append("经    度    : " + location.getLongitude() + "\n");
            sb.append("纬    度    : " + location.getLatitude() + "\n");
            sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + location.getProvider() + "\n");
            sb.append("省            : " + location.getProvince() + "\n");
            sb.append("市            : " + location.getCity() + "\n");
            sb.append("区            : " + location.getDistrict() + "\n");
            sb.append("地    址    : " + location.getAddress() + "\n");
            sb.append("定位时间: " + formatUTC(location.getTime(), null) + "\n");
        } else {
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + location.getErrorCode() + "\n");
            sb.append("错误信息:" + location.getErrorInfo() + "\n");
            sb.append("错误描述:" + location.getLocationDetail() + "\n");
        }
        // Every line ends with "\n", so the text always ends with a newline.
        return sb.toString();
    }
}
