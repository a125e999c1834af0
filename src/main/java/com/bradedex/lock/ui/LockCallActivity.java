/*
 * Hosts the call screen and swaps among four fragments as a call moves on. onCreate reads the
 * "call_state" extra to pick the first screen: the waiting screen for PushNewCall or NewCall, and
 * the ringing screen for PushInconnimg. After that, the media API's call-state callbacks drive it.
 * Answered or in-progress states move to one of two video screens, chosen by the incoming type,
 * and ending states finish the activity. A static instance field lets the broadcast receiver and
 * the fragments see whether a call screen is open and close it.
 */
package com.bradedex.lock.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.IJalnelixMediaApi;
import com.bradedex.lock.R;
import com.bradedex.lock.ui.fragment.AppVideoFragment;
import com.bradedex.lock.ui.fragment.DoorVideoFragment;
import com.bradedex.lock.ui.fragment.GoWaitFragment;
import com.bradedex.lock.ui.fragment.HuHuTonWaitFragment;

public class LockCallActivity extends AppCompatActivity implements JalneLixPhoneContract.InCallStateListener {

    private static final String TAG = "LockCallActivity";

    /**
     * Set in onCreate and cleared in onDestroy. CallPhoneBroadcast checks it to ignore new calls,
     * and DoorVideoFragment calls finish on it.
     */
    public static LockCallActivity initCallActivity;

    public static boolean isInitCall() {
        return initCallActivity != null;
    }

    IJalnelixMediaApi mMediaApi;

    Handler mhandler = new Handler(Looper.getMainLooper());


    /**
     * Static so that HuHuTonWaitFragment, which switchView creates later, can read the avatar URL
     * without an argument bundle. It keeps its last value until another PushInconnimg call
     * overwrites it.
     */
    public static String sIncomeAvatar;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initCallActivity = this;
        mMediaApi = IJalnelixMediaApi.Factory.create();
        JalnelixSDKManager.setDebug(true);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);

        setContentView(R.layout.lock_call_fragment);
        Log.e("hqm", "------CallActivity-------");
        // Registered before the extra is checked. An early finish on a missing state still reaches
        // onDestroy, which removes the listener again.
        mMediaApi.addCallStateListener(this);
        int callStateIntValue = getIntent().getIntExtra("call_state", -1);
        if (callStateIntValue == -1) {
            finish();
            return;
        }
        CallState callState = CallState.fromInt(callStateIntValue);
        Log.e("hqm", "------CallActivity-------CallState:" + callState.toString());
        // Any other valid state shows no fragment here, and the screen stays empty until a
        // call-state callback calls switchView.
        if (callState == CallState.PushNewCall
                || callState == CallState.NewCall) {
            switchView(1);
        } else if (callState == CallState.PushInconnimg) {
            sIncomeAvatar = getIntent().getStringExtra("avatar_url");
            Log.e(TAG, "---------avaterUrl:" + sIncomeAvatar);
            switchView(2);
        }

    }


    private void replace(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.demo_call_fragment, fragment);
        // commitAllowingStateLoss lets the delayed swap run even after the activity has saved its
        // state, at the cost of losing the change if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Index of the fragment last shown: 1 waiting, 2 ringing, 3 door video, 4 app video, and -1
     * before the first swap.
     */
    int position = -1;

    void switchView(final int index) {
        // position changes only when the posted task runs. This check skips an index once that
        // screen is shown, so repeated Answered and Updated callbacks that both map to 3 cause one
        // swap.
        if (position == index) return;
        // The swap is posted to the main looper after 300 ms. The fragment transaction therefore
        // always runs on the main thread, whichever thread called switchView.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                position = index;
                switch (index) {

                    case 1:
                        replace(new GoWaitFragment());
                        break;
                    case 2:
                        replace(new HuHuTonWaitFragment());
                        break;
                    case 3:
                        replace(new DoorVideoFragment());
                        break;
                    case 4:
                        replace(new AppVideoFragment());
                        break;
                }

            }
        }, 300);

    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "-----------------onDestroy()-------");
        mMediaApi.removeCallStateListener(this);
        if (initCallActivity != null) {
            initCallActivity = null;
        }
        super.onDestroy();
        // Hangup and media teardown run on every destroy, whether the call ended remotely, from a
        // button, or through the finish in onCreate.
        mMediaApi.hangup();
        mMediaApi.destroyMedia();

    }

    @Override
    public void OnPushCallStateChange(Context context, CallState callState) {
        // Only a push hang-up closes the screen here; other push states are ignored.
        if (callState == CallState.PushHangUp) {

            finish();

        }
    }

    @Override
    public void OnDtmfMessageLListner(Call call, String method) {

    }

    @Override
    public void OnCallStateChange(Context context, long callId, Call call, CallState callState) {

        // A null call is treated as the call being gone, and the screen closes.
        if (call == null) {
            finish();
            return;
        }
        LogUtils.i("callState:" + callState.toString());
        LogUtils.i("callState:" + mMediaApi.getIncomingType());
        // These end states close the screen. finish returns at once, so the hangup after it runs
        // before onDestroy.
        if (callState == CallState.Failed
                || callState == CallState.Hangup
                || callState == CallState.Unknown
                || callState == CallState.Cancel
                || callState == CallState.Rejected) {

            finish();
            mMediaApi.hangup();
        }
        if (callState == CallState.Answered
                || callState == CallState.Resuming
                || callState == CallState.Resumed
                || callState == CallState.Paused
                || callState == CallState.Pausing
                || callState == CallState.Updated
                || callState == CallState.Updating) {

            // Incoming type 0 shows the app video screen. Type 1 and any other value show the door
            // video screen.
            if (mMediaApi.getIncomingType() == 1) {
                switchView(3);
            } else if (mMediaApi.getIncomingType() == 0) {
                switchView(4);
            } else {
                switchView(3);
            }

        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {
    }
}
