/*
 * Manages one classic Bluetooth RFCOMM link to a door controller: pairing, connecting, sending
 * command frames and routing replies. openClient runs a ClientThread that calls initLint once
 * MatchManage reports a match. initLint connects a socket on the SPP UUID and, on success, starts
 * a ReadThread and calls onActionConnected. Each read chunk goes to the blacklist batch handler
 * while updateListener is set, and otherwise is parsed and passed to onActionNotify. The batch
 * sends one frame, waits for a reply echoing that frame's index byte, then sends the next, sharing
 * sendBytes, sendIndex and sendBytesIndex with the receive path.
 */
package com.bellemex.entrancelibrary;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

//客户端链接管理类
public class ClientConnectManage {
    private static final String SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB";
    private BluetoothDevice device; //蓝牙连接设备
    private Context mContext;
    private BluetoothSocket socket; //蓝牙套接字
    private ClientThread clientThread; //线程


    private ReadThread mreadThread;
    private BleConnectListener bleConnectListener; //链接监听
    private MatchManage matchManage;
    private UpdateListener updateListener; //批量下发监听
    private SendQueue sendQueue;//发送列队


    private CustomHttpURL customHttpURL; //网络链接类

    private String deviceId; //设备id

    /**
     * Position in sendBytes of the next frame to send; it equals sendBytes.size() once the last
     * frame is out.
     */
    private int sendBytesIndex; //黑名单下发Index
    /**
     * Unsigned value of byte 4 of the last frame sent, which the next reply must echo; -1 when no
     * batch is running.
     */
    private int sendIndex; //获取返回值进行匹配的索引
    private List<byte[]> sendBytes;

    public ClientConnectManage(Context context, BluetoothDevice device) {
        this.device = device;
        mContext = context;

        customHttpURL = new CustomHttpURL(context);

        // A saved device list is required before construction. deviceId stays null when no MAC
        // matches, and the last match wins.
        List<Equipment> equipments = Account.getDevices(context);

        for (Equipment equipment : equipments) {
            if (this.device.getAddress().equalsIgnoreCase(equipment.getMAC_Addr())) {
                deviceId = equipment.getDeviceId();
            }
        }

    }

    public void setBleConnectListener(BleConnectListener bleInterface) {
        this.bleConnectListener = bleInterface;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    //启动客户端链接线程
    public void openClient() {
        clientThread = new ClientThread();
        clientThread.start();
    }

    //断开蓝牙连接
    public void shutdownClient() {
        // Teardown runs on its own thread, so callers are not blocked by closing the socket or
        // unbonding. Order: end matching, drop the queue, interrupt both threads, close the
        // socket, remove the bond, then report code 1.
        new Thread() {
            public void run() {
                if (matchManage != null) {
                    matchManage.endMatch();
                }

                if (sendQueue != null) {
                    sendQueue.clear();
                    sendQueue = null;
                }
                if (clientThread != null) {
                    clientThread.interrupt();
                    clientThread = null;
                }
                if (mreadThread != null) {
                    mreadThread.interrupt();
                    mreadThread = null;
                }
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();

                    }
                    socket = null;
                }

                try {
                    // Unbonding failures are only logged, so the disconnect callback still runs.
                    Utils.removeBond(device);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bleConnectListener.onActionDisConnected(1);
            }
        }.start();
    }

    //启动 客户端蓝牙服务建立连接
    private void initLint() {

        try {
            // Creating the socket does not connect; connect blocks, so it runs on a separate
            // thread below.
            socket = device.createInsecureRfcommSocketToServiceRecord(UUID.fromString(SPP_UUID));
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    if (ClientConnectManage.this != null && socket != null) {

                        try {
                            socket.connect();

                        } catch (IOException e) {
                            e.printStackTrace();

                            try {
                                socket.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }

                            try {
                                // When the UUID-based connect fails, RFCOMM channel 1 on the same
                                // device is opened directly through reflection.
                                socket = (BluetoothSocket) device.getClass().getMethod("createRfcommSocket", new Class[]{int.class}).invoke(device, 1);

                                socket.connect();

                            } catch (Exception e1) {

                                Utils.loge("e2连接服务端异常：" + e1);

                                // The listener gets code 2 here and code 1 later from the shutdown
                                // thread.
                                shutdownClient();

                                bleConnectListener.onActionDisConnected(2);
                                return;

                            }
                        }
                        // The read thread starts only once a connected socket exists, and
                        // onActionConnected comes after it, so a listener may send as soon as it
                        // is called.
                        sendQueue = new SendQueue();
                        mreadThread = new ReadThread();
                        mreadThread.start();
                        bleConnectListener.onActionConnected();
                    }

                }
            }.start();
        } catch (IOException e) {
            Utils.loge("e连接服务端异常：" + e);

            shutdownClient();
            bleConnectListener.onActionDisConnected(2);
        }
    }

    //发送消息
    public void sendMessage(byte[] bytes) {
        // A null socket means not yet connected or already shut down, and it is reported as a
        // connection error rather than a failed write.
        if (socket == null) {
            Utils.loge("没有连接");
            bleConnectListener.onActionDisConnected(2);
            return;
        }
        try {
            socket.getOutputStream().write(bytes);
            bleConnectListener.onActionWrite(true);
        } catch (IOException e) {
            e.printStackTrace();
            bleConnectListener.onActionWrite(false);

        }
    }

    //开门
    public void openDoor(Long queue) {
        // deviceId comes from the saved device list and is null when no MAC matched.
        byte[] bytes = new SendBluetoothDateTool().tqOpenDoor(queue, deviceId);//deviceId为设备端关联id
        if (bytes != null) {
            sendMessage(bytes);
        } else {
            openDoor(queue);
        }
    }

    //删除NFC--黑名单
    public void writeDeleteNFC(List<String> rfideList) {
        // Resets the batch state so a new batch starts at frame 0 whatever happened in an earlier
        // one.
        sendBytes = new ArrayList<>();
        sendIndex = -1;
        sendBytesIndex = 0;

        setUpdateListener(blackListpdateListener);
        List<String[]> data = new ArrayList<>();

        for (String temp : rfideList) {
            // Each entry is split on hyphens before the frame builder sees it; an entry without a
            // hyphen becomes one part.
            data.add(temp.split("-"));
        }
        sendBytes = new SendBluetoothDateTool().writeDeleteNFC(data);
        // Only the first frame goes out here; the rest are sent from updateNext as replies arrive.
        blackListpdateListener.updateBegin();
    }

    //自定义返回与发送类
    private UpdateListener blackListpdateListener = new UpdateListener() {
        @Override
        public void updateBegin() {
            // An empty batch ends at once through updateErr with type 4, which also hands the read
            // path back to plain notification.
            if (sendBytes == null || sendBytes.size() == 0) {
                ResultBean resultBean = new ResultBean();
                resultBean.setType(4);
                resultBean.setState(false);
                resultBean.setDate("回发信息错误:黑名单为空");
                blackListpdateListener.updateErr(resultBean);
                return;
            }
            // Masking with 0x00ff turns the signed byte into 0 to 255, e.g. byte -16 becomes 240.
            sendIndex = 0x00ff & sendBytes.get(sendBytesIndex)[4]; //获取当前执行下标 比对发送下标与返回下标是否一致
            sendMessage(sendBytes.get(sendBytesIndex));
            sendBytesIndex++;
        }


        //数据查对错误返回回调
        @Override
        public void updateNext(int byte4) {
            Utils.loge("sendIndex" + sendIndex + "getBytes" + byte4);
            // Example with three frames whose index bytes are 1, 2, 3: after reply 1 the second
            // frame goes out with sendIndex 2 and sendBytesIndex 2; after reply 3, sendBytesIndex
            // is 3, equal to the size, so updateSuccess runs.
            if (sendIndex == byte4) {
                if (sendBytesIndex < sendBytes.size()) {

                    sendIndex = 0x00ff & sendBytes.get(sendBytesIndex)[4]; //获取当前执行下标 比对发送下标与返回下标是否一致
                    sendMessage(sendBytes.get(sendBytesIndex));
                    sendBytesIndex++;
                } else {
                    updateSuccess();
                }
            } else {
                // A reply with any other index aborts the batch, and frames not yet sent are
                // dropped.
                ResultBean resultBean = new ResultBean();
                resultBean.setType(4);
                resultBean.setState(false);
                resultBean.setDate("回发信息错误:数据队列出错");
                blackListpdateListener.updateErr(resultBean);
            }

        }

        @Override
        public void updateSuccess() {
            ResultBean resultBean = new ResultBean();
            resultBean.setType(4);
            resultBean.setState(true);
            resultBean.setDate("同步黑名单成功");
            // Clearing updateListener returns the read thread to normal parsing for later replies.
            updateListener = null;
            bleConnectListener.onActionNotify(resultBean);
            sendIndex = -1;
            sendBytesIndex = 0;
        }

        @Override
        public void updateErr(ResultBean resultBean) {
            updateListener = null;
            bleConnectListener.onActionNotify(resultBean);

            sendIndex = -1;
            sendBytesIndex = 0;
        }
    };

    //密码开门配置读取
    public void readPasswordTime() {
        sendMessage(new SendBluetoothDateTool().readPasswordTime());
    }

    //蓝牙开门配置读取
    public void readBltTime() {
        sendMessage(new SendBluetoothDateTool().readBltTime());
    }

    //NFC读取
    public void readNFCTime() {
        sendMessage(new SendBluetoothDateTool().readNFCTime());
    }

    private class ClientThread extends Thread {
        @Override
        public void run() {

            if (Utils.isBluetoothEnabled()) {

                // A successful match is what starts the socket connection; a failed one reports
                // matchFail(2) and opens no socket.
                matchManage = new MatchManage(mContext, device, new MatchListener() {
                    @Override
                    public void matchSuccess() {  //匹配成功 启动服务建立链接
                        initLint();
                    }

                    @Override
                    public void matchFail() {
                        bleConnectListener.matchFail(2);
                    }
                });
            } else {
                bleConnectListener.matchFail(1); //蓝牙未打开
            }
        }
    }

    //read thread 接收线程
    private class ReadThread extends Thread {
        @Override
        public void run() {
            // Each read takes at most 1024 bytes, so a frame split across reads reaches the parser
            // as two chunks.
            byte[] buffer = new byte[1024];
            int bytes;
            InputStream mmInStream = null;
            if (socket != null) {
                try {
                    mmInStream = socket.getInputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                    bleConnectListener.onActionDisConnected(2);
                    return;
                }
                while (mmInStream != null) {

                    if (mmInStream != null) {
                        try {
                            // Only the bytes actually read are copied, so the parser never sees
                            // leftover data from an earlier, longer read.
                            if ((bytes = mmInStream.read(buffer)) > 0) {
                                byte[] buf_data = new byte[bytes];
                                for (int i = 0; i < bytes; i++) {
                                    buf_data[i] = buffer[i];
                                }
                                if (updateListener != null) {
                                    new ReceiveBluetoothDateTool(updateListener).bluetoothReceive(buf_data, bytes);
                                } else {
                                    bleConnectListener.onActionNotify(new ReceiveBluetoothDateTool().bluetoothReceive(buf_data, bytes));
                                }
                            } else if (bytes < 0) {
                                break;
                            }
                        } catch (IOException e) {
                            try {
                                mmInStream.close();


                            } catch (IOException e1) {
                                e1.printStackTrace();

                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
