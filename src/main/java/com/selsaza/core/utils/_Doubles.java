/*
 * Lenient string-to-double parsing and fixed-scale decimal formatting.
 */
package com.selsaza.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class _Doubles {

    //字符串转 double，空或非数字为 0
    public static double toDouble(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 保留 scale 位小数（四舍五入）
     *
     * @param keepZero true 保留末尾的 0（"1.50"），false 去掉（"1.5"）
     */
    public static String format(double value, int scale, boolean keepZero) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 1.005 at scale 2
        // rounds to 1.01.
        BigDecimal bd = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP);
        if (!keepZero) {
            bd = bd.stripTrailingZeros();
            // stripTrailingZeros can give a negative scale, e.g. 100 becomes 1E+2; resetting to 0
            // makes toPlainString print 100.
            if (bd.scale() < 0) {
                bd = bd.setScale(0);
            }
        }
        return bd.toPlainString();
    }
}
