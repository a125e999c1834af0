/*
 * Turns one scanned device into either an iBeacon bean or a generic advertisement bean; subclasses
 * decide what passes through filterRecord and filterUuid. initScanUUids fills a list of upper-case
 * four-character prefixes from the filter UUIDs, which subclasses read through getServiceUuids.
 * praseIbeaconAdrecord parses the raw scan bytes directly, while praseNormalAdrecord works on the
 * device's already split AdRecord store.
 */
package com.garleno.blelib.model.resolver;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.garleno.blelib.bean.AdRecordBean;
import com.garleno.blelib.bean.IbeaconAdRecordBean;
import com.garleno.blelib.bean.ScanServicerUUID;
import com.garleno.blelib.logging.LogUtilBLE;
import com.garleno.blelib.model.record.AdRecord;
import com.garleno.blelib.util.BluetoothLeDevice;
import com.garleno.blelib.util.ByteUtils;
import com.garleno.blelib.util.Useful;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

/**
 * ScanRecord 解释初期类
 */
public abstract class ScanRecordResolver {

    /**
     * 映射的serviceUuids
     */
    private List<String> serviceUuidPrefixes;

    /**
     * 计算距离
     */
    private double calculateDistance(int tpx, double rssi) {
        // A zero RSSI yields -1.0; otherwise ratio = rssi / tpx. For rssi -59 and tpx -59 the
        // ratio is 1.0 and the curve gives 0.89976 + 0.111 = 1.01076. For rssi -30 and tpx -60 the
        // ratio is 0.5, and 0.5^10 ≈ 0.00098.
        if (rssi == 0) {
            return -1.0;
        }
        double ratio = rssi * 1.0 / tpx;
        if (ratio < 1.0) {
            return Math.pow(ratio, 10);
        } else {
            double accuracy = (0.89976) * Math.pow(ratio, 7.7095) + 0.111;
            return accuracy;
        }
    }

    private IbeaconAdRecordBean parseIbeaconRecord(byte[] scan, BluetoothDevice device, int rssi) {
        // 在下标2-5之间查找iBeacon前缀 0x02 0x15
        if (scan == null) {
            return null;
        }
        // With i limited to 2..5, the marker bytes can only sit at offsets 4 to 8. The bound i + 3
        // < length keeps both marker reads inside the array.
        int startIndex = 2;
        boolean patternFound = false;
        for (int i = startIndex; i <= 5 && i + 3 < scan.length; i++) {
            if ((scan[i + 2] & 0xFF) == 0x02 && (scan[i + 3] & 0xFF) == 0x15) {
                startIndex = i;
                patternFound = true;
                break;
            }
        }
        if (patternFound) {
            LogUtilBLE.d("AbsScanRecordResolver", "找到了苹果beacon设备");
            // Reading up to the name type byte at startIndex + 26 needs startIndex + 27 bytes.
            // With the marker found at i = 2, a record shorter than 29 bytes is rejected.
            if (scan.length < startIndex + 27) {
                Log.e("AbsScanRecordResolver", "length error");
                return null;
            }
            byte[] uuidBytes = new byte[16];
            // After the marker come 16 UUID bytes, then major, minor, tx power, and an AD
            // length/type pair for the name. With startIndex 2, the UUID is bytes 6 to 21.
            System.arraycopy(scan, startIndex + 4, uuidBytes, 0, 16);
            String uuid = Useful.Bytes2HexString(uuidBytes);
            // Splits the 32 hex characters into the dashed 8-4-4-4-12 layout.
            uuid = uuid.substring(0, 8) + "-" + uuid.substring(8, 12) + "-" + uuid.substring(12, 16)
                    + "-" + uuid.substring(16, 20) + "-" + uuid.substring(20, 32);
            if (!filterUuid(uuid)) {
                LogUtilBLE.d("AbsScanRecordResolver", "不符合过滤规则的ibeacon设备");
                return null;
            }
            // Big-endian 16-bit values: bytes 0x01 0x02 give 1 * 256 + 2 = 258.
            int major = (scan[startIndex + 20] & 0xff) * 0x100 + (scan[startIndex + 21] & 0xff);
            int minor = (scan[startIndex + 22] & 0xff) * 0x100 + (scan[startIndex + 23] & 0xff);
            // 设备名称
            int nameLen = ByteUtils.getIntFromByte(scan[startIndex + 25]);
            int nameType = ByteUtils.getIntFromByte(scan[startIndex + 26]);
            String name = "";
            // 9表示设备名称广播
            if (nameType == 9) {
                int nameStart = startIndex + 27;
                // The AD length counts the type byte, so nameLen 5 gives end = startIndex + 31,
                // which is four name bytes. The end is clamped to the array length and never falls
                // below the start, so nameLen 0 or 1 gives an empty name.
                int nameEnd = Math.max(nameStart, Math.min(startIndex + 26 + nameLen, scan.length));
                byte[] nameSrc = Arrays.copyOfRange(scan, nameStart, nameEnd);
                // Decoded with the platform default charset.
                name = new String(nameSrc);
            } else {
                Log.e("AbsScanRecordResolver", "type error");
                return null;
            }
            String mac = device.getAddress();
            // Kept as a signed byte, so a stored 0xC5 becomes -59 in the bean and in the distance
            // formula.
            byte txPower = scan[startIndex + 24];
            LogUtilBLE.d("AbsScanRecordResolver", Useful.Bytes2HexString(scan));
            LogUtilBLE.d("AbsScanRecordResolver", "Name：" + name + "\nMac：" + mac + " \nUUID：" + uuid
                    + "\nMajor：" + major + "\nMinor：" + minor + "\nTxPower：" + txPower
                    + "\nrssi：" + rssi);


            IbeaconAdRecordBean iBeaconBean = new IbeaconAdRecordBean(name, mac, uuid, major, minor, txPower, rssi, calculateDistance(txPower,
                    rssi));
            return iBeaconBean;
        }
        return null;
    }

    /**
     * 重置uuids
     */
    private void resetServiceUuids() {
        // Reuses the existing list when there is one, so a reference obtained earlier from
        // getServiceUuids sees the new contents.
        if (serviceUuidPrefixes == null) {
            serviceUuidPrefixes = new ArrayList<>();
        } else {
            serviceUuidPrefixes.clear();
        }
    }

    /**
     * 对外提供的获取扫描到的uuids
     */
    protected List<String> getServiceUuids() {
        // Returns the live list, or null if initScanUUids has not yet run with a non-null UUID
        // array.
        return serviceUuidPrefixes;
    }


    /**
     * 过滤AdRecord去除指定通道
     *
     * @return 返回true表示符合，false表示不符合
     */
    protected abstract boolean filterRecord(AdRecord adRecord);

    /**
     * 过滤ibeaconUuId
     *
     * @return 返回true表示符合，false表示不符合
     */
    protected abstract boolean filterUuid(String uuid);

    /**
     * 初期化需要的扫描uuids设备
     */
    public void initScanUUids(ScanServicerUUID scanServicerUUID) {
        // Null input leaves any earlier prefix list in place, while an empty array clears it.
        if (scanServicerUUID == null) {
            return;
        }
        UUID[] uuids = scanServicerUUID.getUuids();
        if (uuids == null) {
            return;
        }
        resetServiceUuids();
        // 16位uuid映射列表
        for (UUID serverUUIDs : uuids) {
            String uuid128 = serverUUIDs.toString();
            // Characters 4 to 8 of the lower-case canonical string are taken and upper-cased. For
            // example, 0000abcd-0000-1000-8000-00805f9b34fb becomes ABCD.
            serviceUuidPrefixes.add(uuid128.substring(4, 8).toUpperCase());
        }
        Log.d("AbsScanRecordResolver", "list:" + serviceUuidPrefixes.toString());
    }

    public IbeaconAdRecordBean praseIbeaconAdrecord(BluetoothLeDevice bluetoothLeDevice) {
        byte[] scanRecord = bluetoothLeDevice.getScanRecord();
        // Returns null when the scan bytes are null, no marker is found, the record is too short,
        // the UUID filter rejects it, or the name type differs.
        IbeaconAdRecordBean praseIbeaconAdRecord = parseIbeaconRecord(scanRecord, bluetoothLeDevice.getDevice(), bluetoothLeDevice.getRssi());
        return praseIbeaconAdRecord;
    }

    public AdRecordBean praseNormalAdrecord(BluetoothLeDevice bluetoothLeDevice) {
        Collection<AdRecord> listAdrecord = bluetoothLeDevice.getAdRecordStore().getRecordsAsCollection();
        ArrayList<AdRecord> adRecordList = new ArrayList<>();
        boolean flags = false;
        // Every record is kept, not only the matching ones; a single match anywhere is enough for
        // the whole list to be returned.
        for (AdRecord adRecord : listAdrecord) {
            if (filterRecord(adRecord)) {
                flags = true;
            }
            adRecordList.add(adRecord);
        }
        if (flags) {
            LogUtilBLE.i("AbsScanRecordResolver", "数据:" + adRecordList);
            AdRecordBean adRecordBean = new AdRecordBean(bluetoothLeDevice.getAddress(), bluetoothLeDevice.getRssi(),
                    adRecordList);
            return adRecordBean;
        }
        // When no record matches, including when the store is empty, the result is null.
        return null;
    }
}
