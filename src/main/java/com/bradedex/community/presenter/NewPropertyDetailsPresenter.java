/*
 * Loads one kept report ("keepId") and its progress nodes for NewPropertyDetailsActivity.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.KeepPropertyBean;
import com.bradedex.community.bean.PropertyProgressBean;
import com.bradedex.community.service.impl.NewPropertyDetailsImpl;
import com.bradedex.community.service.listener.NewPropertyDetailsListener;
import com.bradedex.community.view.NewPropertyDetailsView;

import java.util.HashMap;
import java.util.Map;

public class NewPropertyDetailsPresenter extends BasePresenter<NewPropertyDetailsView> implements NewPropertyDetailsListener {

    private final NewPropertyDetailsImpl biz;
    /**
     * The last detail reply, handed to the view with every progress reply; it is null until the
     * detail request succeeds.
     */
    private KeepPropertyBean keepPropertyBean;

    public NewPropertyDetailsPresenter(Context context) {
        biz = new NewPropertyDetailsImpl(context);
    }

    /**
     * Both requests send the same two keys, the access token and the report's keepId.
     */
    private static Map<String, String> params(String keepId) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("keepId", keepId);
        return map;
    }

    public void getKeeperDetail(String keepId) {
        // Only the detail request shows loading; the progress request runs without it.
        if (mView != null) mView.showLoading();
        biz.getKeeperDetail(params(keepId), this);
    }

    public void getProgress(String keepId) {
        biz.getProgress(params(keepId), this);
    }

    @Override
    public void getKeeperDetailSuccess(KeepPropertyBean bean) {
        keepPropertyBean = bean;
        if (mView != null) {
            mView.hideLoading();
            mView.getKeeperDetailSuccess(bean);
        }
    }

    @Override
    public void getProgressSuccess(PropertyProgressBean bean) {
        // If the progress reply arrives before the detail reply, the view receives a null or older
        // keepPropertyBean.
        if (mView != null) mView.getProgressSuccess(bean, keepPropertyBean);
    }

    /**
     * Shared by both requests, so a progress failure also calls hideLoading even though that
     * request never showed loading, then passes the code and message to showToast.
     */
    @Override
    public void onError(String code, String msg) {
        if (mView != null) {
            mView.hideLoading();
            mView.showToast(code, msg);
        }
    }
}
