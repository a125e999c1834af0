package com.taldera.calling.mobile;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/** Base of the phone-side call screens: the context and the speaker routing of the call. */
public abstract class CloudTalkNewBaseActivity extends Activity {
    protected Context mContext;

    private AudioManager audio() {
        return (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /** The ringtone plays through the loudspeaker. */
    protected void openSpeakerOnForRingtone() {
        AudioManager am = audio();
        if (am != null) {
            am.setMode(AudioManager.MODE_RINGTONE);
            am.setSpeakerphoneOn(true);
        }
    }

    /** The answered call goes to the earpiece. */
    protected void closeSpeakerOn() {
        AudioManager am = audio();
        if (am != null) {
            am.setMode(AudioManager.MODE_IN_COMMUNICATION);
            am.setSpeakerphoneOn(false);
        }
    }
}
