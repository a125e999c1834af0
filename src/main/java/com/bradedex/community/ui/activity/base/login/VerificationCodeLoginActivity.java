/*
 * Drives the SMS-code login screen: it checks the phone number, the code and the agreement
 * checkbox, then hands requests to VerifyCodeLoginPresenter, which answers through the
 * VerifyCodeLoginView callbacks implemented here. A successful code request starts a countdown on
 * the send button, and a successful code login passes the response to LoginUtils and closes the
 * screen. The WeChat and QQ buttons go through the same agreement check before the presenter
 * starts a UMShareAPI login. That login's result is forwarded from onActivityResult and ends in
 * shareLoginSuccess, which stores the user and opens either phone verification or the main screen.
 * The platform field carries the chosen login kind from the click to that callback.
 */
package com.bradedex.community.ui.activity.base.login;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.CaptchaRequestBean;
import com.bradedex.community.bean.HelloBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.LoginRequestBean;
import com.bradedex.community.bean.ShareLoginBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.presenter.VerifyCodeLoginPresenter;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.ui.activity.base.LoginActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.PhoneVerificationActivity;
import com.bradedex.community.ui.activity.base.RegisterActivity;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.AppManager;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.PhoneUtil;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.VerifyCodeLoginView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Calendar;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 登录页面
 */

public class VerificationCodeLoginActivity extends BaseActivity<VerifyCodeLoginView, VerifyCodeLoginPresenter>
        implements VerifyCodeLoginView, View.OnClickListener {
    /**
     * 密码登录页面切换按钮
     */
    TextView mPwLogin;
    /**
     * 手机号输入框
     */
    EditText mEtPhoneNumber;
    /**
     * 获取验证码
     */
    TextView mVerifyCodeBtn;
    /**
     * 验证码输入框
     */
    EditText mVerifyPwd;
    /**
     * 登录按钮
     */
    TextView mBtnLogin;

    TextView mRegisterBtn;
    /**
     * 隐私政策+用户协议
     */
    CheckBox mCbAgreement;

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * always shows the toast.
     */
    private long mExitTime;

    /**
     * Share SDK handle set in initView and used by checkCheckProtocol and onActivityResult, so
     * initView must run before either of them.
     */
    private UMShareAPI mShareAPI = null;

    /**
     * Login kind written by onClick and read in shareLoginSuccess as the user's platform name; it
     * holds whatever the last pressed login button set, WEIXIN until then.
     */
    private String platform = "WEIXIN";
    ImageView mLoginWeChat;
    ImageView mLoginQq;

    @Override
    public VerifyCodeLoginPresenter initPresenter() {
        return new VerifyCodeLoginPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verification_code_login;
    }

    @Override
    protected void initView() {
        mShareAPI = UMShareAPI.get(this);

        mEtPhoneNumber = findViewById(R.id.et_phoneNumber);
        mVerifyCodeBtn = findViewById(R.id.tv_verify_code);
        mVerifyCodeBtn.setOnClickListener(this);
        mVerifyPwd = findViewById(R.id.verification_pwd);
        mBtnLogin = findViewById(R.id.bt_login);
        mBtnLogin.setOnClickListener(this);

        mBtnLogin = findViewById(R.id.bt_login);
        mBtnLogin.setOnClickListener(this);

        mPwLogin = findViewById(R.id.msg_pwd_login);
        mPwLogin.setOnClickListener(this);

        mRegisterBtn = findViewById(R.id.tv_register_btn);
        mRegisterBtn.setOnClickListener(this);
        mCbAgreement = findViewById(R.id.cb_agreement);

        mLoginWeChat = findViewById(R.id.login_wechat);
        mLoginWeChat.setOnClickListener(this);
        mLoginQq = findViewById(R.id.login_qq);
        mLoginQq.setOnClickListener(this);

        // Builds the agreement text and its two links once the views are bound.
        setAgreement();
    }


    @Override
    public void verifyLoginSuccess(LoginNewBean loginNewBean) {

        // The phone number is read from the field again here, so it is whatever the field holds
        // when the response arrives.
        hideDialog();
        LoginUtils.loginSuccessData(this, loginNewBean, mEtPhoneNumber.getText().toString().trim());
        finish();
    }

    @Override
    public void sendVerifySuccess(String msg) {
        hideDialog();
        // Total of 60 * 1000 = 60000 ms with a 100 ms tick, bound to the send button and two color
        // resources; it starts only after the server accepted the request, and verifyFailed never
        // touches the button.
        CountDownTimerUtils countDownTimer =
                new CountDownTimerUtils(this, mVerifyCodeBtn,
                        60 * 1000L, 100L, R.color.color_999999, R.color.main_color, false);
        countDownTimer.start();
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void shareLoginSuccess(HelloBean helloBean, ShareLoginBean bean) {
        hideDialog();
        // The shared application user object is changed in place and saved at the end in both
        // branches.
        BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
        baseUserBean.setPlatformName(platform);
        baseUserBean.setHouse(helloBean.isHouse);
        baseUserBean.setAvatar(bean.getProfile_image_url());
        // Expiry is stored as an absolute time: with loginExpire 7, the current time plus seven
        // days is saved in millis; zero or a negative value leaves any stored expiry unchanged.
        if (helloBean.loginExpire > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, helloBean.loginExpire);
            SharedPreferencesUtils.saveLoginExpire(mContext, calendar.getTimeInMillis());
        }
        Intent intent;
        // An empty token sends the user to PhoneVerificationActivity carrying the share bean; a
        // non-empty token logs in directly and opens MainActivity.
        if (StringUtils.isEmpty(helloBean.accessToken)) {
            intent = new Intent(this, PhoneVerificationActivity.class);
            intent.putExtra("shareBean", bean);
        } else {
            intent = new Intent(this, MainActivity.class);
            // The stored community id is cleared before the token is set, and the same token is
            // registered as the JPush alias with sequence 1.
            SharedPreferencesUtils.clearCommunityId(this);
            baseUserBean.setShow(false);
            baseUserBean.setAccessToken(helloBean.accessToken);
            //极光别名设置
            JPushInterface.setAlias(this, 1, helloBean.accessToken);
        }
        // This path starts the next screen without finishing this one, unlike verifyLoginSuccess.
        SharedPreferencesUtils.saveBaseUserBean(this, baseUserBean);
        startActivity(intent);

    }

    @Override
    public void verifyFailed(String msg) {
        // Shared failure path for both code sending and code login: it hides the dialog and shows
        // the server message.
        hideDialog();
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showDialog() {
        showProgressDialog("false");
    }

    @Override
    public void dismissDialog() {
        hideDialog();
    }

    @Override
    public void onClick(View view) {

        // Both SMS actions check in order that the phone is present, that its format is valid,
        // that the code is present (login only) and that the agreement box is ticked. They stop at
        // the first failing check with a toast, so the progress dialog appears only when every
        // check passes.
        switch (view.getId()) {
            case R.id.msg_pwd_login:
                Intent i = new Intent(this, LoginActivity.class);
                startActivity(i);
                finish();
                break;
            case R.id.tv_verify_code://点击获取短信验证
                String phoneNumber = mEtPhoneNumber.getText().toString().trim();

                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort(this, "请输入手机号");
                    return;
                }
                if (!PhoneUtil.isMobile(phoneNumber)) {
                    ToastUtils.showShort(this, "请输入正确的手机号码");
                    return;
                }
                if (!mCbAgreement.isChecked()) {
                    ToastUtils.showShort(this, "请阅读并同意用户协议和隐私协议");
                    return;
                }
                showProgressDialog("false");
                // The phone is sent together with the purpose string login to request a login
                // code.
                presenter.sendVerifyCode(new CaptchaRequestBean(phoneNumber, "login"));
                break;
            case R.id.bt_login://登录
                // Set before validation, so platform becomes login even when a later check fails.
                platform = "login";
                String phoneNUm = mEtPhoneNumber.getText().toString().trim();

                if (TextUtils.isEmpty(phoneNUm)) {
                    ToastUtils.showShort(this, "请输入手机号");
                    return;
                }
                if (!PhoneUtil.isMobile(phoneNUm)) {
                    ToastUtils.showShort(this, "请输入正确的手机号码");
                    return;
                }
                String verifypwd = mVerifyPwd.getText().toString().trim();
                if (TextUtils.isEmpty(verifypwd)) {
                    ToastUtils.showShort(this, "请输入短信验证码");
                    return;
                }

                if (!mCbAgreement.isChecked()) {
                    ToastUtils.showShort(this, "请阅读并同意用户协议和隐私协议");
                    return;
                }
                showProgressDialog("false");
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setPhone(phoneNUm);
                loginRequestBean.setCaptcha(verifypwd);
                loginRequestBean.setLoginType("smsCode");
                presenter.verifyLogin(loginRequestBean);
                break;
            case R.id.login_wechat:
                platform = "WEIXIN";
                // Analytics events are recorded before the agreement check, so they count clicks
                // even when the login is then refused.
                AnalyUtils.addAnaly(1001);
                AnalyUtils.addAnaly(10028);
                checkCheckProtocol(R.id.login_wechat);
                break;
            case R.id.login_qq:
                platform = "QQ";
                AnalyUtils.addAnaly(1001);
                AnalyUtils.addAnaly(10027);
                checkCheckProtocol(R.id.login_qq);
                break;

            case R.id.tv_register_btn:
                // Register opens on top without finishing this screen, unlike the password-login
                // switch, which finishes it.
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("type", "1");
                startActivity(intent1);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否选中
     */
    private void checkCheckProtocol(int id) {
        // Third-party login needs the agreement box ticked; otherwise only a toast is shown.
        if (!mCbAgreement.isChecked()) {
            ToastUtils.showShort(this, "请阅读并同意用户协议和隐私协议");
            return;
        }

        // The clicked id picks the SHARE_MEDIA handed to the presenter; any other id does nothing.
        switch (id) {
            case R.id.login_qq:
                AppConfig.trackCustomEvent(this, "login_qq_click", "QQ登录");
                presenter.shareLogin(this, mShareAPI, SHARE_MEDIA.QQ);
                break;
            case R.id.login_wechat:
                AppConfig.trackCustomEvent(this, "login_wechat_click", "WECHAT登录");

                presenter.shareLogin(this, mShareAPI, SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass call so the share SDK receives the result of the
        // authorization that shareLogin started.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Two presses within 2000 ms exit: a press at time t shows the toast and stores t, and
            // a press at t+1500 gives 1500, which is not over 2000, so AppExit runs.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort(this, getString(R.string.Press_again_to_exit_the_program));
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.AppExit(this);
            }
            // Back is always consumed here, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //设置用户协议和隐私政策
    public void setAgreement() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("我已阅读并同意《用户协议》和《隐私政策》");

        ClickableSpan clickableSpan = new ClickableSpan() {
            //设置点击事件
            @Override
            public void onClick(View view) {
                // Opens the user agreement page, whose address is built on UrlConfig.NOTICE, in
                // MyWebViewActivity with both trailing arguments 0.
                MyWebViewActivity.go(VerificationCodeLoginActivity.this,UrlConfig.NOTICE + "community_admin/statics/face/registered.html",0,0);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                // The link color is used without an underline, and the ForegroundColorSpan set
                // later on the same range decides the final color.
                textPaint.setColor(textPaint.linkColor);
                //设置是否有下划线
                textPaint.setUnderlineText(false);

            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            //设置点击事件
            @Override
            public void onClick(View view) {
                MyWebViewActivity.go(VerificationCodeLoginActivity.this," https://community.example/community_admin/statics/h5/privacyPolicy.html",0,0);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                textPaint.setColor(textPaint.linkColor);
                //设置是否有下划线
                textPaint.setUnderlineText(false);
            }
        };

        // Two separate color spans are needed because setting one span object on a second range
        // moves it rather than copying it.
        ForegroundColorSpan span1 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));
        ForegroundColorSpan span2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.main_color));
        // Offsets index the 20-character text: 7 to 13 covers 《用户协议》 at positions 7 to 12, and 14
        // to 20 covers 《隐私政策》 at positions 14 to 19. Changing the text means recomputing these
        // offsets.
        spannableString.setSpan(clickableSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span1, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = findViewById(R.id.tv_agreement);
        //响应点击事件的话必须设置以下内容
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(spannableString);

    }
}
