/*
 * Checks a string against an 11-digit mobile number pattern.
 */
package com.selsaza.core.utils;

public class _Strings {

    //大陆手机号
    public static boolean isMobilePhone(String phone) {
        // 13912345678 matches; 12912345678 fails.
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
