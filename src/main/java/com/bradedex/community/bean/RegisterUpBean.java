/*
 * Carries phone, captcha and password, set by the constructor; package-private fields with no
 * accessors.
 */
package com.bradedex.community.bean;

/**
 * @描述 上传注册数据bean
 */
public class RegisterUpBean {
    String phone;
    String captcha;
    String password;
    public RegisterUpBean(String phone,String captcha,String password){
        this.phone=phone;
        this.captcha=captcha;
        this.password=password;
    }
}
