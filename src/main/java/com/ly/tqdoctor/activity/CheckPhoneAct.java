/*
 * Looks up a user by the phone number typed in, then routes them. A found user's data is stored in
 * TqDoctorParams and passed to checkDoctorLogin. A failed lookup opens PersonRegisterAct, and its
 * result (request and result code 100, with the user in the "bean" extra) also leads to
 * checkDoctorLogin. checkDoctorLogin sends users with no uuid or with status 0 to
 * PackagedActivity. It logs the rest in through TQDoctorHelper.doctorLogin, opening MainAct on
 * success or showing a toast on error. The entity field carries the user between the lookup
 * callback, the activity result and checkDoctorLogin.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.entity.UserEntity;
import com.ly.tqdoctor.joggle.CheckUserCallBack;
import com.ly.tqdoctor.joggle.LoginCallBack;
import com.ly.tqdoctor.util.TQDoctorHelper;

public class CheckPhoneAct extends BaseActivity {

    EditText et_phone;
    UserEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout inflation and initUI are handled by BaseActivity.onCreate.
        super.onCreate(savedInstanceState);



    }

    @Override
    protected int contentViewId() {
        return R.layout.act_check_phone;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTitle("首页");
        et_phone = findViewById(R.id.et_phone);
    }

    public void onClick(View view) {
        // isFastClick shares BaseActivity's timestamp, so a second tap within 700 ms starts no
        // second lookup.
        if (isFastClick()) return;

        switch (view.getId()) {
            case R.id.button:
                showLoading();

                TQDoctorHelper.checkUser(CheckPhoneAct.this, et_phone.getText().toString(), new CheckUserCallBack() {
                    @Override
                    public void onSuccess(String message) {
                        try {
                            Gson gson=new Gson();
                            entity = gson.fromJson(message, UserEntity.class);
                            // A response without data skips the login step, but the loading dialog
                            // is still dismissed below.
                            if(entity!=null && entity.getData()!=null) {
                                TqDoctorParams.init(entity.getData().getPhone(), entity.getData());
                                checkDoctorLogin();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed after the try so that the dialog closes even when parsing throws.
                        dismissLoading();
                    }
                    @Override
                    public void onError(String message) {
                        dismissLoading();

                        //跳转到注册页让用户注册
                        Intent intent = new Intent(getBaseContext(), PersonRegisterAct.class);
                        intent.putExtra("phone", et_phone.getText().toString());
                        // Request code 100 is matched in onActivityResult.
                        startActivityForResult(intent, 100);
                    }
                });
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 100; any other result leaves the screen unchanged.
        if (100 == requestCode && 100 == resultCode) {
            entity = (UserEntity) data.getSerializableExtra("bean");
            checkDoctorLogin();
        }
    }

    public void checkDoctorLogin() {
        if(entity==null) return;

        UserEntity.DataBean dataBean = entity.getData();
        // Either condition sends the user to PackagedActivity with no doctor login; for example,
        // status 0 with a uuid set still goes there.
        if (TextUtils.isEmpty(dataBean.getUuid()) || dataBean.getStatus() == 0) {
            startActivity(new Intent(getBaseContext(), PackagedActivity.class));
        } else {
            TQDoctorHelper.doctorLogin(this, dataBean.getUserToken(), new LoginCallBack() {
                @Override
                public void onSuccess() {
                    Intent intent = new Intent(getBaseContext(), MainAct.class);
                    startActivity(intent);
                }

                @Override
                public void onError(String message) {
                    Log.e("HHDoctor", "HHDoctor===" + message);
                    showToast(message);
                }
            });
        }
    }
}
