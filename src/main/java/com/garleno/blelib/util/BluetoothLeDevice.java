package com.garleno.blelib.util;

import android.bluetooth.BluetoothDevice;
import android.util.SparseArray;

import com.garleno.blelib.model.record.AdRecord;
import com.garleno.blelib.model.record.AdRecordUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** One scan result: the device, its signal and its raw advertisement, with the parsed records. */
public class BluetoothLeDevice {
    private final BluetoothDevice device;
    private final int rssi;
    private final byte[] scanRecord;
    private final long timestamp;
    private final AdRecordStore recordStore;

    public BluetoothLeDevice(BluetoothDevice device, int rssi, byte[] scanRecord, long timestamp) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
        this.timestamp = timestamp;
        this.recordStore = new AdRecordStore(AdRecordUtil.parseScanRecordAsSparseArray(scanRecord));
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device == null ? null : device.getAddress();
    }

    public int getRssi() {
        return rssi;
    }

    public byte[] getScanRecord() {
        return scanRecord;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public AdRecordStore getAdRecordStore() {
        return recordStore;
    }

    /** The AD records of one advertisement, keyed by type. */
    public static class AdRecordStore {
        private final SparseArray<AdRecord> records;

        AdRecordStore(SparseArray<AdRecord> records) {
            this.records = records == null ? new SparseArray<AdRecord>() : records;
        }

        public AdRecord getRecord(int type) {
            return records.get(type);
        }

        public Collection<AdRecord> getRecordsAsCollection() {
            List<AdRecord> list = new ArrayList<>(records.size());
            for (int i = 0; i < records.size(); i++) {
                list.add(records.valueAt(i));
            }
            return list;
        }
    }
}
