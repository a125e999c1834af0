/*
 * Declares callbacks for a submit success with a string, a submit error as a code and message,
 * messages, and loading hooks.
 */
package com.bradedex.community.view;

public interface ReportUrgeView {
    void showMsg(String msg);
    /** 提交成功 */
    void onSubmitSuccess(String data);
    void onSubmitError(String errorCode,String errorMessage);
    void showLoading();
    void hindLoading();
}
