/*
 * Keeps one GATT connection to a BLE device and drives it through connect, service discovery,
 * notification setup and data exchange. tryConnectDevice opens the link on a worker thread.
 * mGattCallback then discovers services, and foundUUID stores the matching service, read and write
 * UUIDs in the BleObject held by BleManager. read enables notifications, and success is reported
 * to IConnectBle about 200 ms later. Notifications reach the listener as raw bytes, and write
 * sends commands in 20-byte pieces. disConn and the connect thread lock the same instance and
 * share a generation counter, so a pending connect can be abandoned.
 */
package com.bradedex.community.xundun.maichi;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bradedex.community.xundun.callback.IConnectBle;

import java.util.List;
import java.util.UUID;

/**
 * 连接设备
 */
public class BleConnecter {
    /**
     * Created on the first getInstance call and kept for the process; every caller shares its
     * connection, callback and counter.
     */
    static private BleConnecter _instance = null;
    private static final String Tag = "BleConnecter";

    /**
     * 获取唯一实例
     *
     * @return
     */
    static public BleConnecter getInstance() {
        if (_instance == null)
            _instance = new BleConnecter();

        return _instance;
    }

    private BleConnecter() {
    }

    /**
     * 发送数据后接收数据回调
     */
    private IConnectBle connCallBack = null;
    /**
     * Set by connect and cleared by disConn, or by a disconnect event for the same client.
     * isConnInit only tells whether it exists, which holds from connectGatt until then, not
     * whether the link is up.
     */
    private BluetoothGatt mBluetoothGatt = null;
    /**
     * tryConnectDevice captures this value and disConn increments it. Example: a connect thread
     * captures 3, then disConn runs first and makes it 4, so the thread sees 3 != 4 and returns
     * without connecting or calling back.
     */
    private volatile int connGen = 0;
    public boolean isConnInit()
    {
        return (mBluetoothGatt!=null);
    }
    /**
     * Shares the lock with the connect thread. It either waits until connectGatt has returned and
     * then disconnects that client, or runs first and makes the thread drop out. The close and the
     * false callback follow later from onConnectionStateChange.
     */
    public synchronized void disConn(){
        connGen++;
        if(mBluetoothGatt!=null){
            mBluetoothGatt.disconnect() ;
            mBluetoothGatt = null;
        }
    }

    /**
     * 从扫描列表选一台设备尝试连接
     *
     * @param bleDevice 要连接的蓝牙设备
     */
    public void tryConnectDevice(final BluetoothDevice bleDevice, final Context context, IConnectBle connCallBack) {
        // Stored before the null check, so even a call with no device sends all later events, from
        // any client using mGattCallback, to this listener.
        this.connCallBack = connCallBack;

        // A null device is only logged, and the listener gets no onConnChange.
        if (bleDevice == null) {
            Log.e(Tag, "bleDevice is null");
            return;
        }
        Log.i(Tag, "客户端:尝试进行连接:" + bleDevice.getName());
        // connect runs on a new thread and a false result is reported as a failure. The outcome
        // reaches the caller only through IConnectBle.
        final int gen = connGen;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (BleConnecter.this) {
                        if (gen != connGen)
                            return;
                        // A true result is not reported here; success or failure then arrives
                        // through mGattCallback.
                        if (!connect(bleDevice, context) && connCallBack != null)
                            connCallBack.onConnChange(false);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    // An exception thrown while connecting is reported as a failed connection.
                    if (connCallBack != null)
                        connCallBack.onConnChange(false);
                }
            }
        }).start();
    }

    /**
     * 尝试进行连接到设备
     *
     * @param device 远程设备地址
     * @return 连接状态
     */
    public boolean connect(final BluetoothDevice device, final Context context) {
        if (device == null) {
            Log.i(Tag, "BluetoothDevice is null.");
            return false;
        }

        // 我们希望直接连接到设备上，
        // 所以自动连接参数设置为false。
        mBluetoothGatt = device.connectGatt(context, false, mGattCallback);

        // connectGatt already starts connecting, and the extra connect call only requests it
        // again. True means the request was accepted, not that the link is up.
        if (mBluetoothGatt != null) {
            if (mBluetoothGatt.connect()) {
                Log.d(Tag, "gatt client success. wait for Connect server");
                return true;
            } else {
                Log.d(Tag, "Connect fail.");
                return false;
            }
        }
        Log.d(Tag, "BluetoothGatt null.");

        return false;
    }

    /**
     * 实现了BluetoothGattCallback中的回调方法
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            // status is not checked; only the new state decides. Service discovery is requested
            // here and answered in onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();  //找到连接的服务
                Log.i(Tag, "Connected to GATT server.");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Closing releases the client. The field is cleared only if it still holds this
                // client, so a late event from an old client cannot drop a newer one.
                gatt.close();
                synchronized (BleConnecter.this) {
                    if (mBluetoothGatt == gatt)
                        mBluetoothGatt = null;
                }
                Log.i(Tag, "Disconnected from GATT server.");
                if (connCallBack != null)
                    connCallBack.onConnChange(false);
            }
        }

        /**
         * 找到蓝牙门禁所有服务回调
         * @param gatt
         * @param status
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.i(Tag, "onServices Discovered");
                // foundUUID has to run first, because read looks up the characteristic by the
                // readUUID that foundUUID stores.
                foundUUID();

                // Its result is ignored: success is reported even when no notify characteristic
                // was found.
                read();

                /**
                 * 连接成功的回调
                 */
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // Success is reported about 200 ms after the first notify (or the
                            // read) request was issued, on a separate thread rather than the GATT
                            // callback thread.
                            Thread.sleep(200);
                        } catch (Exception E) {
                        }

                        if (connCallBack != null)
                            connCallBack.onConnChange(true);
                    }
                }).start();
            } else {
                // A failed discovery drops the link, so the listener gets false from
                // onConnectionStateChange.
                Log.i(Tag, "onServicesDiscovered status------>" + status);
                gatt.disconnect();
            }
        }

        // 读取数据时的回调
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {

            // The read value is only logged and is not passed to the listener.
            String receData = Utils.bytesToHexString(characteristic.getValue());
            Log.d(Tag, characteristic.getUuid().toString() + " onCharacteristicRead------>" + receData);
        }

        /**
         * 数据接收回调
         *
         * @param gatt
         * @param characteristic
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            byte[] receData = characteristic.getValue();
            Log.d(Tag, characteristic.getUuid().toString() + " onCharacteristicChanged------>" + Utils.bytesToHexString(receData));

            // The bytes go out unchanged, on the thread the GATT callback runs on.
            if (connCallBack != null)
                connCallBack.onReadReceive(receData);
        }

        // 描述符写完的回调: the stack takes one request at a time, so the next descriptor, and
        // after the last one the read, is requested only once this write has completed.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
            // Example with two descriptors: readCharacteristic writes index 0, then this callback
            // writes index 1. The next call asks for index 2, flagDescriptors returns false, and
            // the read is issued. status is not checked, so a failed write still moves on.
            if (!flagDescriptors(gatt, characteristic, characteristic.getDescriptors().indexOf(descriptor) + 1))
                gatt.readCharacteristic(characteristic);
        }

        // 写数据时的回调
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            // Only logs; write does not wait for this callback between pieces.
            String receData = Utils.bytesToHexString(characteristic.getValue());
            Log.d(Tag, "写入串口数据：" + receData);
        }
    };

    /**
     * 获取后台设备服务UUID
     */
    void foundUUID() {
        Log.i(Tag, String.format("重新获取服务UUID和读写ID"));

        if (mBluetoothGatt == null) {
            Log.d(Tag, "BluetoothGatt null.");
            return;
        }
        List<BluetoothGattService> glist = mBluetoothGatt.getServices();
        // 如果为空,即该设备不存在GATT服务,直接返回
        if (glist == null || glist.size() <= 0) {
            Log.e(Tag, "BluetoothGattService is null");
            return;
        }
        // currBle is shared with write and read. Its UUID fields are overwritten here without
        // being cleared first, so values from an earlier device stay unless replaced.
        BleObject currBle = BleManager.getInstance().getCurrBle();
        /**
         * 遍历所有蓝牙服务
         */
        for (BluetoothGattService gattService : glist) {
            // Services whose UUID string begins with 0000180 are skipped without logging.
            if (gattService.getUuid().toString().startsWith("0000180"))
                continue;

            Log.d(Tag, String.format(" InstanceId:%s Type:%s Uuid:%s", gattService.getInstanceId(), gattService.getType(), gattService.getUuid()));

            // 只处理这两类门禁服务
            boolean isZHHZ = gattService.getUuid().toString().startsWith("00001000-");

            boolean isXG = gattService.getUuid().toString().startsWith("0000fee9-");
            if (!isZHHZ && !isXG)
                continue;
            // Set before any characteristic is checked and overwritten by each later matching
            // service, so the last match in getServices order is used.
            currBle.servUUID = gattService.getUuid().toString();// 获取服务UUID，之后所有操作都要以这个UUID作为服务

            List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
            // 遍历此服务所有通道
            if (characteristics == null || characteristics.size() <= 0) {
                Log.e(Tag, "GattService " + gattService.getUuid()
                        + " Characteristics is null");
                continue;
            }
            for (BluetoothGattCharacteristic mGattCharacteristic : characteristics) {
                Log.d(Tag, String.format(" Uuid:%s Permissions:%s Properties:%s Value:%s WriteType:%s",
                        mGattCharacteristic.getUuid(),
                        mGattCharacteristic.getPermissions(),
                        mGattCharacteristic.getProperties(),
                        mGattCharacteristic.getValue(),
                        mGattCharacteristic.getWriteType()
                ));

                // Property bits are tested by mask: PROPERTY_WRITE is 8 and PROPERTY_NOTIFY is 16.
                // A characteristic with properties 24 passes both tests, so only its UUID decides
                // which field it fills.
                if (((mGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_WRITE) != 0)
                        && ((isZHHZ && mGattCharacteristic.getUuid().toString().startsWith("00001001-")) ||
                        (isXG && mGattCharacteristic.getUuid().toString().endsWith("129600")))) {
                    currBle.writeUUID = mGattCharacteristic.getUuid().toString();
                }

                if (((mGattCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0)
                        && ((isZHHZ && mGattCharacteristic.getUuid().toString().startsWith("00001002-")) ||
                        (isXG && mGattCharacteristic.getUuid().toString().endsWith("129601")))) {
                    currBle.readUUID = mGattCharacteristic.getUuid().toString();
                }
            }
        }

        Log.i(Tag, String.format("重新获取服务UUID:%s 和读ID:%s 写ID:%s", currBle.servUUID, currBle.readUUID, currBle.writeUUID));
    }

    /**
     * 获取特征通道
     *
     * @param servUUID 服务通道
     * @param readUUID 读写通道
     * @return
     */
    private BluetoothGattCharacteristic getCharcteristic(String servUUID,
                                                         String readUUID) {// 服务
        if (mBluetoothGatt == null) {
            Log.d(Tag, "BluetoothGatt null.");
            return null;
        }
        // UUID.fromString throws IllegalArgumentException for an empty or malformed string; in
        // write the surrounding catch absorbs it.
        UUID serviceUuid = UUID.fromString(servUUID);
        // 获取所有服务
        BluetoothGattService bluetoothGattService = mBluetoothGatt
                .getService(serviceUuid);

        if (bluetoothGattService == null) {
            Log.e(Tag, "Can not find 'BluetoothGattService'");
            return null;
        }
        // 获取该服务中所有特征
        BluetoothGattCharacteristic characteristic = bluetoothGattService
                .getCharacteristic(UUID.fromString(readUUID));

        if (characteristic == null) {
            Log.e(Tag, "Can not find 'BluetoothGattCharacteristic'");
            return null;
        }

        return characteristic;
    }

    /**
     * 写数据，在发送指令时用到
     *
     * @param sendBuf 写入数据
     */
    public void write(byte[] sendBuf) {
        // 当前写入数据最大的长度为20个字节

        BleObject val = BleManager.getInstance().getCurrBle();
        // If foundUUID found no write UUID, the data is dropped without telling the caller.
        Log.e(Tag, String.format("begin val.servUUID:%s val.writeUUID:%s", val.servUUID, val.writeUUID));

        // 要写入的连接ID字符串
        if (TextUtils.isEmpty(val.writeUUID))
            return;

        Log.e(Tag, String.format("val.servUUID:%s val.writeUUID:%s", val.servUUID, val.writeUUID));

        try {
            BluetoothGattCharacteristic mGattCharacteristic = getCharcteristic(
                    val.servUUID, val.writeUUID);// 获取写入通道，以此为通道写入数据
            if (mGattCharacteristic == null) {
                Log.e(Tag, "Write failed. GattCharacteristic is null.");
                return;
            }
            // Example for 45 bytes: pieces cover bytes 0–19, 20–39 and 40–44. On the third pass
            // currWritelen shrinks to 45 - 40 = 5, totalWritelen reaches 45 and the loop ends.
            if (sendBuf.length > 20) {// 当数据大于20个字节时，需要分批次写入
                int totalWritelen = 0;
                int currWritelen = 20;// 每次写入20个字节
                do {
                    if (totalWritelen + currWritelen > sendBuf.length)
                        currWritelen = sendBuf.length - totalWritelen;// 最后一次写入的数据长度

                    byte[] tempArry = new byte[currWritelen];

                    System.arraycopy(sendBuf, totalWritelen, tempArry, 0,
                            currWritelen);
                    totalWritelen += currWritelen;

                    mGattCharacteristic.setValue(tempArry);
                    writeCharacteristicWrite(mGattCharacteristic);
                    // Runs on the caller's thread and pauses 20 ms after every piece, including
                    // the last, so 45 bytes block for about 60 ms. A rejected piece is only
                    // logged, not resent.
                    try {
                        Thread.sleep(20);
                    } catch (Exception e) {

                    }

                } while (totalWritelen < sendBuf.length);
            } else {
                // 20 bytes or fewer, including an empty array, go out in one write.
                mGattCharacteristic.setValue(sendBuf);
                writeCharacteristicWrite(mGattCharacteristic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 写数据
     *
     * @param characteristic
     */
    public void writeCharacteristicWrite(
            BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt == null) {
            Log.e(Tag, "BluetoothAdapter not initialized");
            return;
        }
        // True only means the request was queued; the outcome comes to onCharacteristicWrite.
        boolean acceptCharacteristic = mBluetoothGatt
                .writeCharacteristic(characteristic);

        Log.e(Tag, "BluetoothAdapter写入数据 writeCharacteristic = " + acceptCharacteristic);
    }

    /**
     * 读取数据并开启通知
     */
    public boolean read() {
        BleObject val = BleManager.getInstance().getCurrBle();
        // Returns false when foundUUID found no notify characteristic, or when the characteristic
        // is not found in the service.
        if (TextUtils.isEmpty(val.readUUID))
            return false;

        Log.e(Tag, String.format("val.servUUID:%s val.readUUID:%s", val.servUUID, val.readUUID));

        BluetoothGattCharacteristic mGattCharacteristic = getCharcteristic(
                val.servUUID, val.readUUID);

        if (mGattCharacteristic == null) {
            Log.e(Tag, "read failed. GattCharacteristic is null.");
            return false;
        }
        return readCharacteristic(mGattCharacteristic);
    }

    /**
     * 读取数据
     *
     * @param characteristic
     */
    public boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {
        if (mBluetoothGatt == null) {
            Log.e(Tag, "BluetoothAdapter not initialized");
            return false;
        }

        // Enabled notification
        boolean enabled = true;
        // Notifications are enabled twice: remotely, by writing to every descriptor, and locally,
        // through setCharacteristicNotification. With descriptors, the read is requested from
        // onDescriptorWrite after the last one, and the return value reflects the first
        // descriptor write; without, it reflects the read request.
        boolean acceptCharacteristic = flagDescriptors(mBluetoothGatt, characteristic, 0) || mBluetoothGatt
                .readCharacteristic(characteristic);

        // Local notification delivery is switched on after the remote requests are issued,
        // whatever they returned.
        mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

        return acceptCharacteristic;
    }

    /**
     * 为特征的第 index 个描述符开启通知; onDescriptorWrite goes on with the next one
     *
     * @param characteristic
     * @return false when there is no such descriptor, or its write was not accepted
     */
    boolean flagDescriptors(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int index) {
        List<BluetoothGattDescriptor> mDescriptors = characteristic
                .getDescriptors();
        // An index at or past the end stops the chain, for example index 2 for a characteristic
        // with two descriptors.
        if (mDescriptors == null || mDescriptors.size() <= index)
            return false;

        BluetoothGattDescriptor gattDescriptor = mDescriptors.get(index);
        // Each descriptor in turn gets ENABLE_NOTIFICATION_VALUE, whatever its UUID.
        gattDescriptor
                .setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        Log.i(Tag, String.format("Descriptor uuid:%s val:%s", characteristic.getUuid(), Utils.bytesToHexString(gattDescriptor.getValue())));
        return gatt.writeDescriptor(gattDescriptor);
    }

    /**
     * 当前蓝牙门禁信息
     */
    public static class BleObject {
        /**
         * These start values stay until resetObj or clearObj replaces them.
         */
        public String BLE_MAC = "0C:61:CF:39:39:08";

        /**
         * 门禁名
         */
        public String BLE_Name = "N/A";

        /**
         * 后台服务UUID
         */
        public String servUUID = "";
        /**
         * 后台数据读取器UUID
         */
        public String readUUID = "";

        /**
         * 后台数据时写入器UUID
         */
        public String writeUUID = "";

        /**
         * 当前选择的蓝牙在列表中的索引号，默认为0
         */
        public int clickIndex = 0;

        /**
         * 连接小区
         */
        public String CommunityID = "",

        /**
         * 门禁组 id
         */
        GroupID = "",
        /**
         * 门禁ID
         */
        DoorID = "";

        /**
         * With these empty, write sends nothing and read returns false until foundUUID runs again.
         */
        public void clearUUID() {
            writeUUID = "";
            readUUID = "";
            servUUID = "";
        }

        /**
         * Empties the name and MAC as well as the UUIDs, but leaves clickIndex and the three IDs
         * as they are.
         */
        public void clearObj() {
            BLE_Name = "";
            BLE_MAC = "";
            clearUUID();
        }

        /**
         * Switches to another device by its MAC and name, with the UUIDs cleared so foundUUID must
         * fill them again.
         */
        public void resetObj(String mac, String name) {
            this.BLE_MAC = mac;
            this.BLE_Name = name;
            clearUUID();
        }

        /**
         * Replaces all three IDs together; nothing in this class reads them.
         */
        public void resetOpenLock(String com, String grp, String door) {
            CommunityID = com;
            GroupID = grp;
            DoorID = door;
        }
    }
}
