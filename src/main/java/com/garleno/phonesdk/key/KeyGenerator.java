package com.garleno.phonesdk.key;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Door key of the current minute: the first {@code length} hex digits (upper case) of the MD5 of
 * community id, building number, extra text and the minute (yyMMddHHmm). A panel that knows the
 * same ids computes the same key within that minute.
 */
public class KeyGenerator {

    public static String getNowKey(String communityId, String buildNum, String extra, int length) throws Exception {
        String minute = new SimpleDateFormat("yyMMddHHmm", Locale.US).format(new Date());
        return getKey(communityId, buildNum, extra, minute, length);
    }

    public static String getKey(String communityId, String buildNum, String extra, String minute, int length) throws Exception {
        if (length <= 0 || length > 32) {
            throw new IllegalArgumentException("length must be 1..32");
        }
        String source = nz(communityId) + "|" + nz(buildNum) + "|" + nz(extra) + "|" + minute;
        byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.substring(0, length);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
