/*
 * Holds one enable value as a string, not a boolean, so callers must compare its text.
 */
package com.bradedex.community.bean;

public class OldGetNewQueryBean {
    private String enable;

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }
}
