package com.ly.tqdoctor.joggle;

/**
 * Reply of HttpConnectionUtil. onSuccess(true, url, body) for a 2xx reply, onSuccess(false, url,
 * body-or-message) for another status; onFail when no reply was had.
 */
public interface NetBackListener {
    void onSuccess(boolean isSuccess, String url, String result);

    void onFail(String error);
}
