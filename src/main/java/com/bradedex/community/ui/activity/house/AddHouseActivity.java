/*
 * 添加房屋: the user names the community and the house, gives the owner's name and phone, asks for
 * an SMS code and binds the house through AddHousePresenter. A bound house closes the screen with
 * RESULT_OK, so callers reload their house lists.
 */
package com.bradedex.community.ui.activity.house;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.presenter.AddHousePresenter;
import com.bradedex.community.view.AddHouseView;

import java.util.HashMap;
import java.util.Map;

import www.jinke.com.library.utils.commont.ToastUtils;

public class AddHouseActivity extends BaseActivity<AddHouseView, AddHousePresenter> implements AddHouseView, View.OnClickListener {

    /**
     * Points at the live screen from initView until onDestroy. It is cleared only if it still
     * refers to this instance, so a newer screen's reference survives an older one being
     * destroyed.
     */
    public static AddHouseActivity instance;

    EditText edCommunity;
    EditText edHouse;
    EditText edName;
    EditText edPhone;
    EditText edCode;
    TextView txCode;

    @Override
    public AddHousePresenter initPresenter() {
        return new AddHousePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_house;
    }

    @Override
    protected void initView() {
        instance = this;
        setTitle("添加房屋");
        showBackwardView("", true);
        edCommunity = findViewById(R.id.ed_community);
        edHouse = findViewById(R.id.ed_house);
        edName = findViewById(R.id.ed_name);
        edPhone = findViewById(R.id.ed_phone);
        edCode = findViewById(R.id.ed_code);
        txCode = findViewById(R.id.tx_get_code);
        txCode.setOnClickListener(this);
        findViewById(R.id.tx_bind).setOnClickListener(this);
        // The phone field starts with the logged-in user's number from MyApplication. The user may
        // edit it before asking for a code.
        edPhone.setText(MyApplication.getBaseUserBean().getPhone());
    }

    @Override
    public void onClick(View v) {
        // The phone is read once, before the button is identified, so the code request and the
        // bind request check the same value.
        String phone = edPhone.getText().toString().trim();
        if (v.getId() == R.id.tx_get_code) {
            // Only the length is checked. "12345678901" passes, and a 10-digit number is rejected
            // without a request.
            if (phone.length() != 11) {
                showMsg("请输入正确的手机号");
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("phone", phone);
            presenter.getVerificationCode(map);
        } else if (v.getId() == R.id.tx_bind) {
            // The checks run in the order written, and only the first failure is shown. With both
            // the community and the name empty, the user sees just the community message.
            if (TextUtils.isEmpty(edCommunity.getText().toString().trim()) || TextUtils.isEmpty(edHouse.getText().toString().trim())) {
                showMsg("请填写小区和房屋");
            } else if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                showMsg("请输入业主姓名");
            } else if (phone.length() != 11) {
                showMsg("请输入正确的手机号");
            } else if (TextUtils.isEmpty(edCode.getText().toString().trim())) {
                showMsg("请输入验证码");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("community_name", edCommunity.getText().toString().trim());
                map.put("house_name", edHouse.getText().toString().trim());
                map.put("name", edName.getText().toString().trim());
                map.put("phone", phone);
                map.put("captcha", edCode.getText().toString().trim());
                // The access token comes from the current user at tap time. It is not checked
                // here.
                map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                presenter.getAddHouseData(map);
            }
        }
    }

    @Override
    public void bindHouseSuccess(HouseListBean entity) {
        showMsg("房屋添加成功");
        // MyHouseActivity opens this screen with startActivity, so it gets no result from here. It
        // reloads its list in its own onResume instead.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void captchaCode(String msg) {
        // Closes the progress dialog before the label changes. The code button keeps its listener,
        // so another tap requests a new code.
        hideDialog();
        txCode.setText("已发送");
    }

    @Override
    public void checkCaptchaCode(String msg) {
        showMsg(msg);
    }

    @Override
    public void showMsg(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void showDialog() {
        showProgressDialog("");
    }

    @Override
    public void hideDialog() {
        // The guard makes the call harmless when no dialog exists or it is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Compare with initView, where instance is set.
        if (instance == this) {
            instance = null;
        }
    }
}
