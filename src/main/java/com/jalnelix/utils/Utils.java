/*
 * Gives JSON reads and writes that turn a null object, a missing key or bad input into null, 0 or
 * a default instead of an exception. It also supplies number parsing with fallbacks and the SSID
 * quoting that the Wi-Fi checks compare by. getConfigString reads manifest meta-data through
 * PackageManager. sendBroadcast pins an implicit intent to this package before sending it.
 */
package com.jalnelix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers of the SDK: lenient JSON access, number parsing, manifest config and broadcasts.
 */
public class Utils {

    /**
     * Null text, empty text and malformed JSON all give null, so callers cannot tell them apart.
     */
    public static JSONObject toJSON(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    public static Object getObject(JSONObject object, String key) {
        // opt gives null for a missing key, and a null object also gives null.
        return object == null ? null : object.opt(key);
    }

    public static JSONObject getJSONObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        return object == null ? null : object.optJSONArray(key);
    }

    public static String getString(JSONObject object, String key) {
        // isNull is true for both a missing key and a JSON null, so either one returns null here.
        if (object == null || object.isNull(key)) {
            return null;
        }
        // Values that are not strings come back as text; for example, the number 12 gives "12".
        return object.optString(key, null);
    }

    public static String getJsonString(JSONObject object, String key) {
        return getString(object, key);
    }

    public static int getJsonInt(JSONObject object, String key) {
        return getInt(object, key);
    }

    public static int getInt(JSONObject object, String key) {
        // A null object, a missing key or an unreadable value gives 0. A number string such as "7"
        // gives 7, and 7.9 is cut to 7.
        return object == null ? 0 : object.optInt(key, 0);
    }

    public static double getDouble(JSONObject object, String key) {
        // A null object or unreadable value falls back to 0, as getInt does.
        return object == null ? 0 : object.optDouble(key, 0);
    }

    public static void putJsonValue(JSONObject object, String key, Object value) {
        // Writes nothing when the object or key is null. A JSONException from put, such as for a
        // NaN or infinite number, is printed and dropped.
        if (object == null || key == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static double asDouble(Object value, double defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Any object is read through its trimmed text form, so " 3.5 " gives 3.5 and "abc"
            // gives the default.
            return Double.parseDouble(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static float asFloat(Object value, float defaultValue) {
        // Narrows the double result; a value beyond the float range becomes infinity.
        return (float) asDouble(value, defaultValue);
    }

    public static int asInt(Object value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            // Only whole-number text parses. "3.5" or a number outside the int range falls back to
            // the default, which asDouble would not do.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static String dateFormat(long time, String pattern) {
        // Builds a new formatter on each call, so no formatter is shared between calls. The time
        // is in milliseconds since the epoch and is shown in the default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * Wraps an SSID in quotes, as WifiInfo.getSSID reports it.
     */
    public static String convertToQuotedString(String text) {
        // Null or empty text becomes an empty string rather than a pair of quotes.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        final int lastPos = text.length() - 1;
        // lastPos > 0 requires at least two characters, so a lone " is not treated as already
        // quoted and gets wrapped.
        if (lastPos > 0 && (text.charAt(0) == '"' && text.charAt(lastPos) == '"')) {
            return text;
        }
        return "\"" + text + "\"";
    }

    /**
     * Reads a string meta-data entry of the application's manifest; null when absent.
     */
    public static String getConfigString(Context context, String key) {
        try {
            // GET_META_DATA is needed for metaData to be filled in.
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return null;
            }
            Object value = metaData.get(key);
            // Entries that are not strings, such as an integer 5, come back as text, here "5".
            return value == null ? null : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Sends the broadcast within this app only.
     */
    public static void sendBroadcast(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        // An explicit component already picks the receiver, so the package is only set when there
        // is none. This keeps implicit broadcasts to receivers in this app's package.
        if (intent.getComponent() == null) {
            intent.setPackage(context.getPackageName());
        }
        context.sendBroadcast(intent);
    }
}
