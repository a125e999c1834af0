/*
 * Lets the user reset their password with an SMS code. initView masks the phone number passed in
 * the Intent and wires the two show-password checkboxes. onViewClicked either starts the countdown
 * and requests a code through sendMsg, or validates the inputs and posts them through newPasswd.
 * Both requests send a form map with a header computed from that same map. When the reset reply
 * carries errcode 200, loginOut clears the stored session, push alias and caches and opens
 * LoginActivity.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.utils.GsonUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.DbUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bellemex.entrancelibrary.Account;
import com.qiyukf.unicorn.api.Unicorn;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import www.jinke.com.library.utils.commont.ToastUtils;

public class ChangePwdActivity extends BaseActivity {

    @Bind(R.id.et_new_pwd)
    EditText etNewPwd;
    @Bind(R.id.cb_pwd_eye2)
    CheckBox cbPwdEye2;
    @Bind(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @Bind(R.id.et_sms_code)
    EditText et_sms_code;
    @Bind(R.id.cb_pwd_eye3)
    CheckBox cbPwdEye3;
    @Bind(R.id.bt_confirm)
    TextView btConfirm;
    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.bt_sms_code)
    TextView bt_sms_code;

    /**
     * Assigned in initView; loginOut does its cleanup only while this is non-null.
     */
    private ACache aCache;
    /**
     * Taken from the Intent in initView. sendMsg fills it from the logged-in user when it is
     * empty, and newPasswd sends whatever value it holds at that moment.
     */
    private String phone;

    @Override
    protected void initView() {
        setTitle("修改密码", true);
        showBackwardView("", true);

        phone = getIntent().getStringExtra("phone");

        // Only an 11-character number is masked: the first four characters and everything from
        // index 7 on are kept, with four stars between, so 12345678901 becomes 1234****8901. A
        // null value or a value of any other length shows a fixed message instead.
        if (phone != null && phone.length() == 11) {
            tv_phone.setText(phone.substring(0, 4) + "****" + phone.substring(7));
        } else {
            tv_phone.setText("手机号码不正确");
        }

        aCache = ACache.get(this);
        // Checked shows the new password as plain text, and unchecked masks it again; cbPwdEye3
        // below does the same for the confirmation field.
        cbPwdEye2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    etNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });

        cbPwdEye3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    etConfirmPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etConfirmPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    @OnClick({R.id.bt_sms_code, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms_code:
                // The countdown is created and started before the request is sent, so it is
                // started whatever the outcome of the request.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(this, bt_sms_code, 60000, 100, R.color.color_999999, R.color.main_color, false);
                mCountDownTimerUtils.start();
                sendMsg();
                break;
            case R.id.bt_confirm:
                // The checks run in this order and stop at the first failure with a toast: code,
                // new password, confirmation, equality, then length. Input is trimmed first, so
                // six spaces count as empty. A 5-character password such as abc12 is rejected,
                // while abc123 passes.
                if (TextUtils.isEmpty(et_sms_code.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etNewPwd.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(etConfirmPwd.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请再次输入新密码");
                    return;
                }
                if (!TextUtils.equals(etNewPwd.getText().toString().trim(), etConfirmPwd.getText().toString().trim())) {
                    ToastUtils.showShort(this, "两次输入新密码不同");
                    return;
                }
                if (etNewPwd.getText().toString().trim().length() < 6) {
                    ToastUtils.showShort(this, "新密码必须大于6位数");
                    return;
                }
                newPasswd();
                break;
        }
    }

    /**
     * When phone is still empty, it is copied from the stored user into the field itself, so a
     * later newPasswd uses the same number.
     */
    private void sendMsg() {
        if (TextUtils.isEmpty(phone)) {
            phone = MyApplication.getBaseUserBean().getPhone();
        }
        Map<String, String> android = new HashMap<>();
        android.put("phone", phone);

        String baseUrl = UrlConfig.getCommunityBaseUrlV5() + "api/app/sendCaptcha";

        // The body_val header is computed from the same map that is sent as form params, so all
        // entries must be in the map before creatSign is called.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(baseUrl).addHeader("body_val", MyApplication.creatSign(android));
        postFormBuilder.params(android).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showShort(ChangePwdActivity.this, "验证码发送失败，请稍后重试");
            }

            @Override
            public void onResponse(String s, int i) {

                UserLoginBean httpResult = GsonUtils.parseFromJson(s, UserLoginBean.class);
                if (httpResult != null) {
                    httpResult.getCaptcha();
                }

            }
        });
    }

    /**
     * 修改密码
     */
    private void newPasswd() {
        // Phone, password and captcha are signed and posted together. The password and code are
        // re-read and trimmed here, matching the values that were validated.
        Map<String, String> android = new HashMap<>();
        android.put("phone", phone);
        android.put("password", etNewPwd.getText().toString().trim());
        android.put("captcha", et_sms_code.getText().toString().trim());
        String baseUrl = UrlConfig.getCommunityBaseUrlV5() + "api/app/reset";

        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(baseUrl).addHeader("body_val", MyApplication.creatSign(android));
        postFormBuilder.params(android).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showShort(ChangePwdActivity.this, "网络异常，密码未修改，请稍后重试");
            }

            @Override
            public void onResponse(String s, int i) {
                Log.e("reset", s);
                try {
                    // The server message is toasted for every parsed reply. Only errcode 200 logs
                    // the user out. Parse exceptions show an error toast.
                    HttpResult httpResult = GsonUtils.parseFromJson(s, HttpResult.class);
                    if (httpResult != null) {
                        ToastUtils.showShort(ChangePwdActivity.this, httpResult.getErrmsg());
                        if (httpResult.getErrcode() == 200) {
                            loginOut();
                        }
                    }
                } catch (Exception e) {
                    ToastUtils.showShort(ChangePwdActivity.this, "服务器返回异常，请稍后重试");
                }

            }
        });
    }

    /**
     * Every step runs only when aCache was set. It clears the cached data, device record, stored
     * user, database cache and push alias, then opens LoginActivity, clears the community id,
     * Unicorn's user info and the stored Ysf id, and finishes this screen.
     */
    private void loginOut() {
        if (aCache != null) {
            aCache.clear();
            Account.removeDevices(this, "Equipment");
            SharedPreferencesUtils.clearBaseUserBean(this);
            DbUtils.deleteAcache(this);
            JPushInterface.setAlias(this, 1, "");// 设置空的推送id 可以清除自己
            JPushInterface.deleteAlias(this, 1);
            aCache.put("HouseListBean", (Serializable) null, 604800);// 7 days
            com.bradedex.base.library.utils.SharedPreferencesUtils.init(this).clear();
            startActivity(new Intent(this, LoginActivity.class));
            SharedPreferencesUtils.clearCommunityId(this);
            Unicorn.setUserInfo(null);
            SharedPreferencesUtils.saveYsfUserId(this, "");
            finish();
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_pwd;
    }

    /**
     * No presenter is attached; both requests are made directly from this class.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
