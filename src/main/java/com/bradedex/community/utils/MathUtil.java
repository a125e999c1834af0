/*
 * Amounts round HALF_UP to two decimals: 12.345 gives 12.35, 1E+3 gives 1000.00, and null or blank
 * text also fails parsing and gives 0.00.
 */
package com.bradedex.community.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtil {

    //金额保留两位小数，空或非数字按 0 处理
    public static String formatNumber(String number) {
        BigDecimal value;
        try {
            value = new BigDecimal(number == null ? "" : number.trim());
        } catch (NumberFormatException e) {
            value = BigDecimal.ZERO;
        }
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
