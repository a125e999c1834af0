/*
 * Fetches the list of monitoring areas through the HttpMethodsV5 singleton and hands it to the
 * view, showing a loading state around the call. The parameters come from the caller and are
 * signed before sending. On error a non-empty message is shown as a long toast, and loading is
 * hidden on both the success path and the error path.
 */
package com.bradedex.community.presenter.video;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AreaMontoringNewBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.video.IAreaMonitoringView;

import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 区域监控
 **/
public class AreaMonitoringPresent extends BasePresenter<IAreaMonitoringView> {
    private Context mContext;

    public AreaMonitoringPresent(Context mContext){
        this.mContext = mContext;
    }

    public void getMonitoringList(Map<String, String> params){
        // Loading is shown before the request is built, and each callback below hides it again.
        mView.showLoading();
        SubscriberOnNextListener<List<AreaMontoringNewBean>> onNextListener = new SubscriberOnNextListener<List<AreaMontoringNewBean>>() {
            @Override
            public void onNext(List<AreaMontoringNewBean> getMonitoringListBeanListBaseBean) {
                mView.hideLoading();
                mView.onMonitoringList(getMonitoringListBeanListBaseBean);
            }

            @Override
            public void onError(String code, String errorMsg) {
                // Empty messages are skipped, so no blank toast appears.
                if (!StringUtils.isEmpty(errorMsg)){
                    ToastUtils.showLong(mContext, errorMsg);
                }
                mView.hideLoading();
            }
        };
        // The signature is computed from the same map that is sent, so the map must not change
        // between signing and the call.
        String sign = MyApplication.creatSign(params);
        // ProgressSubscriber wraps the listener together with the context, and the outcome reaches
        // onNext or onError above.
        HttpMethodsV5.getInstance().getMonitoringListNew(new ProgressSubscriber<List<AreaMontoringNewBean>>(onNextListener, mContext), params, sign);
    }
}
