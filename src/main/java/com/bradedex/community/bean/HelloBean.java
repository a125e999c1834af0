package com.bradedex.community.bean;

public class HelloBean {
    public String accessToken;
    /**
     * isHouse is a boolean here but a String in LoginNewBean.
     */
    public boolean isHouse;
    /**
     * Days the login stays valid; 0 or less keeps the stored expiry.
     */
    public int loginExpire;
}
