/*
 * Second step of password recovery, where the user requests an SMS code, enters it with a new
 * password and submits a reset. initView reads the phone number from the launching intent and
 * hooks up the password field and the visibility checkbox. onViewClicked either starts the resend
 * countdown and posts a captcha request, or validates the inputs and posts the reset. Both
 * requests build a parameter map and send a signature of that same map in the body_val header. A
 * reset answer with errcode 200 closes the screen.
 */
package com.bradedex.community.ui.activity.base;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.utils.GsonUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.DrawableUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 找回密码第二部设置密码
 */
public class SettingPwdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {
    @Bind(R.id.et_sms_code)
    EditText etSmsCode;
    @Bind(R.id.bt_sms_code)
    TextView btSmsCode;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.cb_pwd_eye)
    CheckBox cbPwdEye;
    @Bind(R.id.iv_pwd_strength)
    ImageView ivPwdStrength;
    @Bind(R.id.tv_strength)
    TextView tv_strength;
    /**
     * Filled from the "phone" extra; when that is null or empty, sendMsg and newPasswd replace it
     * with the stored user's phone and keep that value for later calls.
     */
    private String phone;
    private String type;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected void initView() {
        setTitle("");
        showBackwardView("", true);
        phone = getIntent().getStringExtra("phone");
        etPwd.addTextChangedListener(this);
        // The activity itself is the checked-change listener, so toggling the eye checkbox runs
        // onCheckedChanged below.
        cbPwdEye.setOnCheckedChangeListener(this);
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used, because both network calls are issued directly from this activity.
        return null;
    }

    @OnClick({R.id.bt_sms_code, R.id.bt_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms_code:
                // The countdown starts before sendMsg runs, so the button counts down even when
                // the captcha request then fails.
                CountDownTimerUtils timerUtils = new CountDownTimerUtils(this, btSmsCode, 60000, 100, R.color.color_999999, R.color.main_color,false);
                timerUtils.start();
                sendMsg();
                break;
            case R.id.bt_register_next:
                // The checks run in order (code empty, password empty, password too short), and
                // the first failure shows a toast and returns without sending anything.
                if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入密码");
                    return;
                }
                // Length is measured after trimming, so "123456" passes while " 12345 " counts as
                // 5 and is rejected; exactly six characters is accepted.
                if (etPwd.getText().toString().trim().length() < 6) {
                    ToastUtils.showShort(this, "密码必须大于6位");
                    return;
                }
                newPasswd();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //设置眼睛
        DrawableUtils.setCheckBoxDrawableLeft(this, cbPwdEye, isChecked ? R.mipmap.icon_eye : R.mipmap.icon_eye_hide);
        //设置明码和密码
        if (isChecked) {
            // HideReturnsTransformationMethod shows the password as plain text, and
            // PasswordTransformationMethod masks it again; the icon set just above matches the
            // chosen state.
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    private void sendMsg() {
        if (TextUtils.isEmpty(phone)) {
            phone = MyApplication.getBaseUserBean().getPhone();
        }
        // The same map is both signed for the body_val header and posted as form params, so the
        // signature covers exactly the fields sent.
        Map<String, String> datas = new HashMap<>();
        datas.put("phone", phone);
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/sendCaptcha";
        OkHttpUtils.post()
                .url(url)
                .addHeader("body_val", MyApplication.creatSign(datas))
                .params(datas)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the countdown started in onViewClicked
                // keeps running.
                ToastUtils.showLong(SettingPwdActivity.this, "网络异常!");
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("login", response);
                UserLoginBean userLoginBean = GsonUtils.parseFromJson(response, UserLoginBean.class);
                if (userLoginBean != null) {
                    String captcha = userLoginBean.getCaptcha();
                }
            }
        });
    }

    /**
     * The progress dialog is shown first, and both callbacks hide it, so it closes on failure as
     * well as on success.
     */
    private void newPasswd() {
        showProgressDialog("加载中...");
        if (TextUtils.isEmpty(phone)) {
            phone = MyApplication.getBaseUserBean().getPhone();
        }
        Map<String, String> datas = new HashMap<>();
        datas.put("phone", phone);
        // Password and code are trimmed here in the same way as in the validation, so the values
        // sent are the ones that were checked.
        datas.put("password", etPwd.getText().toString().trim());
        datas.put("captcha", etSmsCode.getText().toString().trim());
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/reset";
        OkHttpUtils.post()
                .url(url)
                .addHeader("body_val", MyApplication.creatSign(datas))
                .params(datas)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showLong(SettingPwdActivity.this, "网络异常!");
                SettingPwdActivity.this.hideDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("reset", response);
                // The dialog is hidden before parsing, so it is already gone if parsing throws and
                // the catch branch runs.
                SettingPwdActivity.this.hideDialog();
                try {
                    HttpResult httpResult = GsonUtils.parseFromJson(response, HttpResult.class);
                    if (httpResult != null) {
                        // The server's errmsg is shown for every parsed reply, but only errcode
                        // 200 finishes the activity; any other code keeps the user here to retry.
                        ToastUtils.showShort(SettingPwdActivity.this, httpResult.getErrmsg());
                        if (httpResult.getErrcode() == 200) {
                            finish();
                        }
                    }
                } catch (Exception e) {
                    // A reply that cannot be handled is logged with its exception, and the user
                    // sees a generic failure toast instead.
                    Log.e("reset", "reset response handling failed", e);
                    ToastUtils.showShort(SettingPwdActivity.this, "操作失败");
                }
            }
        });
    }
}
