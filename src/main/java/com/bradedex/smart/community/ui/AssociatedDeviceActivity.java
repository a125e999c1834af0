/*
 * Screen for adding a ward by phone. One button requests a verification code for the typed phone,
 * and the other submits phone, nickname and code. Both build a parameter map, sign it with
 * SmartParkSign and pass it to the presenter, which reports back through onSMSSuccess or
 * OnAddUserSuccess. A successful code request starts a countdown on the code button, and a
 * successful add closes the screen.
 */
package com.bradedex.smart.community.ui;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvevo.sys.util.Encrypt;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.base.library.config.BaseInfoConfig;
import com.bradedex.smart.community.R;
import com.bradedex.smart.community.base.BaseActivity;
import com.bradedex.smart.community.present.AssociatedDevicePresent;
import com.bradedex.smart.community.utils.CountDownTimerUtils;
import com.bradedex.smart.community.utils.SmartParkSign;
import com.bradedex.smart.community.view.IAssociatedDeviceView;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AssociatedDeviceActivity extends BaseActivity<IAssociatedDeviceView, AssociatedDevicePresent> implements View.OnClickListener, IAssociatedDeviceView {

    EditText ed_associated_phone, ed_associated_name, ed_associated_code;
    TextView btn_associated_add, btn_associated_code;

    /**
     * Holds the last signed map sent. Each request replaces it.
     */
    Map<String, String> map = new HashMap<>();

    /**
     * Created only after a code request succeeds, so it stays null until then.
     */
    CountDownTimerUtils countDownTimerUtils;

    @Override
    public AssociatedDevicePresent initPresenter() {
        return new AssociatedDevicePresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_associated_device;
    }

    @Override
    protected void initView() {
        //设置标题
        setTitle(R.string.park_guardianship_add_title);
        showBackwardViewIco(R.drawable.back_image);


        ed_associated_phone = findViewById(R.id.ed_associated_phone);
        ed_associated_name = findViewById(R.id.ed_associated_name);
        ed_associated_code = findViewById(R.id.ed_associated_code);
        btn_associated_code = findViewById(R.id.btn_associated_code);
        btn_associated_add = findViewById(R.id.btn_associated_add);

        btn_associated_code.setOnClickListener(this);
        btn_associated_add.setOnClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_associated_code) {
            getCheckUser();
        } else if (v.getId() == R.id.btn_associated_add) {
            getAddUser();
        }
    }

    //获取验证码
    public void getCheckUser() {


        // The phone is the only field a code request needs. An empty or whitespace-only value
        // stops here with a toast.
        if (StringUtils.isEmpty(ed_associated_phone.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.park_associate_phone_empty));
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", ed_associated_phone.getText().toString().trim());

        // The map returned by createSign, not the plain one, is kept and sent.
        this.map = SmartParkSign.createSign(map);
        presenter.getSMSCode(this.map);
    }

    //添加被关联用户
    public void getAddUser() {


        // Checks run in the order phone, nickname, code, and only the first missing field is
        // reported.
        if (StringUtils.isEmpty(ed_associated_phone.getText().toString().trim())) {
            ToastUtils.showShort(getString(R.string.park_associate_phone_empty));
            return;
        }

        if (StringUtils.isEmpty(ed_associated_name.getText().toString().trim())) {
            ToastUtils.showShort("输入被监护人昵称");
            return;
        }

        if (StringUtils.isEmpty(ed_associated_code.getText().toString().trim())) {
            ToastUtils.showShort("输入验证码");
            return;
        }

        //第一次加密 验证签名


        //时间长
        Map map = new HashMap<>();
        // Seconds since the epoch, e.g. 12345678 ms becomes "12345". The same value goes to both
        // createSignZH and createSign_zh.
        String time = String.valueOf(new Date().getTime() / 1000);
        String sign;
        try {
            //编码中文字符串
            String userName = URLEncoder.encode(ed_associated_name.getText().toString().trim(), "utf-8");
            map.put("phone", ed_associated_phone.getText().toString().trim());
            // accessToken is filled with the logged-in user's phone from BaseInfoConfig.
            // Concatenating with "" makes it a String.
            map.put("accessToken", "" + BaseInfoConfig.getBaseUserBean(this).getPhone());
            map.put("code", ed_associated_code.getText().toString().trim());
            map.put("userName", userName);

            // The signature is the MD5 of the string createSignZH builds from these four fields
            // and the time, upper-cased.
            sign = Encrypt.md5(SmartParkSign.createSignZH(map, time)).toUpperCase();
            Log.i("dev", "aaa:" + sign);
            // The map is rebuilt with the same keys, so the sent values differ from the hashed
            // ones only in userName, which is no longer encoded.
            map.clear();
            map.put("phone", ed_associated_phone.getText().toString().trim());
            map.put("accessToken", "" + BaseInfoConfig.getBaseUserBean(this).getPhone());
            map.put("code", ed_associated_code.getText().toString().trim());
            map.put("userName", ed_associated_name.getText().toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Empties whatever map the field holds from the previous request before the field is
        // replaced.
        this.map.clear();

        this.map = SmartParkSign.createSign_zh(map, sign, time);
        presenter.getAddUser(this.map);
    }


    @Override
    public void OnAddUserSuccess() {
        finish();
    }

    @Override
    public void onSMSSuccess() {

        // The countdown starts only here, after the server accepts the code request, so a failed
        // request starts none.
        countDownTimerUtils = new CountDownTimerUtils(this, btn_associated_code, 60000, 100);
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown so it doesn't continue past the activity's destruction.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        showProgressDialog("加载中");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }
}
