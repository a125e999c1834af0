/*
 * Shows the credit-pay screen to a user who has not signed up yet. The notice text is underlined,
 * and tapping it opens the agreement screen. Tapping open starts signing, which runs in two steps.
 * First, openSign posts the user's phone to the server's userSignAgreement endpoint. Then, on
 * success, doOpen passes the returned agreement link to the Alipay OpenAuthTask for a deduction
 * authorization.
 */
package com.bradedex.community.ui.activity.payment.creditpay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AliSignInfoBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;

import java.util.HashMap;
import java.util.Map;

/**
 * 授权页面
 */
public class UnopenFragment extends BaseFragment {
    @Bind(R.id.notice)
    TextView mNoticeView;

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Wraps the layout's current text in u tags and renders it through Html.fromHtml, so the
        // notice looks like a link. Any HTML characters already in the text are interpreted rather
        // than shown.
        mNoticeView.setText(Html.fromHtml(String.format("<u>%s</u>",mNoticeView.getText().toString())));
    }

    @OnClick({R.id.open,R.id.notice})
    public void onClick(View view){
        // Both ids reach here through the generated binder, and any other id is ignored.
        switch (view.getId()) {
            case R.id.notice:
                startActivity(new Intent(getActivity(), AgreementActivity.class));
                break;
            case R.id.open:
                openSign();
                break;
        }
    }

    /**
     * 开通签约
     */
    private void openSign(){
        Map<String, String> params = new HashMap<>();
        params.put("typeSources", "0");
        params.put("phone", MyApplication.getBaseUserBean().getPhone());
        showProgressDialog("true");
        // GlobalCallBack is given AliSignInfoBean.class, and onSuccess casts the object it
        // receives to that type before handing it on.
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_admin/alipay/userSignAgreement", params, new GlobalCallBack(this, AliSignInfoBean.class, false) {
            @Override
            public void onSuccess(Object obj) {
                super.onSuccess(obj);
                AliSignInfoBean bean = (AliSignInfoBean) obj;
                doOpen(bean);
            }
        });
    }

    /**
     * 开通签约
     * @param bean
     */
    private void doOpen(AliSignInfoBean bean){
        OpenAuthTask task = new OpenAuthTask(getActivity());
        Map<String,String> result = new HashMap<>();
        String url = bean.getUserAgreementUrl().replace("alipays://platformapi/startapp?", "");
        result.put("sign_params", url);
        // Starts the Alipay deduction authorization (BizType.Deduct) with the stripped sign
        // parameters.
        task.execute("__jkalipaysdk__", OpenAuthTask.BizType.Deduct, result,
                new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {

                    }
                }, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.credit_pay_unopen_fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


}
