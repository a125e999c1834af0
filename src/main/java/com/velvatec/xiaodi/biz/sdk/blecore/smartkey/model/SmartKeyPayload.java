/*
 * Mutable holder for a smart-key request's name, label, data and extra bytes. Each setter returns
 * this, so SmartKeyCommands can build the payload in a single chained expression. Fields left
 * unset stay null.
 */
package com.velvatec.xiaodi.biz.sdk.blecore.smartkey.model;

public class SmartKeyPayload {
    private String keyName;
    private byte[] data;
    private byte[] extra;

    private String label;

    public String getKeyName() {
        return keyName;
    }

    public SmartKeyPayload setKeyName(String keyName) {
        this.keyName = keyName;
        return this;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The array is stored by reference, so changing it after this call changes what the payload
     * holds.
     */
    public SmartKeyPayload setData(byte[] data) {
        this.data = data;
        return this;
    }

    public byte[] getExtra() {
        return extra;
    }

    public SmartKeyPayload setExtra(byte[] extra) {
        this.extra = extra;
        return this;
    }

    public String getLabel() {
        return label;
    }

    public SmartKeyPayload setLabel(String label) {
        this.label = label;
        return this;
    }
}
