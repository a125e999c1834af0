/*
 * Declares callbacks for a MoreActivityBean menu model, an int total, an error string pair, and
 * loading hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.MoreActivityBean;

public interface MoreView {

    void getMenuModel(MoreActivityBean data);
    void getMsgNext(int total);
    void showLoading();
    void hideLoading();
    void onError(String s, String errorMsg);
}
