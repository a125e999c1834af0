/*
 * Requests the electronic invoice history list and forwards it to the attached view. It implements
 * the view interface and passes itself to the business object. The list or the failure therefore
 * reaches its own overrides first and goes on to mView only when a view is attached.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.InvoiceHistoryListBean;
import com.bradedex.community.service.InvoiceHistoryListBiz;
import com.bradedex.community.service.impl.InvoiceHistoryListImpl;
import com.bradedex.community.view.InvoiceHistoryListView;

import java.util.List;
import java.util.Map;

/**
 * 功能描述：电子发票历史列表presenter
 */
public class InvoiceHistoryListPresenter extends BasePresenter<InvoiceHistoryListView> implements InvoiceHistoryListView{

    Context context;
    private InvoiceHistoryListBiz listBiz;
    public InvoiceHistoryListPresenter(Context context) {
        this.context = context;
        listBiz = new InvoiceHistoryListImpl(context);
    }

    /**
     * 查询电子发票历史列表
     * @param param 查询参数
     */
    public void getInvoiceHistory(Map<String,String> param){

        if(listBiz!=null){
            listBiz.getInvoiceHistory(param,this);
        }
    }

    @Override
    public void getInvoiceHistory(List<InvoiceHistoryListBean> data) {
        // The list is handed on unchanged; an empty or null list is not filtered here.
        if(mView!=null){
            mView.getInvoiceHistory(data);
        }
    }

    @Override
    public void onFailed(String code, String error) {
        if(mView!=null){
            mView.onFailed(code,error);
        }
    }
}
