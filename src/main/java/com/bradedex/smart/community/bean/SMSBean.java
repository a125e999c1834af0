/*
 * Plain data holder filled from the server's JSON, with a phone number and the server's message
 * text.
 */
package com.bradedex.smart.community.bean;

/** Answer to a verification-code or add-guardian request. */
public class SMSBean {
    private String phone;
    private String msg;

    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
