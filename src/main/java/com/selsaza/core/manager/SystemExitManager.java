/*
 * Hands out request codes for permission requests and startActivityForResult, and stores each
 * listener under its code in a static SparseArray. When the activity forwards the result, the
 * listener is looked up, removed and called once. Results whose code has no listener are ignored.
 * Codes repeat after a fixed window, so a listener still waiting when its code comes round again
 * is replaced by the newer request.
 */
package com.selsaza.core.manager;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.util.SparseArray;

/**
 * 权限请求与 startActivityForResult 的结果分发：按请求码记住监听，结果回来时交给它并移除。
 * Activity 需要把 onRequestPermissionsResult / onActivityResult 转给这里（见 _Activitys）。
 */
public class SystemExitManager {

    private static final int BASE_CODE = 0x3A00;
    private static int nextCode = BASE_CODE;
    /**
     * These maps are static and shared by all activities. Only newCode is synchronized.
     */
    private static final SparseArray<ActivityCompat.OnRequestPermissionsResultCallback> permissionListeners = new SparseArray<>();
    private static final SparseArray<PreferenceManager.OnActivityResultListener> resultListeners = new SparseArray<>();

    private static synchronized int newCode() {
        // Example: the first call gives 0x3A01, and the calls after it count up to 0x3AFF. The
        // next call then gives 0x3A00. From then on, codes repeat every 256 requests and always
        // stay between 0x3A00 and 0x3AFF.
        nextCode = nextCode >= BASE_CODE + 0xff ? BASE_CODE : nextCode + 1;
        return nextCode;
    }

    public static void requestPermissionsResult(Activity activity, String[] permissions,
                                                ActivityCompat.OnRequestPermissionsResultCallback listener) {
        int code = newCode();
        permissionListeners.put(code, listener);
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        ActivityCompat.OnRequestPermissionsResultCallback listener = permissionListeners.get(requestCode);
        if (listener != null) {
            // The listener is removed before it is called, so each registration fires at most
            // once.
            permissionListeners.remove(requestCode);
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, PreferenceManager.OnActivityResultListener listener) {
        int code = newCode();
        resultListeners.put(code, listener);
        activity.startActivityForResult(intent, code);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PreferenceManager.OnActivityResultListener listener = resultListeners.get(requestCode);
        if (listener != null) {
            resultListeners.remove(requestCode);
            listener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
