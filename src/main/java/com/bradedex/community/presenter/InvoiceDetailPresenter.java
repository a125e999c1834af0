/*
 * Sends invoice requests to InvoiceDetailImpl and relays the results to the view. The presenter
 * implements IInvoiceDetailView and passes itself as the callback, so replies from the
 * implementation arrive in its callback methods. Those methods forward each reply to mView when
 * one is set.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.InvoiceMoneyBean;
import com.bradedex.community.service.impl.InvoiceDetailImpl;
import com.bradedex.community.view.IInvoiceDetailView;

import java.util.Map;

public class InvoiceDetailPresenter extends BasePresenter<IInvoiceDetailView> implements IInvoiceDetailView {
    private Context context;
    private InvoiceDetailImpl invoiceDetail;

    public InvoiceDetailPresenter(Context context) {
        this.context = context;
        invoiceDetail = new InvoiceDetailImpl(context);
    }

    /**
     * 提交操作
     */
    public void issueInvoice(Map<String, String> params) {
        if (invoiceDetail != null) {
            // Passing this makes the presenter the callback target, so results come back through
            // the IInvoiceDetailView methods below rather than a separate listener.
            invoiceDetail.onSubmit(params, this);
        }
    }

    /**
     * 获取账单明细
     */
    public void getInvoiceMoneyDetail(Map<String, String> params) {
        if (invoiceDetail != null) {
            invoiceDetail.getInvoiceMoneyDetail(params,this);
        }
    }

    /**
     * Every callback below forwards its arguments unchanged to mView and does nothing while mView
     * is null.
     */
    @Override
    public void onSubmitBack() {
        if (mView != null) {
            mView.onSubmitBack();
        }
    }

    @Override
    public void getInvoiceMoneyDetail(InvoiceMoneyBean result) {
        if (mView != null) {
            mView.getInvoiceMoneyDetail(result);
        }
    }

    @Override
    public void onError(String result, String message) {
        if (mView != null) {
            mView.onError(result, message);
        }
    }

    @Override
    public void getMoneyDetailError(String result,String message) {
        if (mView != null) {
            mView.getMoneyDetailError(result,message);
        }
    }
}
