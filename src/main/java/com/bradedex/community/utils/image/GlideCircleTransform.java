/*
 * Glide transformation that crops a bitmap into a circle of the target size. All instances compare
 * equal, hash alike and write the same disk cache key. Glide therefore treats them as one
 * transformation and reuses cached results, and changing ID changes every cache key.
 */
package com.bradedex.community.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 圆形图片
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * Feeds both hashCode and the disk cache key; these must stay in step with equals.
     */
    private static final String ID = "com.bradedex.community.utils.image.GlideCircleTransform";

    public GlideCircleTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
    }
}
