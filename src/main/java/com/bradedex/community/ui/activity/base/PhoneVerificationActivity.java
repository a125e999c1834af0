/*
 * Binds a phone number to an account that signed in through a third party. The user first requests
 * an SMS code, then submits phone and code together with the ShareLoginBean from the launching
 * intent. The nested presenter turns each action into a request map for VerificationImpl and
 * routes the callbacks back through PhoneVerificationView. On a successful bind, the returned
 * access token is stored in the shared user bean and set as the push alias, then MainActivity
 * opens and this screen finishes.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.RegisterLoginBean;
import com.bradedex.community.bean.ShareLoginBean;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.service.impl.VerificationImpl;
import com.bradedex.community.service.listener.IVerificationListener;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.PhoneUtil;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.PhoneVerificationView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 手机验证：第三方登录的账号绑定手机号
 */
public class PhoneVerificationActivity extends BaseActivity<PhoneVerificationView, PhoneVerificationActivity.PhoneVerificationPresenter>
        implements PhoneVerificationView, View.OnClickListener {

    private EditText etPhone;
    private EditText etCode;
    private TextView tvSendCode;
    /**
     * Read from the "shareBean" intent extra; when it is null, register sends only phone and
     * captcha.
     */
    private ShareLoginBean shareBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_phone_verification;
    }

    @Override
    public PhoneVerificationPresenter initPresenter() {
        return new PhoneVerificationPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.phone_verification_title));
        showBackwardView("", true);
        shareBean = (ShareLoginBean) getIntent().getSerializableExtra("shareBean");
        etPhone = findViewById(R.id.et_phoneNumber);
        etCode = findViewById(R.id.et_sms_code);
        tvSendCode = findViewById(R.id.bt_sms_code);
        tvSendCode.setOnClickListener(this);
        findViewById(R.id.bt_submit).setOnClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }

    @Override
    public void onClick(View view) {
        // The phone check runs before the switch, so an invalid number blocks both sending a code
        // and submitting.
        String phone = etPhone.getText().toString().trim();
        if (!PhoneUtil.isMobile(phone)) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        switch (view.getId()) {
            case R.id.bt_sms_code:
                // The countdown starts before the request and whether or not it succeeds: 60000 ms
                // total with 100 ms ticks, using the two colour resources.
                new CountDownTimerUtils(this, tvSendCode, 60000, 100, R.color.color_999999, R.color.main_color, false).start();
                presenter.sendCode(phone);
                break;
            case R.id.bt_submit:
                // The code is only checked for being non-empty after trimming; its length and
                // format are not checked.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(this, "请输入短信验证码");
                    return;
                }
                presenter.register(phone, code, shareBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void getRegisterDataNext(RegisterLoginBean registerLoginBean) {
        BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
        // The phone is read again from the field at response time, trimmed the same way as when it
        // was sent.
        baseUserBean.setPhone(etPhone.getText().toString().trim());
        baseUserBean.setAccessToken(registerLoginBean.getAccessToken());
        baseUserBean.setShow(false);
        SharedPreferencesUtils.saveBaseUserBean(this, baseUserBean);
        // Registers the new access token as the push alias with sequence number 1.
        JPushInterface.setAlias(this, 1, registerLoginBean.getAccessToken());
        startActivity(new Intent(this, MainActivity.class));
        finishActivity();
    }

    @Override
    public void showMsg(String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    public void showLoading() {
        showProgressDialog("false");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    /**
     * 发送验证码和绑定手机号的请求，结果交给PhoneVerificationView
     */
    public static class PhoneVerificationPresenter extends BasePresenter<PhoneVerificationView> implements IVerificationListener {
        /**
         * A single VerificationImpl is created from the activity context and reused for both
         * requests.
         */
        private final VerificationImpl verification;

        public PhoneVerificationPresenter(Context context) {
            verification = new VerificationImpl(context);
        }

        /**
         * Sending a code shows no loading; the view gets a toast on success or the error message
         * through onErrorMsg.
         */
        public void sendCode(String phone) {
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            verification.getVerificationPhone(map, this);
        }

        /**
         * Third-party fields are added only when shareBean exists: openid goes as "token", unionid
         * as "exToken", plus "tokenType".
         */
        public void register(String phone, String captcha, ShareLoginBean shareBean) {
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("captcha", captcha);
            if (shareBean != null) {
                map.put("token", shareBean.getOpenid());
                map.put("exToken", shareBean.getUnionid());
                map.put("tokenType", shareBean.getTokenType());
            }
            // Loading is shown only for register. Both of its outcomes call hideLoading, and so
            // does a sendCode failure, since onErrorMsg serves both requests.
            if (mView != null) {
                mView.showLoading();
            }
            verification.getRegisterData(map, this);
        }

        /**
         * The returned bean is ignored; only a fixed success message is shown.
         */
        @Override
        public void onCaptchaCode(UserLoginBean loginBean) {
            if (mView != null) {
                mView.showMsg("验证码发送成功");
            }
        }

        @Override
        public void onErrorMsg(String code, String msg) {
            if (mView != null) {
                mView.hideLoading();
                mView.showMsg(msg);
            }
        }

        @Override
        public void getRegisterDataNext(RegisterLoginBean dataBean) {
            if (mView != null) {
                mView.hideLoading();
                mView.getRegisterDataNext(dataBean);
            }
        }
    }
}
