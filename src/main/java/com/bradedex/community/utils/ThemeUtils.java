/*
 * Builds Glide RequestOptions, either bare or with a placeholder and an error drawable resource.
 * Each call returns a new object, so one caller's changes never reach another.
 */
package com.bradedex.community.utils;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载的占位图与失败图
 */
public class ThemeUtils {

    public static RequestOptions options() {
        return new RequestOptions();
    }

    public static RequestOptions options(int placeholder, int error) {
        return new RequestOptions().placeholder(placeholder).error(error);
    }

    public static RequestOptions options(Context context, int placeholder, int error) {
        return options(placeholder, error);
    }
}
