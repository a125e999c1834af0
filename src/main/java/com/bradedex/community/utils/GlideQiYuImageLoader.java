/*
 * Implements UnicornImageLoader with Glide: loadImageSync always returns null, and loadImage
 * fetches a Bitmap asynchronously and hands it, or a failure, to the SDK's listener.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * 七鱼客服的图片加载：用 Glide 加载成 Bitmap
 */
public class GlideQiYuImageLoader implements UnicornImageLoader {

    private final Context context;

    public GlideQiYuImageLoader(Context context) {
        // Keeps only the application context, so each Glide request is tied to the application
        // rather than to a screen that may be destroyed.
        this.context = context.getApplicationContext();
    }

    //同步取内存缓存中的图片，没有时返回 null（由 SDK 再调 loadImage）
    @Nullable
    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // A non-positive width or height switches both to Integer.MIN_VALUE, which is Glide's
        // SIZE_ORIGINAL, so the image loads at full size. CustomTarget would reject other
        // non-positive sizes.
        if (width <= 0 || height <= 0) {
            width = height = Integer.MIN_VALUE;
        }
        Glide.with(context).asBitmap().load(uri).into(new CustomTarget<Bitmap>(width, height) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    // The failure carries no cause; null is passed instead.
                    listener.onLoadFailed(null);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
