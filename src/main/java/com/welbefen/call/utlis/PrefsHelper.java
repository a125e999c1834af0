/*
 * Wraps one private preferences file, opened through the application context, with typed getters
 * and setters. Missing keys read as false, 0 or null.
 */
package com.welbefen.call.utlis;

import android.content.Context;
import android.content.SharedPreferences;

/** The call module's flags (isCallIn, isSetup, ...) in its own preferences. */
public class PrefsHelper {
    private static final String NAME = "ajb_doorbell";
    private final SharedPreferences sp;

    public PrefsHelper(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putBoolean(String key, boolean value) {
        // apply() writes to disk in the background, and a getter called right after already sees
        // the new value in memory.
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }
}
