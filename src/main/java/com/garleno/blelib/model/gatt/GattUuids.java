/*
 * UUID constants, implicitly public static final, naming the two services, two characteristics and
 * descriptor that GattServices builds.
 */
package com.garleno.blelib.model.gatt;

import java.util.UUID;

public interface GattUuids {
    UUID PRIMARY_SERVICE_UUID = UUID.fromString("0000001-0000-1000-8000-00805f9b34fb");

    UUID SECONDARY_SERVICE_UUID = UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");

    UUID NOTIFY_CHARACTERISTIC_UUID = UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");

    UUID WRITE_CHARACTERISTIC_UUID = UUID.fromString("00000004-0000-1000-8000-00805f9b34fb");

    /**
     * Taken from GattAttributes so the descriptor shares that constant's value.
     */
    UUID DESCRIPTOR_UUID = UUID.fromString(GattAttributes.DESCRIPTOR_UUID_STRING);

}
