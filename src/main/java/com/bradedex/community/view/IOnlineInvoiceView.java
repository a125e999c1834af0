/*
 * Declares callbacks that deliver a house list, an OnlineInvoiceBean, or a failure given as a code
 * string and a message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.OnlineInvoiceBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface IOnlineInvoiceView {
    void getHouseListNext(HouseListBean houseListBean);
    void onFailed(String code,String msg);
    void getPayHistoryList(OnlineInvoiceBean onlineInvoiceBeans);
}
