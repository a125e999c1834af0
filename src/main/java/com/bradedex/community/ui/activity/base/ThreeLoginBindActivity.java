/*
 * Binds a third-party login to a phone number. The user types a number, requests an SMS code, then
 * submits the number and the code together with the third-party tokens that arrived as the
 * threeLoginBean extra. On success the returned access token becomes the JPush alias and is stored
 * on the shared user bean with the phone number; the bean is persisted and MainActivity opens. A
 * TextWatcher on both inputs enables the next button only while both fields hold text.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.ThreeLoginBean;
import com.bradedex.community.bean.ThreeLoginBindBean;
import com.bradedex.community.presenter.ThreeLoginBindPresenter;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.ThreeLoginBindView;

import java.util.HashMap;
import java.util.Map;

public class ThreeLoginBindActivity extends BaseActivity<ThreeLoginBindView, ThreeLoginBindPresenter>
        implements ThreeLoginBindView, TextWatcher {
    @Bind(R.id.et_phoneNumber)
    EditText etPhoneNumber;
    @Bind(R.id.et_sms_code)
    EditText etSmsCode;
    @Bind(R.id.bt_sms_code)
    TextView btSmsCode;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.bt_register_next)
    TextView btRegisterNext;
    @Bind(R.id.tv_bindPhoneAnswer)
    TextView tv_bindPhoneAnswer;
    private String phoneNumber;
    private ThreeLoginBean threeLoginBean;

    /**
     * Ids other than the two listed buttons fall through with no action.
     */
    @OnClick({R.id.bt_sms_code, R.id.bt_register_next})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.bt_sms_code:
                sendMessage();
                break;
            case R.id.bt_register_next:
                threeLogin();
                break;
        }
    }

    @Override
    public ThreeLoginBindPresenter initPresenter() {
        return new ThreeLoginBindPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("");
        showBackwardView("", true);
        // This can be null when the extra is missing; threeLogin then sends the request without
        // any token fields.
        threeLoginBean = (ThreeLoginBean) getIntent().getSerializableExtra("threeLoginBean");
        // The same watcher is attached to both fields so that a change in either one re-evaluates
        // the button. Before the first edit, the button keeps its state from the layout.
        etPhoneNumber.addTextChangedListener(this);
        etSmsCode.addTextChangedListener(this);
        setTextSpanner();
    }

    /**
     * 字体下划线和加粗
     */
    private void setTextSpanner() {
        String string = getResources().getString(R.string.why_bind_phone_answer);
        SpannableString spannableString = new SpannableString(string);
        // The span covers characters 14 (inclusive) to 33 (exclusive) of the string resource. If
        // the text is shorter than 33 characters, setSpan throws IndexOutOfBoundsException.
        spannableString.setSpan(new UnderlineSpan(), 14, 33, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 14, 33, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_bindPhoneAnswer.setText(spannableString);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_three_login_bind;
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

    /**
     * 发送短信
     */
    private void sendMessage() {
        // The number is kept in a field, but threeLogin reads it again, so the SMS request and the
        // binding request may use different numbers.
        phoneNumber = etPhoneNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.toast("请输入手机号码");
            return;
        }
        // Only the length is checked here, so any 11 characters pass, including non-digits.
        if (phoneNumber.length() != 11) {
            ToastUtils.toast("请输入正确的手机号码");
            return;
        }
        showProgressDialog("false");
        // The countdown on the SMS button starts before the request is sent and keeps running even
        // if the send fails.
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(this, btSmsCode, 60000L, 100L, R.color.color_999999, R.color.main_color, false);
        timerUtils.start();
        presenter.sendMsg(phoneNumber);
    }

    /**
     * 三方登录绑定
     */
    private void threeLogin() {
        String smsCode = etSmsCode.getText().toString().trim();
        phoneNumber = etPhoneNumber.getText().toString().trim();
        // Unlike sendMessage, this path does not check the length of the number.
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.toast("请输入手机号");
            return;
        } else if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.toast("请输入验证码");
            return;
        }
        showProgressDialog("false");
        Map<String, String> map = new HashMap<>();
        map.put("source", "App");
        map.put("phone", phoneNumber);
        map.put("captcha", smsCode);
        // All three token values are added together or not at all, depending only on whether the
        // extra was present.
        if (threeLoginBean != null) {
            map.put("token", threeLoginBean.getToken());
            map.put("tokenType", threeLoginBean.getTokenType());
            map.put("exToken", threeLoginBean.getExToken());
        }
        presenter.threeReg(map);
    }

    @Override
    public void threeReg(ThreeLoginBindBean threeLoginBindBean) {
        if (threeLoginBindBean != null) {
            String token = threeLoginBindBean.getAccessToken();
            // The new access token is used as the push alias, with sequence number 1.
            JPushInterface.setAlias(this, 1, token);
            BaseUserBean mBaseUserBean = MyApplication.getBaseUserBean();
            mBaseUserBean.setAccessToken(token);
            mBaseUserBean.setPhone(phoneNumber);
            // MainActivity is started before the user bean is saved, but both happen before this
            // screen finishes.
            startActivity(new Intent(this, MainActivity.class));
            SharedPreferencesUtils.saveBaseUserBean(this, mBaseUserBean);
            finish();
        }
    }

    @Override
    public void onError(String code, String Message) {
        // Empty error messages show nothing. The progress dialog is closed only through
        // hideLoadDialog, not here.
        if (!TextUtils.isEmpty(Message)) {
            ToastUtils.toast(Message);
        }
    }

    @Override
    public void hideLoadDialog() {
        hideDialog();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // For example, a typed phone number with an empty code field gives alpha 0.5 and a
        // disabled button. Whitespace-only input counts as empty because each value is trimmed
        // first.
        if (TextUtils.isEmpty(etSmsCode.getText().toString().trim()) || TextUtils.isEmpty(etPhoneNumber.getText().toString().trim())) {
            btRegisterNext.setAlpha(0.5f);
            btRegisterNext.setEnabled(false);
        } else {
            btRegisterNext.setAlpha(1.0f);
            btRegisterNext.setEnabled(true);
        }
    }
}
