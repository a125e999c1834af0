/*
 * Carries one captcha string, set and read back without checks.
 */
package com.bradedex.community.bean;

public class UserLoginBean {
    private String captcha;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
