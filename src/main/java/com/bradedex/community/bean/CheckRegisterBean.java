/*
 * Holds one status string, null until set; callers interpret its text.
 */
package com.bradedex.community.bean;

public class CheckRegisterBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
