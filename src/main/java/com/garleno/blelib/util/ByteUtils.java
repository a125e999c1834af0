package com.garleno.blelib.util;

public class ByteUtils {
    /** The byte read as unsigned, 0..255. */
    public static int getIntFromByte(byte b) {
        return b & 0xFF;
    }
}
