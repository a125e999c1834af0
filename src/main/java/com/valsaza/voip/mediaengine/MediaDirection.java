package com.valsaza.voip.mediaengine;

public enum MediaDirection {
    Inactive(0),
    SendOnly(1),
    RecvOnly(2),
    SendRecv(3);

    private final int value;

    MediaDirection(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }

    /**
     * An unknown value gives SendRecv.
     */
    public static MediaDirection fromInt(int value) {
        for (MediaDirection direction : values()) {
            if (direction.value == value) {
                return direction;
            }
        }
        return SendRecv;
    }
}
