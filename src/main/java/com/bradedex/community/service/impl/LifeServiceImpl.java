/*
 * Requests the life-service menu through HttpMethodLife. It hands the list of menu entries, or the
 * error code and message, to the listener passed with each call. No signature is computed, and the
 * map goes out as the caller built it.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.bean.life.LifeServiceMenuBean;
import com.bradedex.community.http.main.HttpMethodLife;
import com.bradedex.community.http.main.LifeServiceProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.listener.LifeServiceListener;

import java.util.List;
import java.util.Map;

/**
 * 生活服务：服务菜单
 */
public class LifeServiceImpl {
    /**
     * Context for the progress subscriber of each menu request.
     */
    private Context mContext;

    public LifeServiceImpl(Context context) {
        mContext = context;
    }

    public void getMenuList(Map<String, String> map, final LifeServiceListener listener) {
        SubscriberOnNextListener<List<LifeServiceMenuBean.DataBean>> onNextListener = new SubscriberOnNextListener<List<LifeServiceMenuBean.DataBean>>() {
            @Override
            public void onNext(List<LifeServiceMenuBean.DataBean> list) {
                listener.onMenuListNext(list);
            }

            @Override
            public void onError(String code, String msg) {
                // Menu failures go to their own callback, onMenuListError, not to a shared error
                // handler.
                listener.onMenuListError(code, msg);
            }
        };
        HttpMethodLife.getInstance().getMenu(new LifeServiceProgressSubscriber<>(onNextListener, mContext), map);
    }
}
