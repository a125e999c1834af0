/*
 * Whole-string match, so spaces, dashes or a country prefix are rejected.
 */
package com.bradedex.community.utils;

public class PhoneUtil {

    //中国大陆手机号：1 开头，第二位 3-9，共 11 位
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
