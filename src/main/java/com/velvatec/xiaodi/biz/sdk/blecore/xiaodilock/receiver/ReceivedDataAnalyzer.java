/*
 * Splits a raw frame from the lock into fields at fixed offsets: head, attribute, command, a
 * two-byte length, an ack byte, the data area and a trailing two-byte check value. The constructor
 * only stores the bytes, and every field stays null until analyze() runs. The getters and toString
 * then show whatever analyze managed to set. analyze returns the string "CorretCode" or
 * "ErrorCode", and callers must compare against those exact strings.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.receiver;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;

/**
 * 业务SDK接收到数据的解包类
 */
public class ReceivedDataAnalyzer {

    private final static String TAG = "a";

    /**
     * 接收到的原始数据
     */
    private byte[] bleData = null;

    /**
     * 包头(1个字节)
     */
    private byte[] packetHead;
    /**
     * 包属性(1个字节)
     */
    private byte[] packetAttribute;
    /**
     * 命令字(1个字节)
     */

    private byte[] cmd;

    /**
     * 数据区域长度 (2个字节)
     */
    private byte[] dataAreaLength;

    /**
     * 应答位(1个字节)
     */
    private byte[] ack;

    /**
     * 实际数据区得数据
     */
    private byte[] dataArea;

    /**
     * 校验位(2个字节)
     */
    private byte[] crc;

    /**
     * Stores the reference as given; no parsing or length check happens until analyze().
     */
    public ReceivedDataAnalyzer(byte[] mbleData) {
        this.bleData = mbleData;
    }

    public byte[] getBleData() {
        return bleData;
    }

    public byte[] getPacketHead() {
        return packetHead;
    }

    public byte[] getPacketAttribute() {
        return packetAttribute;
    }

    public byte[] getCmd() {
        return cmd;
    }

    public byte[] getDataAreaLength() {
        return dataAreaLength;
    }

    public byte[] getAck() {
        return ack;
    }

    public byte[] getDataArea() {
        return dataArea;
    }

    public byte[] getCrc() {
        return crc;
    }

    /**
     * Offsets 0 to 5 are fixed; the last two bytes are the check value and everything in between
     * is the data area.
     */
    public String analyze() {
        //最短的帧长度为 8 个字节，不含数据区的字节长度
        if (bleData.length < 8) {
            // A short frame is only logged; parsing goes on, and any exception raised while
            // slicing is caught below.
            LogUtil.e(TAG, "小嘀管家解析蓝牙锁设备返回的数据, 接收到数据的长度小于协议上蓝牙锁设备返回的数据的最小长度");
        }
        // When an exception is caught, fields sliced before it keep their values and the rest stay
        // null.
        try {

            //包头
            packetHead = ByteUtil.getSubbytes(bleData, 0, 1);
            LogUtil.i(TAG, "包头=" + ByteUtil.bytesToHexString(packetHead));

            //包属性
            packetAttribute = ByteUtil.getSubbytes(bleData, 1, 1);
            LogUtil.i(TAG, "包属性=" + ByteUtil.bytesToHexString(packetAttribute));

            //命令字
            cmd = ByteUtil.getSubbytes(bleData, 2, 1);
            LogUtil.i(TAG, "命令字=" + ByteUtil.bytesToHexString(cmd));

            //数据区长度
            dataAreaLength = ByteUtil.getSubbytes(bleData, 3, 2);
            // The length field is kept as raw bytes and is not used to size the data area below.
            LogUtil.i(TAG, "数据区长度(包含应答位，实际的数据区数据长度请减1)=" + ByteUtil.bytesToHexString(dataAreaLength));

            //应答
            ack = ByteUtil.getSubbytes(bleData, 5, 1);
            LogUtil.i(TAG, "应答=" + ByteUtil.bytesToHexString(ack));

            //校验位
            crc = ByteUtil.getSubbytes(bleData, bleData.length - 2, 2);
            if (crc == null) {
                return "ErrorCode";
            }

            //数据区数据
            dataArea = ByteUtil.getSubbytes(bleData, 6,
                    bleData.length - packetHead.length
                            - packetAttribute.length
                            - cmd.length
                            - dataAreaLength.length
                            - ack.length
                            - crc.length);
            LogUtil.i(TAG, "实际数据区数据=" + ByteUtil.bytesToHexString(dataArea));

            LogUtil.i(TAG, "校验位=" + ByteUtil.bytesToHexString(crc));
            // This exact spelling is the success token returned to callers.
            return "CorretCode";


        } catch (Exception ex) {
            ex.printStackTrace();
            return "ErrorCode";
        }
    }

    @Override
    public String toString() {
        // Fields that analyze() has not set are passed to bytesToHexString as null.
        return "XIAODIBLEDataReceivedAnalyzer{" +
                "bleDataReceived=" + ByteUtil.bytesToHexString(bleData) +
                ", packageHead=" + ByteUtil.bytesToHexString(packetHead) +
                ", packageAttribute=" + ByteUtil.bytesToHexString(packetAttribute) +
                ", cmd=" + ByteUtil.bytesToHexString(cmd) +
                ", dataAreaLength=" + ByteUtil.bytesToHexString(dataAreaLength) +
                ", ack=" + ByteUtil.bytesToHexString(ack) +
                ", dataArea=" + ByteUtil.bytesToHexString(dataArea) +
                ", crc=" + ByteUtil.bytesToHexString(crc) +
                '}';
    }
}
