/*
 * Glide transformation that center-crops to the target size, then repaints the crop through a path
 * that rounds only the chosen corner and insets every edge by margin. Radius, margin and corner
 * type together form the equality, hash and disk-cache key.
 */
package com.bradedex.community.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 只把指定的一个角切成圆角（radius px，margin px 内缩）
 */
public class GlideCustomCornerTransform extends BitmapTransformation {

    public enum CornerType {
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public GlideCustomCornerTransform(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps each source pixel to the same coordinates, so the margin trims the edges
        // rather than shrinking the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float[] radii = new float[8];
        // addRoundRect takes four x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the enum order is remapped: TOP_LEFT to 0, TOP_RIGHT to 2, BOTTOM_LEFT
        // to 6, BOTTOM_RIGHT to 4. A null cornerType throws here.
        int index = cornerType.ordinal() == 0 ? 0 : cornerType.ordinal() == 1 ? 2 : cornerType.ordinal() == 2 ? 6 : 4;
        radii[index] = radius;
        radii[index + 1] = radius;
        Path path = new Path();
        // Example: a 200x100 crop with margin 4 draws the rect from (4,4) to (196,96), and the
        // other three corners stay square.
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCustomCornerTransform)) {
            return false;
        }
        GlideCustomCornerTransform other = (GlideCustomCornerTransform) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    private String key() {
        // For example, radius 10, margin 2 and BOTTOM_LEFT give
        // GlideCustomCornerTransform10_2_BOTTOM_LEFT.
        return "GlideCustomCornerTransform" + radius + "_" + margin + "_" + cornerType;
    }
}
