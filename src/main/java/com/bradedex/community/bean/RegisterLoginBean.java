/*
 * Holds a single access token string with plain accessors; if unset, it reads null.
 */
package com.bradedex.community.bean;

public class RegisterLoginBean {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
