/*
 * Holds the shared values of a Bluetooth device service as public static fields of one class with
 * no methods. These cover Android broadcast action strings, preference key names with their text
 * defaults, protocol byte codes and bit masks, numeric timing and limit values, unit-conversion
 * factors, and app package or bundle identifier strings. Callers read the fields directly, so no
 * call order is needed and there is no setup beyond the field initializers. Most fields are static
 * final primitives or String literals, which the Java compiler copies into each class that reads
 * them, so a changed value reaches a caller only after that caller is recompiled. The few fields
 * without final are ordinary process-wide mutable statics, and none is volatile.
 */
package com.meltelio.sdk.ble.device.service;

/**
 * No constructor is declared, so Java supplies a public no-argument one; an instance can be
 * created but carries no state of its own, because every field is static.
 */
public class BleServiceConstants {

    //config
    public static int retryCountA = 1;

    /**
     * These config fields, from retryCountA above down to debugEnabled, lack final, so they are
     * read at runtime rather than inlined, and any code can reassign them. A new value is seen by
     * later reads on the same thread. Readers on other threads are not guaranteed to see it
     * without synchronization, since none of the fields is volatile.
     */
    public static int retryCountB = 1;

    public static int retryCountC = 1;

    /**
     * Holds 20 as a plain int with no unit declared; because it is mutable, code that sized an
     * array from it earlier keeps the old size after a reassignment.
     */
    public static int packetLimit = 20;

    /**
     * Starts false; because the field is not final, a reassignment at runtime changes the value
     * every later reader sees without recompiling.
     */
    public static boolean debugEnabled = false;
    //end config

    public static final int stateIdle = 0;
    /**
     * The seven state values run 0 through 6 with no gaps and no repeats, so each one maps to
     * exactly one name; a new state needs a value outside that range to stay distinct, for example
     * 7.
     */
    public static final int stateScanning = 1;
    public static final int stateConnecting = 2;
    public static final int stateConnected = 3;
    public static final int stateSyncing = 4;
    public static final int stateDisconnecting = 5;
    public static final int stateError = 6;

    public static final int modeDefault = 0;
    public static final int modeAlternate = 1;

    /**
     * Equals size1024 further down (0x400 is 1024), but the two are separate constants, so
     * changing one does not change the other.
     */
    public static final int bufferSize = 1024;

    /**
     * Must match the Android framework's BluetoothAdapter.ACTION_STATE_CHANGED string character
     * for character, because intent filters match an action only on exact string equality.
     */
    public static final String ACTION_BLUETOOTH_STATE_CHANGED = "android.bluetooth.adapter.action.STATE_CHANGED";
    /**
     * Spelled exactly like the framework's BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED value; a
     * receiver registered with this string therefore gets the same broadcasts as one registered
     * with the framework constant.
     */
    public static final String ACTION_A2DP_CONNECTION_STATE_CHANGED = "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED";
    /**
     * From here on, the app-defined actions share one prefix followed by a dot. Android compares
     * action strings whole and case-sensitively, so sender and receiver must use the same
     * constant; retyping the text by hand risks a silent mismatch.
     */
    public static final String ACTION_NOTIFICATION_LISTENER_SERVICE = "FITGO2.NOTIFICATION_LISTENER_SERVICE";
    public static final String ACTION_RESTART_SERVICE = "FITGO2.RESTART_SERVICE";
    public static final String ACTION_TAKE_PICTURE = "FITGO2.TAKE_PICTURE";

    public static final String ACTION_NEWSMS_BROADCAST = "FITGO2.NEWSMS_BROADCAST";
    public static final String ACTION_NEWCALL_BROADCAST = "FITGO2.NEWCALL_BROADCAST";

    public static final String ACTION_RUNNINGDATA_BROADCAST = "FITGO2.RUNNINGDATA_BROADCAST";
    public static final String ACTION_BLESTATECHANGED_BROADCAST = "FITGO2.BLESTATECHANGED_BROADCAST";
    public static final String ACTION_RSSIDATA_BROADCAST = "FITGO2.RSSIDATA_BROADCAST";
    public static final String ACTION_BATTERYDATA_BROADCAST = "FITGO2.BATTERYDATA_BROADCAST";

    /**
     * A file name, not a path; a different value here names a different database file, so data
     * stored under the old name is not found under the new one.
     */
    public static final String DATABASE_NAME = "ibraceletplus.db";

    public static final String ACTION_NOTIFY_SWITCH_SPORT_MODE_SUCCESS = "FITGO2.ACTION_NOTIFY_SWITCH_SPORT_MODE_SUCCESS";
    public static final String ACTION_NOTIFY_SWITCH_SPORT_MODE_ERROR = "FITGO2.ACTION_NOTIFY_SWITCH_SPORT_MODE_ERROR";
    public static final String ACTION_NOTIFY_SPORT_DATA = "FITGO2.ACTION_NOTIFY_SPORT_DATA";
    public static final String ACTION_TIMEOUT_CMD = "FITGO2.ACTION_TIMEOUT_CMD";
    public static final String ACTION_REMINDER_CMD = "FITGO2.ACTION_REMINDER_CMD";
    public static final String ACTION_NOTIFY_SAVE_UPDATE_PARAMS_SUCCESS = "FITGO2.ACTION_NOTIFY_SAVE_UPDATE_PARAMS_SUCCESS";
    public static final String ACTION_NOTIFY_SAVE_UPDATE_PARAMS_ERROR = "FITGO2.ACTION_NOTIFY_SAVE_UPDATE_PARAMS_ERROR";

    public static final String ACTION_NOTIFY_NLS = "FITGO2.ACTION_NOTIFY_NLS";


    public static final String ACTION_SHOW_SYNC_DIALOG = "FITGO2.ACTION_SHOW_SYNC_DIALOG";

    public static final String ACTION_SYNC_HISTORY = "FITGO2.ACTION_SYNC_HISTORY";

    public static final String ACTION_RELOAD_DATA = "FITGO2.ACTION_RELOAD_DATA";
    public static final String ACTION_START_SYNC_HISTORY = "FITGO2.ACTION_START_SYNC_HISTORY";
    public static final String ACTION_NOTIFY_BLE_TEST_SLEEP_MODE = "FITGO2.ACTION_NOTIFY_BLE_TEST_SLEEP_MODE";

    /**
     * Unlike the action strings, this key is not final, so it is read at runtime and a
     * reassignment changes the key that every later lookup uses.
     */
    public static String NOTIFY_INFO_KEY = "notifyinfo";


    /**
     * Each nonzero code here is a single bit, 0x01 through 0x40, so any set of them can be OR-ed
     * into one byte and split apart again with AND; for example 0x01 | 0x04 gives 0x05, and 0x05 &
     * 0x04 is nonzero.
     */
    public static final byte cmdCodeNone = 0x0;
    public static final byte cmdCodeOne = 0x01;
    public static final byte cmdCodeTwo = 0x02;
    public static final byte cmdCodeFour = 0x04;
    public static final byte cmdCodeEight = 0x08;
    public static final byte cmdCodeSixteen = 0x10;
    public static final byte cmdCodeThirtyTwo = 0x20;
    public static final byte cmdCodeSixtyFour = 0x40;
    /**
     * Java bytes are signed, so the cast turns 0x80 into -128. A byte from an array compared with
     * this constant matches, but the same byte compared with the int literal 0x80 (128) does not.
     * Masking with & 0xff gives back 128.
     */
    public static final byte flagNegative128 = (byte)0x80;
    /**
     * Same value as cmdCodeSixtyFour; 0x40 fits in a signed byte, so the cast leaves it at 64.
     */
    public static final byte flagSixtyFour = (byte)0x40;

    /**
     * Holds the same -128 as flagNegative128, so either name matches the same byte.
     */
    public static final byte flagNegative128ALT = (byte)0x80;

    /**
     * The cast makes this -86 as a signed byte. So (byte) 0xaa == 0xaa is false, because the int
     * literal stays 170, while a received byte compared with syncMagicByte is true. (b & 0xff) ==
     * 0xaa is the int-side equivalent.
     */
    public static final byte syncMagicByte = (byte)0xaa;




    /**
     * These action strings use the same shared prefix as the earlier ones; the scan-device
     * action's text differs from its constant name, so search by constant, not by text.
     */
    public static final String ACTION_SCANDEVICE_BROADCAST = "FITGO2.SCANDEVICEDATA_BROADCAST";
    public static final String ACTION_NOTIFY_SCAN_DEVICE_TIMEOUT = "FITGO2.ACTION_NOTIFY_SCAN_DEVICE_TIMEOUT";
    public static final String ACTION_SETTINGUPDATE_BROADCAST = "FITGO2.SETTINGUPDATE_BROADCAST";
    public static final String ACTION_NOTIFY_BLE_SYNC_DATA_UPDATE_PERSONAL_ERROR = "FITGO2.ACTION_NOTIFY_BLE_SYNC_DATA_UPDATE_PERSONAL_ERROR";
    public static final String ACTION_NOTIFY_BLE_SYNC_DATA_ERROR = "FITGO2.ACTION_NOTIFY_BLE_SYNC_DATA_ERROR";
    public static final String ACTION_NOTIFY_BLE_CONNECT_FALSE_ERROR = "FITGO2.ACTION_NOTIFY_BLE_CONNECT_FALSE_ERROR";
    public static final String ACTION_NOTIFY_BLE_CLEAR_DATA_SUCCESS = "FITGO2.ACTION_NOTIFY_BLE_CLEAR_DATA_SUCCESS";
    public static final String ACTION_NOTIFY_BLE_CLEAR_DATA_ERROR = "FITGO2.ACTION_NOTIFY_BLE_CLEAR_DATA_ERROR";
    public static final String ACTION_NOTIFY_BLE_SET_PERSONAL_INFO_SUCCESS = "FITGO2.ACTION_NOTIFY_BLE_SET_PERSONAL_INFO_SUCCESS";
    public static final String ACTION_NOTIFY_BLE_SET_PERSONAL_INFO_ERROR = "FITGO2.ACTION_NOTIFY_BLE_SET_PERSONAL_INFO_ERROR";
    public static final String ACTION_NOTIFY_BLE_SEND_CMD_TIMEOUT = "FITGO2.ACTION_NOTIFY_BLE_SEND_CMD_TIMEOUT";
    public static final String ACTION_NOTIFY_AUTH_DEVICE = "FITGO2.ACTION_NOTIFY_AUTH_DEVICE";
    public static final String ACTION_NOTIFY_UPDATED_BINDED_DEVICE = "FITGO2.ACTION_NOTIFY_UPDATED_BINDED_DEVICE";

    public static final String ACTION_APP_LOGOUT = "FITGO2.ACTION_APP_LOGOUT";

    public static final String ACTION_NOTIFY_RELOAD_DATA = "FITGO2.ACTION_NOTIFY_RELOAD_DATA";
    public static final String ACTION_NOTIFY_DEVICE_FIRMWARE_VERSION = "FITGO2.ACTION_NOTIFY_DEVICE_FIRMWARE_VERSION";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_VERSION = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_VERSION";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_DOWNLOAD_START = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_DOWNLOAD_START";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_DOWNLOAD_SUCCESS = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_DOWNLOAD_SUCCESS";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_DOWNLOAD_ERROR = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_DOWNLOAD_ERROR";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_START = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_START";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_PROCEEDING = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_PROCEEDING";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_SUCCESS = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_SUCCESS";
    public static final String ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_ERROR = "FITGO2.ACTION_NOTIFY_SERVER_FIRMWARE_START_UPGRADE_ERROR";

    public static final String ACTION_NOTIFY_SAVE_SLEEP_PREFERENCE_SUCCESS = "FITGO2.ACTION_NOTIFY_SAVE_SLEEP_PREFERENCE_SUCCESS";
    public static final String ACTION_NOTIFY_SAVE_SLEEP_PREFERENCE_ERROR = "FITGO2.ACTION_NOTIFY_SAVE_SLEEP_PREFERENCE_ERROR";


    /**
     * The hex literals in this block are ordinary ints; no unit is declared anywhere in the class.
     */
    public static final int versionOne = 0x01;
    /**
     * 0x2710 is 10000 in decimal. Later names such as timeout5000 (0x1388) and delay1000 (0x3e8)
     * spell their decimal value in the name, which lets a hex literal be checked against it.
     */
    public static final int timeout10000 = 0x2710;
    public static final int timeout5000 = 0x1388;
    public static final int delay1000 = 0x3e8;
    public static final int delay2000 = 0x7d0;
    public static final int delay3000 = 0xbb8;
    /**
     * Same value as timeout10000, but a separate constant, so the two can be changed
     * independently.
     */
    public static final int timeout10000Alt = 0x2710;
    public static final int delay3000Alt = 0xbb8;

    /**
     * 0x64 is 100 and size200 below is 0xc8, that is 200; size300 is 0x12c, that is 300.
     */
    public static final int size100 = 0x64;
    public static final int timeout6000 = 0x1770;
    public static final int timeout15000 = 0x3a98;
    /**
     * 0x493E0 works out as 4·65536 + 9·4096 + 3·256 + 0xE0 = 300000, five times interval60000
     * (0xea60, 60000).
     */
    public static final int interval300000 = 0x493E0;
    public static final int timeout4000 = 0xfa0;
    public static final int delay2000Alt = 0x7d0;
    public static final int interval60000 = 0xea60;
    public static final int delay2000Second = 0x7d0;
    public static final int size200 = 0xc8;
    public static final int size300 = 0x12c;
    public static final int timeout15000Alt = 0x3a98;
    public static final int delay3000Second = 0xbb8;
    public static final int timeout20000 = 0x4e20;
    public static final int interval60000Alt = 0xea60;
    /**
     * 0x36EE80 is 3600000, that is 60 × 60000; all three values fit easily in an int, whose limit
     * is 2147483647.
     */
    public static final int interval3600000 = 0x36EE80;
    public static final int timeout15000Third = 0x3a98;
    public static final int timeout6000Alt = 0x1770;
    public static final int timeout15000Fourth = 0x3a98;
    public static final int delay2000Third = 0x7d0;

    /**
     * All command type values are at most 0x7f, so unlike flagNegative128 they fit a signed byte
     * without a cast and compare equal to their int literals.
     */
    public static final byte cmdTypeOne          = 0x01;
    public static final byte cmdTypeThree        = 0x03;
    public static final byte cmdTypeFour         = 0x04;
    public static final byte cmdTypeFive          = 0x05;
    public static final byte cmdTypeSix           = 0x06;
    public static final byte cmdTypeSeven         = 0x07;
    public static final byte cmdTypeEight         = 0x08;
    public static final byte cmdTypeNine          = 0x09;
    public static final byte cmdTypeTen           = 0x0a;
    public static final byte cmdTypeEleven        = 0x0b;
    public static final byte cmdTypeTwelve        = 0x0c;
    public static final byte cmdTypeThirteen      = 0x0d;
    public static final byte cmdTypeFourteen      = 0x0e;
    public static final byte cmdTypeFifteen       = 0x0f;
    public static final byte cmdTypeSixteen       = 0x10;
    public static final byte cmdTypeSeventeen      = 0x11;
    public static final byte cmdTypeEighteen        = 0x12;
    public static final byte cmdTypeNineteen       = 0x13;
    public static final byte cmdTypeTwenty       = 0x14;
    public static final byte cmdTypeTwentyOne       = 0x15;
     public static final byte cmdTypeTwentyTwo      = 0x16;
    /**
     * The only negative values in this group, so they cannot collide with the non-negative codes
     * and sizes around them.
     */
    public static final int errorCodeNeg200 = -200;
    public static final int errorCodeNeg195 = -195;
    public static final int delay2000Fourth = 0x7d0;
    public static final int timeout5000Alt = 0x1388;
    public static final int timeout1000 = 0x3e8;
    /**
     * Ends with a slash, so a relative path without a leading slash can be appended directly; base
     * plus "x" gives the base followed by "x" with exactly one separator.
     */
    public static final String SERVER_BASE_URL = "http://api.vendor.example:8081/";


    /**
     * These preference keys are compared as exact strings, so capitalization matters;
     * "Enable_New_Sms" and "Enable_New_SMS" would be two different keys.
     */
    public static final String ENABLE_NEW_SMS = "Enable_New_Sms";
    public static final String ENABLE_NEW_MOBILEQQ = "Enable_New_MobileQQ";
    public static final String ENABLE_NEW_WECHAT = "Enable_New_WeChat";
    public static final String ENABLE_NEW_FACEBOOK = "Enable_New_Facebook";
    public static final String ENABLE_NEW_TWITTER = "Enable_New_Twitter";


    public static final String ENABLE_NEW_SKYPE = "Enable_New_Skype";
    public static final String ENABLE_NEW_LINE = "Enable_New_Line";
    public static final String ENABLE_NEW_WHATSAPP = "Enable_New_Whatsapp";

    public static final String ENABLE_REMOTE_CONTROL_MUSIC = "Enable_Remote_Control_Music";
    public static final String ENABLE_REMOTE_CONTROL_CAMERA = "Enable_Remote_Control_Camera";

    /**
     * Takes two positional arguments. String.format(LAST_READ_BAND_DATA_TIME_FORMAT, "42", "AB")
     * gives "User_42_Mac_AB_Last_Read_Band_Data_Time", so each pair of arguments yields its own
     * key.
     */
    public static final String LAST_READ_BAND_DATA_TIME_FORMAT = "User_%1$s_Mac_%2$s_Last_Read_Band_Data_Time";
    /**
     * Holds text identical to the format above, so for the same two arguments both produce the
     * same key, and a value stored through one is read through the other.
     */
    public static final String LAST_READ_BAND_DATA_TIME_FORMAT_ALT = "User_%1$s_Mac_%2$s_Last_Read_Band_Data_Time";
    public static final String LAST_READ_BAND_SLEEP_DATA_TIME = "Last_Read_Band_Sleep_Data_Time";


    public static final String ENABLE_VIBRATE_MODE = "Enable_Vibrate_Mode";
    public static final String ENABLE_RING_MODE = "Enable_Ring_Mode";
    /**
     * Plain key text; it has no placeholder, unlike the format strings above.
     */
    public static final String ENABLE_DEBUG_SEND_SIGNAL = "Enable_Debug_send_signal_to_ibraceletplus";

    public static final String SLEEPING_MODE = "Sleeping_Mode";
    public static final String ENABLE_SYNC_HISTORY_DATA = "Enable_Sync_History_data";

    public static final String ENABLE_RECV_NEWS = "Enable_Recv_News";
    public static final String ENABLE_ALARM_NOTIFY = "Enable_Alarm_Notify";
    public static final String ENABLE_ALARM_SIT_LONG = "Enable_Alarm_Sit_Long";
    /**
     * Stored as text. Boolean.parseBoolean returns true only for "true" in any letter case, so
     * this value and any other non-"true" text both parse to false.
     */
    public static final String FALSE_STRING = "false";

    /**
     * The first alarm's keys; later alarms repeat the pattern with a different digit.
     * String.format("Enable_Alarm_%d_Clock_Period_%d", 2, 5) produces the same text as
     * ENABLE_ALARM_2_CLOCK_PERIOD_5.
     */
    public static final String ENABLE_ALARM_1_CLOCK = "Enable_Alarm_1_Clock";
    public static final String ENABLE_ALARM_1_CLOCK_HOUR_1 = "Enable_Alarm_1_Clock_Hour_1";
    public static final String ENABLE_ALARM_1_CLOCK_MINUTE_1 = "Enable_Alarm_1_Clock_Minute_1";
    public static final String ENABLE_ALARM_1_CLOCK_SMART_ALARM_1 = "Enable_Alarm_1_Clock_Smart_Alarm_1";


    /**
     * Written in decimal, unlike the hex timing values above; the two notations compile to
     * identical ints.
     */
    public static final int timeout8000 = 8000;
    public static final int timeout5000Third = 5000;
    /**
     * 0x927c0 is 600000, that is 10 × 60000.
     */
    public static final int interval600000 = 0x927c0;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;
    public static final int size1024 = 0x400;

    /**
     * Float literals with the f suffix; both 2.5 and 1.0 are exactly representable in binary, so
     * no rounding applies to them.
     */
    public static final float scaleTwoPointFive = 2.5f;
    public static final float scaleOne = 1.0f;
    public static final int threshold30 = 30;
    public static final int threshold20 = 20;
    public static final int threshold10 = 10;
    public static final int indexZero = 0;
    public static final int limit100 = 100;
    public static final int limit10 = 10;
    public static final int limit3 = 3;
    public static final int limit0 = 0;
    public static final int levelThree = 3;
    public static final int levelTwo = 2;
    public static final int levelOne = 1;
    public static final int levelZero = 0;
    /**
     * The one negative level, below levelZero, so it cannot equal any of the non-negative levels.
     */
    public static final int levelNone = -1;

    public static final String LOCAL_CITY_NAME = "Local_City_Name";

    public static final String ENABLE_SYNC_BACKGROUND = "Enable_Sync_Background";
    public static final String ENABLE_ANTI_LOST = "Enable_Anti_Lost";
    public static final String ENABLE_NEW_EMAIL = "Enable_New_Email";
    public static final String ENABLE_NEW_CALL = "Enable_New_Call";

    public static final String PROJECT_IPSVR = "ronaldo-ipsvr";
    /**
     * Periods 2 through 7 of the third alarm sit here, while its period 1 key and the rest of its
     * keys appear further down; together they cover 1 to 7.
     */
    public static final String ENABLE_ALARM_3_CLOCK_PERIOD_2 = "Enable_Alarm_3_Clock_Period_2";
    public static final String ENABLE_ALARM_3_CLOCK_PERIOD_3 = "Enable_Alarm_3_Clock_Period_3";
    public static final String ENABLE_ALARM_3_CLOCK_PERIOD_4 = "Enable_Alarm_3_Clock_Period_4";
    public static final String ENABLE_ALARM_3_CLOCK_PERIOD_5 = "Enable_Alarm_3_Clock_Period_5";
    public static final String ENABLE_ALARM_3_CLOCK_PERIOD_6 = "Enable_Alarm_3_Clock_Period_6";
    public static final String ENABLE_ALARM_3_CLOCK_PERIOD_7 = "Enable_Alarm_3_Clock_Period_7";
    public static final String ENABLE_ALARM_4_CLOCK = "Enable_Alarm_4_Clock";
    public static final String ENABLE_ALARM_4_CLOCK_HOUR_1 = "Enable_Alarm_4_Clock_Hour_1";
    public static final String ENABLE_ALARM_4_CLOCK_MINUTE_1 = "Enable_Alarm_4_Clock_Minute_1";
    public static final String ENABLE_ALARM_4_CLOCK_SMART_ALARM_1 = "Enable_Alarm_4_Clock_Smart_Alarm_1";
    /**
     * Two distinct keys differ only by the word "Alarm", as with SMART_ALARM_1 just above;
     * swapping them reads or writes a different stored value.
     */
    public static final String ENABLE_ALARM_4_CLOCK_SMART_1 = "Enable_Alarm_4_Clock_Smart_1";
    public static final String ENABLE_ALARM_4_CLOCK_PERIOD_1 = "Enable_Alarm_4_Clock_Period_1";
    public static final String ENABLE_ALARM_4_CLOCK_PERIOD_2 = "Enable_Alarm_4_Clock_Period_2";
    public static final String ENABLE_ALARM_4_CLOCK_PERIOD_3 = "Enable_Alarm_4_Clock_Period_3";
    public static final String ENABLE_ALARM_4_CLOCK_PERIOD_4 = "Enable_Alarm_4_Clock_Period_4";
    public static final String ENABLE_ALARM_4_CLOCK_PERIOD_5 = "Enable_Alarm_4_Clock_Period_5";
    public static final String ENABLE_ALARM_4_CLOCK_PERIOD_6 = "Enable_Alarm_4_Clock_Period_6";
    public static final String ENABLE_ALARM_4_CLOCK_PERIOD_7 = "Enable_Alarm_4_Clock_Period_7";
    public static final String ENABLE_ALARM_IDLE = "Enable_Alarm_Idle";
    /**
     * Same text as FALSE_STRING, so the two are interchangeable wherever a string comparison is
     * made.
     */
    public static final String FALSE_STRING_ALT = "false";
    public static final String ENABLE_ALARM_IDLE_MINUTES = "Enable_Alarm_Idle_Minutes";
    public static final String ENABLE_ALARM_IDLE_BEGIN_HOUR = "Enable_Alarm_Idle_Begin_Hour";
    public static final String ENABLE_ALARM_IDLE_END_HOUR = "Enable_Alarm_Idle_End_Hour";


    /**
     * Defaults kept as text; Integer.parseInt turns "90", "8" and "18" into 90, 8 and 18, and
     * parsing non-numeric text would throw NumberFormatException.
     */
    public static final String DEFAULT_VALUE_90 = "90";
    public static final String DEFAULT_VALUE_8 = "8";
    public static final String DEFAULT_VALUE_18 = "18";
    /**
     * Completes the first alarm's key set begun above, with the same Smart_1 and Period_1 to 7
     * pattern as the other alarms.
     */
    public static final String ENABLE_ALARM_1_CLOCK_SMART_1 = "Enable_Alarm_1_Clock_Smart_1";
    public static final String ENABLE_ALARM_1_CLOCK_PERIOD_1 = "Enable_Alarm_1_Clock_Period_1";
    public static final String ENABLE_ALARM_1_CLOCK_PERIOD_2 = "Enable_Alarm_1_Clock_Period_2";
    public static final String ENABLE_ALARM_1_CLOCK_PERIOD_3 = "Enable_Alarm_1_Clock_Period_3";
    public static final String ENABLE_ALARM_1_CLOCK_PERIOD_4 = "Enable_Alarm_1_Clock_Period_4";
    public static final String ENABLE_ALARM_1_CLOCK_PERIOD_5 = "Enable_Alarm_1_Clock_Period_5";
    public static final String ENABLE_ALARM_1_CLOCK_PERIOD_6 = "Enable_Alarm_1_Clock_Period_6";
    public static final String ENABLE_ALARM_1_CLOCK_PERIOD_7 = "Enable_Alarm_1_Clock_Period_7";
    public static final String ENABLE_ALARM_2_CLOCK = "Enable_Alarm_2_Clock";
    public static final String ENABLE_ALARM_2_CLOCK_HOUR_1 = "Enable_Alarm_2_Clock_Hour_1";
    public static final String ENABLE_ALARM_2_CLOCK_MINUTE_1 = "Enable_Alarm_2_Clock_Minute_1";
    public static final String ENABLE_ALARM_2_CLOCK_SMART_ALARM_1 = "Enable_Alarm_2_Clock_Smart_Alarm_1";
    public static final String ENABLE_ALARM_2_CLOCK_SMART_1 = "Enable_Alarm_2_Clock_Smart_1";
    public static final String ENABLE_ALARM_2_CLOCK_PERIOD_1 = "Enable_Alarm_2_Clock_Period_1";
    public static final String ENABLE_ALARM_2_CLOCK_PERIOD_2 = "Enable_Alarm_2_Clock_Period_2";
    public static final String ENABLE_ALARM_2_CLOCK_PERIOD_3 = "Enable_Alarm_2_Clock_Period_3";
    public static final String ENABLE_ALARM_2_CLOCK_PERIOD_4 = "Enable_Alarm_2_Clock_Period_4";
    public static final String ENABLE_ALARM_2_CLOCK_PERIOD_5 = "Enable_Alarm_2_Clock_Period_5";
    public static final String ENABLE_ALARM_2_CLOCK_PERIOD_6 = "Enable_Alarm_2_Clock_Period_6";
    public static final String ENABLE_ALARM_2_CLOCK_PERIOD_7 = "Enable_Alarm_2_Clock_Period_7";
    public static final String ENABLE_ALARM_3_CLOCK = "Enable_Alarm_3_Clock";
    public static final String ENABLE_ALARM_3_CLOCK_HOUR_1 = "Enable_Alarm_3_Clock_Hour_1";
    public static final String ENABLE_ALARM_3_CLOCK_MINUTE_1 = "Enable_Alarm_3_Clock_Minute_1";
    public static final String ENABLE_ALARM_3_CLOCK_SMART_ALARM_1 = "Enable_Alarm_3_Clock_Smart_Alarm_1";
    public static final String ENABLE_ALARM_3_CLOCK_SMART_1 = "Enable_Alarm_3_Clock_Smart_1";
    public static final String ENABLE_ALARM_3_CLOCK_PERIOD_1 = "Enable_Alarm_3_Clock_Period_1";


    public static final String PROJECT_MEMBER = "ronaldo-member";
    /**
     * Period 7 of the medicine alarm; periods 1 to 6 are declared further down, so the set is
     * split across the class.
     */
    public static final String ENABLE_ALARM_MEDICINE_PERIOD_7 = "Enable_Alarm_Medicine_Period_7";

    /************************************SLEEP START*****************************************/
    public static final String AUTO_SLEEP_1_ENABLE = "Auto_Sleep_1_Enable";
    /**
     * A boolean default, unlike the string defaults elsewhere; only slot 1 starts enabled, while
     * slots 2 and 3 default to false.
     */
    public static final boolean AUTO_SLEEP_1_DEFAULT_ENABLED = true;

    /**
     * These keys mix lowercase "start_hour" with a capitalized prefix; lookups are exact, so the
     * casing must be kept as written.
     */
    public static final String AUTO_SLEEP_1_START_HOUR = "Auto_Sleep_1_start_hour";
    public static final String AUTO_SLEEP_1_START_MIN = "Auto_Sleep_1_start_min";
    public static final String AUTO_SLEEP_1_END_HOUR = "Auto_Sleep_1_end_hour";
    public static final String AUTO_SLEEP_1_END_MIN = "Auto_Sleep_1_end_min";
    
    /**
     * Four text defaults follow each sleep slot's keys; Integer.parseInt gives 23, 0, 7 and 0.
     */
    public static final String DEFAULT_VALUE_23 = "23";
    public static final String DEFAULT_VALUE_ZERO = "0";
    public static final String DEFAULT_VALUE_7 = "7";
    public static final String DEFAULT_VALUE_ZERO_ALT = "0";
    
    public static final String AUTO_SLEEP_2_ENABLE = "Auto_Sleep_2_Enable";
    public static final boolean AUTO_SLEEP_2_DEFAULT_ENABLED = false;

    public static final String AUTO_SLEEP_2_START_HOUR = "Auto_Sleep_2_start_hour";
    public static final String AUTO_SLEEP_2_START_MIN = "Auto_Sleep_2_start_min";
    public static final String AUTO_SLEEP_2_END_HOUR = "Auto_Sleep_2_end_hour";
    public static final String AUTO_SLEEP_2_END_MIN = "Auto_Sleep_2_end_min";


    /**
     * Same values as slot 1's defaults but separate constants, so changing one slot's default
     * leaves the other slots unchanged.
     */
    public static final String DEFAULT_VALUE_23_ALT = "23";
    public static final String DEFAULT_VALUE_ZERO_B = "0";
    public static final String DEFAULT_VALUE_7_ALT = "7";
    public static final String DEFAULT_VALUE_ZERO_C = "0";


    public static final String AUTO_SLEEP_3_ENABLE = "Auto_Sleep_3_Enable";
    public static final boolean AUTO_SLEEP_3_DEFAULT_ENABLED = false;

    public static final String AUTO_SLEEP_3_START_HOUR = "Auto_Sleep_3_start_hour";
    public static final String AUTO_SLEEP_3_START_MIN = "Auto_Sleep_3_start_min";
    public static final String AUTO_SLEEP_3_END_HOUR = "Auto_Sleep_3_end_hour";

    public static final String ENABLE_ALARM_IDLE_PERIOD = "Enable_Alarm_Idle_Period";
    /**
     * As a number, 127 is 0x7f, the seven lowest bits all set, which is the same value as maskMax
     * further down.
     */
    public static final String DEFAULT_VALUE_127 = "127";
    public static final String ENABLE_ALARM_IDLE_PERIOD_1 = "Enable_Alarm_Idle_Period_1";
    public static final String ENABLE_ALARM_IDLE_PERIOD_2 = "Enable_Alarm_Idle_Period_2";
    public static final String ENABLE_ALARM_IDLE_PERIOD_3 = "Enable_Alarm_Idle_Period_3";
    public static final String ENABLE_ALARM_IDLE_PERIOD_4 = "Enable_Alarm_Idle_Period_4";
    public static final String ENABLE_ALARM_IDLE_PERIOD_5 = "Enable_Alarm_Idle_Period_5";
    public static final String ENABLE_ALARM_IDLE_PERIOD_6 = "Enable_Alarm_Idle_Period_6";
    public static final String ENABLE_ALARM_IDLE_PERIOD_7 = "Enable_Alarm_Idle_Period_7";
    /**
     * The medicine alarm has three numbered entries, each with its own hour and minute keys, and
     * shares one set of smart and period keys.
     */
    public static final String ENABLE_ALARM_MEDICINE_1 = "Enable_Alarm_Medicine_1";
    public static final String ENABLE_ALARM_MEDICINE_2 = "Enable_Alarm_Medicine_2";
    public static final String ENABLE_ALARM_MEDICINE_3 = "Enable_Alarm_Medicine_3";
    public static final String ENABLE_ALARM_MEDICINE_1_HOUR_1 = "Enable_Alarm_Medicine_1_Hour_1";
    public static final String ENABLE_ALARM_MEDICINE_1_MINUTE_1 = "Enable_Alarm_Medicine_1_Minute_1";
    public static final String ENABLE_ALARM_MEDICINE_2_HOUR_1 = "Enable_Alarm_Medicine_2_Hour_1";
    public static final String ENABLE_ALARM_MEDICINE_2_MINUTE_1 = "Enable_Alarm_Medicine_2_Minute_1";
    public static final String ENABLE_ALARM_MEDICINE_3_HOUR_1 = "Enable_Alarm_Medicine_3_Hour_1";
    public static final String ENABLE_ALARM_MEDICINE_3_MINUTE_1 = "Enable_Alarm_Medicine_3_Minute_1";
    public static final String ENABLE_ALARM_MEDICINE_SMART_ALARM_1 = "Enable_Alarm_Medicine_Smart_Alarm_1";
    public static final String ENABLE_ALARM_MEDICINE_SMART_1 = "Enable_Alarm_Medicine_Smart_1";
    public static final String ENABLE_ALARM_MEDICINE_PERIOD_1 = "Enable_Alarm_Medicine_Period_1";
    public static final String ENABLE_ALARM_MEDICINE_PERIOD_2 = "Enable_Alarm_Medicine_Period_2";
    public static final String ENABLE_ALARM_MEDICINE_PERIOD_3 = "Enable_Alarm_Medicine_Period_3";
    public static final String ENABLE_ALARM_MEDICINE_PERIOD_4 = "Enable_Alarm_Medicine_Period_4";
    public static final String ENABLE_ALARM_MEDICINE_PERIOD_5 = "Enable_Alarm_Medicine_Period_5";
    public static final String ENABLE_ALARM_MEDICINE_PERIOD_6 = "Enable_Alarm_Medicine_Period_6";

    public static final String PROJECT_GEARCENTER = "ronaldo-gearcenter";

    /**
     * Key casing is not uniform ("userid" against "Gender"); stored values are found only under
     * the exact text.
     */
    public static final String KEY_USERID = "userid";
    public static final String KEY_GENDER = "Gender";
    public static final String KEY_HEIGHT = "Height";
    public static final String KEY_WEIGHT = "Weight";
    public static final String KEY_STEP_STRIDE = "StepStride";
    public static final String KEY_BIRTHDAY = "Birthday";
    public static final String KEY_DISTANCE_UNIT = "DistanceUnit";
    /**
     * Its default, on the next line, is text with no characters, unlike the numeric-text defaults.
     */
    public static final String KEY_BLE_DISCONNECT_MODE = "ble_disconnect_mode";
    public static final String DEFAULT_BLE_DISCONNECT_MODE = "";
    public static final String KEY_UPDATE_USERINFO_STATE = "update_userinfo_state";
    public static final String KEY_LATITUDE = "latitude";
    public static final String KEY_LONGITUDE = "longitude";
    public static final String KEY_ADDR = "addr";
    public static final String KEY_SYNC_ALARM_STATE = "sync_alarm_state";
    public static final String KEY_INTERVAL_TIMER_STATE = "interval_timer_state";
    public static final String KEY_REMINDER_TIMER_STATE = "reminder_timer_state";
    public static final String DEFAULT_USERNAME = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_USERID = "";
    public static final String DEFAULT_EMPTY_VALUE = "";
    /**
     * Defaults here are strings; callers that need numbers must parse them, for example
     * Integer.parseInt("172") gives 172.
     */
    public static final String DEFAULT_GENDER = "1";
    public static final String DEFAULT_HEIGHT = "172";
    public static final String DEFAULT_WEIGHT = "60";
    public static final String DEFAULT_VALUE_45 = "45";
    public static final String DEFAULT_VALUE_60 = "60";
    public static final String DEFAULT_VALUE_ZERO_H = "0";

    /**
     * Completes slot 3's four keys, whose other three sit near the top of the sleep section.
     */
    public static final String AUTO_SLEEP_3_END_MIN = "Auto_Sleep_3_end_min";


    /**
     * Slot 3's defaults repeat the 23, 0, 7, 0 values of slots 1 and 2 as independent constants.
     */
    public static final String DEFAULT_VALUE_23_B = "23";
    public static final String DEFAULT_VALUE_ZERO_E = "0";
    public static final String DEFAULT_VALUE_7_B = "7";
    public static final String DEFAULT_VALUE_ZERO_F = "0";

    /************************************SLEEP END*****************************************/

    public static final String ENABLE_KEY_TONE = "Enable_KeyTone";
    /**
     * Plain key names; the boolean defaults below are separate constants, each false.
     */
    public static final String ENABLE_VIBRATION = "Enable_Vibration";

    public static final String ENABLE_CHIME = "Enable_Chime";
    public static final boolean DEFAULT_FLAG_FALSE = false;

    public static final boolean DEFAULT_FLAG_FALSE_B = false;




    public static final boolean DEFAULT_FLAG_FALSE_C = false;

    /**
     * Weather keys use camel case without underscores, unlike the underscore style of the alarm
     * keys.
     */
    public static final String WEATHER_TEMP_CITY = "WeatherTempCity";
    public static final String WEATHER_TEMP_TODAY = "WeatherTempToday";
    public static final String WEATHER_FROM_IMG_ID = "WeatherFromImgId";
    public static final String WEATHER_TO_IMG_ID = "WeatherToImgId";
    public static final String WEATHER_TIMESTAMP = "WeatherTimeStamp";
    public static final String WEATHER_CONDITION = "WeatherCondition";
    public static final String WEATHER_WIND_SPEED = "WeatherWindSpeed";

    /**
     * Lowercase snake-case keys; each name shares the "temp_running_data_" prefix and differs only
     * in its last word.
     */
    public static final String TEMP_RUNNING_DATA_TIMESTAMP = "temp_running_data_timestamp";
    public static final String TEMP_RUNNING_DATA_STEP = "temp_running_data_step";
    public static final String TEMP_RUNNING_DATA_DISTANCE = "temp_running_data_distance";
    public static final String TEMP_RUNNING_DATA_CALORIE = "temp_running_data_calorie";

    public static final String TEMP_BATTERY_VALUE = "temp_battery_value";
    public static final String CUR_BLE_STATE = "cur_ble_state";

    public static final String KEY_USERNAME = "username";
    public static final String KEY_NICKNAME = "nickname";


    /**
     * Like SERVER_BASE_URL, it ends with a slash, so relative paths join without a doubled or
     * missing separator.
     */
    public static final String SERVER_OPENAPI_URL = "https://openapi.vendor.example/";



    public static final int count3 = 3;
    public static final int count4 = 4;
    public static final int count5 = 5;
    public static final int count6 = 6;
    public static final int count7 = 7;
    public static final int count8 = 8;

    /**
     * These factors are mutable floats read at runtime, so a reassignment changes later
     * calculations everywhere. Two factors named for kilometres to miles hold different values: 10
     * × 0.78 = 7.8, but 10 × 0.6213712 ≈ 6.21, so pick the one a calculation actually needs.
     */
    public static float factorKmToMile = 0.78f;
    public static float factorMeterToFoot = 2.2f;
    /**
     * 1 metre is about 3.2808 feet, so 100 × 3.2808 ≈ 328.08.
     */
    public static float factorMeterToFootAlt = 3.2808f;
    /**
     * 1 metre equals 39.37008 inches, and factorCmToInch below is one hundredth of it, 0.3937008.
     */
    public static float factorMeterToInch = 39.37008f;
    public static float factorKmToMileAlt = 0.6213712f;
    public static float factorCmToInch = 0.3937008f;
    public static float factorStrideCoefficient = 0.42f;
    /**
     * The reciprocal of 63360, the number of inches in a mile, so 63360 × 1.5782829e-05 ≈ 1.0.
     */
    public static float factorInchToMile = 1.5782829e-05f;
    /**
     * Held in float precision, so products carry about seven significant decimal digits; very
     * small factors such as 0.000315f are stored as the nearest float.
     */
    public static float calorieFactorBase = 30.0f;
    public static float calorieFactorA = 0.000315f;
    public static float calorieFactorB = 0.00495f;

    /**
     * Three consecutive values, 0 to 2, each distinct.
     */
    public static final int unitTypeZero = 0;
    public static final int unitTypeOne = 1;
    public static final int unitTypeTwo = 2;

    /**
     * Goal keys share the "goal_" prefix and are all lowercase.
     */
    public static final String KEY_GOAL_STEPS = "goal_steps";
    public static final String KEY_GOAL_DISTANCE = "goal_distance";
    public static final String KEY_GOAL_CALORIES = "goal_calories";
    public static final String KEY_GOAL_ACTIVITY = "goal_activity";

    /**
     * 4000 is exactly twice threshold2000.
     */
    public static final int threshold4000 = 4000;
    public static final int threshold2000 = 2000;

    /**
     * Text in hyphenated year-month-day form, which a SimpleDateFormat with pattern "yyyy-MM-dd"
     * parses.
     */
    public static final String DEFAULT_BIRTHDAY = "1980-01-01";

    public static final String DEFAULT_VALUE_1 = "1";

    public static final String DEFAULT_VALUE_ZERO_G = "0";

    /**
     * Consecutive values 1 to 12, then 100 and 101; all fit in an int without overflow.
     */
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;
    public static final int indexFour = 4;
    public static final int indexFive = 5;
    public static final int indexSix = 6;
    public static final int indexSeven = 7;
    public static final int indexEight = 8;
    public static final int indexNine = 9;
    public static final int indexTen = 10;
    public static final int indexEleven = 11;
    public static final int indexTwelve = 12;
    public static final int index100 = 100;
    public static final int index101 = 101;
    /**
     * 0 and 1 pairs; switchOffAlt, switchOffB and their partners below hold the same values under
     * other names.
     */
    public static final int switchOff = 0;
    public static final int switchOn = 1;
    public static final int stageZero = 0;
    public static final int stageOne = 1;
    public static final int stageTwo = 2;
    public static final int stageThree = 3;
    public static final int count0 = 0;
    public static final int count1 = 1;
    public static final int count2 = 2;

    public static final String PROJECT_DEVELOPER = "developer";

    public static final boolean DEFAULT_SWITCH_OFF_D = false;
    public static final boolean DEFAULT_SWITCH_OFF_E = false;
    public static final boolean DEFAULT_SWITCH_OFF_F = false;
    public static final boolean DEFAULT_SWITCH_OFF_G = false;
    public static final boolean DEFAULT_SWITCH_ON_H = true;
    public static final boolean DEFAULT_SWITCH_ON_I = true;
    public static final boolean DEFAULT_SWITCH_ON_J = true;
    public static final boolean DEFAULT_SWITCH_ON_K = true;

    /**
     * These package names are not final, so they are read at runtime and can be reassigned.
     * Android package names compare exactly, with case, against a notification or package name.
     */
    public static String PACKAGE_WECHAT = "com.tencent.mm";
    public static String PACKAGE_MOBILEQQ = "com.tencent.mobileqq";
    public static String PACKAGE_FACEBOOK = "com.facebook.katana";
    public static String PACKAGE_TWITTER = "com.twitter.android";
    public static String PACKAGE_SKYPE = "com.skype.raider";
    /**
     * A second package string alongside PACKAGE_SKYPE; a check against only one of the two does
     * not match the other.
     */
    public static String PACKAGE_SKYPE_ROVER = "com.skype.rover";
    public static String PACKAGE_LINE = "jp.naver.line.android";
    public static String PACKAGE_WHATSAPP = "com.whatsapp";
    /**
     * No initializer, so it is null until assigned. Protected makes it reachable from this package
     * and from subclasses.
     */
    protected static String cachedValue;

    /**
     * typeCode0 to typeCode8 here continue as typeCode9 to typeCode29 further down, a contiguous
     * run of 0 to 29.
     */
    public static final int typeCode0 = 0;
    public static final int typeCode1 = 1;
    public static final int typeCode2 = 2;
    public static final int typeCode3 = 3;
    public static final int typeCode4 = 4;
    public static final int typeCode5 = 5;
    public static final int typeCode6 = 6;
    public static final int typeCode7 = 7;
    public static final int typeCode8 = 8;

    /**
     * option1 and option1Alt, like option6 and option6Alt, are equal, so code comparing against
     * either name gets the same result.
     */
    public static final int option300 = 300;
    public static final int option30 = 30;
    public static final int option8 = 8;
    public static final int option1 = 1;
    public static final int option1Alt = 1;
    public static final int option4 = 4;
    public static final int option5 = 5;
    public static final int option3 = 3;
    public static final int option6 = 6;
    public static final int option22 = 22;
    public static final String KEY_FIRST_SYNC_HISTORYDATA = "first_sync_historydata";
    public static final int option6Alt = 6;
    public static final int option16 = 16;
    /**
     * Starts with a slash and has no trailing one, so joining with HEAD_IMAGE_FILE needs a
     * separator: new File(dir, name) adds it, while plain concatenation would run the names
     * together.
     */
    public static final String IMAGE_DIR = "/fitgo2/imgs";
    public static final String HEAD_IMAGE_FILE = "headimg.jpg";
    public static final String HEAD_IMAGE_TEMP_FILE = "headimg_temp.jpg";
    /**
     * Seven true defaults here and three false ones after them; the group of four false and four
     * true defaults above uses separate constants.
     */
    public static final boolean DEFAULT_SWITCH_ON_A = true;
    public static final boolean DEFAULT_SWITCH_ON_B = true;
    public static final boolean DEFAULT_SWITCH_ON_C = true;
    public static final boolean DEFAULT_SWITCH_ON_D = true;
    public static final boolean DEFAULT_SWITCH_ON_E = true;
    public static final boolean DEFAULT_SWITCH_ON_F = true;
    public static final boolean DEFAULT_SWITCH_ON_G = true;
    public static final boolean DEFAULT_SWITCH_OFF_A = false;
    public static final boolean DEFAULT_SWITCH_OFF_B = false;
    public static final boolean DEFAULT_SWITCH_OFF_C = false;

    public static final String PROJECT_DC = "ronaldo-dc";

    public static final int switchOffAlt = 0;
    public static final int switchOnAlt = 1;
    public static final int switchOffB = 0;
    public static final int switchOnB = 1;
    public static final int code10 = 10;
    public static final int code11 = 11;
    /**
     * The digit constants equal their own value, 0 to 9.
     */
    public static final int digit0 = 0;
    public static final int digit1 = 1;
    public static final int digit2 = 2;
    public static final int digit3 = 3;
    public static final int digit4 = 4;
    public static final int digit5 = 5;
    public static final int digit6 = 6;
    public static final int digit7 = 7;
    public static final int digit8 = 8;
    public static final int digit9 = 9;
    public static final int delay3000Third = 3000;
    /**
     * String.equals is case-sensitive, so "OK!" matches only that exact text, including the
     * capital letters and the exclamation mark; "ok!" does not match.
     */
    public static final String RESPONSE_OK = "OK!";
    public static final String RESPONSE_ERROR = "error!";
    /**
     * Written as uppercase two-digit hex pairs separated by single spaces; comparing received
     * bytes against it needs them rendered in exactly that form, because "6d" and "6D" differ
     * under String.equals.
     */
    public static final String HEX_TOKEN_FIRST = "65 72 72 6F 72 21";
    public static final String RESPONSE_DONE = "done!";
    public static final String HEX_TOKEN_SECOND = "44 6F 6E 65 21";
    public static final String HEX_TOKEN_THIRD = "6D 53 74 70";
    public static final String HEX_TOKEN_FOURTH = "6D 53 6C 70";
    /**
     * Integer.decode accepts the "0x" prefix, so Integer.decode("0x01") gives 1, while
     * Integer.parseInt("0x01") throws NumberFormatException.
     */
    public static final String HEX_ZERO = "0x00";
    public static final String HEX_ONE = "0x01";

    public static final int typeCode9 = 9;
    public static final int typeCode10 = 10;
    public static final int typeCode11 = 11;
    public static final int typeCode12 = 12;
    public static final int typeCode13 = 13;
    public static final int typeCode14 = 14;
    public static final int typeCode15 = 15;
    public static final int typeCode16 = 16;
    public static final int typeCode17 = 17;
    public static final int typeCode18 = 18;
    public static final int typeCode19 = 19;
    public static final int typeCode20 = 20;
    public static final int typeCode21 = 21;
    public static final int typeCode22 = 22;
    public static final int typeCode23 = 23;
    public static final int typeCode24 = 24;
    public static final int typeCode25 = 25;
    public static final int typeCode26 = 26;
    public static final int typeCode27 = 27;
    public static final int typeCode28 = 28;
    public static final int typeCode29 = 29;
    /**
     * statusInitial and statusZero are both 0, so they cannot be told apart at runtime.
     */
    public static final int statusInitial = 0;
    public static final int statusZero = 0;
    public static final int statusOne = 1;
    public static final int statusTwo = 2;
    public static final int statusThree = 3;

    public static final String VERSION_ONE = "1.0";

    /**
     * limit30 and limit30Alt are equal; the on/off pairs below all use 0 and 1.
     */
    public static final int limit8 = 8;
    public static final int limit30 = 30;
    public static final int limit30Alt = 30;
    public static final int stateOff = 0;
    public static final int stateOn = 1;
    public static final int stateOffAlt = 0;
    public static final int stateOnAlt = 1;
    public static final int step0 = 0;
    public static final int step1 = 1;
    public static final int step2 = 2;
    public static final int step3 = 3;
    public static final int step4 = 4;
    public static final int step5 = 5;
    public static final int stateOffB = 0;
    public static final int stateOnB = 1;
    public static final int stateOffC = 0;
    public static final int stateOnC = 1;
    public static final int order1 = 1;
    public static final int order2 = 2;
    public static final int order3 = 3;
    public static final int order4 = 4;
    public static final int order5 = 5;
    public static final int order6 = 6;
    public static final int kind0 = 0;
    public static final int kind1 = 1;
    public static final int kind2 = 2;

    /**
     * Contains a space and mixed case, so an exact match needs the same spacing and capitals.
     */
    public static final String OTA_MODE_LABEL = "OTA Mode";
    public static final String KEY_LAST_SYNC_DATETIME = "last_sync_datetime";
    /**
     * Uses a different prefix from the other app actions, so a receiver filtering on the shared
     * prefix's actions does not get this one.
     */
    public static final String ACTION_RECEIVE_BLE_DATA = "WELLFIT.ACTION_NOTIFY_RECEIVE_BLE_DATA";
    public static final int limit5 = 5;
    public static final int phase0 = 0;
    public static final int phase1 = 1;
    public static final int phase2 = 2;
    public static final int phase3 = 3;
    public static final int phase4 = 4;
    public static final int phase5 = 5;
    public static final int phase6 = 6;
    public static final int phase7 = 7;
    public static final int sourceZero = 0;
    public static final int sourceOne = 1;
    public static final int sourceTwo = 2;
    public static final int timeout4000Alt = 4000;
    /**
     * Kept as zero-padded text: "001".equals("1") is false, although Integer.parseInt("001") gives
     * 1.
     */
    public static final String KEY_ORIGIN = "origin";
    public static final String DEFAULT_ORIGIN = "001";
    /**
     * Lowercase device-type names, compared as exact strings.
     */
    public static final String DEVICE_TYPE_NONE = "none";
    public static final String DEVICE_TYPE_BASE = "base";
    public static final String DEVICE_TYPE_PRIME = "prime";
    public static final String KEY_DEVICE_TYPE = "deviceType";
    /**
     * Two negative results and two non-negative ones, each distinct.
     */
    public static final int resultMinusTwo = -2;
    public static final int resultMinusOne = -1;
    public static final int resultZero = 0;
    public static final int resultOne = 1;

    public static final String PLATFORM_ANDROID = "Android";

    /**
     * maskZero to maskFour further down plus these give every single bit from 0x01 to 0x40;
     * 1+2+4+8+16+32+64 = 127, which is maskMax.
     */
    public static final byte maskEight = 0x08;
    public static final byte maskSixteen = 0x10;
    public static final byte maskThirtyTwo = 0x20;
    public static final byte maskSixtyFour = 0x40;
    /**
     * 0x7f is 127, the largest positive signed byte; AND-ing with it clears only the top bit, for
     * example (byte) 0x85 & 0x7f gives 0x05.
     */
    public static final byte maskMax = 0x7f;

    /**
     * Many bound constants share values under different suffixes; since each is a separate
     * compile-time constant, a change affects only the code naming that one.
     */
    public static final int bound0 = 0;
    public static final int bound7 = 7;
    public static final int bound0B = 0;
    public static final int bound6 = 6;
    public static final int bound3 = 3;
    public static final int bound1 = 1;
    public static final int bound1B = 1;
    public static final int bound30 = 30;
    public static final int bound0C = 0;
    public static final int bound0D = 0;
    public static final int bound10 = 10;
    public static final int bound0E = 0;
    public static final int bound10B = 10;
    public static final int bound180 = 180;
    public static final int bound1C = 1;
    public static final int bound30B = 30;
    public static final int bound8 = 8;
    public static final int bound0F = 0;
    public static final int bound10C = 10;
    public static final int bound8B = 8;
    public static final int bound1D = 1;
    public static final int kind3 = 3;
    /**
     * Its default, "unknown", is an ordinary word, not an empty string.
     */
    public static final String KEY_PROJECT_CODE = "project_code";
    public static final String DEFAULT_PROJECT_CODE = "unknown";
    public static final int projectIndexNone = -1;
    public static final int projectIndex0 = 0;
    public static final int projectIndex1 = 1;
    public static final int projectIndex2 = 2;
    public static final int limit1 = 1;
    public static final String KEY_SCREEN_SHOW_TIME = "Screen_Show_Time";
    public static final String DEFAULT_SCREEN_SHOW_TIME = "10";
    public static final String KEY_CONFIGURE_MODE = "configure_mode";
    public static final String CONFIGURE_MODE_NONE = "mode_none";
    public static final String CONFIGURE_MODE_REGISTER = "mode_register";
    /**
     * Project codes compare case-sensitively, as exact text.
     */
    public static final String PROJECT_CODE_CS11753 = "CS11753";
    public static final int choiceOne = 1;
    public static final int choiceTwo = 2;
    public static final int choiceOneAlt = 1;
    public static final int choiceTwoAlt = 2;
    public static final int choiceOneB = 1;
    public static final int choiceTwoB = 2;
    public static final int choiceZero = 0;
    public static final int choiceOneC = 1;
    /**
     * Together with maskEight to maskSixtyFour above, these complete the seven single-bit masks.
     */
    public static final byte maskZero = 0x00;
    public static final byte maskOne = 0x01;
    public static final byte maskTwo = 0x02;
    public static final byte maskFour = 0x04;

    public static final String BUILD_NUMBER = "160725.2d";

    /**
     * The second run of bounds repeats several values (3, 8, 99, 59, 15) under distinct names.
     */
    public static final int bound60 = 60;
    public static final int bound0L = 0;
    public static final int bound1I = 1;
    public static final int bound2 = 2;
    public static final int bound3D = 3;
    public static final int bound4B = 4;
    public static final int bound3E = 3;
    public static final int bound3F = 3;
    public static final int bound250 = 250;
    public static final int bound50 = 50;
    public static final int bound8D = 8;
    public static final int bound11 = 11;
    public static final int bound2B = 2;
    public static final int bound1J = 1;
    public static final int bound0M = 0;
    public static final int bound8E = 8;
    public static final int bound227 = 227;
    public static final int bound20 = 20;
    public static final int bound501 = 501;
    public static final int bound45 = 45;
    public static final int bound213 = 213;
    public static final int bound30C = 30;
    public static final int bound7B = 7;
    public static final int bound11B = 11;
    public static final int bound1K = 1;
    public static final int bound0N = 0;
    public static final int bound4 = 4;
    public static final int bound3B = 3;
    public static final int bound1E = 1;
    public static final int bound3C = 3;
    public static final int bound99 = 99;
    public static final int bound1F = 1;
    public static final int bound1G = 1;
    public static final int bound0G = 0;
    public static final int bound99B = 99;
    public static final int bound1H = 1;
    public static final int bound59 = 59;
    public static final int bound0H = 0;
    public static final int bound0I = 0;
    public static final int bound15 = 15;
    public static final int bound99C = 99;
    public static final int bound0J = 0;
    public static final int bound59B = 59;
    public static final int bound0K = 0;
    public static final int bound15B = 15;
    public static final int bound8C = 8;
    public static final int bound9 = 9;
    public static final int bound10D = 10;
    public static final int bound18 = 18;
    public static final int bound10E = 10;
    public static final int bound90 = 90;
    public static final int bound80 = 80;

    public static final String DEFAULT_CODE = "abcdef";

    public static final int limit10Alt = 10;
    public static final String LOG_LEVEL_DEBUG = "DEBUG";
    /**
     * A full endpoint rather than a base address, so it ends without a trailing slash and is used
     * as is.
     */
    public static final String ERROR_LOG_URL = "http://download.vendor.example:3000/manage/adderrorlog";
    /**
     * Begins with a space, so appending it to a date-only string yields the date, one space, then
     * the time.
     */
    public static final String DAY_END_TIME_SUFFIX = " 21:00:00";
    /**
     * A long literal, so arithmetic with it is carried out in 64 bits rather than in int.
     */
    public static final long unsignedOne = 1L;
    /**
     * Equals 2 to the power 32. A negative int read as unsigned differs from its signed value by
     * exactly this amount: -1 + 4294967296 = 4294967295.
     */
    public static final long unsignedIntRange = 4294967296L;
    /**
     * Uses the same shared prefix as the earlier app actions.
     */
    public static final String ACTION_NOTIFY_SWITCH_SENSOR_TYPE_SUCCESS = "FITGO2.ACTION_NOTIFY_SWITCH_SENSOR_TYPE_SUCCESS";
    public static final String ACTION_NOTIFY_SWITCH_SENSOR_TYPE_ERROR = "FITGO2.ACTION_NOTIFY_SWITCH_SENSOR_TYPE_ERROR";
    public static final int sensorTypeOne = 1;
    public static final int sensorTypeTwo = 2;
    public static final String ACTION_NOTIFY_SENSOR_DATA = "FITGO2.ACTION_NOTIFY_SENSOR_DATA";
    public static final int sensorParam10 = 10;
    public static final int sensorParam2 = 2;
    public static final int sensorParam6 = 6;
    public static final int sensorParam2B = 2;
    /**
     * 511 is 0x1ff, the nine lowest bits set.
     */
    public static final int sensorParam511 = 511;
    public static final int sensorParam16 = 16;
    public static final int sensorParam207 = 207;
    public static final int sensorState0 = 0;
    public static final int sensorState1 = 1;
    public static final int sensorState2 = 2;
    /**
     * messageTypeDefault and messageType0 are both 0; messageType4 to 11 continue further down.
     */
    public static final int messageTypeDefault = 0;
    public static final int messageType0 = 0;
    public static final int messageType1 = 1;
    public static final int messageType2 = 2;
    public static final int messageType3 = 3;
    public static final boolean flagDisabled = false;
    /**
     * Same text as DEVICE_TYPE_PRIME, so equals is true between them.
     */
    public static final String DEVICE_TYPE_PRIME_ALT = "prime";
    public static final int otaStepOne = 1;
    public static final int otaStepTen = 10;
    /**
     * A case-sensitive prefix; startsWith("CH_OTA_") fails for a lowercase name.
     */
    public static final String OTA_NAME_PREFIX = "CH_OTA_";
    public static final int otaTypeOne = 1;
    public static final int otaTypeTwo = 2;
    /**
     * Two-digit zero-padded text. Integer.parseInt("08") gives 8, but Integer.decode("08") throws,
     * because decode reads a leading 0 as octal.
     */
    public static final String CODE_01 = "01";
    public static final String CODE_02 = "02";
    public static final String CODE_03 = "03";
    public static final String CODE_07 = "07";
    public static final String CODE_08 = "08";
    public static final String CODE_09 = "09";
    public static final String CODE_10 = "10";
    public static final String CODE_14 = "14";
    public static final String CODE_15 = "15";
    public static final String CODE_16 = "16";
    /**
     * BN_ZERO and BN_ONE equal BN_PREFIX followed by a digit, so BN_PREFIX + 1 equals BN_ONE.
     */
    public static final String BN_PREFIX = "bn";
    public static final int bnCount = 3;
    public static final String BN_ZERO = "bn0";
    public static final String BN_ONE = "bn1";
    /**
     * Contains a lowercase "a", so a comparison against "CS11342A18" fails.
     */
    public static final String PROJECT_CODE_CS11342A18 = "CS11342a18";
    public static final boolean flagDisabledAlt = false;
    public static final int countSeven = 7;
    public static final int optionZero = 0;
    public static final int optionOne = 1;

    /**
     * Positional format: String.format(FORMAT_TWO_ARGS, "a", "b") gives "a b".
     */
    public static final String FORMAT_TWO_ARGS = "%1$s %2$s";

    public static final int appType8 = 8;
    public static final int appType9 = 9;
    /**
     * 255 is the largest value of a byte masked with & 0xff.
     */
    public static final int appTypeMax = 255;
    /**
     * Lies outside the 0 to 255 byte range, so it can never equal a value taken from one unsigned
     * byte.
     */
    public static final int appTypeFallback = 9999;
    /**
     * Reverse-domain identifiers compared as exact, case-sensitive text.
     */
    public static final String IOS_BUNDLE_PHONE = "com.apple.mobilephone";
    public static final String IOS_BUNDLE_SMS = "com.apple.MobileSMS";
    public static final String IOS_BUNDLE_WECHAT = "com.tencent.xin";
    public static final String IOS_BUNDLE_QQ = "com.tencent.mqq";
    public static final String IOS_BUNDLE_FACEBOOK = "com.facebook.Facebook";
    public static final String IOS_BUNDLE_TWITTER = "com.atebits.Tweetie2";
    public static final String IOS_BUNDLE_LINE = "jp.naver.line";
    public static final String IOS_BUNDLE_SKYPE = "com.skype.skype";
    public static final String IOS_BUNDLE_WHATSAPP = "net.whatsapp.WhatsApp";
    public static final String IOS_BUNDLE_KAKAOTALK = "com.iwilab.KakaoTalk";
    /**
     * Has no shared prefix at all, unlike the other app actions.
     */
    public static final String ACTION_NOTIFY_BLE_ANSWER_SOS = "ACTION_NOTIFY_BLE_ANSWER_SOS";
    public static final int messageType4 = 4;
    public static final int messageType5 = 5;
    public static final int messageType6 = 6;
    public static final int messageType7 = 7;
    public static final int messageType8 = 8;
    public static final int messageType9 = 9;
    public static final int messageType10 = 10;
    public static final int messageType11 = 11;
    /**
     * callStateDefault and callStateDefaultAlt below both equal callState1.
     */
    public static final int callState0 = 0;
    public static final int callState1 = 1;
    public static final int callState2 = 2;
    public static final int callState3 = 3;
    public static final int callStateDefault = 1;
    public static final int callStateDefaultAlt = 1;
    public static final int answerState0 = 0;
    public static final int answerState1 = 1;
    public static final int answerState2 = 2;
    /**
     * Ends in a colon; startsWith("SMS:") is case-sensitive.
     */
    public static final String SMS_PREFIX = "SMS:";
    public static final int appType0 = 0;
    public static final int appType1 = 1;
    public static final int appType2 = 2;
    public static final int appType3 = 3;
    public static final int appType4 = 4;
    public static final int appType5 = 5;
    public static final int appType6 = 6;
    public static final int appType7 = 7;

    public static final int defaultZero = 0;
    public static final int defaultZeroAlt = 0;
    /**
     * Starts and ends with a slash, so LOG_DIR + BLE_LOG_FILE joins correctly by plain
     * concatenation, unlike IMAGE_DIR.
     */
    public static final String LOG_DIR = "/activitymanager/logs/";
    public static final String BLE_LOG_FILE = "ble.log";
    public static final String NLS_LOG_FILE = "nls.log";
    /**
     * Three equal pairs of 1 and 2 under different names.
     */
    public static final int pairFirst = 1;
    public static final int pairSecond = 2;
    public static final int pairFirstAlt = 1;
    public static final int pairSecondAlt = 2;
    public static final int pairFirstB = 1;
    public static final int pairSecondB = 2;
    /**
     * Not final, so it starts at 6 but can be reassigned at runtime for every later reader.
     */
    public static int defaultCount = 6;

}
