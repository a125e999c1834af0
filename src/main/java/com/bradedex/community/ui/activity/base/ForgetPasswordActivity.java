/*
 * Collects a phone number and consent to the user agreement. It then forwards the number to the
 * password-setting screen or the registration screen, depending on whether the "type" extra is "2"
 * or "1", and finishes itself in either case. The agreement link opens a web page whose address is
 * built from HttpMethods.BASE_URL. The activity subscribes to RegisterFinishEvent so a later step
 * can close it; it registers in onStart and unregisters in onDestroy.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ThreeLoginBean;
import com.bradedex.community.config.AppConfig;
import com.bradedex.community.event.RegisterFinishEvent;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DrawableUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * @decribe 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.cb_protocol)
    CheckBox cbProtocol;
    @Bind(R.id.bt_register_next)
    TextView bt_register_next;
    @Bind(R.id.tx_protocol2)
    TextView tx_protocol2;
    @Bind(R.id.et_phoneNumber)
    EditText et_phoneNumber;
    /**
     * Overwritten in initView from the intent's "type" extra. Any value other than "1" or "2"
     * makes the next button do nothing once validation passes.
     */
    private String type = "-1";

    private ThreeLoginBean threeLoginBean;

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns to the foreground, and EventBus throws
        // if the same subscriber registers twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the subscriber active while the activity is
        // stopped. A RegisterFinishEvent posted while a later screen is in front still finishes
        // this one.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setTitle("");
        showBackwardView("", true);
        type = getIntent().getStringExtra("type");
        threeLoginBean = (ThreeLoginBean) getIntent().getSerializableExtra("threeLoginBean");
        tx_protocol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConfig.trackCustomEvent(ForgetPasswordActivity.this, "tx_login_deal_click", "注册－阅读用户协议");
                // Every "uc/" in BASE_URL is removed before the static agreement path is appended.
                // FLAG_ACTIVITY_NEW_TASK starts the web page in a new task.
                startActivity(new Intent(ForgetPasswordActivity.this, WebActivity.class)
                        .putExtra("url", HttpMethods.BASE_URL.replace("uc/", "") + "staticsources/protocol/registered.html")
                        .putExtra("title", getString(R.string.activity_login_protocol))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            }
        });
    }

    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking only swaps the icon and dims the next button to half opacity. The button
        // stays clickable, and onViewClicked rejects the unchecked case with a toast.
        DrawableUtils.setCheckBoxDrawableLeft(ForgetPasswordActivity.this, cbProtocol, isChecked ? R.mipmap.cb_red_check : R.mipmap.cb_red_uncheck);
        if (isChecked) {
            bt_register_next.setAlpha(1.0f);
        } else {
            bt_register_next.setAlpha(0.5f);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The box is unchecked on every resume, so consent must be given again after leaving the
        // screen. On the first resume the listener is not attached yet, so the icon and alpha
        // start as the layout defines them. On later resumes a change from checked to unchecked
        // triggers onCheckedChanged and resets both.
        cbProtocol.setChecked(false);
        cbProtocol.setOnCheckedChangeListener(this);
        AnalyUtils.setBAnalyResume(this, getPageTitle());

    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());

    }

    @OnClick(R.id.bt_register_next)
    public void onViewClicked() {
        // Only the length is validated. Any string of exactly 11 characters after trimming passes,
        // whatever the characters are.
        if (et_phoneNumber.getText().toString().trim().length() != 11) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }
        if (!cbProtocol.isChecked()) {
            ToastUtils.showShort(this, "请勾选我已阅读并同意用户协议");
            return;
        }
        // Type "2" passes only the phone number. Type "1" also passes the type, the third-party
        // login bean when there is one, and "changepwd" only when it equals "main".
        if (type.equals("2")) {
            //设置密码
            Intent intent = new Intent(ForgetPasswordActivity.this, SettingPwdActivity.class);
            intent.putExtra("phone", et_phoneNumber.getText().toString().trim());
            startActivity(intent);
            finish();
        } else if (type.equals("1")) {
            //注册
            Intent intent = new Intent(ForgetPasswordActivity.this, RegisterPwdActivity.class);
            intent.putExtra("phone", et_phoneNumber.getText().toString().trim());
            intent.putExtra("type", type);
            if (threeLoginBean != null) {
                intent.putExtra("threeLoginBean", threeLoginBean);
            }
            if (TextUtils.equals(getIntent().getStringExtra("changepwd"), "main")){
                intent.putExtra("changepwd", "main");
            }
            startActivity(intent);
            finish();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posts it, so finish
     * is called there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RegisterFinishEvent(RegisterFinishEvent event) {
        finish();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
