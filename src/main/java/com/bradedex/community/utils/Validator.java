/*
 * Form checks: a phone check handed on to PhoneUtil, and a check of ID card numbers.
 */
package com.bradedex.community.utils;

/**
 * 表单校验
 */
public class Validator {

    public static boolean isMobile(String mobile) {
        return PhoneUtil.isMobile(mobile);
    }

    //18 位身份证：出生日期与校验位都需正确；15 位旧证只校验数字
    public static boolean isIDCard(String idCard) {
        if (idCard == null) {
            return false;
        }
        String id = idCard.trim().toUpperCase();
        // After trimming and upper-casing, any 15 digits pass with no further check.
        if (id.matches("^\\d{15}$")) {
            return true;
        }
        // Eighteen characters: six digits, a birth date with year 18xx to 20xx, three digits, then
        // a digit or X.
        if (!id.matches("^\\d{6}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9X]$")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // Each of the first 17 digits is multiplied by its weight and summed; the sum mod 11 picks
        // the expected last character, e.g. a remainder of 2 requires X.
        return checks[sum % 11] == id.charAt(17);
    }
}
