package com.taldera.calling.device;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/** Plays the call tones of the door-side screen (the device's default tones), one at a time. */
public class AVChatSoundPlayer {

    public enum RingerTypeEnum {
        CONNECTING,
        NO_RESPONSE,
        PEER_BUSY,
        PEER_REJECT,
        RING
    }

    private static AVChatSoundPlayer instance;

    private final Context context;
    private Ringtone ringtone;

    private AVChatSoundPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AVChatSoundPlayer instance(Context context) {
        if (instance == null) {
            instance = new AVChatSoundPlayer(context);
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        int kind = type == RingerTypeEnum.CONNECTING || type == RingerTypeEnum.RING
                ? RingtoneManager.TYPE_RINGTONE : RingtoneManager.TYPE_NOTIFICATION;
        Uri uri = RingtoneManager.getDefaultUri(kind);
        if (uri == null) {
            return;
        }
        ringtone = RingtoneManager.getRingtone(context, uri);
        if (ringtone != null) {
            ringtone.play();
        }
    }

    public synchronized void stop() {
        if (ringtone != null) {
            ringtone.stop();
            ringtone = null;
        }
    }
}
