/*
 * Converts between JSON text and Java objects, using Gson for mapping and org.json for some
 * parsing and key lookup. The methods fail in different ways. parseObject and parseArray(String,
 * Class) log the error and return null. parseArray1 returns an empty or partly filled list,
 * json2List returns an empty list for text that is not an object, and parseArray(String, Type),
 * parseToListMaps and toJSONString let Gson's exceptions reach the caller. Every call makes its
 * own Gson instance, so no state is shared.
 */
package com.bradedex.community.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static <T> T parseObject(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        T result = null;
        try {
            result = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static JSONObject parseObject(String json) {
        JSONObject result = null;
        try {
            result = new JSONObject(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Each element is turned back into text with toString and parsed again by Gson; getJSONObject
     * throws for an element that is not an object, so input like [1,2] makes the whole call return
     * null instead of skipping that element.
     */
    public static <T> List<T> parseArray(String json, Class<T> classOfT) {
        try {
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            JSONArray array = new JSONArray(json);
            int length = array.length();
            List<T> list = new ArrayList<T>(length);
            Gson gson = new Gson();
            for (int i = 0; i < length; i++) {
                list.add(gson.fromJson(array.getJSONObject(i).toString(), classOfT));
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses with Gson's own tree, so elements need not be JSON objects; if element three of five
     * fails to map, the list returned holds the first two.
     */
    public static <T> List<T> parseArray1(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        List<T> result = new ArrayList<T>();
        if (TextUtils.isEmpty(json)) return result;
        try {
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                result.add(gson.fromJson(elem, classOfT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The Type form lets callers pass a generic list type from a TypeToken; the empty ArrayList is
     * replaced by whatever Gson returns, and parse errors are not caught.
     */
    public static <T> List<T> parseArray(String json, Type type) {
        List<T> result = new ArrayList<T>();
        Gson gson = new Gson();
        result = gson.fromJson(json, type);
        return result;
    }

    /**
     * Gson maps untyped JSON numbers to Double here, so {"id":3} yields a map whose id value is
     * 3.0.
     */
    public static List<Map<String, Object>> parseToListMaps(String json) {
        List<Map<String, Object>> list = new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() {
        }.getType());
        return list;
    }

    public static String toJSONString(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * Keeps each value whose key starts with the literal prefix "Lokuser", converted with
     * toString, so a nested object comes back as its JSON text.
     */
    public static ArrayList<String> json2List(String jsonStr) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            JSONObject json = new JSONObject(jsonStr);
            Iterator<?> it = json.keys();

            while (it.hasNext()) {
                String key = it.next().toString();
                if (key.startsWith("Lokuser")) {
                    list.add(json.get(key).toString());
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    public static ArrayList<String> json2List(String jsonStr, String keyStr) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            JSONObject json = new JSONObject(jsonStr);
            Iterator<?> it = json.keys();
            while (it.hasNext()) {
                String key = it.next().toString();
                if (key.startsWith(keyStr)) {
                    list.add(json.get(key).toString());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * getString throws for a missing key, which leads to null, and an empty string value also
     * gives null; a number such as 5 is coerced to "5".
     */
    public static String json2String(String json, String name) {
        if (TextUtils.isEmpty(json) || name == null) return null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String result = jsonObject.getString(name);
            if (result == null || TextUtils.isEmpty(result)) return null;
            return result;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
