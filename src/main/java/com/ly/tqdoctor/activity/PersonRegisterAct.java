/*
 * Collects a name for the phone number passed in, posts both to the REGISTER address, and hands
 * the parsed reply back to the caller. The request goes through HttpConnectionUtil with a
 * NetBackListener. The loading indicator is shown before posting and dismissed in both callbacks.
 * A reply counts as a registration only when the request succeeded and its result code is "1";
 * anything else shows a toast and keeps the screen open.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.constant.Constant;
import com.ly.tqdoctor.entity.UserEntity;
import com.ly.tqdoctor.joggle.NetBackListener;
import com.ly.tqdoctor.util.HttpConnectionUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the user given by the "phone" extra with a name. On success it returns result code
 * 100 with the registered UserEntity under "bean".
 */
public class PersonRegisterAct extends BaseActivity {

    EditText et_name;
    String phone;

    @Override
    protected int contentViewId() {
        return R.layout.act_person_register;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTitle("注册");
        showBackbtn(true);
        // If the extra is missing, phone stays null and register still puts it into the
        // parameters.
        phone = getIntent().getStringExtra("phone");
        et_name = findViewById(R.id.et_name);
        findViewById(R.id.txt_add).setOnClickListener(v -> {
            if (isFastClick()) return;
            register();
        });
    }

    private void register() {
        // Only an empty field is rejected; a name made of spaces passes and is sent as typed.
        if (TextUtils.isEmpty(et_name.getText().toString())) {
            showToast("请输入姓名");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("name", et_name.getText().toString());
        showLoading();
        HttpConnectionUtil.getHttp(this).postRequset(Constant.REGISTER, null, params, new NetBackListener() {
            @Override
            public void onSuccess(boolean success, String url, String result) {
                dismissLoading();
                // When success is false, the else branch shows result itself as the message. When
                // success is true, it shows the server text from getResultMsg instead.
                if (success && "1".equals(getResultCode(result))) {
                    // The whole reply body is parsed into UserEntity.
                    UserEntity entity = new Gson().fromJson(result, UserEntity.class);
                    Intent data = new Intent();
                    data.putExtra("bean", entity);
                    setResult(100, data);
                    finish();
                } else {
                    showToast(success ? getResultMsg(result) : result);
                }
            }

            @Override
            public void onFail(String error) {
                dismissLoading();
                showToast(error);
            }
        });
    }
}
