/*
 * Builds the 20-byte Bluetooth advertising payload that OpenDoorBluetoothService broadcasts. The
 * payload holds two fixed type bytes, the phone number packed into six little-endian bytes, a
 * third type byte, the current time in seconds and the deployment id. The constructor computes the
 * field bytes once. toBytes assembles them, mixes bytes 5–10 with bytes 16–19 by XOR, and replaces
 * everything from index 5 onward with ByteCodec.encrypt output. The timestamp is fixed when the
 * object is built, so a fresh time needs a new instance.
 */
package com.jalnelix.sdk.core;

import com.util.codec.ByteCodec;

/**
 * 5-10位置的数据与16-19位置的数据异或处理，5之后的数据加密
 */
public class BleAdvertisePacket {
    private final byte version = 0x01;//1 bytes
    private final byte[] prefix;//0 bytes 不广播
    private final byte[] typeA;// 1 bytes
    private final byte[] typeB;// 1 bytes
    private final byte[] phoneBytes;// 6 bytes
    private final byte[] typeC;// 1 bytes
    private final byte[] timeBytes;
    private final byte[] depIdBytes;

    private final byte[] EMPTY = {};

    private String phone;
    private String nationCode;
    private int depId;
    private byte[] packet;

    /**
     * Assignment order matters here: buildPhoneBytes and depIdBytes read phone, nationCode and
     * depId, so those must be set before they run.
     */
    public BleAdvertisePacket(String phone, String nationCode, int depId) {
        this.phone = phone;
        this.nationCode = nationCode;
        this.depId = depId;
        prefix = EMPTY;
        typeA = new byte[]{0x2};
        typeB = new byte[]{0x1};
        phoneBytes = buildPhoneBytes();
        typeC = new byte[]{0x2};
        timeBytes = timestampBytes();
        depIdBytes = depIdBytes();
    }

    public byte[] toBytes() {
        // Each offset is the sum of the lengths copied before it, so the empty prefix shifts
        // nothing. Bytes past the last copied field stay zero, and fields summing past 20 bytes
        // would make arraycopy throw.
        packet = new byte[20];
        System.arraycopy(prefix, 0, packet, 0, prefix.length);
        System.arraycopy(typeA, 0, packet, prefix.length, typeA.length);
        System.arraycopy(typeB, 0, packet, prefix.length + typeA.length, typeB.length);
        System.arraycopy(phoneBytes, 0, packet, prefix.length + typeA.length + typeB.length, phoneBytes.length);
        System.arraycopy(typeC, 0, packet, prefix.length + typeA.length + typeB.length + phoneBytes.length, typeC.length);
        System.arraycopy(timeBytes, 0, packet, prefix.length + typeA.length + typeB.length + phoneBytes.length + typeC.length, timeBytes.length);
        System.arraycopy(depIdBytes, 0, packet, prefix.length + typeA.length + typeB.length + phoneBytes.length + typeC.length + timeBytes.length, depIdBytes.length);

        // The XOR must run before encryption because it reads the plain bytes 16–19. Bytes 16 and
        // 19 are each used twice (for 5 and 9, and for 8 and 10), and 16–19 themselves are left
        // unchanged.
        packet[5] = (byte) (packet[5] ^ packet[16]);
        packet[6] = (byte) (packet[6] ^ packet[17]);
        packet[7] = (byte) (packet[7] ^ packet[18]);
        packet[8] = (byte) (packet[8] ^ packet[19]);
        packet[9] = (byte) (packet[9] ^ packet[16]);
        packet[10] = (byte) (packet[10] ^ packet[19]);

        // Bytes 5 through 19 (15 bytes) are encrypted with the key decoded from ByteCodec.KEY and
        // written back from index 5. The output must be at most 15 bytes or arraycopy throws;
        // bytes 0–4 stay plain.
        byte[] key = new byte[packet.length - 5];
        System.arraycopy(packet, 5, key, 0, key.length);
        byte[] encryptKey = ByteCodec.encrypt(ByteCodec.hexToBytes(ByteCodec.KEY), key);
        System.arraycopy(encryptKey, 0, packet, 5, encryptKey.length);
        return packet;
    }

    private byte[] buildPhoneBytes() {
        String areaCode = nationCode;
        String phone2 = areaCode + phone;
        // Nation code and phone are parsed as one decimal long, so non-digit input or a value
        // beyond the long range throws NumberFormatException. Example: nationCode "1" with phone
        // "234" gives 1234, hex "4d2".
        String resultStr = Long.toHexString(Long.parseLong(phone2));

        // Padding to an even length gives hexToBytes whole bytes: "4d2" becomes "04d2", which is
        // {0x04, 0xD2}.
        if (resultStr.length() % 2 != 0) {
            resultStr = "0" + resultStr;
        }

        byte[] result = ByteCodec.hexToBytes(resultStr);
        // Left-pads to six bytes in big-endian order, giving {0,0,0,0,0x04,0xD2}. A longer result
        // is not trimmed; the loop below reads only its first six bytes.
        if (result.length < 6) {
            byte[] b = new byte[6];
            System.arraycopy(result, 0, b, 6 - result.length, result.length);
            result = b;
        }

        byte[] array = new byte[6];
        // Reverses into little-endian order, so the example becomes {0xD2,0x04,0,0,0,0}.
        for (int i = 5; i >= 0; i--) {
            array[i] = result[5 - i];
        }

        return array;
    }

    private byte[] timestampBytes() {
        //current millis is 13 digits, convert it to an int(4 bytes).
        int result = (int) (System.currentTimeMillis() / 1000);
        return ByteCodec.intToBytes(result);
    }

    private byte[] depIdBytes() {
        return ByteCodec.intToBytes(depId);
    }
}
