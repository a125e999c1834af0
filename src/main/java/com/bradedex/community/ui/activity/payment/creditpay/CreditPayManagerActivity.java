/*
 * A screen that asks the server whether the current user has a payment signing and puts the
 * matching fragment into R.id.root: UnopenFragment when there is none, OpenedFragment when there
 * is one. The check runs on every onResume, and again when CloseActivity returns RESULT_OK for
 * request 33. The last reply is kept in the public mBean field, which OpenedFragment reads to hand
 * to CloseActivity.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.UserSignBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

/**
 * 签约情况
 */
public class CreditPayManagerActivity extends BaseActivity {


    /**
     * Null until a check succeeds, and also null when the reply has no body. OpenedFragment is
     * attached only when this is non-null and its check value is "1".
     */
    public UserSignBean mBean;

    @Override
    protected void initView() {
        setTitle("自动缴费管理");
        showBackwardView(R.string.empty, true);
    }

    public void getInfo() {
        showProgressDialog("加载中...");
        HashMap<String, String> param = new HashMap<>();
        param.put("phone", MyApplication.getBaseUserBean().getPhone());
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_admin/api/hzsign/checkUserSign",
                param, new GlobalCallBack(this, UserSignBean.class, false) {
                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        mBean = (UserSignBean) o;
                        // For example, a check value of "1" shows OpenedFragment, while "0", a
                        // null value or a null bean shows UnopenFragment. Each reply replaces the
                        // fragment with a new instance.
                        if (mBean == null || !Objects.equals(mBean.getCheck(), "1")) {
                            // commitAllowingStateLoss lets the swap go ahead even if the reply
                            // arrives after the activity saved its state, though the change may
                            // then be lost when the state is restored.
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.root, new UnopenFragment())
                                    .commitAllowingStateLoss();
                        } else {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.root, new OpenedFragment())
                                    .commitAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        // A late error on a closing activity changes nothing.
                        if (CreditPayManagerActivity.this.isFinishing()) return;
                        // Error code 4050 is handled the same way as having no signing and shows
                        // UnopenFragment. Any other code only shows its message as a toast.
                        if (Objects.equals(errorCode, "4050")) {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.root, new UnopenFragment())
                                    .commitAllowingStateLoss();
                        } else {
                            ToastUtils.toast(message);
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 33 is the request code OpenedFragment uses when it starts CloseActivity. A successful
        // unsign therefore triggers a fresh status check.
        if (resultCode == Activity.RESULT_OK && requestCode == 33) {
            getInfo();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_credit_pay_manager;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because the check runs here, the status is reloaded every time the screen comes back to
        // the foreground.
        getInfo();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }
}
