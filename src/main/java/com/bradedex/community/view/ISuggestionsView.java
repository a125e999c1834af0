/*
 * Declares a success callback that takes an EmptyObjectBean, a text message, and loading hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.EmptyObjectBean;

public interface ISuggestionsView {
    void showMsg(String message);
    void showLoading();
    void hindLoading();
    void onSuccess(EmptyObjectBean body);
}
