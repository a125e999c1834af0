/*
 * Holds the values of one login request (phone, captcha, login type and password), all strings set
 * and read with no checks.
 */
package com.bradedex.community.bean;

public class LoginRequestBean {
    private String phone;
    private String captcha;
    /**
     * loginType is free text, and nothing here ties its value to whether captcha or password must
     * be filled.
     */
    private String loginType;
    private String password;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
