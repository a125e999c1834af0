/*
 * Two directions with fixed integer codes 0 and 1.
 */
package com.valsaza.voip.sipenginev2;

public enum Direction {
    Incoming(0),
    Outgoing(1);

    private final int value;

    Direction(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }

    /**
     * Any value but 1 maps to Incoming.
     */
    public static Direction fromInt(int value) {
        return value == 1 ? Outgoing : Incoming;
    }
}
