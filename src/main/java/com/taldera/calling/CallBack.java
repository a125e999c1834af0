package com.taldera.calling;

/** Result of an asynchronous cloud-talk request. */
public interface CallBack<T> {
    void onSuccess(T data);

    void onFail(int code, String msg);
}
