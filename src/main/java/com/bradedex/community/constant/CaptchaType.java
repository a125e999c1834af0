/*
 * Holds the captcha type strings for login, register and reset. Annotation fields are implicitly
 * public static final.
 */
package com.bradedex.community.constant;

public @interface CaptchaType {

    /**
     * 验证码类型 登录
     */
    String LOGIN_TYPE = "login";

    /**
     * 验证码类型 注册
     */
    String REGISTER_TYPE = "register";

    /**
     * 验证码类型 重置密码
     */
    String REST_PASSWORD_TYPE = "reset";
}
