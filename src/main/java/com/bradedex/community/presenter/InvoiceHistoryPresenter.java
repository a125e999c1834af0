/*
 * Requests the electronic invoice history list and relays the outcome to IInvoiceHistoryView. It
 * listens through IInvoiceHistoryListener, so the business object's onSuccess and onErrorMsg are
 * translated here into the view's getInvoiceHistoryList and onFailed. Each is passed on only while
 * a view is attached.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.InvoiceHistoryBean;
import com.bradedex.community.service.IInvoiceHistoryBiz;
import com.bradedex.community.service.impl.InvoiceHistoryImpl;
import com.bradedex.community.service.listener.IInvoiceHistoryListener;
import com.bradedex.community.view.IInvoiceHistoryView;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：电子发票历史
 */

public class InvoiceHistoryPresenter extends BasePresenter<IInvoiceHistoryView> implements IInvoiceHistoryListener {

    Context context;
    private IInvoiceHistoryBiz invoiceHistoryBiz;

    public InvoiceHistoryPresenter(Context context) {
        this.context = context;
        invoiceHistoryBiz = new InvoiceHistoryImpl(context);
    }

    /**
     * 查询电子发票历史
     *
     * @param param 查询参数
     */
    public void getInvoiceHistoryList(Map<String, String> param) {

        if (invoiceHistoryBiz != null) {
            invoiceHistoryBiz.getInvoiceHistoryListData(param, this);
        }
    }


    /**
     * The listener's message code and description map one to one onto the view's failure code and
     * error text.
     */
    @Override
    public void onErrorMsg(String msg_code, String msg_description) {
        if (mView != null) {
            mView.onFailed(msg_code, msg_description);
        }
    }

    @Override
    public void onSuccess(List<InvoiceHistoryBean> mList) {

        if (mView != null) {
            mView.getInvoiceHistoryList(mList);
        }
    }
}
