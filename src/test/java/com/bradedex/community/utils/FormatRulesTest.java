/*
 * Fixes the output of the app's number, date, validation and text helpers with small literal
 * cases. The money helpers return strings, so results are compared as text, trailing zeros
 * included. The time test switches the default zone to GMT+8 and restores it in finally, because
 * its expected dates depend on that zone.
 */
package com.bradedex.community.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selsaza.core.utils._Doubles;

import org.junit.Test;

import java.math.RoundingMode;
import java.util.TimeZone;

import www.jinke.com.library.utils.commont.StringUtils;

/** Money, time and input rules the payment, report and form screens show or check. */
public class FormatRulesTest {

    @Test
    public void moneyIsExactAndRounded() {
        // 0.1 + 0.2 comes out as "0.3", not the binary double sum.
        assertEquals("0.3", CalcUtils.add(0.1, 0.2));
        assertEquals("36", CalcUtils.multiply(3.0, 12.0));
        // 100 / 30 is 3.33…, and cutting it to 0 places with DOWN gives "3".
        assertEquals("3", CalcUtils.divide(100, 30, 0, RoundingMode.DOWN));
        // With pattern "0.00", 0.995 rounds up to "1.00".
        assertEquals("1.00", DecimalFormatUtils.format(0.995, "0.00"));
        assertEquals("12.50", MathUtil.formatNumber("12.5"));
        // null is formatted as zero.
        assertEquals("0.00", MathUtil.formatNumber(null));
        // formatNumber drops trailing zeros ("8.5"), while formatNumberStrMust pads to exactly 2
        // decimals ("8.50").
        assertEquals("8.5", UiUtils.formatNumber(8.50, 2));
        assertEquals("8.50", UiUtils.formatNumberStrMust("8.5", 2));
        // 1.499 at two places gives "1.50" with its trailing zero kept. An unparsable string
        // becomes 0.
        assertEquals("1.50", _Doubles.format(_Doubles.toDouble("1.499"), 2, true));
        assertEquals(0, _Doubles.toDouble("abc"), 0);
    }

    @Test
    public void amountInputAllowsEightDigitsAndTwoDecimals() {
        // Allows 8 integer digits and 2 decimals. A ninth integer digit, a third decimal or a
        // letter fails isValid.
        DecimalInputFilter filter = new DecimalInputFilter(8, 2);
        assertTrue(filter.isValid("12345678.99"));
        assertFalse(filter.isValid("123456789"));
        assertFalse(filter.isValid("1.234"));
        assertFalse(filter.isValid("1a"));
    }

    @Test
    public void serverTimesAreFormattedFromMillisSecondsOrText() {
        TimeZone old = TimeZone.getDefault();
        // Pins the zone so that epoch 1614805567000 ms, which is 2021-03-03 21:06:07 UTC, falls on
        // 2021-03-04 05:06:07.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            assertEquals("2021/03/04 05:06", TextUtils.timeChangeBreakPerson("2021-03-04 05:06:07"));
            assertEquals("2021-03-04", TextUtils.timeChangeBreakStage("1614805567000"));
            assertEquals("2021年03月04日", TextUtils.intToString(TextUtils.getStringTimestamp("2021-03-04 05:06:07"), "yyyy年MM月dd日"));
            assertEquals("2021-03-04", MyUtils.toYYYYMMDD("1614805567000"));
            // Text that does not parse comes back unchanged.
            assertEquals("bad", TextUtils.timeChangeBreakPerson("bad"));
        } finally {
            TimeZone.setDefault(old);
        }
    }

    @Test
    public void phoneIdCardAndEmptyChecks() {
        assertTrue(PhoneUtil.isMobile("13800138000"));
        assertFalse(PhoneUtil.isMobile("12800138000"));
        // The two ids differ only in their last character. "X" passes and "1" fails, so that
        // character is checked.
        assertTrue(Validator.isIDCard("11010519491231002X"));
        assertFalse(Validator.isIDCard("110105194912310021"));
        // A blank string and the literal "null" both count as empty. equals treats two nulls as
        // equal and a value against null as unequal.
        assertTrue(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isEmpty("null"));
        assertTrue(StringUtils.equals(null, null));
        assertFalse(StringUtils.equals("1", null));
    }

    @Test
    public void emojiAreStrippedAndAudioFilesMatchedBySuffix() {
        // The emoji's two-char surrogate pair is removed, leaving the letters on either side.
        assertEquals("ab", EmTextWatch.removeEmoji("a\uD83D\uDE00b"));
        // The builder gets a null context, and only matches is called on file names here.
        ScanAudioUtil scan = new ScanAudioUtil.Builder(null).setCategorySuffix(FileConstant.CATEGORY_SUFFIX).create();
        assertTrue(scan.matches("voice.MP3"));
        assertFalse(scan.matches("photo.jpg"));
    }
}
