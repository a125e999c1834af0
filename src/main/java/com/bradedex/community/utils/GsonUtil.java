/*
 * One shared Gson instance serves both directions; Gson is thread-safe, and malformed JSON makes
 * GsonToBean throw.
 */
package com.bradedex.community.utils;

import com.google.gson.Gson;

public class GsonUtil {

    private static final Gson gson = new Gson();

    //对象转 JSON 字符串
    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    //JSON 字符串转对象
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
