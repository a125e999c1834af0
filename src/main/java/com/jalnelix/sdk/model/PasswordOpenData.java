/*
 * Holds one password string, which is null until set and never checked here.
 */
package com.jalnelix.sdk.model;

public class PasswordOpenData {

    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
