package com.ly.tqdoctor.joggle;

/**
 * Result of the doctor SDK login.
 */
public interface LoginCallBack {
    void onSuccess();

    void onError(String msg);
}
