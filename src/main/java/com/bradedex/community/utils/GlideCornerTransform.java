/*
 * Glide transformation that center-crops to the requested size, then rounds all four corners by a
 * fixed pixel radius. equals, hashCode and updateDiskCacheKey all derive from the radius alone, so
 * Glide treats instances with the same radius as one cache entry.
 */
package com.bradedex.community.utils;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 居中裁剪后四角圆角（px）
 */
public class GlideCornerTransform extends BitmapTransformation {

    private final int radius;

    public GlideCornerTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the final output edges rather than on the
        // source bitmap.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCornerTransform && ((GlideCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Uses the same text as the disk key, for example GlideCornerTransform12 for radius 12,
        // which keeps it consistent with equals.
        return ("GlideCornerTransform" + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("GlideCornerTransform" + radius).getBytes(Charset.forName("UTF-8")));
    }
}
