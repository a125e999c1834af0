package garleno.webrtc;

import android.content.Context;

import garleno.interfaces.StateListener;

/** A video call in one room: connect, exchange messages with the other side, set the volume, hang up. */
public interface RTCSDK {
    void setDelaultStateListener(StateListener listener);

    void startConnect(Context context);

    void sendMessageToOther(String message);

    void disconnect();

    void lowAudio();

    void raiseAudio();
}
