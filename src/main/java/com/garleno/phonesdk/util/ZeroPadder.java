package com.garleno.phonesdk.util;

public class ZeroPadder {
    /** The number with zeros in front up to length digits, e.g. (12, 4) gives "0012"; longer numbers stay whole. */
    public static String frontCompWithZore(int number, int length) {
        return String.format("%0" + length + "d", number);
    }
}
