/*
 * Reassembles 36-byte frames from Bluetooth chunks and decodes them into a ResultBean.
 * bluetoothReceive takes a full frame directly, or appends shorter chunks to a static buffer until
 * exactly 36 bytes have built up, rejecting lengths that overshoot. A complete frame must start
 * with two 0x75 bytes, and its command byte and data-length byte are checked against a table. A
 * switch then decodes the command as a progress index for the UpdateListener, a timestamp plus six
 * counters, or a release status code. The state flag ends true only for decoded replies that
 * report success.
 */
package com.bellemex.entrancelibrary;

public class ReceiveBluetoothDateTool {
    /**
     * Time fields from the last timestamped reply; each 0x0B, 0x0C or 0x0D frame overwrites them.
     */
    int day;
    int hour;
    int minute;
    int month;
    int year;
    /**
     * Null when built with the no-argument constructor; 0x04 frames are then decoded but not
     * forwarded.
     */
    private UpdateListener updateListener;

    /**
     * Bytes 0-3 hold the two 0x75 markers, the command and the data-length code, so the payload
     * starts at index 4.
     */
    private static final int Data_Zone_Start_Index = 4;

    private static final int packageLen = 36;       // 根据数据发送格式。进行设置

    /**
     * Pairs of command byte and expected byte-3 value; a frame whose command matches but whose
     * byte 3 differs is rejected.
     */
    private int[][] dataLength={{0x04,0x01},        //初始化
                                {0x20,0x01},        //远程释放
                                {0x0B,0x1E},        //出场回应
                                {0x0C,0x1E},        //入场回应
                                {0x0D,0x1E}};       //解析回应

    public ReceiveBluetoothDateTool(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    public ReceiveBluetoothDateTool() {
    }

    /**
     * Static, so partial chunks are shared by all instances; 64 bytes bound how much can
     * accumulate.
     */
    private static byte[] inputBuf = new byte[64];
    /**
     * Bytes buffered in inputBuf; reset when a frame completes, when a full frame arrives
     * directly, or when a chunk overflows.
     */
    private static int recvAccum = 0;

    /**
     * 接收到的蓝牙数据进行合包解析
     * @return ResultBean bean
     */
    public ResultBean bluetoothReceive(byte[] data, int len) {

        // Starts as a failed result with no type; each early return hands it back in that state,
        // carrying an error text.
        ResultBean resultBean = new ResultBean();
        resultBean.setState(false);

        byte[] recvBuf = new byte[packageLen];
        // 0 means no complete frame yet, 1 a frame passed directly, 2 a reassembled one; only a
        // value above 0 matters below.
        int dataSize = 0;       //在合包解析的过程中发挥作用
        // A chunk longer than a frame is rejected without touching the buffered chunks.
        if (len > packageLen) {
            // 长度超范围，收包错误
            resultBean.setDate("数据包长度超范围A:" + Utils.bytesToHexString(data, len));

            return resultBean ;
        }else if(len == packageLen){//直接出来数据
            // A full frame discards any partial chunks buffered so far.
            recvAccum = 0;
            //拷贝
            for(int i = 0; i < packageLen ; i++){
                recvBuf[i] = data[i];
            }
            //标记已经拷贝数据
            dataSize = 1;
        }else {//合包数据
            // A negative length or an overflow of the 64-byte buffer drops everything buffered.
            if (len < 0 || recvAccum + len > inputBuf.length) {
                // 长度超范围，收包错误
                resultBean.setDate("数据包长度超范围B:" + Utils.bytesToHexString(inputBuf, recvAccum));
                recvAccum = 0;
                return resultBean;
            }
            for (int i = 0; i < len; i++) {
                inputBuf[recvAccum + i] = data[i];
            }
            recvAccum += len;//标识缓存的数据长度

            // E.g. chunks of 20 then 16 bytes: the first 20 are buffered, the second call reaches
            // 36, and the frame is copied out.
            if (recvAccum == packageLen) {
                //拷贝
                for (int i = 0; i < packageLen ; i++) {
                    recvBuf[i] = inputBuf[i];
                    // Zeroed while copying so the shared buffer starts clean for the next frame.
                    inputBuf[i] = 0;
                }
                dataSize = 2;   //标记已经拷贝
                recvAccum = 0;

            } else if (recvAccum > packageLen) {
                // 长度超范围，收包错误
                resultBean.setDate("数据包长度超范围B:" + Utils.bytesToHexString(inputBuf, recvAccum));
                // E.g. chunks of 20 then 20 reach 40, so the frame boundary is lost and both
                // chunks are discarded.
                recvAccum = 0;
                return resultBean;
            }
        }

        if (dataSize > 0) {
            //匹配帧
            if(recvBuf[0] == (byte) 0x75 && recvBuf[1] == (byte) 0x75)
            {
                //监测数据的长度是否正确
                for (int i = 0; i < dataLength.length; ++i) {
                    // The first table entry with this command decides; a command not in the table
                    // leaves the loop without error and reaches the switch's default.
                    if (recvBuf[2] == (byte) dataLength[i][0]) {
                        // 监测数据部分值得长度是否正确。
                        if (recvBuf[3] == (byte) dataLength[i][1]) {
                            break;
                        }
                        resultBean.setDate("数据包长度和包头0K，但是数据区长度错误:" + Utils.bytesToHexString(recvBuf, packageLen));
                        return resultBean;
                    }
                }
                if (dataLength.length == 0) {
                    //无命令表
                    resultBean.setDate("数据包长度和包头0K，但是没有找到命令:" + Utils.bytesToHexString(recvBuf, packageLen));
                    return resultBean;
                }else {
                    switch( recvBuf[2] ) {
                        case 0x04: /* 初始化 */
                            resultBean.setType(0x04);

                            // Read unsigned, so 0xC8 gives 200 rather than -56; state stays false
                            // for this command.
                            int index = recvBuf[Data_Zone_Start_Index+0] & 0xFF;
                           if (updateListener != null) {
                               updateListener.updateNext(index);
                           }
                            break;
                        case 0x0B: /* 出场回应 */
                            resultBean.setType(0x0B);
                            resultBean.setState(true);
                            int index1 = Data_Zone_Start_Index;

                            // The year is two bytes read as hundreds and units, e.g. 12 and 34
                            // give 1234.
                            year = (recvBuf[index1+0]&0xFF) * 100 + (recvBuf[index1+1]&0xFF);
                            month =(recvBuf[index1+2]&0xFF);
                            day = (recvBuf[index1+3]&0xFF);
                            hour = (recvBuf[index1+4]&0xFF);
                            minute = (recvBuf[index1+5]&0xFF);

                           // Time parts are joined with no separators or padding, so month 3 and
                           // day 7 appear as "37".
                           String  data2="T["+ String.valueOf(year) + String.valueOf(month) + String.valueOf(day) + String.valueOf(hour) + String.valueOf(minute)+"]C[";
                            index1 += 6;
                            for (int i = 0; i < 6; i++) {
                                int pl;


                                // Each counter is four bytes, big-endian: operands evaluate left
                                // to right, so 00 00 01 02 gives 258. Six counters use bytes
                                // 10-33, inside the 36-byte frame, and a first byte of 0x80 or
                                // more gives a negative int.
                                pl = (recvBuf[index1++]&0xFF) << 24 | (recvBuf[index1++]&0xFF) << 16 | (recvBuf[index1++]&0xFF) << 8 | (recvBuf[index1++]&0xFF);
                                data2 += String.valueOf(pl);
                                if (5 != i) {
                                    data2 += ",";
                                }
                            }

                            data2 += "]";
                            resultBean.setDate(data2);
                            break;
                        // Same layout and output as 0x0B; only the type differs.
                        case 0x0C: /* 入场回应 */
                            resultBean.setType(0x0C);
                            resultBean.setState(true);
                            int index2 = Data_Zone_Start_Index;

                            year = (recvBuf[index2+0]&0xFF) * 100 + (recvBuf[index2+1]&0xFF);
                            month =(recvBuf[index2+2]&0xFF);
                            day = (recvBuf[index2+3]&0xFF);
                            hour = (recvBuf[index2+4]&0xFF);
                            minute = (recvBuf[index2+5]&0xFF);

                            String  data1="T["+ String.valueOf(year) + String.valueOf(month) + String.valueOf(day) + String.valueOf(hour) + String.valueOf(minute)+"]C[";
                            index2 += 6;
                            for (int i = 0; i < 6; i++) {
                                int pl;

                                pl = (recvBuf[index2++]&0xFF) << 24 | (recvBuf[index2++]&0xFF) << 16 | (recvBuf[index2++]&0xFF) << 8 | (recvBuf[index2++]&0xFF);
                                data1 += String.valueOf(pl);
                                if (5 != i) {
                                    data1 += ",";
                                }
                            }

                            data1 += "]";
                            resultBean.setDate(data1);
                            break;
                        // Same layout and output as 0x0B; only the type differs.
                        case 0x0D: /* 解析回应 */
                            resultBean.setType(0x0D);
                            resultBean.setState(true);
                            int index3 = Data_Zone_Start_Index;

                            year = (recvBuf[index3+0]&0xFF) * 100 + (recvBuf[index3+1]&0xFF);
                            month =(recvBuf[index3+2]&0xFF);
                            day = (recvBuf[index3+3]&0xFF);
                            hour = (recvBuf[index3+4]&0xFF);
                            minute = (recvBuf[index3+5]&0xFF);

                           String  data3="T["+ String.valueOf(year) + String.valueOf(month) + String.valueOf(day) + String.valueOf(hour) + String.valueOf(minute)+"]C[";
                            index3 += 6;
                            for (int i = 0; i < 6; i++) {
                                int pl;

                                pl = (recvBuf[index3++]&0xFF) << 24 | (recvBuf[index3++]&0xFF) << 16 | (recvBuf[index3++]&0xFF) << 8 | (recvBuf[index3++]&0xFF);
                                data3 += String.valueOf(pl);
                                if (5 != i) {
                                    data3 += ",";
                                }
                            }

                            data3 += "]";
                            resultBean.setDate(data3);
                            break;
                        case 0x20:/* 远程释放 */
                            resultBean.setType(0x20);
                            int index4 = Data_Zone_Start_Index;
                            // Byte 4 is a status code: 0 means success, 1-3 are known failures
                            // with fixed texts, and anything else is dumped as hex.
                            if(recvBuf[index4+0] == 0){
                                resultBean.setState(true);
                                resultBean.setDate("成功");
                            }else  if(recvBuf[index4+0] == 1){
                                resultBean.setState(false);
                                resultBean.setDate("失败，发送至门禁机的数据封包长度错误");
                            }else  if(recvBuf[index4+0] == 2){
                                resultBean.setState(false);
                                resultBean.setDate("失败，无设备编号");
                            }else  if(recvBuf[index4+0] == 3){
                                resultBean.setState(false);
                                resultBean.setDate("失败，开门密文错误");
                            }else  {
                                resultBean.setState(false);
                                resultBean.setDate("回发信息错误:" + Utils.bytesToHexString(recvBuf, packageLen));
                            }
                            break;
                        default:
                            // Unknown commands are only logged; the bean keeps state false, with
                            // no type and no text.
                            Utils.loge("未知命令回发:" + Utils.bytesToHexString(recvBuf, packageLen));
                            break;
                    }//end switch
                    // Every frame with valid markers and a consistent length code returns here
                    // after decoding.
                    return resultBean;
                }
            }
        }
        // Reached while a frame is still incomplete or when the 0x75 markers do not match; the
        // bean is still failed and has no text.
        return resultBean;
    }
}
