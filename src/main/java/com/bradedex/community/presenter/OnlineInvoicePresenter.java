/*
 * Passes invoice and house-list requests to OnlineInvoiceImpl, which reports back through this
 * presenter's IOnlineInvoiceListener methods. Each reply goes to the view only while one is
 * attached, and no loading indicator is managed here.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.OnlineInvoiceBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.service.IOnlineInvoiceBiz;
import com.bradedex.community.service.impl.OnlineInvoiceImpl;
import com.bradedex.community.service.listener.IOnlineInvoiceListener;
import com.bradedex.community.view.IOnlineInvoiceView;

import java.util.Map;

public class OnlineInvoicePresenter extends BasePresenter<IOnlineInvoiceView> implements IOnlineInvoiceListener {
    private Context context;
    private IOnlineInvoiceBiz invoiceBiz;

    public OnlineInvoicePresenter(Context context) {
        this.context = context;
        invoiceBiz = new OnlineInvoiceImpl(context);
    }

    public void getOnlineInvoice(Map<String, String> param) {
        if (invoiceBiz != null) {
            invoiceBiz.getOnlineInvoice(param, this);
        }
    }

    public void getHouseList(Map<String, String> param) {
        if (invoiceBiz != null) {
            invoiceBiz.getHouseList(param, this);
        }
    }

    @Override
    public void onErrorMsg(String code, String msg) {
        if (mView != null) {
            mView.onFailed(code, msg);
        }
    }

    @Override
    public void getPayHistoryList(OnlineInvoiceBean bean) {
        if (mView != null) {
            mView.getPayHistoryList(bean);
        }
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        if (mView != null) {
            mView.getHouseListNext(houseListBean);
        }
    }

}
