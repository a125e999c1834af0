/*
 * Screen where the user sets a new password for a phone number passed in the Intent. Typing in the
 * password field drives onTextChanged, which shows a three-level strength icon and label. The eye
 * checkbox switches between hidden and visible text. Tapping confirm checks for a minimum length,
 * then newPasswd posts the phone and password and closes the screen only on a success code. The
 * field values are read at each step, so nothing is cached between typing and submitting.
 */
package com.bradedex.community.ui.activity.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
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
import com.bradedex.community.utils.DrawableUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import www.jinke.com.library.utils.commont.ToastUtils;

public class PasswordSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextWatcher {
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.cb_pwd_eye)
    CheckBox cbPwdEye;
    @Bind(R.id.iv_pwd_strength)
    ImageView ivPwdStrength;
    @Bind(R.id.tv_strength)
    TextView tv_strength;
    @Bind(R.id.bt_pwd_confirm)
    Button btPwdConfirm;
    /**
     * Read once in initView from the "phone" extra and sent unchanged with every reset request.
     */
    private String phone;

    @Override
    protected void initView() {
        setTitle("设置密码");
        showBackwardView("",true);
        // Registering this activity as both watcher and listener is what routes typing into
        // onTextChanged and eye toggles into onCheckedChanged.
        etPwd.addTextChangedListener(this);
        cbPwdEye.setOnCheckedChangeListener(this);
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_password_setting;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; the reset request is made directly in newPasswd.
        return null;
    }

    @OnClick(R.id.bt_pwd_confirm)
    public void onViewClicked() {
        // Length is counted after trim, so "  abc12  " counts as 5 and is rejected with the
        // too-short toast, while "abc123" goes on to the request.
        if(etPwd.getText().toString().trim().length()<6){
            ToastUtils.showShort(PasswordSettingActivity.this,"密码长度不能少于6位");
        }else {
            newPasswd();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The strength is worked out from the field's current trimmed text, not from s.
        // Surrounding spaces therefore never count toward the length or the patterns.
        String pwd = etPwd.getText().toString().trim();
        int length = pwd.length();
        // For 1 to 5 characters only the lowest-strength icon shows and the label is hidden.
        if (length > 0 && length < 6) {
            tv_strength.setVisibility(View.GONE);
            ivPwdStrength.setVisibility(View.VISIBLE);
            ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength0);
        } else if (length >= 6 && length <= 8) {
            // For 6 to 8 characters, "abc123" has a lowercase letter and a digit and is rated
            // medium (strength2). "abcdefg" or "1234567" is weak (strength1). "ABC123" fits none
            // of the four patterns, so the previous icon and label stay as they were.
            tv_strength.setVisibility(View.VISIBLE);
            ivPwdStrength.setVisibility(View.VISIBLE);
            //字母、数字
            if (pwd.matches("^(?=.*?[a-z])(?=.*?[0-9]).{6,8}$")) {
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength2);
                tv_strength.setText("中");
            } else if (pwd.matches("^[a-z]{6,8}")) {
                tv_strength.setText("弱");
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength1);
            } else if (pwd.matches("^[A-Z]{6,8}")) {
                tv_strength.setText("弱");
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength1);
            } else if (pwd.matches("^[0-9]{6,8}")) {
                tv_strength.setText("弱");
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength1);
            }
        } else if (length > 8) {
            // For 9 or more characters, "abc123456" is rated strong (strength3) and "123456789" is
            // weak. The mixed pattern needs a lowercase letter, so "ABC1234567" again leaves the
            // previous display unchanged.
            tv_strength.setVisibility(View.VISIBLE);
            ivPwdStrength.setVisibility(View.VISIBLE);
            //字母、数字
            if (pwd.matches("^(?=.*?[a-z])(?=.*?[0-9]).{8,}$")) {
                tv_strength.setText("强");
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength3);
            } else if (pwd.matches("^[a-z]{9,}")) {
                tv_strength.setText("弱");
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength1);
            } else if (pwd.matches("^[A-Z]{9,}")) {
                tv_strength.setText("弱");
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength1);
            } else if (pwd.matches("^[0-9]{9,}")) {
                tv_strength.setText("弱");
                ivPwdStrength.setBackgroundResource(R.mipmap.icon_pwd_strength1);
            }
        } else if (length > 15) {
            ToastUtils.showShort(PasswordSettingActivity.this,"密码太长了，请重新设置");
        } else if (length == 0) {
            // An empty field hides both the icon and the label.
            ivPwdStrength.setVisibility(View.GONE);
            tv_strength.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means visible. The eye icon switches, and HideReturnsTransformationMethod shows
        // the plain text, while PasswordTransformationMethod masks it again.
        DrawableUtils.setCheckBoxDrawableLeft(this, cbPwdEye, isChecked?R.mipmap.icon_eye:R.mipmap.icon_eye_hide);
        if(isChecked){
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
    private void newPasswd(){
        // The same map feeds both the body_val signing header and the form parameters, so both
        // always carry identical phone and password values.
        Map<String,String> map = new HashMap<>();
        map.put("phone",phone);
        map.put("password",etPwd.getText().toString().trim());
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/reset";
        // The POST is asynchronous. The callbacks below run later, after the request completes.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("body_val", MyApplication.creatSign(map))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Transport failures only show a toast; the user stays on the screen and
                        // can retry.
                        ToastUtils.showShort(PasswordSettingActivity.this,"网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("reset",response);
                        try {
                            // The server message is shown for any parsed reply, but the screen
                            // closes only when errcode is 200. A null parse result shows nothing.
                            HttpResult errCode= GsonUtils.parseFromJson(response,HttpResult.class);
                            if (errCode!=null){
                                ToastUtils.showShort(PasswordSettingActivity.this,errCode.getErrmsg());
                                if (errCode.getErrcode()==200){
                                    finish();
                                }
                            }
                        }catch (Exception e){
                            // Malformed JSON lands here and shows a server-data error instead of
                            // crashing.
                            ToastUtils.showShort(PasswordSettingActivity.this,"服务器数据异常，请稍后重试");
                        }
                    }
                });
    }

}
