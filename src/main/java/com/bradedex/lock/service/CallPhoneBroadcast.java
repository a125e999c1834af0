/*
 * Receives call-state broadcasts and opens LockCallActivity for PushNewCall, PushInconnimg and
 * NewCall when no call screen is open. The state integer is passed on under "call_state". For
 * PushInconnimg, the avatar URL is copied from "income_avatar_url" to "avatar_url", the key
 * LockCallActivity.onCreate reads.
 */
package com.bradedex.lock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.valsaza.voip.sipenginev2.CallState;
import com.bradedex.lock.ui.LockCallActivity;

public class CallPhoneBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("CallPhoneBroadcast");
        // LockCallActivity sets its static instance in onCreate and clears it in onDestroy, so a
        // broadcast that arrives during a call is dropped instead of opening a second screen.
        if (LockCallActivity.isInitCall()) {
            Log.d("CallPhoneBoradcast", "正在通话当中 。。。。");
            return;
        }
        int callStateIntValue = intent.getIntExtra("call_state", -1);
        if (callStateIntValue == -1) {
            return;
        }
        CallState callState = CallState.fromInt(callStateIntValue);
        if (callState != CallState.PushNewCall
                && callState != CallState.PushInconnimg
                && callState != CallState.NewCall) {
            return;
        }
        Intent callIntent = new Intent(context, LockCallActivity.class);
        callIntent.putExtra("call_state", callStateIntValue);
        if (callState == CallState.PushInconnimg) {
            String avaterUrl = intent.getStringExtra("income_avatar_url");
            callIntent.putExtra("avatar_url", avaterUrl);
        }
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
