package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock;

/**
 * Check bytes of the lock's BLE frames: CRC-16/CCITT (poly 0x1021, init 0xFFFF) over every byte
 * of the frame except its last two, which are the check slot. Returned big-endian, 2 bytes.
 */
public class CommandCipher {

    public static byte[] checksum(byte[] frame) {
        return calculateCheckBits(frame);
    }

    public static byte[] calculateCheckBits(byte[] frame) {
        if (frame == null || frame.length < 2) {
            throw new IllegalArgumentException("frame too short");
        }
        int crc = crc16(frame, 0, frame.length - 2);
        return new byte[]{(byte) (crc >> 8), (byte) crc};
    }

    /** True when the last two bytes of the frame are its check bytes. */
    public static boolean verify(byte[] frame) {
        if (frame == null || frame.length < 2) return false;
        byte[] c = calculateCheckBits(frame);
        return frame[frame.length - 2] == c[0] && frame[frame.length - 1] == c[1];
    }

    static int crc16(byte[] data, int off, int len) {
        int crc = 0xFFFF;
        for (int i = off; i < off + len; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x8000) != 0 ? ((crc << 1) ^ 0x1021) : (crc << 1);
                crc &= 0xFFFF;
            }
        }
        return crc;
    }
}
