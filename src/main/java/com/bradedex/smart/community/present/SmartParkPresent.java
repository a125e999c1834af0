/*
 * Loads the guardian's list of wards. The view is put into its loading state, the signed map is
 * posted to getUserList, and the list payload goes to the view when the server answers with code
 * 200. Other codes and request errors end in a toast only.
 */
package com.bradedex.smart.community.present;

import com.bradedex.smart.community.base.BasePresenter;
import com.bradedex.smart.community.view.ISmartParkView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.smart.community.http.ApiCallback;
import com.bradedex.smart.community.http.HousingResult;
import io.reactivex.disposables.Disposable;
import com.bradedex.smart.community.bean.SparkUserListBean;

import java.util.Map;

public class SmartParkPresent extends BasePresenter<ISmartParkView> {

    /**
     * 监护人获取监护列表
     */
    public void getUserList(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        addSubscription(apiStores.getUserList(map), new ApiCallback<HousingResult<SparkUserListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(HousingResult<SparkUserListBean> result) {
                if (mView != null) {
                    // The view appends this data to its list, which is why its callers clear the
                    // list before asking again.
                    mView.onSparkUserList(result.getData());
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }
}
