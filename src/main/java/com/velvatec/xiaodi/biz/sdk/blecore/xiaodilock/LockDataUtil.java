package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock;

import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command.LockConstants;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Turns the app's values into the lock protocol's fields. */
public class LockDataUtil {

    /** Channel number 0..65535 as 2 bytes big-endian; null when not a number in range. */
    public static byte[] toChannelBytes(String channel) {
        try {
            int c = Integer.parseInt(channel.trim());
            if (c < 0 || c > 0xFFFF) return null;
            return new byte[]{(byte) (c >> 8), (byte) c};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** An 11-digit mobile number as 6 BCD bytes, the last nibble 0xF; null when not 11 digits. */
    public static byte[] toMobileBytes(String mobile) {
        if (mobile == null || !mobile.matches("\\d{11}")) return null;
        String digits = mobile + "F";
        byte[] out = new byte[LockConstants.Length.MOBILE];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(digits.charAt(2 * i), 16);
            int lo = Character.digit(digits.charAt(2 * i + 1), 16);
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** The open-lock key of this app: MD5 of the SDK project id (16 bytes); null before init. */
    public static byte[] getOpenLockSecretKey() {
        String project = XiaodiSdkLibInit.projectId;
        if (project == null) return null;
        try {
            return MessageDigest.getInstance("MD5").digest(project.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    /** One byte, 0 (off) or 1 (on). */
    public static boolean checkLoveAlarm(byte[] loveAlarm) {
        return loveAlarm != null && loveAlarm.length == 1 && (loveAlarm[0] == 0 || loveAlarm[0] == 1);
    }

    /** One byte, 0 (no time limit) or 1 (time range applies). */
    public static boolean checkTimeSet(byte[] timeSet) {
        return timeSet != null && timeSet.length == 1 && (timeSet[0] == 0 || timeSet[0] == 1);
    }
}
