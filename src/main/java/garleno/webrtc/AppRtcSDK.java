/*
 * Implements the room-call interface with no media. startConnect posts a message and onClose to
 * the state listener on the main thread, so the caller learns of the failure only after
 * startConnect has returned. A call object is made only through Builder, and its room id and URI
 * are logged when connecting. disconnect reports onClose only if the connected flag was set. The
 * volume calls step the voice-call stream.
 */
package garleno.webrtc;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import garleno.interfaces.StateListener;
import garleno.utils.LogUtil;

/**
 * Room call over the AppRTC room server. This build carries no WebRTC engine (org.webrtc is a
 * stand-in), so connecting fails plainly: the listener is told the room cannot be reached and the
 * socket closes. Volume changes act on the device's voice-call stream.
 */
public class AppRtcSDK implements RTCSDK {
    private static final String TAG = "AppRtcSDK";

    private final Builder options;
    private StateListener listener;
    private Context context;
    private boolean connected;
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Private, so call objects are made only through Builder.build().
     */
    private AppRtcSDK(Builder options) {
        this.options = options;
    }

    @Override
    public void setDelaultStateListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void startConnect(Context context) {
        // The application context is kept, so volume changes still work after the calling activity
        // is gone; a null context makes them do nothing.
        this.context = context == null ? null : context.getApplicationContext();
        final String room = options.roomId;
        final Uri uri = options.roomUri;
        LogUtil.i(TAG, "startConnect room=" + room + " uri=" + uri);
        main.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread, so the listener gets logAndToast and then onClose
                // there, in that order.
                connected = false;
                if (listener != null) {
                    listener.logAndToast("no WebRTC engine: cannot join room " + room);
                    listener.onClose();
                }
            }
        });
    }

    @Override
    public void sendMessageToOther(String message) {
        if (!connected) {
            LogUtil.e(TAG, "not connected, message dropped: " + message);
        }
    }

    @Override
    public void disconnect() {
        // Reading and clearing the flag first lets a second disconnect pass without calling
        // onClose again.
        boolean was = connected;
        connected = false;
        if (was && listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void lowAudio() {
        adjust(AudioManager.ADJUST_LOWER);
    }

    @Override
    public void raiseAudio() {
        adjust(AudioManager.ADJUST_RAISE);
    }

    private void adjust(int direction) {
        if (context == null) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // Each call moves the voice-call stream one step and shows the system volume panel.
            am.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, direction, AudioManager.FLAG_SHOW_UI);
        }
    }

    public static class Builder {
        private boolean initer;
        private boolean videoReceive;
        private boolean videoSend;
        private boolean audioReceive;
        private boolean audioSend;
        private boolean p2pDirect;
        /**
         * Calls capture from the front camera unless setDelaultCameraType picks another CameraType
         * value.
         */
        private int cameraType = CameraType.FRONT_CAMERA;
        private View remoteRender;
        private Uri roomUri;
        private String roomId;

        public Builder setDefaultIniter(boolean initer) {
            this.initer = initer;
            return this;
        }

        public Builder setDelaultVideoCallReceiveEnabled(boolean enabled) {
            this.videoReceive = enabled;
            return this;
        }

        public Builder setDelaultVideoCallSendEnable(boolean enabled) {
            this.videoSend = enabled;
            return this;
        }

        public Builder setDelaultAudioCallReceiveEnabled(boolean enabled) {
            this.audioReceive = enabled;
            return this;
        }

        public Builder setDelaultAudioCallSendEnable(boolean enabled) {
            this.audioSend = enabled;
            return this;
        }

        public Builder setDelaultRemoteRender(View remoteRender) {
            this.remoteRender = remoteRender;
            return this;
        }

        public Builder setDelaultCameraType(int cameraType) {
            this.cameraType = cameraType;
            return this;
        }

        public Builder setDelaultRoomUri(Uri roomUri) {
            this.roomUri = roomUri;
            return this;
        }

        public Builder setDelaultRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setDelaultP2pdirect(boolean p2pDirect) {
            this.p2pDirect = p2pDirect;
            return this;
        }

        /**
         * The new call object keeps this builder itself, so setters called on it afterwards still
         * change the room id and URI that startConnect reads.
         */
        public RTCSDK build() {
            return new AppRtcSDK(this);
        }
    }
}
