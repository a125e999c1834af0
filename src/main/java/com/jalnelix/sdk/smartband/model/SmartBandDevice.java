/*
 * Immutable record of a scanned band's address, name and signal strength, all fixed by the
 * constructor. toString prints the three values on one line.
 */
package com.jalnelix.sdk.smartband.model;

/**
 * A band found by a scan.
 */
public class SmartBandDevice {

    private final String address;
    private final String name;
    /**
     * Stored as the scan reported it; no range is checked.
     */
    private final int rssi;

    public SmartBandDevice(String address, String name, int rssi) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "SmartBandDevice{address=" + address + ", name=" + name + ", rssi=" + rssi + "}";
    }
}
