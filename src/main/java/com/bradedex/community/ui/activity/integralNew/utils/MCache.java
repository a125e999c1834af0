package com.bradedex.community.ui.activity.integralNew.utils;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据存储类
 * 内存缓存加SharedPreferences数据存储，其它类型的对象以Json形式存取
  */
public class MCache {

	/**
	 * init() must run before any other method, or these fields are null and every call throws.
	 */
	private static SharedPreferences prefer;
	private static Map<Object, Object> dataMap;

	/**
	 * 初始
	 * @param app application
	 */
	public static void init(Application app) {
		dataMap = new HashMap<Object,Object>();
		prefer = app.getSharedPreferences("app_cache", Activity.MODE_PRIVATE);
	}
	/**
	 * 数据写入
	 * @param key
	 * @param obj
	 */
	public static void put(String key, Object obj) {
		put(key, obj, true);
	}

	/**
	 *
	 * @param key
	 * @param obj
	 * @param save 是否存到文件
	 */
	public static void put(String key, Object obj, boolean save) {

		// The memory map is always updated, even for null or save=false. A null put keeps the key
		// present, so reads return null instead of the stored value.
		dataMap.put(key, obj);
		if(save&&obj!=null){
		if (obj instanceof Integer) {
			prefer.edit().putInt(key, (Integer) obj).apply();
		} else if (obj instanceof Long) {
			prefer.edit().putLong(key, (Long) obj).apply();
		} else if (obj instanceof Float) {
			prefer.edit().putFloat(key, (Float) obj).apply();
		} else if (obj instanceof Boolean) {
			prefer.edit().putBoolean(key, (Boolean) obj).apply();
		} else if (obj instanceof String) {
			prefer.edit().putString(key, (String) obj).apply();
		} else {
			// Other types are stored as JSON text; only object() can read them back.
			prefer.edit().putString(key, Json.toJson(obj)).apply();
		}
		}
	}
	/**
	 * 获取数据
	 *
	 * @param key
	 * @return 如果没有这个key返回null
	 */
	public static <T> T object(String key, Class<T> clazz) {
		if (dataMap.containsKey(key)){
			return (T) dataMap.get(key);
		} else {
			// Reads only string entries; a key saved with putInt and similar is not a string in
			// SharedPreferences.
			String masterKey = prefer.getString(key, null);
			if (masterKey != null) {
				Object obj = Json.toObject(masterKey,clazz);
				dataMap.put(key, obj);
				return (T) obj;
			}
			return null;
		}
	}

	/**
	 * 获取String数据
	 *
	 * @param key key
	 * @param defValue 默认值
	 * @return String
	 */
	public static String get(String key, String defValue) {
		// The cached value is cast, so a key put with another type throws ClassCastException. The
		// first default read is cached, so later defaults are ignored.
		if (dataMap.containsKey(key)){
			return (String) dataMap.get(key);
		}
		String value = prefer.getString(key, defValue);
		dataMap.put(key, value);
		return value;
	}

	/**
	 * 获取Boolean数据
	 *
	 * @param key key
	 * @return Boolean
	 */
	public static boolean get(String key, boolean defValue) {
		if (dataMap.containsKey(key)){
			return dataMap.get(key) != null ? (boolean) dataMap.get(key) : defValue;
		}
		boolean value = prefer.getBoolean(key, defValue);
		dataMap.put(key, value);
		return value;
	}

	/**
	 * 获取float型值
	 *
	 * @param key key
	 * @param defValue 默认值
	 * @return float
	 */
	public static float get(String key, float defValue) {
		if (dataMap.containsKey(key)){
			return dataMap.get(key) != null ? (float) dataMap.get(key) : defValue;
		}
		float value = prefer.getFloat(key, defValue);
		dataMap.put(key, value);
		return value;
	}

	/**
	 * 获取int型值
	 *
	 * @param key key
	 * @param defValue 默认值
	 * @return int
	 */
	public static int get(String key, int defValue) {
		if (dataMap.containsKey(key)){
			return dataMap.get(key) != null ? (int) dataMap.get(key) : defValue;
		}
		int value = prefer.getInt(key, defValue);
		dataMap.put(key, value);
		return value;
	}

	/**
	 * 获取long型值
	 *
	 * @param key key
	 * @param defValue 默认值
	 * @return long
	 */
	public static long get(String key, long defValue) {
		if (dataMap.containsKey(key)){
			return dataMap.get(key) != null ? (long) dataMap.get(key) : defValue;
		}
		long value = prefer.getLong(key, defValue);
		dataMap.put(key, value);
		return value;
	}
	/**
	 * 删除内存缓存数据
	 *
	 * @param key key
	 */
	public static void remove(final String key) {
		// Clears memory only; the next get reloads the value from SharedPreferences.
		if (dataMap.containsKey(key)){
			dataMap.remove(key);
		}
	}
	/**
	 * 删除缓存及存储的数据
	 *
	 * @param key key
	 */
	public static void delete(final String key) {
		remove(key);
		prefer.edit().remove(key).apply();
	}
	/**
	 * 删除所有内存缓存数据
	 */
	public static void clean() {
		// SharedPreferences is left intact.
		dataMap.clear();
	}
}
