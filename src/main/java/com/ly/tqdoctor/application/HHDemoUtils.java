/*
 * Speaks text through one shared TextToSpeech engine, created on the first call with the
 * application context. That first call speaks only after setup reports success, and the language
 * is set to Chinese at that point. Later calls speak at once, and QUEUE_FLUSH drops anything still
 * queued.
 */
package com.ly.tqdoctor.application;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Spoken notices of the doctor module (text to speech).
 */
public class HHDemoUtils {

    private static TextToSpeech tts;

    public static void notice(Context context, String text) {
        if (tts != null) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tq_notice");
            return;
        }
        tts = new TextToSpeech(context.getApplicationContext(), status -> {
            if (status == TextToSpeech.SUCCESS && tts != null) {
                tts.setLanguage(Locale.CHINESE);
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "tq_notice");
            }
        });
    }
}
