/*
 * Holds the audio settings and addresses of a door-bell call and switches the phone's
 * speakerphone. start() only logs the remote address and port and leaves the engine stopped, so
 * isRunning() reports false whatever order the calls come in. Every setter just stores its value,
 * and init, stop, close and release all clear the running flag.
 */
package com.welbefen.call.media;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

/**
 * Two-way audio of a door-bell call (RTP over UDP to the door unit). The audio codec engine is
 * native code that is not in this build: the engine keeps its settings, routes the speaker, and
 * start() reports that no audio runs.
 */
public class CallEngine {
    private static final String TAG = "CallEngine";

    /** Codec settings of the call. */
    public static class Config {
        /**
         * The defaults describe 8000 Hz mono audio. getDefaultConfig returns a fresh instance, so
         * editing it does not change the config already set.
         */
        public int sampleRate = 8000;
        public int channels = 1;
        public String codec = "PCMU";
    }

    private final AudioManager audioManager;
    private Config config = new Config();
    private String remoteIp;
    private int localPort;
    private int remotePort;
    private int ssrc;
    private boolean audioEnabled, loopback, sendEnabled, recordEnabled, playEnabled;
    private boolean running;

    public CallEngine(Context context) {
        // The AudioManager comes from the application context, so the engine does not keep the
        // caller's activity alive.
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public void init() {
        running = false;
    }

    public Config getDefaultConfig() {
        return new Config();
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public void setRemoteIp(String ip) {
        this.remoteIp = ip;
    }

    public void setLocalPort(int port) {
        this.localPort = port;
    }

    public void setRemotePort(int port) {
        this.remotePort = port;
    }

    public void setSsrc(int ssrc) {
        this.ssrc = ssrc;
    }

    public void setAudioEnabled(boolean on) {
        audioEnabled = on;
    }

    public void setLoopback(boolean on) {
        loopback = on;
    }

    public void setSendEnabled(boolean on) {
        sendEnabled = on;
    }

    public void setRecordEnabled(boolean on) {
        recordEnabled = on;
    }

    public void setPlayEnabled(boolean on) {
        playEnabled = on;
    }

    public void setSpeakerOn(boolean on) {
        if (audioManager != null) audioManager.setSpeakerphoneOn(on);
    }

    /**
     * Returns false when no AudioManager could be obtained; setSpeakerOn does nothing in that
     * case.
     */
    public boolean isSpeakerOn() {
        return audioManager != null && audioManager.isSpeakerphoneOn();
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        // The remote address is only logged here, and running stays false.
        Log.e(TAG, "no audio engine in this build: call audio to " + remoteIp + ":" + remotePort + " not started");
        running = false;
    }

    public void stop() {
        running = false;
    }

    public void close() {
        running = false;
    }

    public void release() {
        running = false;
    }
}
