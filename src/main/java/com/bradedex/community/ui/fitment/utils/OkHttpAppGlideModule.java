/*
 * Registers an OkHttp-based loader with Glide, so images addressed by GlideUrl are fetched as
 * InputStreams through OkHttp instead of Glide's default HTTP stack.
 */
package com.bradedex.community.ui.fitment.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 *  使用OkHttp加载图片
 */
@GlideModule
public class OkHttpAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // One client is built per registration and shared by every URL load that the factory
        // creates.
        OkHttpClient okHttpClient = new OkHttpClient();

        // 第一个参数 指定Glide加载的接口类型
        // InputStream.class，返回的数据流都是InputStream类型
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));
    }
}
