/*
 * Stores and reads step-counter settings in one private preferences file. The Java type of the
 * value or of the default picks the typed accessor.
 */
package com.bradedex.community.ui.activity.step;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 计步设置的存取：值的类型由默认值决定。
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "step_share_prefs";

    private final SharedPreferences sp;

    public PreferencesUtils(Context context) {
        // The application context is used, so a kept instance holds no Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void setParam(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        // Types other than String, Integer, Boolean, Float and Long, and null, are not stored;
        // apply still runs with no change.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        // apply writes to disk in the background, and the in-memory value is visible at once.
        editor.apply();
    }

    public Object getParam(String key, Object defaultObject) {
        // Reading a key saved with a different type throws ClassCastException. An unsupported or
        // null default returns null.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
}
