/*
 * Reports that the phone is already registered, with the phone and code, or a failure.
 */
package com.bradedex.community.view;

public interface RegisterView {
    /**
     * 已经注册过了
     */
    void hasRegister(String phone,String code);

    //错误回调
    void registerFailed(String errMess);

}
