/*
 * Reassembles a smart key's reply, which can arrive split across several BLE notifications, into
 * one packet and reports the outcome to a listener. The first fragment's two-byte length field
 * (offsets 3 and 4) fixes the size of a buffer, and later fragments are appended until it is full;
 * the buffer, fragment count, byte count and completion flag carry this state between calls. Once
 * the packet is complete, the receiver waits briefly for write completion, marks the task
 * finished, parses the packet and checks each field against the sent command before calling the
 * listener. Call setSendData and setListener before any reply arrives.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.smartkey.receiver;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.SystemClock;

import com.base.util.ByteUtil;
import com.base.util.log.LogUtil;
import com.elrovia.core.BLEUtil;
import com.elrovia.core.receive.OnBLEResponse;
import com.velvatec.xiaodi.biz.sdk.R;
import com.velvatec.xiaodi.biz.sdk.XiaodiSdkLibInit;
import com.velvatec.xiaodi.biz.sdk.blecore.smartkey.receiver.listener.OnSmartKeyBLEListener;
import com.velvatec.xiaodi.biz.sdk.blecore.xiaodilock.CommandCipher;

/**
 * 发送一条命令字的数据，等待锁具返回数据过程的操作
 */

public class SmartKeyDataReceiver extends OnBLEResponse {

    private static final String TAG = "b";

    /** true =设备返回数据接收完成，false=设备返回的数据没有全部接收完成 */
    private boolean dataComplete = false;

    /** 发送到锁具的数据 */
    private byte[] sendData;

    /** 接收数据的次数 */
    private int packetCount = 0;

    /** 接收数据的缓存buffer */
    private byte[] packetBuffer;

    /** 接收数据的长度累加 */
    private int receivedLength = 0;

    /** 回调监听 */
    private OnSmartKeyBLEListener listener;

    /**
     * The first byte of this array is compared with the reply's command byte during validation, so
     * it must be set before a complete packet is checked; returns this so calls can be chained.
     */
    public SmartKeyDataReceiver setSendData(byte[] sendData) {
        this.sendData = sendData;
        return this;
    }

    /**
     * The success path calls finish on this listener without a null check, so it must be set
     * before data arrives; returns this for chaining.
     */
    public SmartKeyDataReceiver setListener(OnSmartKeyBLEListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Called once per notification, so a reply is built from the fields kept between calls rather
     * than from one characteristic value.
     */
    @Override
    public void receiveData(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic) {

        // 数据一包一包的接收，最后拼接成完整的数据包
        // 根据长度标志，确定数据完整性
        byte[] receiveData = characteristic.getValue();
        LogUtil.i(TAG, "接收到的数据:" + ByteUtil.bytesToHexString(receiveData)
                + "\n"
                + "数据是否接收完成=" + dataComplete + ",接收数据的次数="
                + packetCount + ",完整包应该有的字节数=" + receivedLength
                + ",接收到的总数据=" + ByteUtil.bytesToHexString(packetBuffer));

        // 数据未接收完整，继续等待
        if (!dataComplete) {
            // 第一次接收数据
            if (packetCount == 0) {

                // The first fragment needs at least 5 bytes so the two-byte length field at
                // offsets 3 and 4 is present.
                if (receiveData == null || receiveData.length < 5) {
                    reportError(XiaodiSdkLibInit.application.getString(R.string.on_data_received_validate_failure), 6);
                    return;
                }

                // 生成接收数据的buffer
                // 计算生成完整数据包的长度
                int packetLength = 7;// 包头(1)+包属性(1)+命令字(1)+包长度(2)+包校验位(2)
                // Example: a length field of 3 gives 7 + 3 = 10 bytes; a 10-byte first fragment
                // completes at once, while an 8-byte one waits for 2 more.
                byte[] dataLength = ByteUtil.getSubbytes(receiveData, 3, 2);
                int dataLen = ByteUtil.lessThan4bytesInt(dataLength);
                packetLength += dataLen;
                // A first fragment larger than the declared packet is rejected; packetCount stays
                // 0, so the next notification is treated as a new first fragment.
                if (receiveData.length > packetLength) {
                    reportError(XiaodiSdkLibInit.application.getString(R.string.on_data_received_validate_failure), 6);
                    return;
                }
                packetBuffer = new byte[packetLength];

                // 将新收到的数据拷贝到数据缓存中
                System.arraycopy(receiveData, 0, packetBuffer, 0,receiveData.length);
                packetCount++;
                // Counts bytes copied so far, which is also the write offset for the next
                // fragment.
                receivedLength = receiveData.length;
                // 判断是否接收完整
                if (receiveData.length < packetBuffer.length) {
                    dataComplete = false;
                    LogUtil.i(TAG, "数据接收次数:" + packetCount + ",等待继续接收数据");
                } else {
                    dataComplete = true;
                }
                // 不是第一次接收数据
            } else if (packetCount >= 1) {

                // A fragment that would overflow the buffer resets all state, so the next
                // notification starts a fresh packet instead of appending to a corrupt one.
                if (receiveData == null || packetBuffer == null
                        || receiveData.length > packetBuffer.length - receivedLength) {
                    dataComplete = false;
                    packetCount = 0;
                    receivedLength = 0;
                    packetBuffer = null;
                    reportError(XiaodiSdkLibInit.application.getString(R.string.on_data_received_validate_failure), 6);
                    return;
                }

                // 直接在数据缓冲区进行收到的数据合并
                System.arraycopy(receiveData, 0, packetBuffer, receivedLength,receiveData.length);
                // 累加当前缓存数据总长度，用于判断接收后续数据是否完整
                receivedLength = receivedLength + receiveData.length;
                packetCount++;
                // 判断是否接收完整
                if (receivedLength < packetBuffer.length) {
                    dataComplete = false;
                    LogUtil.i(TAG, "数据接收次数:" + packetCount + ",等待继续接收数据");
                } else {
                    dataComplete = true;
                }
            }
        }

        // 如果接收到的包是完整的
        if (dataComplete) {

            // Reached either when a first fragment already holds the whole packet or when the last
            // follow-up fragment fills the buffer.
            LogUtil.i(TAG, "数据接收完成");

            // 一包指令接收完成后，数据写入完成的回调是否已经收到，如果没有收到继续等待，如果收到直接往下走
            if (!getBleResponseManager().getBleManage().getBleWriteData().isDataWrittenFinish()) {
                // 如果没收到，判断是否收到写入出错的回调信息，如果写入过程中出错，显然设备接收的数据就是不完整的，后续的效验也没必要了
                    LogUtil.e(TAG, "数据接收完成之后还没有收到数据写入完成的回调,wait 1000 ms ...");
                    // Blocks the calling thread for one second so the write-completion callback
                    // has time to arrive.
                    SystemClock.sleep(1000);
                    // On a write failure this returns without reporting to the listener and
                    // without clearing the reassembly state.
                    if (!getBleResponseManager().getBleManage().getBleWriteData().isDataWrittenState()) {
                        LogUtil.e(TAG, "等待过程中收到数据写入失败的消息");
                        return;
                    }
                    // 写入未出错，再次判断是否收到写入完成的回调
                    if (!getBleResponseManager().getBleManage().getBleWriteData().isDataWrittenFinish()) {
                        // Processing continues even without the write-completion callback.
                        LogUtil.e(TAG, "数据接收完成,仍然没有收到数据写入完成的回调，通过反射改写了底层协议栈的繁忙状态，" +
                                "不再继续等待，继续写下一包数据");
                    } else {
                        LogUtil.e(TAG, "数据接收完成,已等到数据写入完成的回调，继续写下一包数据");
                    }

            }
            // 设置任务完成标志
            getBleResponseManager().setTaskFinishFlag(true);

            // State is cleared before parsing so the next notification starts a new packet;
            // packetBuffer is kept until the result has been built from it.
            dataComplete = false;
            packetCount = 0;
            receivedLength = 0;

            LogUtil.i(TAG, "接收到的总数据:" + ByteUtil.bytesToHexString(packetBuffer));
            // 格式效验、包完整性校验，解包
            SmartKeyBleResult result = new SmartKeyBleResult(packetBuffer);
            // The analysis code string is compared with "CorretCode" to tell whether parsing
            // succeeded.
            String code = result.getAnalysisCode();
            packetBuffer = null;// 清理内存

            // 包解析成功
            if (code.equalsIgnoreCase("CorretCode")) {
                dispatchResponse(result);
            } else {
                reportError(XiaodiSdkLibInit.application.getString(R.string.on_received_data_alalysis_failure), 6);
            }
        } else {
            // 继续等待接收数据
            LogUtil.i(TAG, "===数据接收次数:" + packetCount + ",等待继续接收数据");
        }
    }

    /**
     * Errors from the BLE layer go through the same listener path as parsing and validation
     * failures.
     */
    @Override
    public void onError(String error,int logLevel) {
        reportError(error,logLevel);
    }

    /**
     * Validation runs first; ack values 0x01 and 0x02 pass validation but are reported here as a
     * device ack failure, so only 0x00 reaches the listener as success.
     */
    private void dispatchResponse(SmartKeyBleResult result) {
        byte[] receivedCmd = result.getCommand();
        byte[] ack = result.getAck();
        LogUtil.i(TAG,"接收数据的命令号=" + ByteUtil.bytesToHexString(receivedCmd) + ",发送数据的命令号=" + ByteUtil.bytesToHexString(sendData));

        //格式校验,判断返回的包数据校验位无误，命令字正确
        if (validateResponse(result)) {
            if (ack[0] != 0x00) {
                LogUtil.e(TAG,"分发数据,0x" + ByteUtil.bytesToHexString(receivedCmd) + "返回了失败的应答状态");
                reportError(XiaodiSdkLibInit.application.getString(R.string.on_device_ack_failure), 6);
            } else {
                listener.finish(true, result, "", -1);
            }
        } else {
            reportError(XiaodiSdkLibInit.application.getString(R.string.on_received_data_format_validate_failure), 6);
        }
    }

    /**
     * With no listener set, the error is only logged.
     */
    private void reportError(String error,int logLevel) {
        LogUtil.i(TAG, "返回数据异常处理" + "\nerrorMsg=" + error + "\nloglevel=" + BLEUtil.getLogTag(logLevel));
        if (listener != null) {
            listener.finish(false, null, error,logLevel);
        }
    }

    /**
     * 智能钥匙通用蓝牙数据校验
     * @param result 数据解析结果
     */
    private boolean validateResponse(SmartKeyBleResult result) {
        // 数据包是否解析失败
        if (result == null || result.getRawData() == null) {
            LogUtil.i(TAG, "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回的数据包解析失败");
            return false;
        }
        // Each check below returns false at the first mismatch, in this order: head, attribute,
        // command, length field, data-length consistency, ack, check bits.
        byte[] packageHead = result.getPackageHead();
        byte[] packageAttribute = result.getPackageAttribute();
        byte[] cmd = result.getCommand();
        byte[] cmdLength = result.getDataLength();
        byte[] ack = result.getAck();
        byte[] cmdData = result.getData();
        byte[] checkBit = result.getCheckBits();

        // 数据包包头是否正确
        if (packageHead == null || packageHead.length != 1 || (packageHead[0] != (byte) 0xFE)) {
            LogUtil.i(TAG, "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回数据包头不正确,packageHead="
                    + ByteUtil.bytesToHexString(packageHead));
            return false;
        }
        // 数据包属性
        if (packageAttribute == null || packageAttribute.length != 1
                || packageAttribute[0] != (byte) 0x09) {
            LogUtil.i(TAG, "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回数据包属性不正确,packageAttribute="
                    + ByteUtil.bytesToHexString(packageAttribute));
            return false;
        }
        // 数据包命令是否正确
        if (cmd == null || cmd.length != 1 || cmd[0] != sendData[0]) {
            // The reply must carry the same command byte as the first byte of sendData.
            LogUtil.i(TAG,
                    "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回命令字不正确,cmd="
                            + ByteUtil.bytesToHexString(cmd));
            return false;
        }
        // 数据包数据体长度是否正确
        if (cmdLength == null || cmdLength.length != 2) {
            LogUtil.i(TAG,
                    "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回数据长度不正确,cmd="
                            + ByteUtil.bytesToHexString(cmd));
            return false;
        }
        /**
         * 数据包的实际数据区和字段表示的数据区长度是否一致
         * 数据包格式：包头(1) + 包属性(1) + 命令字(1) + 数据长度(2) + 应答(1) + 数据区(N) + 包校验位(2)
         * 数据区为空时长度字段须为1（仅应答状态），否则长度字段 = 数据区字节数 + 1
         */
        if (!((cmdData != null && cmdData.length != 0)
                || (((cmdLength[0] & 0xFF) << 8) + (cmdLength[1] & 0xFF) == 1))
                || !(cmdData == null || cmdData.length == 0
                || ((cmdLength[0] & 0xFF) << 8) + (cmdLength[1] & 0xFF) == cmdData.length + 1)) {
            // The length field is read big-endian as L; the packet fails if the data area is empty
            // and L is not 1, or if it is non-empty and L is not its length plus 1. Example: a
            // 4-byte data area needs bytes 0x00 0x05.
            LogUtil.i(TAG, "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回的数据包数据区长度指示的长度与实际数据区数据长度不匹配");
            return false;
        }

        // 应答状态
        if (ack == null || ack.length != 1
                || (ack[0] != 0x00 && ack[0] != 0x01 && ack[0] != 0x02)) {
            LogUtil.i(TAG, "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回数据包应答参数不正确,ack="
                    + ByteUtil.bytesToHexString(ack));
            return false;
        }

        // Check bits are recomputed over the raw packet and must match the two bytes the device
        // sent.
        byte[] validateCode = CommandCipher.calculateCheckBits(result.getRawData());
        // 是否经过了包校验，包的数据内容无篡改
        if (checkBit == null
                || !ByteUtil.compareTwoBytes(checkBit, validateCode)) {
            LogUtil.i(TAG, "智能钥匙通用蓝牙操作数据校验,蓝牙设备返回的数据包校验位校验失败");
            return false;
        }
        LogUtil.i(TAG, "智能钥匙通用蓝牙操作数据校验,0x" + ByteUtil.bytesToHexString(cmd) + ",应答数据格式校验成功");
        return true;
    }
}
