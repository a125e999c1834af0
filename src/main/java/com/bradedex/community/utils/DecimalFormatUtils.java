/*
 * Formats a double with a DecimalFormat pattern, rounding half up.
 */
package com.bradedex.community.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalFormatUtils {

    //按 pattern（如 "0.00"）格式化，按十进制值四舍五入（0.995 -> 1.00）
    public static String format(double value, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Passing a BigDecimal rounds the decimal value rather than the nearest binary double.
        return format.format(BigDecimal.valueOf(value));
    }
}
