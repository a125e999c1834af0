/*
 * Extends BaseView to deliver the invoice history as a list, or an error code and message.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.InvoiceHistoryBean;

import java.util.List;

public interface IInvoiceHistoryView extends BaseView {
    void getInvoiceHistoryList(List<InvoiceHistoryBean> lists);

    void onFailed(String code, String msg);
}
