/*
 * Ends an activity and then posts the activity's person data through HttpMethods, reporting the
 * outcome to an IBuildCodeView. getActivityEnd shows loading, sends the end request and, on
 * success, calls getPostActivityPerson with the caller's map. That second request tells the view
 * and hides loading. Both methods do nothing while no view is attached. Any error shows the server
 * message as a short toast and hides loading.
 */
package com.bradedex.community.presenter.advertising;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.EmptyObjectBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.advertising.IBuildCodeView;

import java.util.HashMap;
import java.util.Map;

public class BuildCodePresent extends BasePresenter<IBuildCodeView> {
    Context mContext;

    public BuildCodePresent(Context context) {
        this.mContext = context;
    }

    /**
     * Never calls showLoading itself, yet hides loading on both outcomes, so when chained from
     * getActivityEnd it closes the loading shown there.
     */
    public void getPostActivityPerson(Map<String, String> map) {

        if (mView != null) {
            SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
                @Override
                public void onNext(EmptyObjectBean url) {
                    mView.onPostActivityPerson();
                    mView.hideLoading();
                }

                @Override
                public void onError(String head, String message) {
                    ToastUtils.showShort(message);
                    mView.hideLoading();
                }
            };
            // The signature is computed from the same map that is sent as the body, at the moment
            // of this call.
            HttpMethods.getInstance().getPostActivityPerson(new ProgressSubscriber(onNextListener, mContext), map, MyApplication.creatSign(map));
        }
    }
    /*
       结束活动
     */

    public void getActivityEnd(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            // The end request is sent with this newly created map and its own signature; the
            // caller's map is only used by the chained request.
            HashMap<String, String> param = new HashMap<>();
            SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<EmptyObjectBean>() {
                @Override
                public void onNext(EmptyObjectBean url) {
                    // Loading stays visible here; getPostActivityPerson hides it once the second
                    // request finishes.
                    getPostActivityPerson(map);
                }

                @Override
                public void onError(String head, String message) {
                    ToastUtils.showShort(message);
                    mView.hideLoading();
                }
            };
            HttpMethods.getInstance().getActivityEnd(new ProgressSubscriber(onNextListener, mContext), param, MyApplication.creatSign(param));
        }
    }

}
