/*
 * Requests the history detail of one electronic invoice and forwards the result to the attached
 * view. The presenter implements the view interface itself and hands itself to the business object
 * as the callback. Results therefore arrive in its own getInvoiceDetail(bean) and onFailed, which
 * pass them on only while mView is set.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.InvoiceHistoryDetailBean;
import com.bradedex.community.service.InvoiceHistoryDetailBiz;
import com.bradedex.community.service.impl.InvoiceHistoryDetailImpl;
import com.bradedex.community.view.IInvoiceHistoryDetailView;

import java.util.Map;

/**
 * 功能描述：电子发票历史详情presenter
 */

public class InvoiceHistoryDetailPresenter extends BasePresenter<IInvoiceHistoryDetailView> implements IInvoiceHistoryDetailView {


    Context context;
    private InvoiceHistoryDetailBiz historyDetailBiz;

    public InvoiceHistoryDetailPresenter(Context context) {
        this.context = context;
        historyDetailBiz = new InvoiceHistoryDetailImpl(context);
    }

    /**
     * 查询电子发票历史详情
     *
     * @param param 查询参数
     */
    public void getInvoiceDetail(Map<String, String> param) {

        if (historyDetailBiz != null) {
            // The response comes back into the overrides below rather than straight to the view,
            // so it is forwarded only if mView is non-null when it arrives.
            historyDetailBiz.getInvoiceDetail(param, this);
        }
    }

    @Override
    public void getInvoiceDetail(InvoiceHistoryDetailBean data) {
        if (mView != null) {
            mView.getInvoiceDetail(data);
        }
    }

    @Override
    public void onFailed(String code, String error) {
        if (mView != null) {
            mView.onFailed(code, error);
        }
    }
}
