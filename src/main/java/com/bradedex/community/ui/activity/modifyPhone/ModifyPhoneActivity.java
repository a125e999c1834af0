/*
 * Lets the signed-in user replace the login phone number: it shows the current number masked,
 * sends a verification code to a new number, then posts the new number with the code and the
 * user's access token. Both requests go through OkHttpUtils with a body_val header built by
 * MyApplication.creatSign from the same parameter map. Their callbacks parse the reply into
 * HttpResult and report by toast or HouseHintDialog. After a successful change the cached
 * BaseUserBean is updated and saved, and the reply's num field decides whether to offer the
 * house-binding screen. baseUserBean is loaded in initData, which runs from initView and again in
 * every onResume.
 */
package com.bradedex.community.ui.activity.modifyPhone;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.utils.GsonUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.HttpResult;
import com.bradedex.community.presenter.MyMeansPresenter;
import com.bradedex.community.ui.activity.house.AddHouseActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.toast.HouseHintDialog;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.ModifyPhoneCountDownTimerUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * 修改注册手机号码
 */

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.phone)
    EditText phoneEt;
    @BindView(R.id.code)
    EditText codeEt;
    /**
     * Read from MyApplication in initData. save uses its access token and writes the new phone
     * back into this same object.
     */
    private BaseUserBean baseUserBean;
    /**
     * Replaced with a new timer on each valid send click. sendMsg's error callback ends the
     * current one early through onFinish.
     */
    private ModifyPhoneCountDownTimerUtils countDownTimerUtils;

    @Override
    public MyMeansPresenter initPresenter() {
        return new MyMeansPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        String title = "修改登录手机号";
        setTitle(title, true);
        showBackwardView("", true);

        initData();
    }

    private void initData() {
        baseUserBean = MyApplication.getBaseUserBean();

        TextView current = findViewById(R.id.current);
        current.setText(getHidePhone(baseUserBean.getPhone()));

    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @OnClick({R.id.send, R.id.tv_saveData})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send:
                // 点击发送
                String phoneNum = phoneEt.getText().toString();
                if (checkPhone(phoneNum)) {
                    // The timer is started before the code request is sent, with the tapped send
                    // view passed in as a TextView.
                    countDownTimerUtils = new ModifyPhoneCountDownTimerUtils(this, (TextView) view, 60000, 100, R.color.white, R.color.white, false);
                    countDownTimerUtils.start();
                    sendMsg(phoneNum);
                } else
                    showMsg("手机号格式错误");
                break;
            case R.id.tv_saveData:
                save();
                break;
        }
    }

    // 保存新手机号
    private void save() {
        final String phone = phoneEt.getText().toString();
        // Validation stops at the first failure, so a bad number is reported before an empty code.
        if (!checkPhone(phone)) {
            showMsg("手机号格式错误");
            return;
        }
        String code = codeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码");
            return;
        }

        Map<String, String> ordinary = new HashMap<>();
        ordinary.put("newPhone", phone);
        ordinary.put("code", code);
        ordinary.put("accessToken", baseUserBean.getAccessToken());

        String url = UrlConfig.getCommunityBaseUrlV5() + "api/user/updatePhone";

        // creatSign is given the same map that is posted as form parameters, so the header and the
        // parameters must both be built from one finished map.
        OkHttpUtils.post().url(url)
                .addHeader("body_val", MyApplication.creatSign(ordinary))
                .params(ordinary).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMsg("请求失败");
            }

            @SuppressWarnings("rawtypes")
            @Override
            public void onResponse(String response, int id) {
                try {
                    HttpResult httpResult = GsonUtils.parseFromJson(response,
                            HttpResult.class);
                    if (httpResult != null) {
                        // Errcode 2001 or 2002 with a non-empty message shows the server message
                        // in a dialog, and 200 is handled as success. Any other code, including
                        // 2001 or 2002 with an empty message, only toasts errmsg.
                        if ((httpResult.getErrcode() == 2001 || httpResult.getErrcode() == 2002) && !TextUtils.isEmpty(httpResult.getErrmsg())) {
                            HouseHintDialog dialog = new HouseHintDialog(mContext, "修改失败", httpResult.getErrmsg(), "", "知道了");
                            dialog.show();
                        } else if (httpResult.getErrcode() == 200) {
                            showMsg("修改成功");
                            // The new phone is stored in both the in-memory bean and shared
                            // preferences. The masked number on screen only changes on the next
                            // initData call.
                            baseUserBean.setPhone(phone);
                            SharedPreferencesUtils.saveBaseUserBean(mContext, baseUserBean);
                            int num = 0;
                            // num stays 0 unless data is a Map holding a numeric "num" key. If
                            // reading it throws, the exception is printed and num stays 0, which
                            // leads to the no-house dialog.
                            if (httpResult.getData() != null && httpResult.getData() instanceof Map && ((Map) httpResult.getData()).containsKey("num")) {
                                try {
                                    num = ((Number) ((Map) httpResult.getData()).get("num")).intValue();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (num > 0) {
                                HouseHintDialog dialog = new HouseHintDialog(mContext, "", "已为您查询到待绑定的" + num + "套房屋\n可进行房屋绑定", "取消", "去绑定");
                                dialog.setListener(new HouseHintDialog.IHintDialogListener() {
                                    @Override
                                    public void sure() {
                                        // Any live MyHouseActivity or AddHouseActivity instance is
                                        // finished before a fresh MyHouseActivity is started, so
                                        // only the new one remains. This screen then finishes too.
                                        if (MyHouseActivity.instance != null && !MyHouseActivity.instance.isFinishing()) {
                                            MyHouseActivity.instance.finish();
                                        }
                                        if (AddHouseActivity.instance != null && !AddHouseActivity.instance.isFinishing()) {
                                            AddHouseActivity.instance.finish();
                                        }
                                        startActivity(new Intent(mContext, MyHouseActivity.class));
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                                dialog.show();
                            } else {
                                HouseHintDialog dialog = new HouseHintDialog(mContext, "", "更改的手机号未查询到您可绑定的房屋，若需要绑定房屋，请到前台联系工作人员", "", "知道了");
                                dialog.show();
                            }
                        } else {
                            showMsg(httpResult.getErrmsg());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or handling the reply becomes a generic failure
                    // toast. A null HttpResult shows nothing.
                    String error = e.getLocalizedMessage();
                    showMsg("请求失败");
                }

            }
        });
    }

    private void sendMsg(String num) {
        Map<String, String> ordinary = new HashMap<>();
        ordinary.put("phone", num);

        String url = UrlConfig.getCommunityBaseUrlV5() + "api/app/getCaptcha";

        OkHttpUtils.post().url(url)
                .addHeader("body_val", MyApplication.creatSign(ordinary))
                .params(ordinary).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showMsg("发送失败");
                // On network failure the running countdown is ended at once via onFinish. Error
                // replies from the server leave it running.
                if (countDownTimerUtils != null) {
                    countDownTimerUtils.onFinish();
                }
            }

            @SuppressWarnings("rawtypes")
            @Override
            public void onResponse(String response, int id) {
                Log.e("login", response);
                try {
                    HttpResult httpResult = GsonUtils.parseFromJson(response,
                            HttpResult.class);
                    if (httpResult != null) {
                        if (httpResult.getErrcode() == 200) {
                            showMsg("发送成功");
                        } else {
                            showMsg(httpResult.getErrmsg());
                        }
                    }
                } catch (Exception e) {
                    String error = e.getLocalizedMessage();
                    showMsg("请求失败");
                }

            }
        });
    }

    /**
     * 数据错误提示
     *
     * @param msg ：提示信息
     */
    public void showMsg(String msg) {
        // Empty or null messages are ignored, so callers can pass errmsg directly.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }


    // 显示加载loading效果
    public void showLoading() {
        showProgressDialog(null);
    }

    /**
     * 隐藏加载loading效果
     */
    public void hindLoading() {
        hideDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the user bean here refreshes the masked current number each time the screen
        // comes back to the foreground.
        initData();
        AnalyUtils.setBAnalyResume(this, getPageTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyUtils.setBAnalyPause(this, getPageTitle());
    }

    /**
     * 隐藏中间4位电话号码
     */
    public String getHidePhone(String phone) {
        // Only strings longer than 8 characters are masked, with indices 3 to 6 turned into
        // asterisks, e.g. 12345678901 becomes 123****8901. Null, empty or shorter values come back
        // unchanged.
        if (!StringUtils.isEmpty(phone) && phone.length() > 8) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < phone.length(); i++) {
                char item = phone.charAt(i);
                if (i > 2 && i < 7) {
                    stringBuffer.append("*");
                } else {
                    stringBuffer.append(item);
                }
            }
            phone = stringBuffer.toString();
        }
        return phone;
    }

    /**
     * 验证手机格式
     *
     * @return 验证通过返回true
     */
    public static boolean checkPhone(String phoneNumber) {
        // Accepts exactly 11 digits starting with 1, e.g. 12345678901 passes. 1234567890 (10
        // digits), 22345678901 and an empty string all fail.
        String regex = "^1\\d{10}$";
        return Pattern.compile(regex).matcher(phoneNumber).matches();
    }

}
