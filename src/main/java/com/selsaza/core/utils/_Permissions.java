/*
 * Checks runtime permissions and reports either all granted or the refused subset through
 * PermissionRequest. If every permission is already held, allowPermission fires at once with the
 * whole array. Otherwise the full array, not just the denied names, goes to
 * _Activitys.requestPermissionsResult with a callback that sorts the results.
 */
package com.selsaza.core.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限请求：已全部授权直接回调 allowPermission，否则请求后按结果回调。
 * Activity 需把 onRequestPermissionsResult 转给 _Activitys。
 */
public class _Permissions {

    public interface PermissionRequest {
        void allowPermission(String... permission);

        void notAllowedPermission(String... permission);
    }

    public static void _requestPermission(Activity activity, String[] permissions, final PermissionRequest request) {
        if (denied(activity, permissions).isEmpty()) {
            request.allowPermission(permissions);
            return;
        }
        _Activitys.requestPermissionsResult(activity, permissions, new ActivityCompat.OnRequestPermissionsResultCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
                List<String> refused = new ArrayList<>();
                for (int i = 0; i < perms.length; i++) {
                    // A permission counts as refused when its result is not GRANTED or when
                    // grantResults has no entry for it.
                    if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        refused.add(perms[i]);
                    }
                }
                if (refused.isEmpty()) {
                    // allowPermission gets the perms array from the result, while
                    // notAllowedPermission gets only the refused names.
                    request.allowPermission(perms);
                } else {
                    request.notAllowedPermission(refused.toArray(new String[0]));
                }
            }
        });
    }

    /**
     * Collects permissions not currently granted; an empty list means no request is needed.
     */
    private static List<String> denied(Activity activity, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }
}
