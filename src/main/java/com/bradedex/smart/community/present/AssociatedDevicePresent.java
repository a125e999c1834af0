/*
 * Sends the two requests behind adding a bracelet ward: asking for a verification code, then
 * submitting the ward. Each puts the view into its loading state and subscribes an ApiCallback
 * through the base presenter. On success it tells the view, so the view can start the code
 * countdown or close. Failures, whether server codes or request errors, only show a toast.
 */
package com.bradedex.smart.community.present;

import com.bradedex.smart.community.base.BasePresenter;
import com.bradedex.smart.community.view.IAssociatedDeviceView;

import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.smart.community.http.ApiCallback;
import com.bradedex.smart.community.http.HousingResult;
import io.reactivex.disposables.Disposable;
import com.bradedex.smart.community.bean.SMSBean;

import java.util.Map;

public class AssociatedDevicePresent extends BasePresenter<IAssociatedDeviceView> {

    /**
     * 获取验证码
     */
    public void getSMSCode(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        // The empty onSubscribe and onComplete are required because ApiCallback leaves these
        // Observer methods unimplemented.
        addSubscription(apiStores.getSMS(map), new ApiCallback<HousingResult<SMSBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(HousingResult<SMSBean> result) {
                // A null view just drops the result. The toast in onFailure needs no view.
                if (mView != null) {
                    mView.onSMSSuccess();
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }

    /**
     * 添加手环监护人
     */
    public void getAddUser(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
        // Same flow as getSMSCode. Success lets the view close the add screen.
        addSubscription(apiStores.getAddUser(map), new ApiCallback<HousingResult<SMSBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(HousingResult<SMSBean> result) {
                if (mView != null) {
                    mView.OnAddUserSuccess();
                }
            }

            @Override
            public void onFailure(HousingResult result) {
                ToastUtils.showShort(result.getMsg());
            }
        });
    }

}
