/*
 * Screen with two buttons that each start a doctor call. One hands off to
 * TQDoctorHelper.callAdultDoctor; the other calls HHDoctor.callForChild directly with its own
 * listener. Both click handlers return without acting when isFastClick is true. Of the child-call
 * callbacks, only onFail does anything, logging and showing a failure toast; all other call states
 * are ignored.
 */
package com.ly.tqdoctor.activity;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.util.TQDoctorHelper;

import com.hhmedic.android.sdk.HHDoctor;
import com.hhmedic.android.sdk.listener.HHCallListener;

import android.util.Log;

/**
 * After the doctor login: call a doctor for an adult or for a child.
 */
public class CallSelectorAct extends BaseActivity {

    @Override
    protected int contentViewId() {
        return R.layout.pop_call_selector;
    }

    @Override
    protected void initUI() {
        super.initUI();
        findViewById(R.id.all_btn).setOnClickListener(v -> {
            if (isFastClick()) return;
            TQDoctorHelper.callAdultDoctor(this);
        });
        findViewById(R.id.child_btn).setOnClickListener(v -> {
            if (isFastClick()) return;
            HHDoctor.callForChild(this, new HHCallListener() {
                @Override
                public void onStart(String s) {
                }

                @Override
                public void onCalling() {
                }

                @Override
                public void onInTheCall() {
                }

                @Override
                public void onFinish() {
                }

                @Override
                public void onCallSuccess() {
                }

                @Override
                public void onFail(int code) {
                    // The failure code is neither logged nor shown; the log and the toast carry
                    // fixed text only.
                    Log.e(TAG, "call onFail");
                    showToast("呼叫失败");
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onLineUpTimeout() {
                }

                @Override
                public void onLineUp() {
                }
            });
        });
    }
}
