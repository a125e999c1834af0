/*
 * Broadcasts door-opening keys as BLE advertisements through the ZZWBLEManager singleton, which
 * init configures with advertising enabled. sendBluetoothOpenDoor interleaves a community key and
 * a building key from KeyGenerator and puts them in a first packet with two UUIDs derived from the
 * building number. The encoded identity string goes into a second packet, and both go out in one
 * 5000 ms advertisement. A pooled thread then waits 6 seconds and advertises the current time
 * string for 2000 ms under the same UUIDs.
 */
package com.garleno.phonesdk;

import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;
import android.support.annotation.RequiresApi;
import android.support.annotation.WorkerThread;
import android.text.TextUtils;
import android.util.Log;

import com.garleno.blelib.model.core.BLEBuildConfig;
import com.garleno.blelib.model.core.ZZWBLEManager;
import com.garleno.blelib.util.Useful;
import com.garleno.blelib.util.thread.MyCacheThreadPoolUtils;
import com.garleno.phonesdk.key.KeyGenerator;
import com.garleno.phonesdk.util.TimeFormatter;
import com.garleno.phonesdk.util.ZeroPadder;

import garleno.utils.LogUtil;

/**
 * 传递开门钥匙
 */
public class BleDoorOpener {
    private static final String logTag = "";

    /**
     * 构建广播包
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static AdvertiseData buildAdvertiseData(int serviceId, byte[] serviceData, ParcelUuid parcelUuid, byte[] otherServiceData, ParcelUuid... serviceUuids) {

        // Each section is optional. Null or empty serviceUuids adds no UUIDs, a null uuid or
        // payload skips service data, and serviceId -1 or null data skips manufacturer data.
        AdvertiseData.Builder builder = new AdvertiseData.Builder();

        // 添加 ServiceUuids
        if ((serviceUuids != null) && serviceUuids.length > 0) {
            for (int i = 0; i < serviceUuids.length; i++) {
                builder.addServiceUuid(serviceUuids[i]);
            }
        }

        // 添加 ServiceData
        if ((parcelUuid != null) && (otherServiceData != null)) {
            builder.addServiceData(parcelUuid, otherServiceData);
        }

        // 添加 ManufacturerData
        if ((serviceId != -1) && (serviceData != null)) {
            builder.addManufacturerData(serviceId, serviceData);
        }

        return builder.build();
    }

    // 构建广播属性
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private static AdvertiseSettings buildAdvertiseSettings(boolean isConnectable, int timeout) {
        // Uses low-latency mode and high transmit power. Both callers pass the same millisecond
        // timeout as the duration they give startAdvertise.
        AdvertiseSettings.Builder settingsBuilder = new AdvertiseSettings.Builder();
        settingsBuilder.setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY);
        settingsBuilder.setConnectable(isConnectable);
        settingsBuilder.setTimeout(timeout);
        settingsBuilder.setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_HIGH);
        AdvertiseSettings settings = settingsBuilder.build();
        return settings;
    }

    /**
     * desc: 开始发送蓝牙广播包
     */
    @WorkerThread
    private static void sendAdvertise(String buildNum, String phone) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.e(logTag, "");
            return;
        }

        // A null value sends nothing; otherwise the string's bytes go out unaltered as
        // manufacturer data.
        if (phone == null) return;

        byte[] serviceData = phone.getBytes();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AdvertiseData advertiseData = buildAdvertiseData(0x5449, serviceData, null, null, buildServiceUuids(buildNum));
            ZZWBLEManager.getInstance().startAdvertise(2000, buildAdvertiseSettings(false, 2000), advertiseData, null);
        }
    }

    /**
     * desc: 加密指令
     */
    private static byte[] encodeToHexBytes(String content) {

        // Each character's value, as read from the str2HexStr hex text, gets an offset added: 33
        // for the first character, 31 for the second, and so on, turning negative from the 18th
        // character. The sums are joined as hex text and converted to bytes. content must not be
        // null.
        char[] all = content.toCharArray();
        String result = "";
        int preNum = 33;
        for (int i = 0; i < all.length; i++) {
            result += Integer.toHexString(Integer.parseInt(Useful.str2HexStr("" + all[i]), 16) + preNum);
            preNum -= 2;
        }
        LogUtil.i(logTag, "" + result);
        return Useful.hexStringToBytes(result);
    }

    /**
     * Alternates the first three characters of both keys, so "abc" and "xyz" give "axbycz". A key
     * shorter than three characters throws StringIndexOutOfBoundsException.
     */
    private static String interleaveKeys(String key, String nonPrefixKey) {
        String combine = "" + key.charAt(0) + nonPrefixKey.charAt(0)
                + key.charAt(1) + nonPrefixKey.charAt(1)
                + key.charAt(2) + nonPrefixKey.charAt(2);
        return combine;
    }

    /**
     * desc: 构建serviceUuid
     */
    private static ParcelUuid[] buildServiceUuids(String buildNum) {
        // The first UUID is "0000" followed by buildNum padded by ZeroPadder to width 4. A null,
        // empty or non-numeric buildNum fails Integer.valueOf, and a fixed segment is used
        // instead. The second UUID is built only from constants.
        ParcelUuid[] serviceUuidsArray = new ParcelUuid[2];

        StringBuilder uuidStr1 = new StringBuilder();
        uuidStr1.append("0000");
        try {
            uuidStr1.append(ZeroPadder.frontCompWithZore(Integer.valueOf(buildNum), 4));
        } catch (NumberFormatException e) {
            Log.e(logTag, "append uuid error use encourse uuid");
            uuidStr1.append("");
        }
        uuidStr1.append("");

        StringBuilder uuid2 = new StringBuilder();
        uuid2.append("0000").append("").append("");

        serviceUuidsArray[0] = ParcelUuid.fromString(uuidStr1.toString());
        serviceUuidsArray[1] = ParcelUuid.fromString(uuid2.toString());

        return serviceUuidsArray;
    }

    /**
     * Blocks the pool thread for 6 seconds, longer than the 5000 ms given to the first
     * advertisement. An interrupt logs the error and skips the send.
     */
    private static void delayedSend(String buildNum) {
        try {
            Thread.sleep(6 * 1000);
            LogUtil.e(logTag, "time : " + TimeFormatter.getNowString2());
            // The current time string is passed in the phone parameter's place and so becomes the
            // manufacturer data.
            sendAdvertise(buildNum, TimeFormatter.getNowString2());
        } catch (InterruptedException e) {
            LogUtil.e(logTag, "send error " + e.toString());
            e.printStackTrace();
        }
    }

    public static void init(Context context) {
        BLEBuildConfig config = new BLEBuildConfig.Builder()
                .setContext(context)
                .setDevelopMode(false)
                .setInitAdvertise(true)
                .build();
        ZZWBLEManager.getInstance().init(config);
    }

    public static void sendBluetoothOpenDoor(String communityId, String buildNum, String wyIdentity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        // Throws only when both values are empty. With one empty the call continues, and an
        // unusable buildNum then falls back in buildServiceUuids.
        if (TextUtils.isEmpty(communityId) && TextUtils.isEmpty(buildNum))
            throw new IllegalArgumentException("communityId or buildNum is null");
        LogUtil.i(logTag, "");
        String buildSendMsg = null;
        String communitySendMgd = null;
        try {
            // Any exception from KeyGenerator is printed and leaves the keys null, which the check
            // below turns into an early return.
            buildSendMsg = KeyGenerator.getNowKey(communityId, buildNum, "", 3);
            communitySendMgd = KeyGenerator.getNowKey(communityId, "", "", 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ((buildSendMsg == null || communitySendMgd == null)) {
            LogUtil.e(logTag, "send msg is null");
            return;
        }

        String combineKey = interleaveKeys(communitySendMgd, buildSendMsg);
        LogUtil.i(logTag, "" + combineKey);
        // The same interleaved bytes fill both the manufacturer data and the service data of the
        // first packet.
        byte[] buildServiceData = combineKey.getBytes();
        ParcelUuid memberUuid = ParcelUuid.fromString("");
        byte[] memberServiceData = combineKey.getBytes();

        ParcelUuid[] serviceUuid = buildServiceUuids(buildNum);
        AdvertiseData fistAdvertiseData = buildAdvertiseData(0x5A57, buildServiceData, memberUuid, memberServiceData, serviceUuid);

        byte[] encodePhone = encodeToHexBytes(wyIdentity);
        // No UUIDs are passed and the null uuid skips service data, so this packet carries only
        // the encoded identity.
        AdvertiseData secondAdvertiseData = buildAdvertiseData(0x7A77, encodePhone, null, new byte[]{});

        ZZWBLEManager.getInstance().startAdvertise(5000, buildAdvertiseSettings(false, 5000), fistAdvertiseData, secondAdvertiseData);
        // 在子线程中定时发送
        MyCacheThreadPoolUtils.getScheduler().scheduleDirect(() -> delayedSend(buildNum));
    }
}
