/*
 * Password login screen that checks input on the device, then hands the login to
 * VerifyCodeLoginPresenter. It also starts QQ or WeChat login through the UMeng share API. The
 * platform field records which path is running and is read when a social login result arrives.
 * Results come back through VerifyCodeLoginView. Password success goes to LoginUtils; social
 * success opens phone verification, or with a token stores it and opens the main screen.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.HelloBean;
import com.bradedex.community.bean.LoginNewBean;
import com.bradedex.community.bean.LoginRequestBean;
import com.bradedex.community.bean.ShareLoginBean;
import com.bradedex.community.presenter.VerifyCodeLoginPresenter;
import com.bradedex.community.ui.activity.base.login.LoginUtils;
import com.bradedex.community.utils.AppManager;
import com.bradedex.community.utils.PhoneUtil;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.VerifyCodeLoginView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 密码登录页面
 */
public class LoginActivity extends BaseActivity<VerifyCodeLoginView, VerifyCodeLoginPresenter>
        implements VerifyCodeLoginView, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.et_phoneNumber)
    EditText verification_phone_number;
    @BindView(R.id.verification_pwd)
    EditText verification_pwd;
    @BindView(R.id.bt_login)
    TextView bt_login;
    @BindView(R.id.tv_yezhu)
    TextView tv_yezhu;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.verification_pwd_eye)
    CheckBox mVerifyPwdEye;
    @BindView(R.id.un_register_tips)
    TextView un_register_tips;
    @BindView(R.id.title)
    TextView title;

    /**
     * Created in initView and passed every onActivityResult, so a third-party login can finish.
     */
    private UMShareAPI mShareAPI;
    /**
     * Set before each login attempt and copied into the user bean on social login success.
     */
    private String platform = "login";
    /**
     * Time of the last Back press, used for the two-second double-press exit.
     */
    private long mExitTime;

    @Override
    public VerifyCodeLoginPresenter initPresenter() {
        return new VerifyCodeLoginPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        mShareAPI = UMShareAPI.get(this);
        mVerifyPwdEye.setOnCheckedChangeListener(this);
        // 未注册的手机号进入注册流程
        un_register_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class).putExtra("type", "1"));
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                platform = "login";
                // Both inputs are trimmed, so a password made only of spaces counts as empty.
                String phone = verification_phone_number.getText().toString().trim();
                String pwd = verification_pwd.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty phone, wrong phone
                // format, empty password, then an unchecked agreement. Only after all four pass is
                // the dialog shown and the request sent.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(this, "请输入手机号");
                    return;
                }
                if (!PhoneUtil.isMobile(phone)) {
                    ToastUtils.showShort(this, "请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort(this, "请输入密码");
                    return;
                }
                if (!cbAgreement.isChecked()) {
                    ToastUtils.showShort(this, "请阅读并同意用户协议和隐私协议");
                    return;
                }
                // Hidden again by verifyLoginSuccess or verifyFailed.
                showProgressDialog("false");
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setPhone(phone);
                loginRequestBean.setPassword(pwd);
                loginRequestBean.setLoginType("password");
                presenter.verifyLogin(loginRequestBean);
                break;
            case R.id.login_qq:
                platform = "QQ";
                shareLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.login_wechat:
                platform = "WEIXIN";
                shareLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("type", "2"));
                break;
            case R.id.msg_code_login:
                // By name: the code-login screen waits on MyWebViewActivity and payments' WebPayactivity.
                startActivity(new Intent().setClassName(this, "com.bradedex.community.ui.activity.base.login.VerificationCodeLoginActivity"));
                finish();
                break;
            case R.id.title:
            default:
                break;
        }
    }

    /**
     * The agreement is checked here too, so the QQ and WeChat buttons cannot skip it; the
     * presenter gets this activity and mShareAPI to run the platform's authorisation.
     */
    private void shareLogin(SHARE_MEDIA media) {
        if (!cbAgreement.isChecked()) {
            ToastUtils.showShort(this, "请阅读并同意用户协议和隐私协议");
            return;
        }
        presenter.shareLogin(this, mShareAPI, media);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked shows the password as text and unchecked masks it; the cursor is moved to the
        // end so it does not jump to the start after the change.
        verification_pwd.setTransformationMethod(b ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        verification_pwd.setSelection(verification_pwd.getText().length());
    }

    @Override
    public void verifyLoginSuccess(LoginNewBean bean) {
        hideDialog();
        // The phone is read from the field again, so it is whatever the field holds when the reply
        // arrives.
        LoginUtils.loginSuccessData(this, bean, verification_phone_number.getText().toString().trim());
        finish();
    }

    @Override
    public void shareLoginSuccess(HelloBean helloBean, ShareLoginBean shareBean) {
        hideDialog();
        // Platform, house flag and avatar are set on the shared user bean in both branches and
        // saved before the next screen starts.
        BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
        baseUserBean.setPlatformName(platform);
        baseUserBean.setHouse(helloBean.isHouse);
        baseUserBean.setAvatar(shareBean.getProfile_image_url());
        Intent intent;
        // An empty token sends shareBean to PhoneVerificationActivity, and this screen stays open
        // behind it.
        if (StringUtils.isEmpty(helloBean.accessToken)) {
            intent = new Intent(this, PhoneVerificationActivity.class);
            intent.putExtra("shareBean", shareBean);
        } else {
            intent = new Intent(this, MainActivity.class);
            // With a token, the saved community choice is cleared, the guide flag is turned off,
            // and the token becomes the JPush alias with sequence 1.
            SharedPreferencesUtils.clearCommunityId(this);
            baseUserBean.setShow(false);
            baseUserBean.setAccessToken(helloBean.accessToken);
            JPushInterface.setAlias(this, 1, helloBean.accessToken);
        }
        SharedPreferencesUtils.saveBaseUserBean(this, baseUserBean);
        startActivity(intent);
        // Finishes only in the token branch, matching the choice above.
        if (!StringUtils.isEmpty(helloBean.accessToken)) {
            finish();
        }
    }

    @Override
    public void sendVerifySuccess(String errMess) {
        hideDialog();
    }

    @Override
    public void verifyFailed(String errMess) {
        hideDialog();
        ToastUtils.showShort(this, errMess);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs these results to complete a QQ or WeChat authorisation.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first Back press, or one more than 2000 ms after the last, only shows a toast and
            // records the time; a closer second press exits. For example, presses at 0 and 1500 ms
            // exit, while presses at 0 and 2500 ms just toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showShort(this, getString(R.string.Press_again_to_exit_the_program));
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.AppExit(this);
            }
            // Back is consumed in both cases, so it never just closes this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
