/*
 * Declares a string result callback, a message callback, and hooks to show and hide loading.
 */
package com.bradedex.community.view;

public interface IMyMeansView {
    void getAlterMeansNext(String s);
    void showMsg(String msg);
    void showLoading();
    void hindLoading();
}
