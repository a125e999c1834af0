/*
 * Shows a live monitor video for one house, using the house number, stream address and title
 * passed in the launching intent. It creates a MonitorClient with this activity as both context
 * and IMonitorView, and the client draws into the container returned by getVideoLayout. Every way
 * out (back arrow, hang-up button, system back, remote cancel) calls StopVideo before the activity
 * ends. onPause also stops the video, and onStop finishes the activity, so the screen is not kept
 * once it is hidden.
 */
package com.bradedex.smart.community.ui.monitor;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welbefen.call.api.IMonitorView;
import com.welbefen.call.api.MonitorClient;
import com.bradedex.smart.community.R;

/**
 * 监视页面
 */
public class MonitorActivity extends Activity implements IMonitorView {

    static final String TAG = "MonitorActivity";

    private TextView title_left_btn_back;
    private TextView handOff;
    private RelativeLayout rlyt_video_area;

    // 通讯类
    private MonitorClient client;

    /**
     * Read from the intent and passed to startMedia together with the stream address.
     */
    private String houseNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monitor);
        // Makes the status and navigation bars translucent before any view is looked up.
        setSystemUiVisibility();

        // 获取房间号和监控地址
        houseNo = getIntent().getStringExtra("houseNo");
        String realUrl = getIntent().getStringExtra("address");

        // 界面标题
        String title = getIntent().getStringExtra("title");
        TextView textView = this.findViewById(R.id.top_title);
        textView.setText(title);

        title_left_btn_back = this.findViewById(R.id.top_back_btn);
        rlyt_video_area =  this.findViewById(R.id.rlyt_video_area);

        // Created after rlyt_video_area is assigned, so getVideoLayout already has a container to
        // return if the client asks for it.
        client = new MonitorClient(this,this);

        title_left_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                client.StopVideo();
                finish();
            }
        });

        handOff = this.findViewById(R.id.btn_hang_off);
        handOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                client.StopVideo();
                finish();
            }
        });

        // Starts the stream only after both stop buttons are wired, so the user can stop it at
        // once; address or house number is null if the intent lacks that extra.
        client.startMedia(realUrl,houseNo);
    }

    /**
     * 设置沉浸式状态栏
     */
    public void setSystemUiVisibility(){

        // Both branches add the same two flags; below KitKat no flag is added.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            MonitorActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            MonitorActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            MonitorActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            MonitorActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }

    }

    @Override
    protected void onStop() {
        android.util.Log.d(TAG, "onStop");
        // Closes the activity whenever it stops being visible, so returning to the app does not
        // bring this screen back.
        finish();
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after a button's own StopVideo too, so StopVideo must cope with being called a
        // second time.
        client.StopVideo();

        android.util.Log.d(TAG, "onPause");
    }

    @Override
    public void onBackPressed(){
        client.StopVideo();
        super.onBackPressed();
    }

    @Override
    public void onRemoteCancel() {
        android.util.Log.e(TAG, "remote cancel");
        client.StopVideo();
        finish();
    }

    @Override
    public RelativeLayout getVideoLayout() {
        return rlyt_video_area;
    }
}
