package com.valsaza.voip.sipenginev2;

/**
 * States of a call. The Push* states come from push messages rather than from the SIP engine.
 */
public enum CallState {
    Unknown(0),
    NewCall(1),
    Cancel(2),
    Failed(3),
    Rejected(4),
    EarlyMedia(5),
    Ringing(6),
    Answered(7),
    Hangup(8),
    Pausing(9),
    Paused(10),
    Resuming(11),
    Resumed(12),
    Updating(13),
    Updated(14),
    PushNewCall(100),
    PushInconnimg(101),
    PushHangUp(102);

    private final int value;

    CallState(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }

    /**
     * An unknown value gives Unknown.
     */
    public static CallState fromInt(int value) {
        for (CallState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return Unknown;
    }
}
