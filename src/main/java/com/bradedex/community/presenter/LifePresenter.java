/*
 * Sends four signed requests for the life screen and passes each reply to a matching view
 * callback. Every request starts from a fresh map holding the access token and adds its own keys.
 * It then signs that finished map with MyApplication.creatSign and wraps a Listener in a
 * ProgressSubscriber tied to the stored context. All four share Listener's failure handling, which
 * shows the message on the view.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JkCommunityBean;
import com.bradedex.community.bean.PrepaidExpensesBean;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.ILifeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 生活页面：顶部导航、积分、智慧社区和优选服务
 */
public class LifePresenter extends BasePresenter<ILifeView> {
    private Context mContext;

    public LifePresenter(Context context) {
        this.mContext = context;
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        return map;
    }

    /**
     * Gives every request the same onError, so each anonymous subclass only has to supply onNext.
     */
    private abstract class Listener<T> implements SubscriberOnNextListener<T> {
        @Override
        public void onError(String code, String msg) {
            if (mView != null) mView.showMsg(msg);
        }
    }

    public void getTopNavigationOne() {
        Map<String, String> map = params();
        HttpMethodsV5.getInstance().getTopNavigationOne(new ProgressSubscriber<>(new Listener<LifeTopBannerBean>() {
            @Override
            public void onNext(LifeTopBannerBean bean) {
                // A null top-navigation reply is dropped here, while the community and optimal
                // calls below forward even a null bean.
                if (mView != null && bean != null) mView.onTopNavigationOne(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * 积分：随常用缴费一起返回
     */
    public void getIntegral() {
        Map<String, String> map = params();
        HttpMethodsV5.getInstance().getPrePayList(new ProgressSubscriber<>(new Listener<PrepaidExpensesBean>() {
            @Override
            public void onNext(PrepaidExpensesBean bean) {
                if (mView != null && bean != null) mView.getIntegralNext(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    public void getWiseCominity(String projectId) {
        Map<String, String> map = params();
        // A null projectId is sent as an empty string; the put comes before creatSign(map) is
        // evaluated in the call arguments, so the sign covers it.
        map.put("projectId", projectId == null ? "" : projectId);
        HttpMethodsV5.getInstance().getWiseCommunity(new ProgressSubscriber<>(new Listener<JkCommunityBean>() {
            @Override
            public void onNext(JkCommunityBean bean) {
                if (mView != null) mView.getWiseCominityNext(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    public void getOptimal(String projectId) {
        Map<String, String> map = params();
        map.put("projectId", projectId == null ? "" : projectId);
        HttpMethodsV5.getInstance().getOptimal(new ProgressSubscriber<>(new Listener<JkCommunityBean>() {
            @Override
            public void onNext(JkCommunityBean bean) {
                if (mView != null) mView.getOptimalNext(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }
}
