/*
 * Extends BaseView with callbacks for a CustomerPhoneBean, a logout signal, and an error message.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.CustomerPhoneBean;

public interface SettingView extends BaseView {
    void getCustomerPhoneNext(CustomerPhoneBean customerPhoneBean);
    void getLoginOutNext();
    void showErrorMsg(String msg);
}
