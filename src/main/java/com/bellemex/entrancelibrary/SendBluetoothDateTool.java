/*
 * Builds the byte packets the library sends to an entrance device over Bluetooth: a password door
 * unlock stamped with the current or given time and a CRC, NFC blacklist deletions split across
 * several packets, and three empty read requests. Each builder fills a 64-byte payload and passes
 * it, with a Constant.PKT_* type byte, to BluetoothDataPackage, which adds an XOR checksum and
 * scrambles the bytes with a random key offset. readFile separately cuts a buffer into 57-byte
 * pieces. FileInfo holds a file buffer and its length.
 */
package com.bellemex.entrancelibrary;

import android.text.format.Time;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.zip.CRC32;

public class SendBluetoothDateTool {
    // 密码开门
    public byte[] tqOpenDoor(Long time, String pwd) {
        // Payload ends up 13 bytes: 8 time bytes, 4 CRC bytes and a trailing zero.
        byte[] src = new byte[64];
        byte[] tempArray = new byte[10];
        byte[] time1 = new byte[8];
        CRC32 crc = new CRC32();
        // A password that is not a decimal int throws NumberFormatException here, before any
        // packet is built.
        int pwdInt = Integer.parseInt(pwd);
        int dstCount = 0;
        Time time3 = new Time();
        // A null or zero time means now; any other value is taken as epoch milliseconds by
        // Time.set.
        if (time == null || 0L == time) {
            time3.setToNow();
        } else {
            time3.set(time);
        }
        // The year is split into century and remainder, so each part fits in one byte.
        time1[0] = (byte) (((time3.year / 100) & 0xff));
        time1[1] = (byte) (((time3.year % 100) & 0xff));
        // Time months run from 0, so 1 is added to send 1 to 12.
        time1[2] = (byte) (((time3.month + 1) & 0xff));
        time1[3] = (byte) (((time3.monthDay) & 0xff));
        time1[4] = (byte) (((time3.hour) & 0xff));
        time1[5] = (byte) ((time3.minute) & 0xff);
        time1[6] = (byte) ((time3.second) & 0xff);
        time1[7] = (byte) (((time3.weekDay + 0) & 0xff));
        // CRC input: year..minute (6 bytes) followed by the password
        for (int i = 0; i < 6; i++) {
            tempArray[i] = time1[i];
        }
        for (int i = 0; i < time1.length; i++) {
            src[dstCount++] = time1[i];
        }
        // The password int is added big-endian after the six time bytes, so the CRC ties the
        // password to the current minute without sending the password itself.
        tempArray[6] = (byte) (((pwdInt >> 24) & 0xff));
        tempArray[7] = (byte) (((pwdInt >> 16) & 0xff));
        tempArray[8] = (byte) (((pwdInt >> 8) & 0xff));
        tempArray[9] = (byte) (((pwdInt >> 0) & 0xff));
        crc.update(tempArray);
        // The low 32 bits of the CRC are sent big-endian; crc is not reset, so each getValue call
        // returns the same value.
        src[dstCount++] = (byte) (((crc.getValue() >> 24) & 0xFF));
        src[dstCount++] = (byte) (((crc.getValue() >> 16) & 0xFF));
        src[dstCount++] = (byte) (((crc.getValue() >> 8) & 0xFF));
        src[dstCount++] = (byte) (((crc.getValue() >> 0) & 0xFF));
        src[dstCount++] = (byte) (0);
        return BluetoothDataPackage(Constant.PKT_DOOR_UNLOCK, src, dstCount);
    }

    //删除NFC
    public List<byte[]> writeDeleteNFC(List<String[]> list) {
        List<byte[]> listByte = new ArrayList<>();
        List<List<String[]>> mListString = new ArrayList<>();
        // dataLength counts all entries at 4 bytes each and is repeated in every packet, not just
        // this chunk's share.
        int dataLength = list.size() * 4;
        int offset = 0;
        // Entries go out 14 per packet, so a full chunk holds 3 + 14 × 4 = 59 payload bytes. For
        // example, 30 entries give lastList 2 and chunks of 14, 14 and 2, each with dataLength
        // 120.
        int lastList = list.size() % 14;
        if (list.size() >= 14) {
            while (offset < list.size() - lastList) {
                // subList returns views backed by the caller's list, so that list must not change
                // until the packets are built.
                mListString.add(list.subList(offset, offset + 14));
                offset = offset + 14;
            }
            if (lastList != 0) {
                mListString.add(list.subList(list.size() - lastList, list.size()));
            }
        } else {
            // Fewer than 14 entries, including none, give a single packet; an empty list sends
            // only the header 0, 0, 0.
            mListString.add(list);
        }

        for (int i = 0; i < mListString.size(); i++) {
            byte[] src1 = new byte[64];
            int dstCount1 = 0;
            src1[dstCount1++] = (byte) (((Integer.parseInt(String.valueOf(dataLength))) >> 8) & 0xFF);
            src1[dstCount1++] = (byte) (((Integer.parseInt(String.valueOf(dataLength))) >> 0) & 0xFF);
            // The chunk index goes in one byte, so from the 257th packet it wraps around to 0.
            src1[dstCount1++] = (byte) (((Integer.parseInt(String.valueOf(i))) >> 0) & 0xFF);
            for (int j = 0; j < mListString.get(i).size(); j++) {
                String[] strings = mListString.get(i).get(j);
                // Each of the four strings is parsed as hex, and only the low byte is kept, so
                // "1FF" is sent as 0xFF.
                src1[dstCount1++] = (byte) ((Integer.parseInt(strings[0], 16) >> 0) & 0xFF);
                src1[dstCount1++] = (byte) ((Integer.parseInt(strings[1], 16) >> 0) & 0xFF);
                src1[dstCount1++] = (byte) ((Integer.parseInt(strings[2], 16) >> 0) & 0xFF);
                src1[dstCount1++] = (byte) ((Integer.parseInt(strings[3], 16) >> 0) & 0xFF);
            }
            listByte.add(BluetoothDataPackage(Constant.PKT_RFID_BLACKLIST, src1, dstCount1));
        }
        return listByte;
    }

    //读密码使用时间
    public byte[] readPasswordTime() {
        // The three read requests send no payload, so the packet is just the checksum byte, the
        // type byte and the key offset.
        byte[] src = new byte[64];
        int dstCount = 0;
        return BluetoothDataPackage(Constant.PKT_PASSWORD_TIME, src, dstCount);
    }

    //读授权时间
    public byte[] readBltTime() {
        byte[] src = new byte[64];
        int dstCount = 0;
        return BluetoothDataPackage(Constant.PKT_BLT_TIME, src, dstCount);
    }

    //读NFC使用时间
    public byte[] readNFCTime() {
        byte[] src = new byte[64];
        int dstCount = 0;
        return BluetoothDataPackage(Constant.PKT_NFC_TIME, src, dstCount);
    }

    /**
     * Same framing as BluetoothDataPackage without the key scrambling: byte 0 holds the XOR of
     * every byte (taken while it is still 0), byte 1 holds the type argument, then the first
     * srcCount payload bytes.
     */
    public static byte[] BluetoothDataPackage1(byte length, byte[] src, int srcCount) {
        byte[] des;
        int DataLength;
        byte XorCheck;
        DataLength = 0;
        des = new byte[srcCount + 2];
        des[DataLength++] = 0;
        des[DataLength++] = length;
        for (int i = 0; i < srcCount; i++) {
            des[DataLength++] = src[i];
        }
        XorCheck = 0;
        for (int i = 0; i < des.length; i++) {
            XorCheck = (byte) (XorCheck ^ des[i]);
        }
        des[0] = XorCheck;
        return des;
    }

    /**
     * Frames the payload as checksum byte, type byte and payload, then XORs each byte with
     * keyTable[i + ran] and appends ran. The output is srcCount + 3 bytes long, so tqOpenDoor's
     * 13-byte payload gives 16 bytes.
     */
    public static byte[] BluetoothDataPackage(byte length, byte[] src, int srcCount) {
        byte[] des;
        byte[] srcData = new byte[srcCount + 2];
        srcData[0] = 0;
        srcData[1] = length;
        int i;
        int DataLength = 0;
        int dstCount = 2;
        for (i = 0; i < srcCount; ) {
            srcData[dstCount++] = src[i++];
        }
        byte XorCheck = 0;
        // srcData[0] is still 0 while this loop runs, so the checksum covers only the type byte
        // and the payload.
        for (i = 0; i < srcData.length; i++) {
            XorCheck = (byte) (XorCheck ^ srcData[i]);
        }
        srcData[0] = XorCheck;
        des = new byte[srcData.length + 1];
        // XOR key table placeholder (192 entries)
        short[] keyTable = new short[192];
        // ran is 0 to 131, and the highest index read is srcCount + 132. That stays inside the 192
        // entries only while srcCount is at most 59, which is exactly the size of a full NFC
        // chunk.
        int ran = new Random().nextInt(132);
        for (i = 0; i < srcData.length; i++) {
            des[DataLength++] = (byte) (srcData[i] ^ (byte) (keyTable[i + ran]));
        }
        // the key offset is appended as the last byte
        des[DataLength] = (byte) ran;

        return des;
    }

    /**
     * Cuts the first len bytes into 57-byte arrays plus a shorter remainder: len 130 gives 57, 57
     * and 16, and len 57 gives one piece with no remainder.
     */
    private List<byte[]> readFile(byte[] bufSend, int len) {
        List<byte[]> sendData = new ArrayList<>();
        if (len >= 57) {
            int ii = len % 57;//余
            int yuu = len / 57;//商
            for (int i = 1; i < yuu + 1; ++i) {
                byte buffer[] = new byte[57];
                int bufPoint = 0;
                while (bufPoint < buffer.length) {
                    buffer[bufPoint] = bufSend[(i - 1) * 57 + bufPoint];
                    bufPoint++;
                }
                sendData.add(buffer);
            }
            if (ii != 0) {
                byte buffer[] = new byte[ii];
                int bufPoint = 0;
                while (bufPoint < buffer.length) {
                    buffer[bufPoint] = bufSend[len - ii + bufPoint];
                    bufPoint++;
                }
                sendData.add(buffer);
            }
            return sendData;
        } else {
            // Under 57 bytes, the whole bufSend array is returned as is, not a copy trimmed to
            // len.
            sendData.add(bufSend);
            return sendData;
        }
    }

    /**
     * Holds a file's content buffer, preallocated at 512 KiB, and a separate count of the bytes in
     * use.
     */
    private class FileInfo {
        private int fileLength = 0;
        private byte[] fileBuf = new byte[524288];

        public byte[] getFileBuf() {
            return fileBuf;
        }

        public void setFileBuf(byte[] fileBuf) {
            this.fileBuf = fileBuf;
        }

        public int getFileLength() {
            return fileLength;
        }

        public void setFileLength(int fileLength) {
            this.fileLength = fileLength;
        }
    }
}
