package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK (not served). There is no push service here: the alias the app sets
 * is only kept in memory (getAlias), and no message is ever delivered.
 */
public class JPushInterface {

    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** The alias set last, or null after deleteAlias. */
    public static String getAlias() {
        return alias;
    }
}
