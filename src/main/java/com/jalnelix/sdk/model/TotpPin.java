/*
 * Mutable holder of a pin string, its key, an int length and an int expiry time. The ints start at
 * 0 and the strings at null until their setters run.
 */
package com.jalnelix.sdk.model;

/**
 * The latest TOTP pin made for one key.
 */
public class TotpPin {

    private String totpPin;
    private String totopKey;
    /**
     * The getter and setter names follow this field's spelling, so renaming the field also renames
     * the accessors callers use.
     */
    private int lenght;
    private int expiresTime;

    public String getTotpPin() {
        return totpPin;
    }

    public void setTotpPin(String totpPin) {
        this.totpPin = totpPin;
    }

    public String getTotopKey() {
        return totopKey;
    }

    public void setTotopKey(String totopKey) {
        this.totopKey = totopKey;
    }

    public int getLenght() {
        return lenght;
    }

    public void setLenght(int lenght) {
        this.lenght = lenght;
    }

    public int getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(int expiresTime) {
        this.expiresTime = expiresTime;
    }
}
