/* Stand-in for the Tuya home SDK (not served). Scene beans and rules are built locally, as the SDK builds them. */
package com.tuya.smart.android.base.utils;
import java.util.HashMap;
import java.util.Map;
/** Kept in memory for the process. */
public class PreferencesUtil {
    private static final Map<String, Object> VALUES = new HashMap<>();
    public static void set(String key, Object value) { VALUES.put(key, value); }
    public static String getString(String key) { Object v = VALUES.get(key); return v == null ? null : String.valueOf(v); }
    public static long getLong(String key) { Object v = VALUES.get(key); return v instanceof Number ? ((Number) v).longValue() : 0L; }
}
