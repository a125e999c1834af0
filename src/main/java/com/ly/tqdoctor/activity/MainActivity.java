/*
 * Home screen that turns taps on a four-column grid of six labels into SDK login,
 * activity-details, logout, version and archive actions. Actions that need a login first store the
 * et_phone and et_wx text in TqDoctorParams. They then call TQDoctorHelper.checkUser with two
 * callbacks. The check callback only toasts errors. The login callback moves on when login
 * succeeds and falls back to PackagedActivity when it fails. Changing the radio group repeats the
 * same check, sending only the selected field.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.hhmedic.android.sdk.HHDoctor;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.activity.file.PersonsAct;
import com.ly.tqdoctor.adapter.MenuAdapter;
import com.ly.tqdoctor.constant.TqDoctorParams;
import com.ly.tqdoctor.joggle.CheckUserCallBack;
import com.ly.tqdoctor.joggle.LoginCallBack;
import com.ly.tqdoctor.util.TQDoctorHelper;

/**
 *
 * 调用登录接口，跳转到通话页面
 */
public class MainActivity extends BaseActivity {
    private RecyclerView recyclerViewMenu;
    private MenuAdapter menuAdapter;
    /**
     * Labels by grid position. The click switch below keys on these indices, so reordering the
     * array changes which action each tile starts.
     */
    private String[] menu = {"呼叫医生", "活动详情", "退出", "支付入口", "版本号", "档案库"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int contentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initUI() {
        super.initUI();
        setTitle("首页");
        recyclerViewMenu = findViewById(R.id.recycler_view_menu);
        // A span count of 4 lays the six labels out as two rows, four tiles then two.
        recyclerViewMenu.setLayoutManager(new GridLayoutManager(this, 4));
        menuAdapter = new MenuAdapter(this, menu);
        recyclerViewMenu.setAdapter(menuAdapter);
        // Kept so the anonymous callbacks below can use the activity as the Intent context, since
        // inside them plain this is the callback object.
        MainActivity activity = this;
        menuAdapter.setItemClickListener(position -> {
            switch (position) {
                case 0: {
                    //登录并判断权限
                    TqDoctorParams.init(et_phone.getText().toString(), et_wx.getText().toString()); //登录前set诊所顾客电话

                    // Uses the values just stored in TqDoctorParams. A successful login opens the
                    // call selector through loginForward, and a failed login falls back to the
                    // activity-details screen.
                    TQDoctorHelper.checkUser(MainActivity.this, new CheckUserCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }

                    }, new LoginCallBack() {
                        @Override
                        public void onSuccess() {
                            loginForward();
                        }

                        @Override
                        public void onError(String msg) {
                            startActivity(new Intent(activity, PackagedActivity.class));
                        }
                    });

                }
                    break;
                case 1: {
                    //活动详情
                    TqDoctorParams.init(et_phone.getText().toString(), "");
                    // Only the phone is stored, with an empty second value, and the
                    // activity-details screen opens without any user check or login.
                    startActivity(new Intent(activity, PackagedActivity.class));
                }
                    break;
                // Logs out of the doctor SDK and stays on this screen.
                case 2: {
                    //-退出sdk入口
                    HHDoctor.loginOut(activity);
                }
                    break;
                // Shows the SDK version string from TQDoctorHelper as a short toast.
                case 4: {
                    //sdk版本号
                    Toast.makeText(activity, TQDoctorHelper.getDoctorVersion(), Toast.LENGTH_SHORT).show();

                }
                    break;
                case 5: {
                    //跳转档案库

                    TqDoctorParams.init(et_phone.getText().toString(), et_wx.getText().toString());
                    // Same check-and-login sequence as position 0, but a successful login opens
                    // the PersonsAct archive list instead of the call selector.
                    TQDoctorHelper.checkUser(MainActivity.this, new CheckUserCallBack() {
                        @Override
                        public void onSuccess(String msg) {
                        }

                        @Override
                        public void onError(String msg) {
                            showToast(msg);
                        }

                    }, new LoginCallBack() {
                        @Override
                        public void onSuccess() {
                            Intent intent = new Intent(getBaseContext(), PersonsAct.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onError(String msg) {
                            startActivity(new Intent(activity, PackagedActivity.class));
                        }
                    });
                }
                    break;
            }
        });
        // These views are bound after the menu listener is registered. That order works because
        // the listener reads et_phone and et_wx only when a tile is tapped, which is after initUI
        // returns.
        rg_type = findViewById(R.id.rg_type);
        rb_wx = findViewById(R.id.rb_wx);
        rb_phone = findViewById(R.id.rb_phone);
        et_phone = findViewById(R.id.et_phone);
        et_wx = findViewById(R.id.et_wx);
        // Unlike the menu path, only the field matching the checked button is sent and the other
        // stays empty. For example, checking rb_phone gives init(phoneText, ""). Every change of
        // selection starts a new check and login.
        rg_type.setOnCheckedChangeListener((RadioGroup radioGroup, int checkedId) -> {
            String wxNo = "";
            String phoneNo = "";
            if (checkedId == R.id.rb_wx) {
                wxNo = et_wx.getText().toString();
            } else if (checkedId == R.id.rb_phone) {
                phoneNo = et_phone.getText().toString();
            }
            TqDoctorParams.init(phoneNo, wxNo);
            TQDoctorHelper.checkUser(MainActivity.this, new CheckUserCallBack() {
                @Override
                public void onSuccess(String msg) {
                }

                @Override
                public void onError(String msg) {
                    showToast(msg);
                }

            }, new LoginCallBack() {
                @Override
                public void onSuccess() {
                    loginForward();
                }

                @Override
                public void onError(String msg) {
                    startActivity(new Intent(activity, PackagedActivity.class));
                }
            });
        });
    }

    /**
     * 登录成功后跳转:呼叫页面
     */
    final void loginForward() {
        // Starts CallSelectorAct on top of this screen without finishing it, so back returns here.
        startActivity(new Intent(MainActivity.this, CallSelectorAct.class));
    }

    /**
     * Package-private, and assigned only in initUI, so they are null until initUI has run.
     */
    RadioGroup rg_type;
    RadioButton rb_wx;
    RadioButton rb_phone;
    EditText et_phone;
    EditText et_wx;
}
