/*
 * Holds the login status codes 11001 to 11006 as int constants. As fields of an annotation type,
 * they are implicitly public static final.
 */
package com.bradedex.community.constant;

public @interface LoginStatusCode {
    /**
     * 注册信息提交
     */
    int REGISTERED_CODE = 11001;

    /**
     * 未注册
     */
    int UNREGISTERED_CODE = 11002;

    /**
     * 首次登陆 需要设置密码
     */
    int SETTING_PASSWORD = 11003;

    /**
     * 输入密码错误次数超限
     */
    int MORE_THAN_ERROR_PASSWORD = 11004;

    /**
     * 输入密码错误
     */
    int ENTER_ERROR_PASSWORD = 11005;

    /**
     * 手机号认证失败
     */
    int VERIFY_PHONE_FAILED = 11006;
}
