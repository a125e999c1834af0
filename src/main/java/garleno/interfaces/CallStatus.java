package garleno.interfaces;

/** What the room server says about a call: it began, the room is missing, nobody answered, the room is full, or the callee is busy. */
public enum CallStatus {
    CALL_BEGIN,
    CALL_NOROOM,
    CALL_NOBODY,
    CALL_IS_FULL,
    CAll_BUSY
}
