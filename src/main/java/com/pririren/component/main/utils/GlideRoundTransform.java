/*
 * A Glide bitmap transformation that rounds corners with a radius turned from dp into pixels once,
 * using the system display density. equals, hashCode and updateDiskCacheKey all build on the class
 * id plus that pixel radius, so Glide's caches treat two instances with the same radius as one
 * transformation.
 */
package com.pririren.component.main.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Rounds an image's corners by the given number of dp. */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.pririren.component.main.utils.GlideRoundTransform";
    private final int radius;

    public GlideRoundTransform(int dp) {
        // Example: 3 dp at density 2.75 gives 8.25, which the cast cuts to 8 px.
        radius = (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
