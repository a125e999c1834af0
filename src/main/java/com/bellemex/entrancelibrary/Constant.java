/*
 * Shared keys and protocol codes: the preference key for the saved device list, and PKT_ packet
 * codes, each given as a byte and again as an int with an _S suffix holding the same value.
 */
package com.bellemex.entrancelibrary;

public class Constant {
    public final static String DEVICE_LIST = "Equipment";

    public final static byte PKT_RFID_BLACKLIST = 0x4;

    public static final int PKT_RFID_BLACKLIST_S = 0x4;

    public static final byte PKT_DOOR_UNLOCK = 32;

    public static final int PKT_DOOR_UNLOCK_S = 32;

    public static final byte PKT_PASSWORD_TIME = 11;

    public static final int PKT_PASSWORD_TIME_S = 11;

    public static final byte PKT_BLT_TIME = 12;

    public static final int PKT_BLT_TIME_S = 12;

    public static final byte PKT_NFC_TIME = 13;

    public static final int PKT_NFC_TIME_S = 13;

    public static final byte OPEN_TIME_LOCATION = 0;

    public static final byte OPEN_TIME_NETWORK = 1;

}
