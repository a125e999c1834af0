/*
 * Loads the address of the face door's guide image from the xundun door platform and hands it to
 * FaceDoorOperatingView.getDataNext, or the error to onErrorListener.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.FaceDoorOperatingView;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.HashMap;

public class FaceDoorOwnerOperatingPresenter extends BasePresenter<FaceDoorOperatingView> {

    /**
     * Handed to the ProgressSubscriber that wraps the guide request.
     */
    private Context mContext;

    public FaceDoorOwnerOperatingPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * 获取操作指引
     */
    public void getData() {
        // Loading is shown before the request and hidden on either outcome before the view gets
        // the result.
        if (mView != null) {
            mView.showLoading();
        }
        SubscriberOnNextListener<String> onNextListener = new SubscriberOnNextListener<String>() {
            @Override
            public void onNext(String info) {
                if (mView != null) {
                    mView.hindLoading();
                    // The value is passed on unchanged, null included.
                    mView.getDataNext(info);
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView != null) {
                    mView.hindLoading();
                    // Errors are not toasted here; the view receives both code and message and
                    // decides what to show.
                    mView.onErrorListener(Code, Msg);
                }
            }
        };
        // The guide request has no parameters, so an empty map is sent.
        HttpXundun.getInstance().operatingGuide(new ProgressSubscriber<>(onNextListener, mContext), new HashMap<String, String>());
    }
}
