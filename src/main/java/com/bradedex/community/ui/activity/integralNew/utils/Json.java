/*
 * Converts objects to and from JSON text through one shared Gson instance with default settings.
 */
package com.bradedex.community.ui.activity.integralNew.utils;

import com.google.gson.Gson;

/**
 * JSON 转换工具（Gson）
 */
public class Json {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T toObject(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
