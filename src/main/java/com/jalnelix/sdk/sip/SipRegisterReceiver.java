/*
 * Drives SIP registration whenever this receiver gets a broadcast. A keep-alive alarm only re-arms
 * the alarm and starts the phone service if needed. Any other intent registers the stored account
 * or refreshes an existing registration. SipRetryRegistrar reaches this path by resetting the
 * register state to none and then broadcasting to this receiver explicitly.
 */
package com.jalnelix.sdk.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.SipInfoStore;
import com.jalnelix.sdk.TransportConfig;
import com.jalnelix.sdk.account.SipAccount;
import com.jalnelix.sdk.core.KeepAliveAlarm;
import com.jalnelix.sdk.model.SipInfoData;

public class SipRegisterReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String fun = "SipRegisterReceiver";
        // A keep-alive intent never registers; it always returns after rescheduling, whether or
        // not the service had to be started.
        if (KeepAliveAlarm.isKeepAliveIntent(intent)) {
            // Schedule the next alarm upon receiving a keep alive signal
            KeepAliveAlarm.rescheduleKeepAlive(context);

            if (!JalneLixPhoneService.isReady()) {
                try {
                    JalneLixPhoneService.startService(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger2.debug(fun, "--- JalneLixPhoneService 正在启动");
            }
            return;
        } else if (JalneLixPhoneService.isReady()) {
            RegisterState registerState = JalneLixPhoneService.instance().getRegisterState();
            // A registering or already registered state blocks a second registration, so a retry
            // must set the state to none to get past this check.
            if (registerState == RegisterState.registering ||
                    registerState == RegisterState.success) {
                Logger2.info(fun, "已经在注册中……");
                return;
            }
            // Without stored credentials there is nothing to register with, so the pass ends
            // quietly.
            if (!SipInfoStore.getInstance().hasSipCredentials()) {
                Logger2.info(fun, "--- sipInfo in valid");
                return;
            }
        } else {
            // Re-intent to reload service
            Logger2.debug(fun, "SipService Not Ready");
            // When the service isn't ready it is started and this pass ends; registration waits
            // for a later broadcast.
            JalneLixPhoneService.startService(context);
            return;
        }

        // Only reached when the service was ready above. Listeners are set again on each pass so
        // call events go to IncomingListener and registration failures reach the retry registrar.
        if (JalneLixPhoneService.isReady()) {
            JalneLixPhoneService.instance().setCallStateMainListener(new IncomingListener());
            JalneLixPhoneService.instance().setRegisterMainListener(SipRetryRegistrar.instance);

            // An already registered profile is refreshed instead of building a new account.
            if (JalneLixPhoneService.instance().ProfileIsRegistered()) {
                Logger2.info(fun, "SIP 刷新注册...");
                JalneLixPhoneService.instance().RefreshRegistration();
            } else {
                Logger2.info(fun, "SipTransportType " + TransportConfig.getInstance().getTransportType());
                SipInfoData sipInfo = SipInfoStore.getInstance().getSipInfo();
                // STUN is on unless rtcp_fb is exactly "0", so a null or any other value enables
                // it; the transport comes from the shared TransportConfig.
                SipAccount account = new SipAccount.Builder(sipInfo.sip_no, sipInfo.sip_password)
                        .setServer(sipInfo.sip_domain)
                        .setStunEnabled(!"0".equals(sipInfo.rtcp_fb))
                        .setTransport(TransportConfig.getInstance().getTransportType())
                        .build();
                JalneLixPhoneService.instance().registerSipAccount(account);
            }
        }
    }

}
