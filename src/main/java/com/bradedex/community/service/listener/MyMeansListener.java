/*
 * Reports success with a type string, or failure with a code and message.
 */
package com.bradedex.community.service.listener;

public interface MyMeansListener {
    void onSuccess(String type);
    void onError(String errorCode,String msg);
}
