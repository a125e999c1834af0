/*
 * Loads the user's earlier (kept) reports page by page for PropertyHistoryActivity.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.service.impl.PropertyHistoryImpl;
import com.bradedex.community.service.listener.IPropertyHistoryListener;
import com.bradedex.community.view.IPropertyHistoryView;

import java.util.HashMap;

/**
 * Builds the paging request itself and relays PropertyHistoryImpl's callbacks to the view,
 * dropping them while the view is detached.
 */
public class PropertyHistoryPresenter extends BasePresenter<IPropertyHistoryView> implements IPropertyHistoryListener {

    /**
     * Created once per presenter; every page request goes through it with this presenter as
     * listener.
     */
    private final PropertyHistoryImpl biz;

    public PropertyHistoryPresenter(Context context) {
        biz = new PropertyHistoryImpl(context);
    }

    /**
     * page is sent unchanged as text, so the caller owns the page numbering; each request asks for
     * 10 rows.
     */
    public void getKeepPostItList(int page) {
        HashMap<String, String> params = new HashMap<>();
        // The token is read from the stored user on each call rather than kept in the presenter.
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        biz.getKeepPostItList(params, this);
    }

    @Override
    public void getKeepPostItListNext(PropertyBean bean) {
        if (mView != null) mView.getKeepPostItListNext(bean);
    }

    @Override
    public void onError(String code, String msg) {
        // Only the message is shown; the code is dropped.
        if (mView != null) mView.showMsg(msg);
    }

    @Override
    public void getConfigNext(CommunityBean bean) {
        if (mView != null) mView.getConfigNext(bean);
    }

    @Override
    public void getConfigError() {
        if (mView != null) mView.getConfigError();
    }
}
