package com.velvatec.xiaodi.biz.sdk.blecore.command;

import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.CommandCipher;

import java.util.UUID;

public class BleFrame {

    // The lock's service UUIDs are not in this build; an empty list lets BLEManage use the first
    // service with a writable characteristic (as BleUuids does)
    public static UUID[] getServiceUUIDs() {
        return new UUID[0];
    }

    // 17-byte frame: 0xff header, command, payload length, 13-byte payload, check byte at the end
    public static byte[] buildFrame(byte command, byte[] data) {
        byte[] frame = new byte[17];
        try {
            frame[0] = (byte) 0xff;
            frame[1] = command;
            frame[2] = (byte) data.length;
            System.arraycopy(data, 0, frame, 3, data.length);
            byte[] check = CommandCipher.checksum(frame);
            frame[16] = check[1];
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return frame;
    }

}
