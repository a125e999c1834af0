/*
 * Collects an owner's name, ID document type and number, mobile number and SMS code to bind a
 * parking space, checks them in a fixed order and hands a parameter map to AddHousePresenter. The
 * presenter answers through the AddHouseView callbacks here: captchaCode after a code is sent,
 * checkCaptchaCode, and bindHouseSuccess, which posts a refresh string on EventBus and closes the
 * screen. The chosen document type lives in mIdCardType. It is set to ID_CARD at start and changed
 * by the picker popup, and it decides both the ID-number check and the cardType that is sent. A
 * code request needs only the phone field, while binding needs every field.
 */
package com.bradedex.community.ui.activity.vehicle;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.AddHousePresenter;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.ui.activity.base.CommonQuestionActivity;
import com.bradedex.community.ui.toast.IDCardWindow;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.CountDownTimerUtils;
import com.bradedex.community.utils.DrawableUtils;
import com.bradedex.community.utils.EmTextWatch;
import com.bradedex.community.utils.Validator;
import com.bradedex.community.view.AddHouseView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.jinke.com.library.utils.commont.StringUtils;
import www.jinke.com.library.utils.commont.ToastUtils;

/**
 * 添加车位
 */
public class AddParkingActivity extends BaseActivity<AddHouseView, AddHousePresenter> implements AddHouseView {
    /**
     * Holds the SMS code typed by the user; before submit it is only checked for being non-empty,
     * and its format is never validated here.
     */
    @BindView(R.id.ed_input_verification_code)
    EditText VerificationCode;//验证码

    /**
     * Acts as the send-code button: the phone watcher swaps its background, and
     * CountDownTimerUtils runs its countdown after a request.
     */
    @BindView(R.id.tx_getVerification)
    TextView tv_getVerification;

    @BindView(R.id.ed_input_name)
    EditText edInputName;
    @BindView(R.id.ed_input_phone)
    EditText edInputPhone;

    @BindView(R.id.ed_id_card)
    EditText edIDCard;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_id_card_type)
    TextView tvIDCardType;
    /**
     * Created on the first picker tap and reused afterwards, so the type-change listener is
     * attached only once.
     */
    IDCardWindow idCardWindow;
    /**
     * Set to ID_CARD in initView and afterwards only by the picker listener; submit still checks
     * it for null before calling getId().
     */
    IDCardWindow.IDCardType mIdCardType;

    @Override
    public AddHousePresenter initPresenter() {
        return new AddHousePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_parking;
    }

    @Override
    protected void initView() {
        setTitle("添加车位");
        showBackwardView(R.string.empty, true);
        addTextWatcher();
        edInputName.addTextChangedListener(new EmTextWatch(edInputName, this));
        // Starts the label and mIdCardType in step; without it, submit would stop at the
        // select-type toast until the user opened the picker.
        bindIDCardType(IDCardWindow.IDCardType.ID_CARD);
    }

    private void addTextWatcher() {
        edInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a trimmed value of exactly 11 characters gets the active background, so 10
                // digits or 11 spaces stay grey. This changes only the look: the button still
                // takes clicks, and checkBaseInput repeats the length test.
                if (StringUtils.isEmpty(s.toString().trim()) || s.toString().trim().length() != 11) {
                    tv_getVerification.setBackgroundResource(R.drawable.bg_garyf1_corners15);
                } else {
                    tv_getVerification.setBackgroundResource(R.mipmap.get_verification_bg);
                }
            }
        });
    }


    /**
     * One handler for every bound click; the binding class wraps each view in a debouncing
     * listener before calls reach here.
     */
    @OnClick({R.id.image_sure, R.id.tx_getVerification, R.id.tx_banding_house, R.id.tv_protocol,R.id.rl_id_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_sure:
                // Checks run in screen order and stop at the first failure with its own toast:
                // name, type, ID number, phone, code, then the protocol box.
                if (StringUtils.isEmpty(edInputName.getText().toString().trim())) {
                    ToastUtils.showShort(this, getString(R.string.add_house_name_empty));
                    return;
                }
                if (mIdCardType == null ) {
                    ToastUtils.showShort(this, getString(R.string.add_auth_select_id_card_type));
                    return;
                }
                if (StringUtils.isEmpty(edIDCard.getText().toString())){
                    ToastUtils.showShort(this, getString(R.string.add_auth_enter_id_no));
                    return;
                }
                // Validator.isIDCard applies only to the ID_CARD type; other document types pass
                // with any non-empty number.
                if ((mIdCardType == IDCardWindow.IDCardType.ID_CARD)
                        && !Validator.isIDCard(edIDCard.getText().toString())){
                    ToastUtils.showShort(this, getString(R.string.add_auth_id_number_format_error));
                    return;
                }
                if (StringUtils.isEmpty(edInputPhone.getText().toString().trim())) {
                    ToastUtils.showShort(this, getString(R.string.add_house_phone_empty));
                    return;
                }
                // Uses Validator.isMobile on the untrimmed text, while the code-request path
                // checks only the trimmed length, so the two paths apply different rules to the
                // same field.
                if (!Validator.isMobile(edInputPhone.getText().toString())) {
                    ToastUtils.showShort(this, getString(R.string.add_house_phone_error));
                    return;
                }
                if (StringUtils.isEmpty(VerificationCode.getText().toString().trim())) {
                    ToastUtils.showShort(this, getString(R.string.add_house_verification_empty));
                    return;
                }
                if (!cbProtocol.isChecked()){
                    ToastUtils.showShort(this, "请先阅读并同意相关协议");
                    return;
                }
                // 验证码申请授权，
                AnalyUtils.addAnaly(1003);
                // Bind request: accessToken from the logged-in user plus the trimmed fields, with
                // the chosen type's id sent as a string under cardType.
                Map<String, String> map = new HashMap<>();
                map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                map.put("ownerName", edInputName.getText().toString().trim());
                map.put("ownerPhone", edInputPhone.getText().toString().trim());
                map.put("code", VerificationCode.getText().toString().trim());
                map.put("cardType", String.valueOf(mIdCardType.getId()));
                map.put("cardNo", edIDCard.getText().toString().trim());
                presenter.getAddHouseData(map);
                break;
            // 绑定规则
            case R.id.tx_banding_house:
                startActivity(new Intent(this, CommonQuestionActivity.class));
                break;
            case R.id.tx_getVerification:
                // Requesting a code goes through checkBaseInput, which looks only at the phone
                // field.
                checkBaseInput();
                break;

            case R.id.tv_protocol:
                MyWebViewActivity.go(this, " https://portal.example/community_admin/statics/h5/privacyPolicy.html", 0, 0);
                break;
            case R.id.rl_id_card:
                showIDCardPicker(view);
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_protocol)
    public void onCheckChange(CompoundButton buttonView, boolean isChecked) {
        DrawableUtils.setCheckBoxDrawableLeft(this, cbProtocol, isChecked ?
                R.mipmap.cb_red_check : R.mipmap.cb_red_uncheck);
    }

    /**
     * 弹出选择证件类型窗口
     */
    private void showIDCardPicker(View v) {
        if (idCardWindow == null) {
            idCardWindow = new IDCardWindow(this);
            idCardWindow.setOnIDCardTypeChangeListener(idCardType -> {
                bindIDCardType(idCardType);
            });
        }
        // Hands the current choice to the popup on every open, then shows it anchored on the
        // tapped row.
        idCardWindow.setIdCardType(mIdCardType);
        idCardWindow.showPopWindow(v);
    }

    /**
     * Keeps the field and the label together; the type's getName() is the text the user sees.
     */
    private void bindIDCardType(IDCardWindow.IDCardType idCardType) {
        mIdCardType = idCardType;
        tvIDCardType.setText(mIdCardType.getName());
    }

    /**
     * 判断是不是有空的没有填写
     */
    private void checkBaseInput() {
        // The phone must be non-empty and exactly 11 characters after trimming; isMobile is not
        // applied on this path.
        if (StringUtils.isEmpty(edInputPhone.getText().toString().trim())) {
            ToastUtils.showShort(this, getString(R.string.add_house_phone_empty));
            return;
        }
        if (edInputPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showShort(this, getString(R.string.add_house_phone_error));
            return;
        }
        // The countdown starts before the request is sent, so it runs even if sending fails.
        new CountDownTimerUtils(this, tv_getVerification, 60000, 100, R.color.white, R.color.white, false).start();
        Map<String, String> map = new HashMap<>();
        // This request sends the user's openid under the key token, unlike the bind request, which
        // sends accessToken.
        map.put("token", MyApplication.getBaseUserBean().getOpenid());
        map.put("phone", edInputPhone.getText().toString().trim());
        presenter.getVerificationCode(map);
    }

    @Override
    public void checkCaptchaCode(String msg) {
        // Shows the message, then posts a bind request with only accessToken, phone and name; card
        // type, card number and code are not included.
        showMsg(msg);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("ownerPhone", edInputPhone.getText().toString().trim());
        map.put("ownerName", edInputName.getText().toString().trim());
        presenter.getAddHouseData(map);
    }

    @Override
    public void bindHouseSuccess(HouseListBean msg) {
        // Screens subscribed on EventBus for this exact String reload; the activity then closes.
        EventBus.getDefault().post("LoadDataEvent");
        finish();
    }

    @Override
    public void showDialog() {
        showProgressDialog("加载中...");
    }

    @Override
    public void showMsg(String msg) {
        // Empty messages are dropped, so callbacks without text show no toast.
        if (!StringUtils.isEmpty(msg)) ToastUtils.showShort(AddParkingActivity.this, msg);
    }

    @Override
    public void captchaCode(String code) {
        com.bradedex.community.utils.ToastUtils.toast("发送成功");

        // Confirms the send and hides the progress dialog that showDialog opened.
        hideDialog();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Calls finish after the base handling, so the back arrow always closes this screen.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause to report page time to analytics under the page title.
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }
}
