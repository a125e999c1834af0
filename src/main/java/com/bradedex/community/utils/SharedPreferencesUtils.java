/*
 * Reads and writes app state in one private preferences file: beans are stored as JSON strings
 * through a shared Gson, and plain values are stored directly. Every access goes through prefs
 * with the application context. All writes use apply, so memory updates at once and disk later.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.wallet.ShareProtocolBean;
import com.google.gson.Gson;

/**
 * 本地存储：登录用户、默认房屋、小区等，对象以 JSON 保存。
 */
public class SharedPreferencesUtils {

    /**
     * The file name and key strings are what is stored on disk; renaming any of them makes earlier
     * saved values unreachable.
     */
    public static final String FILE_NAME = "community_data";
    private static final String KEY_USER = "baseUserBean";
    private static final String KEY_HOUSE = "defaultHouseBean";
    private static final String KEY_COMMUNITY = "communityId";
    private static final String KEY_BLUETOOTH = "bluetoothData";
    private static final String KEY_PROTOCOL = "shareProtocolBean";
    private static final String KEY_YSF_USER = "ysfUserId";
    private static final String KEY_INVOICE_NOTICE = "invoiceNotice";
    private static final String KEY_LOGIN_EXPIRE = "loginExpire";

    private static final Gson gson = new Gson();

    //-------------------- 用户 --------------------
    public static void saveBaseUserBean(Context context, BaseUserBean bean) {
        saveObject(context, KEY_USER, bean);
    }

    public static BaseUserBean getBaseUserBean(Context context) {
        // Returns null when nothing is saved or when the stored JSON no longer parses.
        return readObject(context, KEY_USER, BaseUserBean.class);
    }

    public static void clearBaseUserBean(Context context) {
        // Removes only the user record; the house, community and other keys stay.
        prefs(context).edit().remove(KEY_USER).apply();
    }

    public static void saveLoginExpire(Context context, long time) {
        prefs(context).edit().putLong(KEY_LOGIN_EXPIRE, time).apply();
    }

    //-------------------- 房屋与小区 --------------------
    public static void saveDefaultHouse(Context context, DefaultHouseBean bean) {
        saveObject(context, KEY_HOUSE, bean);
    }

    public static DefaultHouseBean getDefaultHouseInfo(Context context) {
        return readObject(context, KEY_HOUSE, DefaultHouseBean.class);
    }

    //保存格式：小区名,小区id
    public static void setCommunityId(Context context, String value) {
        prefs(context).edit().putString(KEY_COMMUNITY, value).apply();
    }

    public static String getCommunityId(Context context) {
        // Returns an empty string, not null, when unset; the bluetooth and ysf user id getters
        // behave the same way.
        return prefs(context).getString(KEY_COMMUNITY, "");
    }

    public static void clearCommunityId(Context context) {
        prefs(context).edit().remove(KEY_COMMUNITY).apply();
    }

    //-------------------- 其他 --------------------
    public static String getBluetoothData(Context context) {
        return prefs(context).getString(KEY_BLUETOOTH, "");
    }

    //门禁蓝牙信息（JSON 数组），主页取得后保存
    public static void setBluetoothData(Context context, String json) {
        prefs(context).edit().putString(KEY_BLUETOOTH, json).apply();
    }

    public static ShareProtocolBean getProtocolBean(Context context) {
        ShareProtocolBean bean = readObject(context, KEY_PROTOCOL, ShareProtocolBean.class);
        // Never returns null: a missing or unreadable record yields a fresh ShareProtocolBean.
        return bean != null ? bean : new ShareProtocolBean();
    }

    public static void saveYsfUserId(Context context, String userId) {
        prefs(context).edit().putString(KEY_YSF_USER, userId).apply();
    }

    public static String getYsfUserId(Context context) {
        return prefs(context).getString(KEY_YSF_USER, "");
    }

    public static void setInvoiceNotice(Context context, boolean read) {
        prefs(context).edit().putBoolean(KEY_INVOICE_NOTICE, read).apply();
    }

    public static boolean getInvoiceNotice(Context context) {
        // Returns false until setInvoiceNotice stores a value.
        return prefs(context).getBoolean(KEY_INVOICE_NOTICE, false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static void saveObject(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        // Saving null removes the key instead of storing anything.
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    private static <T> T readObject(Context context, String key, Class<T> cls) {
        String json = prefs(context).getString(key, null);
        // TextUtils.isEmpty covers both a missing key, read as the null default, and an empty
        // string.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
