/*
 * Three DTMF methods, each with a fixed integer code 0 to 2, returned by IntgerValue.
 */
package com.valsaza.voip.sipenginev2;

public enum DtmfMethod {
    RFC2833(0),
    INFO(1),
    INBAND(2);

    private final int value;

    DtmfMethod(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }
}
