package com.jalnelix.sdk.contract;

import android.content.Context;

import com.valsaza.voip.mediaengine.StreamType;
import com.valsaza.voip.sipenginev2.Call;
import com.valsaza.voip.sipenginev2.CallState;
import com.valsaza.voip.sipenginev2.SipProfile;

/**
 * Listener contracts of the phone service: registration and call events.
 */
public interface JalneLixPhoneContract {

    /**
     * Registration events, for listeners added to the phone service.
     */
    interface RegistrationListener {
        void OnRegistrationProgress(SipProfile profile);

        void OnRegistrationSuccess(SipProfile profile);

        void OnRegistrationCleared(SipProfile profile);

        void OnRegistrationFailed(SipProfile profile, int code, String reason);
    }

    /**
     * Registration events for the one listener that retries registering.
     */
    interface RetryRegistrationListener {
        void OnRegistrationProgress(Context ctx, SipProfile profile);

        void OnRegistrationSuccess(Context ctx, SipProfile profile);

        void OnRegistrationCleared(Context ctx, SipProfile profile);

        void OnRegistrationFailed(Context ctx, SipProfile profile, int code, String reason);
    }

    /**
     * The service's main call listener.
     */
    interface CallStateListener {
        void OnPushCallStateChange(Context ctx, CallState state);

        void OnCallStateChange(Context ctx, long callId, Call call, CallState state);

        void OnDtmf(Call call, String dtmf);

        void OnMediaStreamReady(Call call, StreamType streamType);
    }

    /**
     * Call events as screens receive them.
     */
    interface InCallStateListener {
        void OnPushCallStateChange(Context ctx, CallState state);

        void OnCallStateChange(Context ctx, long callId, Call call, CallState state);

        void OnDtmfMessageLListner(Call call, String dtmf);

        void OnMediaStreamReady(Call call, StreamType streamType);
    }
}
