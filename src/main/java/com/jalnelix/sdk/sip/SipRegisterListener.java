/*
 * Registration callback that ignores progress, success and cleared events and acts only on
 * failures. Every failure is logged with its status code and reason. A 503 failure also resets the
 * phone service's transport, sets its register state to none and broadcasts an explicit intent to
 * SipRegisterReceiver.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.utils.Utils;

/**
 * 类描述：SIP注册监听
 */
public class SipRegisterListener implements
        JalneLixPhoneContract.RetryRegistrationListener {

    /**
     * 构造函数
     */
    public SipRegisterListener() {

    }

    @Override
    public void OnRegistrationProgress(Context context, SipProfile profile) {

    }

    @Override
    public void OnRegistrationSuccess(Context context, SipProfile profile) {

    }

    @Override
    public void OnRegistrationFailed(Context context, SipProfile profile,
                                     int statusCode, String reason) {
        Log.e("SipRegisterListener", "注册失败,code=" + statusCode
                + ",reason=" + reason);
        // Only status 503 starts this recovery; any other code, such as 403, is logged and nothing
        // more happens.
        if (503 == statusCode) {//注册失败状态码
            Log.e("SipRegisterListener", "重置端口");
            JalneLixPhoneService.instance().ResetTransport();
            JalneLixPhoneService.instance().setRegisterState(RegisterState.none);
            Utils.sendBroadcast(context, new Intent(context, SipRegisterReceiver.class));
        }

    }

    @Override
    public void OnRegistrationCleared(Context context, SipProfile profile) {

    }


}
