package com.welbefen.opendoor;

/**
 * Result of a Bluetooth unlock: 1 opened, 0 wrong code, 2 code expired, 3 no code, 5 no door
 * Bluetooth found, 6 send timed out, 7 sent but the door disconnected without answering, 8 the
 * given door was not found.
 */
public interface UnLockCallBack {
    void onUnlockResult(int result);
}
