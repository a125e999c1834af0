package com.valsaza.util;

import android.content.Context;
import android.media.AudioManager;

/**
 * Routes call audio to the loudspeaker or the earpiece while a call's audio stream is up.
 */
public class RTCAudioManager {

    public enum AudioDevice {
        SPEAKER_PHONE,
        EARPIECE
    }

    /**
     * The device a newly initialised manager starts on.
     */
    public static AudioDevice defaultAudioDevice = AudioDevice.EARPIECE;

    private final AudioManager audioManager;
    private final Runnable onStateChange;
    private boolean initialized;
    private int savedMode;
    private boolean savedSpeakerphone;
    private AudioDevice selectedDevice;

    private RTCAudioManager(Context context, Runnable onStateChange) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.onStateChange = onStateChange;
    }

    public static RTCAudioManager create(Context context, Runnable onStateChange) {
        return new RTCAudioManager(context, onStateChange);
    }

    /**
     * Saves the current audio settings and switches to communication mode on the default device.
     */
    public void init() {
        if (initialized || audioManager == null) {
            return;
        }
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        initialized = true;
        setAudioDevice(defaultAudioDevice);
    }

    public void setAudioDevice(AudioDevice device) {
        if (audioManager == null) {
            return;
        }
        selectedDevice = device;
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (onStateChange != null) {
            onStateChange.run();
        }
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedDevice;
    }

    /**
     * Restores the settings saved by init.
     */
    public void close() {
        if (!initialized) {
            return;
        }
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        initialized = false;
    }
}
