/*
 * Holds one UUID string; BLEManage declares the same value separately as CCC.
 */
package com.garleno.blelib.model.gatt;

public class GattAttributes {
    /** Client Characteristic Configuration descriptor. */
    public static final String DESCRIPTOR_UUID_STRING = "00002902-0000-1000-8000-00805f9b34fb";
}
