package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.command;

import java.util.UUID;

/**
 * Services the lock frames go to. The lock's own service UUIDs are not in this build, so both lists
 * are empty, which lets BLEManage use the first service with a writable characteristic.
 */
public class BleUuids {
    public static UUID[] writeDataServiceUuids() {
        return new UUID[0];
    }

    public static UUID[] responseServiceUuids() {
        return new UUID[0];
    }
}
