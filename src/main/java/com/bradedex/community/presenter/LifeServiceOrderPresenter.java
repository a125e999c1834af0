/*
 * Loads the signed-in user's service orders page by page and marks an order's service complete,
 * relaying results and errors to LifeServiceOrderView through LifeServiceOrderListener. The list
 * position given to serviceComplete travels with the request and returns in
 * serviceCompleteSuccess, so the view knows which row changed.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.life.LifeServiceOrderBean;
import com.bradedex.community.service.impl.LifeServiceOrderImpl;
import com.bradedex.community.service.listener.LifeServiceOrderListener;
import com.bradedex.community.view.LifeServiceOrderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：我的服务订单
 */

public class LifeServiceOrderPresenter extends BasePresenter<LifeServiceOrderView> implements LifeServiceOrderListener{

    private Context context;
    private LifeServiceOrderImpl lifeServiceOrder;

    public LifeServiceOrderPresenter(Context context) {
        this.context = context;
        lifeServiceOrder = new LifeServiceOrderImpl(context);
    }


    @Override
    public void onErrorListener(String msg_code, String msg_description) {
        if (mView !=null){
            mView.hindLoading();
            mView.showMsg(msg_description);
        }
    }

    @Override
    public void getOrderListNext(LifeServiceOrderBean.DataBean bean) {
        if (mView!= null){
            mView.hindLoading();
            // Only the list inside the data bean reaches the view; the bean's other fields are not
            // passed on.
            mView.getOrderListNext(bean.list);
        }
    }

    @Override
    public void serviceCompleteSuccess(int position) {
        if (mView!= null){
            mView.hindLoading();
            mView.serviceCompleteSuccess(position);
        }
    }


    /**
     * 查询服务订单
     */
    public void getOrderList(int page) {

        // Each request asks for 20 orders of the given page. No loading indicator is shown here,
        // and the request is sent even with no view attached.
        Map<String, String> map = new HashMap<>();
        map.put("page",page+"");
        map.put("size","20");
        map.put("userId", MyApplication.getBaseUserBean().getUid()+"");
        lifeServiceOrder.getOrderList(map,this);
    }

    /**
     * 完成服务
     * @param map
     */
    public void serviceComplete(Map<String,String> map,int position){
        if (mView!= null){
            mView.showLoading();
            lifeServiceOrder.serviceComplete(map,this,position);
        }
    }
}
