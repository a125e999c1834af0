/*
 * LockDataUtil sizes its output from these, e.g. toMobileBytes allocates MOBILE bytes;
 * CommandData's setters enforce none of them.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command;

/** Field sizes (bytes) of the lock protocol's payloads. */
public class LockConstants {
    public static class Length {
        /**
         * Two bytes hold 0..65535, exactly the range toChannelBytes accepts.
         */
        public static final int CHANNEL = 2;
        /**
         * Eleven digits plus a pad nibble make 12 nibbles, so 6 bytes.
         */
        public static final int MOBILE = 6;
        /**
         * The size of an MD5 digest, as getOpenLockSecretKey produces.
         */
        public static final int OPEN_LOCK_SECRET_KEY = 16;
        /** channel + mobile + open-lock secret key, sent in three 8-byte blocks. */
        public static final int CLOUD_INIT_DATA = CHANNEL + MOBILE + OPEN_LOCK_SECRET_KEY;
        public static final int SECRET_KEY = 8;
        public static final int INIT_RESULT = 16;
        public static final int FINGER_ID = 2;
        public static final int TIME_RANGE = 14;
        public static final int OPEN_PWD = 6;
        public static final int MANAGE_PWD = 6;
        public static final int ALARM_PWD = 6;
        public static final int VERSION_INFO = 4;
        public static final int WIFI_SSID = 32;
        public static final int WIFI_PWD = 32;
        public static final int LOG_RECORD = 8;
    }
}
