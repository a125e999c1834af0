package com.bradedex.base.library.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON 解析
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    //JSON 对象转 bean
    public static <T> T parseFromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    //JSON 数组转 bean 列表
    public static <T> List<T> parseFromJsons(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (JsonElement element : new JsonParser().parse(json).getAsJsonArray()) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }
}
