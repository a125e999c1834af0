/*
 * Second registration step: the user asks for an SMS code, enters it with a password, and the
 * activity posts phone, code and password to the register endpoint. The phone comes from the
 * intent, or from the stored user when the intent gave none. Third-party login tokens are added
 * when a ThreeLoginBean was passed in. A successful reply stores the new access token on the
 * shared user object, saves that object, sets the push alias and opens MainActivity. The eye
 * checkbox switches the password field between visible and masked.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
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

import cn.jpush.android.api.JPushInterface;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.utils.GsonUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.bean.RegisterNewBean;
import com.bradedex.community.bean.ThreeLoginBean;
import com.bradedex.community.bean.UserLoginBean;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.DrawableUtils;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 注册--输入密码页面
 */
public class RegisterPwdActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener,
        TextWatcher {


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
    @Bind(R.id.bt_register_next)
    TextView btRegisterNext;
    @Bind(R.id.tv_strength)
    TextView tv_strength;

    /**
     * Target phone number. sendMsg and register fill it from the current user when the intent
     * supplied none.
     */
    private String phone;
    private ThreeLoginBean threeLoginBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register_pwd;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("");
        showBackwardView("", true);
        phone = getIntent().getStringExtra("phone");
        threeLoginBean = (ThreeLoginBean) this.getIntent().getSerializableExtra("threeLoginBean");
        // The activity itself is both the password TextWatcher and the eye-checkbox listener, so
        // edits and toggles come back to its own callbacks.
        etPwd.addTextChangedListener(this);  //开启监听
        cbPwdEye.setOnCheckedChangeListener(this);  //开启监听
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();  //直接关闭
    }

    @OnClick({R.id.bt_sms_code, R.id.bt_register_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sms_code:
                // 发送信息验证
                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(RegisterPwdActivity.this,
                        btSmsCode, 60000, 100, R.color.color_999999, R.color.main_color, false);
                // The timer starts before sendMsg runs, so the button's countdown runs even when
                // the request later fails.
                countDownTimerUtils.start();
                sendMsg();//再次发送短信验证
                break;
            case R.id.bt_register_next:
                // The checks run in order and stop at the first failure: empty code, then empty
                // password, then a trimmed password shorter than 6 characters. For example,
                // "12345" fails the third check and "123456" passes it.
                if (TextUtils.isEmpty(etSmsCode.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.showShort(this, "请输入密码");
                    return;
                }
                if (etPwd.getText().toString().trim().length() < 6) {
                    ToastUtils.showShort(this, "密码必须大于6位");
                    return;
                }
                register();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        //开关开启表示显示密码，关闭表示隐藏
        DrawableUtils.setCheckBoxDrawableLeft(this, cbPwdEye, b ? R.mipmap.icon_eye : R.mipmap.icon_eye_hide);
        // HideReturnsTransformationMethod shows the characters as typed, and
        // PasswordTransformationMethod masks them.
        if (b) {
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /**
     * Posts the phone to sendCaptcha, with a signature of the parameter map in the body_val
     * header. The map is signed and then sent as the body, so the signed values and the sent
     * values are the same.
     */
    private void sendMsg() {
        if (TextUtils.isEmpty(phone)) {
            phone = MyApplication.getBaseUserBean().getPhone();  //从当前用户信息中获取手机号
        }
        Map<String, String> map = new HashMap<>();   //构建map对象，放入参数
        map.put("phone", phone);
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/sendCaptcha";
        OkHttpUtils.post().url(url)
                .addHeader("body_val", MyApplication.creatSign(map))  //头部添加签名
                .params(map)   //body中添加参数
                .build()
                .execute(new StringCallback() {
                    // Failures are reported with a toast.
                    @Override
                    public void onError(Call call, Exception e, int id) {  //访问错误时回调
                        ToastUtils.showShort(RegisterPwdActivity.this, "网络错误");  //默认的异常处理
                    }

                    // Only a reply that parses into a UserLoginBean is read. A null parse result
                    // is passed over with no message to the user.
                    @Override
                    public void onResponse(String s, int id) {
                        UserLoginBean userLoginBean = GsonUtils.parseFromJson(s, UserLoginBean.class);
                        if (userLoginBean != null) {
                            userLoginBean.getCaptcha();  //获取验证码
                        }
                    }
                });
    }

    /**
     * Counts the attempt with the analytics helper before anything is sent, so every tap that
     * passes validation is recorded even when the request fails.
     */
    private void register() {
        AnalyUtils.addAnaly(1002);   //添加统计，注册一次
        showProgressDialog("加载中...");
        if (TextUtils.isEmpty(phone)) {  //从注册界面intent获取的数据
            phone = MyApplication.getBaseUserBean().getPhone();  //从当前用户信息中获取手机号
        }
        Map<String, String> map = new HashMap<>();   //构建map对象，放入参数
        map.put("phone", phone);
        map.put("captcha", etSmsCode.getText().toString().trim());
        map.put("password", etPwd.getText().toString().trim());
        // A blank token field is sent as "" instead of being left out, so all three keys are
        // present whenever a ThreeLoginBean was passed in.
        if (threeLoginBean != null) {
            String tokenType = this.threeLoginBean.getTokenType();
            String token = this.threeLoginBean.getToken();
            String exToken = this.threeLoginBean.getExToken();
            map.put("tokenType", TextUtils.isEmpty(tokenType) ? "" : tokenType);
            map.put("token", TextUtils.isEmpty(token) ? "" : token);
            map.put("exToken", TextUtils.isEmpty(exToken) ? "" : exToken);
        }
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/register";
        OkHttpUtils.post().url(url)
                .addHeader("token", MyApplication.creatSign(map))  //头部添加签名
                .params(map)   //body中添加参数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {  //访问错误时回调
                        ToastUtils.showShort(RegisterPwdActivity.this, "网络错误");  //默认的异常处理
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        // The dialog is hidden before parsing, so it closes even when parsing
                        // throws.
                        hideDialog();
                        try {
                            RegisterNewBean registerNewBean = GsonUtils.parseFromJson(s, RegisterNewBean.class);
                            if (registerNewBean != null) {
                                // The server message is shown for any reply that parses, success
                                // or not. Only errcode 200 together with non-null data goes on to
                                // log in.
                                ToastUtils.showShort(RegisterPwdActivity.this, registerNewBean.getErrmsg());  //显示返回信息,例如：注册成功
                                if (registerNewBean.getErrcode() == 200 && registerNewBean.getData() != null) {
                                    // The access token becomes the push alias and is written into
                                    // the shared user object, which is then saved through
                                    // SharedPreferencesUtils.
                                    JPushInterface.setAlias(RegisterPwdActivity.this, 1, registerNewBean.getData().getAccessToken());
                                    BaseUserBean baseUserBean = MyApplication.getBaseUserBean(); //当前用户信息
                                    baseUserBean.setAccessToken(registerNewBean.getData().getAccessToken());
                                    baseUserBean.setPhone(phone);
                                    startActivity(new Intent(RegisterPwdActivity.this, MainActivity.class));  //跳转到主页
                                    SharedPreferencesUtils.saveBaseUserBean(RegisterPwdActivity.this, baseUserBean);
                                    SJFXUtils.addBuriedPoint(RegisterPwdActivity.this, "register_success", phone);
                                    // Finishing after starting MainActivity takes this screen off
                                    // the back stack.
                                    finish();
                                }
                            }
                        } catch (Exception e) {
                            e.getLocalizedMessage();
                        }
                    }
                });
    }

    /**
     * Same request shape as register but sent to the reset endpoint. The phone is read again from
     * the intent only, with no fallback to the stored user.
     */
    private void newPasswd() {  //重置密码
        showProgressDialog("加载中...");
        phone = getIntent().getStringExtra("phone");
        Map<String, String> map = new HashMap<>();   //构建map对象，放入参数
        map.put("phone", phone);
        map.put("password", etPwd.getText().toString().trim());
        map.put("captcha", etSmsCode.getText().toString().trim());
        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/reset";
        OkHttpUtils.post().url(url)
                .addHeader("body_val", MyApplication.creatSign(map))  //头部添加签名
                .params(map)   //body中添加参数
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {  //访问错误时回调
                        ToastUtils.showLong(RegisterPwdActivity.this, "网络异常!");
                        hideDialog();
                    }

                    @Override
                    public void onResponse(String s, int id) {
                        Log.e("reset", s);  //获取数据
                        hideDialog();
                        try {
                            // Any errcode other than 200 leaves the screen open after the server
                            // message is shown.
                            HttpResult baseHttpResult = GsonUtils.parseFromJson(s, HttpResult.class);
                            if (baseHttpResult != null) {
                                ToastUtils.showShort(RegisterPwdActivity.this, baseHttpResult.getErrmsg());
                                if (baseHttpResult.getErrcode() == 200) {
                                    finish();
                                }
                            }
                        } catch (Exception e) {

                        }
                    }
                });

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
