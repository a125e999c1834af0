/*
 * Retries SIP registration after the server answers with code 503. A failure posts message 0 to a
 * main-thread handler after 1000 ms. That message marks the network unreachable and posts message
 * 1 after 1500 ms, which marks it reachable again and calls tryRegisterSip. Each attempt resets
 * the transport, clears the register state and broadcasts to SipRegisterReceiver. The shared
 * retryCount allows five attempts, after which the registrar deregisters, shuts the SIP engine
 * down and pings the SIP domain on an IO thread.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.valsaza.voip.sipenginev2.SipProfile;
import com.jalnelix.logging.Logger2;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.SipInfoStore;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.utils.NetWorkUtils;
import com.jalnelix.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicInteger;

public class SipRetryRegistrar implements JalneLixPhoneContract.RetryRegistrationListener {

    public static final SipRetryRegistrar instance = new SipRetryRegistrar();
    /**
     * Attempts since the last reset; it is raised on each attempt and set back to 0 on exhaustion
     * and by resetRetryCount.
     */
    private AtomicInteger retryCount = new AtomicInteger();
    /**
     * True while a ping job is queued or running, so exhausted retries start at most one ping at a
     * time.
     */
    private volatile boolean pinging; // 是否正在ping SIP域名
    private Handler retryHandler = new Handler(Looper.getMainLooper()) {
        // Kept inside the handler and touched only on the main looper; true from posting message 1
        // until it is handled.
        boolean networkRetryPending = false;

        @Override
        public void handleMessage(Message msg) {
            if (!JalneLixPhoneService.isReady()) {
                return;
            }
            // Message 0 is acted on only when no network retry is pending. Any other message,
            // including a 0 that arrives during the 1500 ms wait, takes the else branch, clears
            // the flag and tries to register at once.
            if (msg.what == 0 && !networkRetryPending) {
                // Nothing is scheduled when the engine gate is disabled or there is no network, so
                // a 503 in that state ends the retry chain.
                if (JalneLixPhoneService.instance().sipEngineObserver.isEnabled()
                        && NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getContext())) {
                    // Only schedule one retry at a time
                    networkRetryPending = true;
                    // Reachability is set false now and true again 1500 ms later, bracketing the
                    // wait before the next attempt.
                    JalneLixPhoneService.instance().setNetworkReachable(false);
                    retryHandler.sendEmptyMessageDelayed(1, 1500);
                }
            } else {
                networkRetryPending = false;
                if (JalneLixPhoneService.instance().sipEngineObserver.isEnabled()
                        && NetWorkUtils.isNetWorkEnable(JalnelixSDKManager.getContext())) {
                    JalneLixPhoneService.instance().setNetworkReachable(true);
                    tryRegisterSip(JalnelixSDKManager.getContext());
                }
            }
        }
    };

    private void tryRegisterSip(Context context) {
        if (!JalneLixPhoneService.instance().sipEngineObserver.isEnabled()) {
            return;
        }
        Log.e("SipRegisterListener", String.format("tryRegisterSip c[%d] isReady[%b]", retryCount.get(), JalneLixPhoneService.isReady()));
        // With the count at 0 through 4 a new attempt is made. For example, after five attempts
        // the count is 5, so the next call takes the exhaustion branch.
        if (JalneLixPhoneService.isReady() && retryCount.get() < 5) {
            JalneLixPhoneService.instance().printlnServiceInfo();
            JalneLixPhoneService.instance().ResetTransport();

            // Setting the state to none lets the receiver's registering/success check pass, so it
            // registers again.
            JalneLixPhoneService.instance().setRegisterState(RegisterState.none);
            Utils.sendBroadcast(context, new Intent(context, SipRegisterReceiver.class));
            retryCount.addAndGet(1);
        } else if (JalneLixPhoneService.isReady()) {
            // 重试次数用尽：注销并关闭引擎，再ping SIP域名排查网络
            retryCount.set(0);
            JalneLixPhoneService.instance().printlnServiceInfo();
            // The counter was already reset above, so the next run of retries starts again from
            // zero.
            JalneLixPhoneService.instance().makeDeRegister(SipInfoStore.getInstance().getSipUsername());

            JalneLixPhoneService.instance().terminateSipEngine();

            // This main-thread check is the guard against a second ping. The flag is raised before
            // the job is queued and lowered when the job ends, whatever the outcome.
            if (pinging) {
                return;
            }
            Log.i("SipRegisterListener", "start ping sip domain");
            pinging = true;
            Schedulers.io().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    SipInfoData sipInfo = SipInfoStore.getInstance().getSipInfo();
                    String domain = sipInfo != null ? SipInfoStore.getInstance().getSipInfo().sip_domain : null;
                    // A missing SipInfoData or an empty domain skips the ping and just lowers the
                    // flag.
                    if (!TextUtils.isEmpty(domain)) {
                        try {
                            pinging = true;
                            // The ping result is only logged; a DNS lookup follows either way, so
                            // the log shows whether the domain resolves.
                            pingHost(domain);
                            InetAddress inetAddress = null;
                            try {
                                inetAddress = InetAddress.getByName(domain);
                            } catch (UnknownHostException e) {
                                e.printStackTrace();
                            }
                            if (inetAddress != null) {
                                Log.e("SipRegisterListener", "find ip : " + inetAddress.getHostAddress());
                            } else {
                                Log.e("SipRegisterListener", domain + " host no find");
                            }
                        } catch (Exception e) {
                            Log.e("SipRegisterListener", "ping failure: " + e.getMessage());
                        } finally {
                            pinging = false;
                        }
                    } else {
                        pinging = false;
                    }
                }
            });
        }
    }

    /**
     * Runs the system ping with three packets and a five-second deadline. It returns true only
     * when the process exits with 0; an I/O error or interruption gives false. Output is read and
     * logged only when Logger2.debug is set. The call blocks until the process ends, which is why
     * it runs on the IO scheduler.
     */
    private static boolean pingHost(String host) {
        boolean pingIsOK = false;
        String result = null;
        Process process = null;
        try {
            // 以参数数组执行，域名不会被拆成额外的命令参数
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "3", "-w", "5", host});
            if (Logger2.debug) {
                BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuffer resultBuff = new StringBuffer();
                String line;
                while ((line = stdInput.readLine()) != null) {
                    resultBuff.append(line);
                }
                Logger2.info("SipRegisterListener", "result content : " + resultBuff.toString());
            }

            //等待命令执行完成
            if (process.waitFor() == 0) {
                result = "successful~";
                pingIsOK = true;
            } else {
                result = "failed~ cannot reach the IP address";

            }
        } catch (IOException e) {
            result = "failed~ IOException " + e.getMessage();

        } catch (InterruptedException e) {
            result = "failed~ InterruptedException";
        } finally {
            Log.e("SipRegisterListener", "ping result = " + result);
            if (process != null) {
                // destroy also closes the process streams, which the reader wraps
                process.destroy();
            }
        }
        return pingIsOK;
    }

    /**
     * Starts the five-attempt budget over from zero.
     */
    public void resetRetryCount() {
        retryCount.set(0);
    }


    /**
     * Cleared, progress and success events are ignored; only failures drive retries.
     */
    @Override
    public void OnRegistrationCleared(Context ctx, SipProfile profile) {

    }

    @Override
    public void OnRegistrationProgress(Context ctx, SipProfile profile) {

    }

    @Override
    public void OnRegistrationSuccess(Context ctx, SipProfile profile) {

    }

    @Override
    public void OnRegistrationFailed(Context ctx, SipProfile profile, int error_code, String error_reason) {
        Log.e("SipRegisterListener", "注册失败,code=" + error_code + ",reason=" + error_reason);
        // Only 503 starts a retry; every other failure code is just logged.
        if (503 != error_code) {
            return;
        }
        if (!JalneLixPhoneService.isReady()) {
            return;
        }
        // Removing any queued message 0 first collapses repeated 503 failures inside one second
        // into a single retry and restarts the one-second delay.
        retryHandler.removeMessages(0);
        retryHandler.sendEmptyMessageDelayed(0, 1000);
    }

}
