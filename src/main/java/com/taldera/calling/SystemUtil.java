/*
 * Vibration start and stop, plus dp-to-pixel conversion.
 */
package com.taldera.calling;

import android.content.Context;
import android.os.Vibrator;

public class SystemUtil {

    /** Vibrates with the pattern; repeat is the index to loop from, or -1 for once. */
    public static void vibrate(Context context, long[] pattern, int repeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Entries alternate wait and vibrate times in ms; e.g. {0, 500, 1000} with repeat 1
            // vibrates 500 ms, pauses 1000 ms and loops from index 1 until cancelled.
            vibrator.vibrate(pattern, repeat);
        }
    }

    public static void virateCancle(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
