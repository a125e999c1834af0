package com.valsaza.voip.sipenginev2;

/**
 * Log detail of the SIP engine, from none to full stack traces.
 */
public enum LogLevel {
    None(0),
    Error(1),
    Warning(2),
    Info(3),
    Debug(4),
    Stack(5);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }
}
