/*
 * First registration step: checks for an 11-character phone number and the protocol checkbox, then
 * passes the phone to the password-setting screen or the registration-password screen according to
 * the "type" extra. initView reads that type and an optional third-party login bean from the
 * intent, and it links the protocol text to the agreement page. The activity also listens on
 * EventBus and closes itself when a RegisterFinishEvent arrives; it registers in onStart and
 * unregisters in onDestroy.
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
 * 注册
 */
public class RegisterActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {


    @Bind(R.id.cb_protocol)
    CheckBox cbProtocol;
    @Bind(R.id.bt_register_next)
    TextView bt_register_next;
    @Bind(R.id.tx_protocol2)
    TextView tx_protocol2;
    @Bind(R.id.et_phoneNumber)
    EditText et_phoneNumber;
    /**
     * Only "1" and "2" lead anywhere in onViewClicked. With any other value the next button passes
     * validation and then does nothing.
     */
    private String type = "-1";
    private ThreeLoginBean threeLoginBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and the isRegistered check
        // keeps EventBus from refusing a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RegisterFinishEvent(RegisterFinishEvent event) {
        this.finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("");
        showBackwardView("", true);
        type = getIntent().getStringExtra("type");
        threeLoginBean = (ThreeLoginBean) getIntent().getSerializableExtra("threeLoginBean");
        tx_protocol2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppConfig.trackCustomEvent(RegisterActivity.this, "tx_login_deal_click", "注册－阅读用户协议");
                // The agreement URL comes from the API base with every "uc/" removed and the
                // static page path appended. For example, a base ending in host/uc/ becomes
                // host/staticsources/protocol/registered.html.
                RegisterActivity.this.startActivity(new Intent(RegisterActivity.this, WebActivity.class)
                        .putExtra("url", HttpMethods.BASE_URL.replace("uc/", "") + "staticsources/protocol/registered.html")
                        .putExtra("title", getString(R.string.activity_login_protocol))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        this.finish();  //直接关闭
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The icon, the opacity and the enabled state all follow the checked flag, so the next
        // button stays dimmed and unclickable until the protocol is accepted.
        DrawableUtils.setCheckBoxDrawableLeft(this, cbProtocol, b ? R.mipmap.cb_red_check : R.mipmap.cb_red_uncheck);
        bt_register_next.setAlpha(b ? 1f : .5f); //未勾选协议时半透明
        bt_register_next.setEnabled(b);  //设置下一步可操作

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The box is cleared before the listener is attached, so on the first resume this reset
        // does not fire onCheckedChanged. On later resumes the listener is already attached, so a
        // checked box is unchecked and the next button is disabled again, and the user must accept
        // again each time the screen returns.
        cbProtocol.setChecked(false);  //初始化时cb为false,表示不选中
        cbProtocol.setOnCheckedChangeListener(this);   //开启cb监听
        AnalyUtils.setBAnalyResume(this, this.getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, this.getPageTitle());
    }

    @OnClick({R.id.bt_register_next})
    public void onViewClicked() {
        // The text is trimmed first, so surrounding spaces don't count. Only the length is
        // checked: for example, 11 characters pass, while 10 characters show the toast.
        if (et_phoneNumber.getText().toString().trim().length() != 11) {
            ToastUtils.showShort(this, "请输入正确的手机号码");
            return;
        }

        if (!cbProtocol.isChecked()) {//判断是否勾选了协议
            ToastUtils.showShort(this, "请勾选我已阅读并同意用户协议");
            return;
        }
        if (type.equals("2")) {  //跳转到设置密码页面
            Intent intent = new Intent(RegisterActivity.this, SettingPwdActivity.class);
            intent.putExtra("phone", et_phoneNumber.getText().toString().trim()); //留着跳转后初始化输入
            startActivity(intent);
            RegisterActivity.this.finish();
        } else if (type.equals("1")) {  //跳转到注册密码页面
            Intent intent = new Intent(RegisterActivity.this, RegisterPwdActivity.class);
            intent.putExtra("phone", et_phoneNumber.getText().toString().trim()); //留着跳转后初始化输入
            intent.putExtra("type", type);
            if (threeLoginBean != null) {
                intent.putExtra("threeLoginBean", threeLoginBean);
            }

            // The changepwd flag is forwarded only when the incoming intent carried "main";
            // TextUtils.equals accepts a missing extra without failing.
            if (TextUtils.equals(this.getIntent().getStringExtra("changepwd"), "main")) {
                intent.putExtra("changepwd", "main");  //修改密码操作
            }

            startActivity(intent);
            RegisterActivity.this.finish();
        }
    }

}
