package com.bradedex.lock.utils;

import android.graphics.Bitmap;

public class AppUtil {

    /**
     * Largest side of a scaled avatar, in pixels.
     */
    static final int AVATAR_SIZE = 200;

    /**
     * Scales the bitmap down so its larger side is at most AVATAR_SIZE, keeping its aspect ratio.
     * A smaller bitmap, or null, is returned as it is.
     */
    public static Bitmap createScaledBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int max = Math.max(width, height);
        if (max <= AVATAR_SIZE) {
            return bitmap;
        }
        float scale = (float) AVATAR_SIZE / max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                Math.max(1, Math.round(height * scale)), true);
    }
}
