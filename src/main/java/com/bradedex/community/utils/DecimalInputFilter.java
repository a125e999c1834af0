/*
 * Checks the text an edit would produce and drops the whole edit if that text is invalid.
 */
package com.bradedex.community.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：整数部分最多 intLength 位，小数部分最多 decimalLength 位。
 */
public class DecimalInputFilter implements InputFilter {

    private final int intLength;
    private final int decimalLength;

    public DecimalInputFilter(int intLength, int decimalLength) {
        this.intLength = intLength;
        this.decimalLength = decimalLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // null keeps the edit as typed, and "" discards the inserted characters, so an invalid
        // paste is dropped whole.
        return isValid(result) ? null : "";
    }

    boolean isValid(String text) {
        if (text.isEmpty()) {
            return true;
        }
        // Only digits and at most one dot pass, so "", "12.", ".5" and "." are all accepted.
        if (!text.matches("\\d*(\\.\\d*)?")) {
            return false;
        }
        int dot = text.indexOf('.');
        String intPart = dot < 0 ? text : text.substring(0, dot);
        if (intPart.length() > intLength) {
            return false;
        }
        // With 2 decimals allowed, "12.345" has its dot at index 2 and 6 − 2 − 1 = 3 digits after
        // it, so it fails.
        return dot < 0 || text.length() - dot - 1 <= decimalLength;
    }
}
