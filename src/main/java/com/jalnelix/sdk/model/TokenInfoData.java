/*
 * Plain holder of a token, a sign key and an expiry value, each written and read through its own
 * accessor pair and null until set.
 */
package com.jalnelix.sdk.model;

/**
 * Access token of the SDK server; expiresIn is in seconds.
 */
public class TokenInfoData {

    private String token;
    private String signKey;
    /**
     * Kept as text, so a caller that needs the number must parse it and handle a value that is not
     * numeric.
     */
    private String expiresIn;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }
}
