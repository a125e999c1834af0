/*
 * Carries a token type, a token and an exToken as three independent strings. Because it is
 * Serializable, an instance can be written whole through Java object serialization.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class ThreeLoginBean implements Serializable {
    /**
     * No value is checked or combined here; each of the three is stored as given.
     */
    private String tokenType;
    private String token;
    private String exToken;

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getExToken() {
        return exToken;
    }

    public void setExToken(String exToken) {
        this.exToken = exToken;
    }
}
