/*
 * The presenter owns a CallImpl and hands itself to it: getPhone passes it as the CallListener and
 * getConvenient as the presenter. CallImpl's subscribers then call back getPhoneNext/getPhoneError
 * or getConvenientNext/getConvenientError. Both requests send the same access token and community
 * id and are signed by MyApplication.creatSign. Callbacks reach the view only while one is
 * attached, and only the message of an error is passed on.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ConvenientPhoneBean;
import com.bradedex.community.bean.acachebean.CallCenterBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.CallBiz;
import com.bradedex.community.service.listener.CallListener;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.view.CallView;

import java.util.HashMap;
import java.util.Map;

/**
 * 物业电话：服务中心电话（缓存为"CallCenterBean"，报事详情页读取）和小区便民电话
 */
public class CallPresenter extends BasePresenter<CallView> implements CallListener {

    private final Context mContext;
    private final CallBiz callBiz;

    public CallPresenter(Context context) {
        mContext = context;
        callBiz = new CallImpl(context);
    }

    public void getPhone(String communityId) {
        callBiz.getPhone(params(communityId), this);
    }

    public void getConvenient(String communityId) {
        callBiz.getConvenient(params(communityId), this);
    }

    /**
     * Builds a new map for each request, so the two requests never share or change each other's
     * fields.
     */
    private static Map<String, String> params(String communityId) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("communityId", communityId);
        return map;
    }

    @Override
    public void getPhoneError(String code, String msg) {
        if (mView != null) {
            mView.getPhoneError(msg);
        }
    }

    @Override
    public void getPhoneNext(CallCenterBean callCenterBean) {
        // The cache is written for one day before the view check, so it is refreshed even when no
        // view is attached.
        ACache.get(mContext).put("CallCenterBean", callCenterBean, ACache.TIME_DAY);
        if (mView != null) {
            mView.getPhoneNext(callCenterBean);
        }
    }

    @Override
    public void getConvenientNext(ConvenientPhoneBean convenientPhoneBean) {
        if (mView != null) {
            mView.getConvenientNext(convenientPhoneBean);
        }
    }

    /**
     * Called directly by CallImpl.getConvenient, which holds the presenter rather than a listener.
     */
    public void getConvenientError(String code, String msg) {
        if (mView != null) {
            mView.getConvenientError(msg);
        }
    }

    /**
     * CallBiz的请求：结果交给监听者（便民电话交给presenter）
     */
    static class CallImpl implements CallBiz {
        private final Context mContext;

        CallImpl(Context context) {
            mContext = context;
        }

        @Override
        public void getPhone(Map params, final CallListener listener) {
            // The raw map is used as Map<String, String>, so callers must put only strings in it,
            // as params does.
            Map<String, String> map = params;
            // Each outcome goes to the listener passed in, with both code and message; this
            // presenter then drops the code.
            HttpMethodsV5.getInstance().getCallCenter(new ProgressSubscriber<>(new SubscriberOnNextListener<CallCenterBean>() {
                @Override
                public void onNext(CallCenterBean callCenterBean) {
                    listener.getPhoneNext(callCenterBean);
                }

                @Override
                public void onError(String code, String msg) {
                    listener.getPhoneError(code, msg);
                }
            }, mContext), map, MyApplication.creatSign(map));
        }

        @Override
        public void getConvenient(Map params, final CallPresenter presenter) {
            Map<String, String> map = params;
            HttpMethodsV5.getInstance().getConvenientPhone(new ProgressSubscriber<>(new SubscriberOnNextListener<ConvenientPhoneBean>() {
                @Override
                public void onNext(ConvenientPhoneBean convenientPhoneBean) {
                    presenter.getConvenientNext(convenientPhoneBean);
                }

                @Override
                public void onError(String code, String msg) {
                    presenter.getConvenientError(code, msg);
                }
            }, mContext), map, MyApplication.creatSign(map));
        }
    }
}
