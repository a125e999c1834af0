/*
 * Reports submission success with a text string, or failure with a code and message.
 */
package com.bradedex.community.service.listener;

public interface ReportUrgeListener {
    void onSubmitSuccess(String text);
    void onSubmitError(String errorCode,String msg);
}
