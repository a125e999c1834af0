/*
 * Carries a phone string and a type string.
 */
package com.bradedex.community.bean;

public class CaptchaRequestBean {
    private String phone;
    private String type;

    /**
     * Leaves both fields null, for filling through setters.
     */
    public CaptchaRequestBean() {
    }

    /**
     * Stores both arguments as given, with no null or format check.
     */
    public CaptchaRequestBean(String phone, String type) {
        this.phone = phone;
        this.type = type;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
