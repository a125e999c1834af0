package com.jalnelix.utils;

/**
 * The "jalnelix-system" request header: device and SDK info as JSON.
 */
public class HeaderUtils {

    public static String buildSystemHeader(boolean encrypt) {
        return SystemUtil.getJalnelixSystem(encrypt);
    }
}
