/*
 * Implements IInvaidHouseBiz with one signed HttpMethodsV5 request and relays its outcome
 * unchanged to the caller's listener. No presenter state is involved: each call gets its own
 * subscriber, bound to the stored context.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.acachebean.HouseInvaidListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IInvaidHouseBiz;
import com.bradedex.community.service.listener.IInvaidHouseListener;

import java.util.List;
import java.util.Map;

/**
* 失效房产列表展示
*/
public class InvaidHouseImpl implements IInvaidHouseBiz{
    /**
     * Only used to build the ProgressSubscriber.
     */
    Context mContext;
    public InvaidHouseImpl(Context context) {
        mContext=context;
    }

    @Override
    public void getHouseListData( Map<String, String> option, final IInvaidHouseListener listener) {
        SubscriberOnNextListener<List<HouseInvaidListBean>> houseListListener=new SubscriberOnNextListener<List<HouseInvaidListBean>>() {
            @Override
            public void onNext(List<HouseInvaidListBean> listBeanHttpResult) {
                // The list is passed on as received, with no filtering or null check.
                listener.onSuccess(listBeanHttpResult);
            }
            @Override
            public void onError(String Code, String Msg) {
                // Code and message are forwarded as is; no toast is shown here.
                listener.onErrorMsg(Code,Msg);
            }
        };
        // The signature is built over the same option map that is sent.
        HttpMethodsV5.getInstance().getInvaidHouseListData(new ProgressSubscriber<>(houseListListener, mContext),option, MyApplication.creatSign(option));
    }
}
