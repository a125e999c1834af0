package com.ly.tqdoctor.joggle;

/**
 * Result of the user lookup: the raw reply on success, the message otherwise.
 */
public interface CheckUserCallBack {
    void onSuccess(String result);

    void onError(String msg);
}
