/*
 * Hosts the call screen and listens for the call fragment's callbacks. It builds one
 * ZZWCallRtcFragment whose arguments carry the launching intent's "roomId" extra and a room URI
 * derived from it. It adds that fragment to the video container only on first creation; after
 * recreation the fragment manager restores the earlier one. The fragment's end-of-call callback
 * shows a long toast and finishes the activity, and the other callbacks only log.
 */
package com.bradedex.lock.ui.zzw;

import android.content.Intent;
import android.graphics.YuvImage;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bradedex.lock.R;

import garleno.interfaces.CallStatus;

public class ZZWCallActivity extends AppCompatActivity implements ZZWCallStatusListerner {

    private Intent intentGet;

    private String roomId;
    private FrameLayout flCall;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zzw_call);
        getArgs();

        // This runs while flCall is still null, which lets the guard in addCallFragment create the
        // fragment; it must come before the transaction below adds callFragment.
        addCallFragment(true);


        intentGet = getIntent();
        flCall = findViewById(R.id.fragment_video);

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(flCall.getId(), callFragment);
            transaction.commit();
        }
    }

    private void getArgs(){

    }

    private ZZWCallRtcFragment callFragment;


    /**
     * Builds the fragment only once. The receive flag comes from isCallReceive, while the capture
     * flag is always true.
     */
    private void addCallFragment(boolean isCallReceive) {
        if (flCall == null && callFragment == null) {
            flCall = findViewById(R.id.fragment_video);
            callFragment = new ZZWCallRtcFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("org.appspot.apprtc.VIDEO_RECEIVE_CALL", isCallReceive);
            bundle.putBoolean("org.appspot.apprtc.VIDEO_CAPTURE_CALL", true);
            String roomId = getIntent().getStringExtra("roomId");
            String url = "http://call.garleno.com/" + roomId + "/1/ios";
            bundle.putString("roomUri", Uri.parse(url).toString());
            bundle.putString("org.appspot.apprtc.ROOMID", roomId);
            callFragment.setArguments(bundle);


        }
    }

    /**
     * Back presses are swallowed because super is not called, so the screen stays until
     * finishActivity runs.
     */
    @Override
    public void onBackPressed() {
        // 取消返回
    }


    @Override
    public void onStatusChange(CallStatus status) {
        LogUtils.i("onStatusChange");
    }

    /**
     * Called by the fragment once the call is torn down.
     */
    @Override
    public void finishActivity() {
        LogUtils.i("finishActivity");

        ToastUtils.showLong("通话结束");
        finish();
    }

    @Override
    public void savePicture(YuvImage bmp) {
        LogUtils.i("savePicture");
    }

    @Override
    public void initRoomSuccess() {
        LogUtils.i("initRoomSuccess");
    }
}
