/*
 * Does decimal arithmetic on doubles through BigDecimal and returns plain strings without trailing
 * zeros.
 */
package com.bradedex.community.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的金额计算，结果为去掉多余 0 的字符串。
 */
public class CalcUtils {

    public static String add(double v1, double v2) {
        // BigDecimal.valueOf uses the double's shortest decimal form, so add(0.1, 0.2) returns
        // "0.3", not 0.30000000000000004.
        return plain(BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)));
    }

    public static String sub(double v1, double v2) {
        return plain(BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)));
    }

    public static String multiply(double v1, double v2) {
        return plain(BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)));
    }

    public static String divide(double v1, double v2, int scale, RoundingMode mode) {
        return plain(BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, mode));
    }

    private static String plain(BigDecimal value) {
        BigDecimal stripped = value.stripTrailingZeros();
        // stripTrailingZeros turns 100 into 1E+2 with scale -2, and setScale(0) brings it back so
        // the result reads "100".
        if (stripped.scale() < 0) {
            stripped = stripped.setScale(0);
        }
        return stripped.toPlainString();
    }
}
