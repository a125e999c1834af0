/*
 * Turns an 8-character hex string into 4 bytes, two characters per byte. Any other length or an
 * empty string gives null.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.smartkey;

import android.text.TextUtils;

public class HexParser {

    public static byte[] hexToBytes(String granted) {
        byte[] bLockNo = new byte[4];

        if (TextUtils.isEmpty(granted) || granted.length() != 8) {
            return null;
        }

        String[] tmp = new String[bLockNo.length];
        for (int i = 0; i < tmp.length; i++) {
            int index = i * 2;
            tmp[i] = granted.substring(index, index + 2);
            // Values above 7F wrap to negative bytes, so "FF" gives -1. A non-hex pair makes
            // parseInt throw.
            bLockNo[i] = (byte) Integer.parseInt(tmp[i], 16);
        }

        return bLockNo;
    }

}
