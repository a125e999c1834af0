/*
 * View contract adding a text-message callback and an integer-coded payment result to BaseView.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;

public interface WithHoldOpenView extends BaseView {
     void  showMsg(String msg);
     void  payResult(int type);
}
