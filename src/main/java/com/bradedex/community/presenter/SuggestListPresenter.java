/*
 * Loads the suggestion list. The caller's map is sent together with a signature that
 * MyApplication.creatSign builds from that same map, and the SuggestBean or the error is handed to
 * SuggestListView while a view is attached.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.SuggestBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.SuggestListView;

import java.util.Map;

public class SuggestListPresenter extends BasePresenter<SuggestListView> {

    private Context mContext;

    public SuggestListPresenter(Context context) {
        this.mContext = context;
    }
    public void getSuggestListData(Map<String,String> map){
        SubscriberOnNextListener listener = new SubscriberOnNextListener<SuggestBean>() {
            @Override
            public void onNext(SuggestBean suggestBean) {
                if (null != mView){
                    mView.getSuggestList(suggestBean);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (null != mView){
                    mView.onError(code, msg);
                }
            }
        };
        // creatSign(map) runs here, after the caller has filled the map, so the signature covers
        // the same contents that are sent. ProgressSubscriber wraps the listener with the stored
        // context.
        HttpMethodsV5.getInstance().getSuggestList(new ProgressSubscriber(listener, mContext), map, MyApplication.creatSign(map));
    }
}
