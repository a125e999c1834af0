package com.garleno.phonesdk.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    /** Now as yyMMddHHmmss, e.g. "261217011500". */
    public static String getNowString2() {
        return new SimpleDateFormat("yyMMddHHmmss", Locale.US).format(new Date());
    }
}
