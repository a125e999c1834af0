/*
 * Requests one post-it notice through PropertyWebImpl, with this presenter as the request
 * listener. It hands the notice data or the error message to the view.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.PostItNoticeDetailBean;
import com.bradedex.community.http.main.OnRequestListener;
import com.bradedex.community.service.IPropertyWebBiz;
import com.bradedex.community.service.impl.PropertyWebImpl;
import com.bradedex.community.view.IPropertyWebView;

import java.util.Map;

/**
 * Loads one post-it notice for the web page of a property notice.
 */
public class PropertyWebPresenter extends BasePresenter<IPropertyWebView> implements OnRequestListener<PostItNoticeDetailBean> {
    /**
     * Created in the constructor; the only request goes through it.
     */
    private IPropertyWebBiz mBiz;

    public PropertyWebPresenter(Context context) {
        mBiz = new PropertyWebImpl(context);
    }

    public void getPostItNoticeDetail(Map<String, String> map) {
        mBiz.getPostItNoticeDetail(map, this);
    }

    @Override
    public void onSuccess(PostItNoticeDetailBean bean) {
        // Only getData() of the reply reaches the view, not the wrapper bean.
        if (mView != null) mView.onSuccess(bean.getData());
    }

    @Override
    public void onError(String code, String msg) {
        if (mView != null) mView.showMsg(msg);
    }
}
