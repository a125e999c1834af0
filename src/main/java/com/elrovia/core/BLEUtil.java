/*
 * Checks the format of colon-separated Bluetooth MAC address strings, singly or as a list, and
 * turns Android log level constants into readable names.
 */
package com.elrovia.core;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

public class BLEUtil {

    /**
     * The address must split into exactly six parts and use only uppercase hex digits besides the
     * colons, so "DC:B1:1F:80:69:05" passes but "dc:b1:1f:80:69:05" fails.
     */
    public static boolean checkAddress(String address) {
        if (TextUtils.isEmpty(address)) return false;
        String[] temp = address.split(":");
        if (temp.length != 6) return false;
        String noColonAddress = address.replace(":", "");

        String checkTarget = "0123456789ABCDEF";
        for (char ch : noColonAddress.toCharArray()) {
            if (!checkTarget.contains(ch + "")) return false;
        }
        return true;
    }

    /*以冒号分隔的MAC地址列表*/
    public static boolean checkTargetAddressList(List<String> addressList) {
        // A null or empty list is rejected rather than counted as valid.
        if (addressList == null || addressList.size() == 0) return false;
        // Checking stops at the first bad entry, so one malformed address fails the whole list.
        for (String addr : addressList) {
            if (!checkAddress(addr)) return false;
        }
        return true;
    }

    public static void main(String[] args) {
        System.out.println(checkAddress("DC:B1:1F:80:69:05"));
    }

    /**
     * 根据不同的Log标签获得名称,
     * 比如Log.ASSERT 会得到 "Log.ASSERT"
     */
    public static String getLogTag(int logLevel) {
        // Any value outside the six Log constants returns the fallback text instead of throwing.
        switch(logLevel) {
            case Log.ASSERT: return "Log.ASSERT"; // 7
            case Log.ERROR: return "Log.ERROR";   // 6
            case Log.WARN: return "Log.WARN";     // 5
            case Log.INFO: return "Log.INFO";     // 4
            case Log.DEBUG: return "Log.DEBUG";   // 3
            case Log.VERBOSE: return "Log.VERBOSE"; // 2
            default: return "UNKNOWN LOG TAG";
        }
    }
}
