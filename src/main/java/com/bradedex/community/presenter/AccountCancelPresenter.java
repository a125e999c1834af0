/*
 * Sends an account cancellation request with the chosen reason and reports the outcome to the
 * attached view. The parameter map is signed with MyApplication.creatSign, and both go to
 * HttpMethodsV5 through a ProgressSubscriber built on the stored context.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.AccountCancelView;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户注销
 */
public class AccountCancelPresenter extends BasePresenter<AccountCancelView> {

    private Context context;

    public AccountCancelPresenter(Context context) {
        this.context = context;
    }

    public void cancelAccount(int reasonType, String reason) {
        SubscriberOnNextListener callBackListener = new SubscriberOnNextListener<Object>() {
            @Override
            public void onNext(Object result) {
                // Both callbacks check the view first, so a response that arrives after the view
                // is detached is dropped.
                if (mView != null) {
                    mView.cancelAccountSuccess("账户注销成功");
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.cancelAccountFailed(msg);
                }
            }
        };
        Map<String, String> paramsMap = new HashMap<>();
        // The numeric reason type travels as its decimal string, like every other value in the
        // map.
        paramsMap.put("reasonType", String.valueOf(reasonType));
        paramsMap.put("reason", reason);
        paramsMap.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // Signed only after all three entries are in the map; a field added later would not be
        // covered by the signature.
        String sign = MyApplication.creatSign(paramsMap);
        ProgressSubscriber progressSubscriber = new ProgressSubscriber<>(callBackListener, context);
        HttpMethodsV5.getInstance().cancelAccount(progressSubscriber, paramsMap, sign);
    }
}
