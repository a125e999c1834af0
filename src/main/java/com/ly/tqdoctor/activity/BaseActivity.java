/*
 * Shared base for the app's screens. onCreate makes the window full-screen with no title bar,
 * inflates the layout id returned by contentViewId, then calls initUI, so subclasses override
 * those two hooks instead of calling setContentView. The other methods are helpers that subclasses
 * call later: title and back-button setup, one reusable loading dialog, a click debounce, toasts,
 * and readers for the code, data and msg fields of a JSON response.
 */
package com.ly.tqdoctor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.wight.LoadingView;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends AppCompatActivity {
    /**
     * Holds the simple name of the runtime subclass, e.g. "MainAct" in MainAct, and is used as a
     * log tag.
     */
    public String TAG = getClass().getSimpleName();
    public TextView tvMidTitle;
    LoadingView loadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, so these two calls
        // must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(contentViewId());

        initUI();
    }
    //访问主页面后，setContentView必须要调方法去初始化
    protected int contentViewId(){return 0;}
    protected void initUI(){}

    //设置标题
    public void setTitle(String title) {
        // Needs R.id.tv_base_mid_title in the current layout; otherwise findViewById returns null
        // and setText throws.
        tvMidTitle = findViewById(R.id.tv_base_mid_title);
        tvMidTitle.setText(title);
    }

    //是否显示返回按钮
    public void showBackbtn(boolean isShow) {
        FrameLayout flBack = findViewById(R.id.fl_base_back_finish);
        flBack.setOnClickListener((view)-> finish());
        if (isShow) {
            flBack.setVisibility(View.VISIBLE);
        } else {
            flBack.setVisibility(View.GONE);
        }
    }

    //显示加载页面
    public void showLoading() {
        // One dialog is created lazily and reused by every later call.
        if (loadingView == null) {
            loadingView = new LoadingView(this, R.style.CustomDialog);
        }
        loadingView.show();
    }

    //取消加载页面
    public void dismissLoading() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    //防止快速点击
    private long lastClickTime;
    public synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        // Returns true within 700 ms of the last accepted click and does not move lastClickTime,
        // so the window counts from the last accepted click: clicks at 1000 and 1500 give false
        // then true, and a click at 1800 is 800 ms after 1000, so it gives false.
        if (time - lastClickTime < 700) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    //显示toast提示信息
    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    //显示toast提示信息，并且在指定时间后finish当前页
    public void showToast(String str, long time) {
        showToast(str);
        // The Handler uses the calling thread's looper, and finish runs after time milliseconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, time);
    }

    //截取JSONObject格式获取code的值
    public String getResultCode(String str) {
        // Returns "" when str is not a JSON object or has no "code" key, since getString throws
        // JSONException for a missing key; getResultData and getResultMsg behave the same for
        // their keys.
        String code = "";
        try {
            JSONObject obj = new JSONObject(str);
            code = obj.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return code;
    }

    //截取JSONObject格式获取data的值
    public String getResultData(String str) {
        String data = "";
        try {
            JSONObject obj = new JSONObject(str);
            data = obj.getString("data");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    //截取JSONObject格式获取msg的值
    public String getResultMsg(String str) {
        String msg = "";
        try {
            JSONObject obj = new JSONObject(str);
            msg = obj.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }
}
