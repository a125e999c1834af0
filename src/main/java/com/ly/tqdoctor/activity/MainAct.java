/*
 * Home screen with two entry points. A call button opens a centred popup that offers a child or an
 * adult doctor call through HHDoctor, and a library button opens PersonsAct. The popup's content
 * view is inflated once in onCreate. The popup window itself is built on the first open and then
 * reused, with its dim background reapplied, on later opens. onClick gives the same two actions
 * for the views with ids txt_call and img_file, hiding the soft keyboard first. HHDemoUtils gives
 * its notice on the first resume and on every new intent, and the call listeners only log the
 * call's progress.
 */
package com.ly.tqdoctor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.listener.HHCallListener;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.activity.file.PersonsAct;
import com.ly.tqdoctor.application.HHDemoUtils;
import com.ly.tqdoctor.util.TqDoctorAppKeyBoardMgr;
import com.ly.tqdoctor.util.TqDoctorAppManager;
import com.ly.tqdoctor.wight.pop.CustomPopWindow;

public class MainAct extends BaseActivity {
    ImageView iv_act_main_call, iv_act_main_lib;
     RelativeLayout line_content;
     CustomPopWindow popWindow = null;
     View popContentView;

    int callType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TqDoctorAppManager.getInstance().addActivity(this);

        showBackbtn(true);

        line_content = findViewById(R.id.line_content);
        iv_act_main_call = findViewById(R.id.iv_act_main_call);
        // popContentView is assigned further down in onCreate, but this listener can only run
        // after onCreate returns, so the builder always receives the inflated view.
        iv_act_main_call.setOnClickListener((view) -> {
            //显示
            if (popWindow == null) {
                // The value returned by showAtLocation is kept in popWindow, so later clicks take
                // the else branch and reuse it.
                popWindow = new CustomPopWindow.PopupWindowBuilder(getBaseContext())
                        .setView(popContentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.5f) //控制亮度
                        .create()
                        .showAtLocation(line_content, Gravity.CENTER, 0, 0);
            } else {
                // Reopening calls setBackgroundDark before showing, while the first open relies on
                // the builder's enableBackgroundDark and setBgDarkAlpha.
                popWindow.setBackgroundDark();
                popWindow.showAtLocation(line_content, Gravity.CENTER, 0, 0);
            }

        });

        iv_act_main_lib = findViewById(R.id.iv_act_main_lib);
        iv_act_main_lib.setOnClickListener((view) -> {
            startActivity(new Intent(getBaseContext(), PersonsAct.class));
        });

        // Inflated without a parent; the popup builder sizes it to full width and wrapped height.
        popContentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.pop_call_selector, null);
        popContentView.findViewById(R.id.child_btn).setOnClickListener((view) -> {
            // Shares the debounce timestamp with every other click on this screen, so a pick made
            // within 700 ms of opening the popup through onClick is ignored.
            if (isFastClick()) return;

            if (popWindow != null) {
                popWindow.dissmiss();
            }
            //呼叫儿童医生
            callChild();
        });
        popContentView.findViewById(R.id.all_btn).setOnClickListener((view) -> {
            if (isFastClick()) return;

            if (popWindow != null) {
                popWindow.dissmiss();
            }
            //呼叫成人医生
            callAdult();
        });
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Gives the department notice again whenever the activity receives a new intent; the
        // onResume that follows skips it because noticeTTS is already true.
        HHDemoUtils.notice(this,getString(R.string.hp_notice_depart));
    }

    /**
     * Set after the first onResume, so returning from PersonsAct or from a call does not repeat
     * the notice.
     */
    private boolean noticeTTS;
    @Override
    public void onResume() {
        super.onResume();
        if (!noticeTTS) {
            HHDemoUtils.notice(this, getString(R.string.hp_notice_depart));
        }
        noticeTTS = true;
    }

    @Override
    protected int contentViewId() {
        return R.layout.act_main;
    }

    public void onClick(View view) {
        if (isFastClick()) return;

        // Hides the soft keyboard on every click that passes the debounce, before either action
        // runs.
        TqDoctorAppKeyBoardMgr.hideInputMethod(this);

        switch (view.getId()) {
            // Same popup logic as the iv_act_main_call listener, sharing one popWindow, so
            // whichever path opens it first builds it.
            case R.id.txt_call:


                //显示
                if (popWindow == null) {
                    popWindow = new CustomPopWindow.PopupWindowBuilder(getBaseContext())
                            .setView(popContentView)
                            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                            .enableBackgroundDark(true)//弹出popWindow时，背景是否变暗
                            .setBgDarkAlpha(0.5f) //控制亮度
                            .create()
                            .showAtLocation(line_content, Gravity.CENTER, 0, 0);
                } else {
                    popWindow.setBackgroundDark();
                    popWindow.showAtLocation(line_content, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.img_file:
                startActivity(new Intent(getBaseContext(), PersonsAct.class));
                break;
        }
    }


    //呼叫成人
    private void callAdult() {
        // Each listener method only logs under TAG; onStart ignores its error text and onFail
        // drops the code, so failures show up only in the log.
        HHDoctor.callForAdult(this, new HHCallListener() {


            public void onStart( String error) {
            }

            @Override
            public void onCalling() {
                Log.e(TAG, "call onCalling");
            }

            @Override
            public void onInTheCall() {
                Log.e(TAG, "call onInTheCall");
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "call onFinish");
            }

            @Override
            public void onCallSuccess() {
                Log.e(TAG, "call onCallSuccess");
            }

            @Override
            public void onFail(int code) {
                Log.e(TAG, "call onFail");
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "call onCancel");
            }

            @Override
            public void onLineUpTimeout() {
                Log.e(TAG, "call onLineUpTimeout");
            }

            @Override
            public void onLineUp() {
                Log.e(TAG, "call onLineUp");
            }
        });
    }

    //呼叫儿童
    private void callChild() {
        // Same listener shape as callAdult; only the call is started through callForChild.
        HHDoctor.callForChild(this, new HHCallListener() {

            @Override
            public void onStart( String error) {
            }

            @Override
            public void onCalling() {
                Log.e(TAG, "call onCalling");
            }

            @Override
            public void onInTheCall() {
                Log.e(TAG, "call onInTheCall");
            }

            @Override
            public void onFinish() {
                Log.e(TAG, "call onFinish");
            }

            @Override
            public void onCallSuccess() {
                Log.e(TAG, "call onCallSuccess");
            }

            @Override
            public void onFail(int code) {
                Log.e(TAG, "call onFail");
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "call onCancel");
            }

            @Override
            public void onLineUpTimeout() {
                Log.e(TAG, "call onLineUpTimeout");
            }

            @Override
            public void onLineUp() {
                Log.e(TAG, "call onLineUp");
            }
        });
    }
}
