/*
 * Declares callbacks that deliver a ThreeLoginBindBean, hide a load dialog, or report an error
 * string pair.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ThreeLoginBindBean;

/**
 * 第三方绑定登录
 */
public interface ThreeLoginBindView {
    void threeReg(ThreeLoginBindBean threeLoginBean);

    void hideLoadDialog();

    void onError(String s, String errorMsg);
}
