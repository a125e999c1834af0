/*
 * Reports whether the device's location setting is on, returning false for a null context. From
 * KitKat on it reads the system location mode, and before that it reads the list of allowed
 * providers.
 */
package com.bradedex.community.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 检查及获取当前系统的位置模式
 */

public class LocationServiceUtils {
    public static boolean checkLocationEnable(Context context) {
        if (context != null) {
            boolean locationEnable = false;
            // If reading LOCATION_MODE throws, for example when the setting is absent, the
            // exception is logged and locationEnable stays false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int locationMode = 0;
                try {
                    /**
                     * If the setting exists but it is set to Off then locationMode will be
                     * Settings.Secure.LOCATION_MODE_OFF.
                     */
                    locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                    if (locationMode != Settings.Secure.LOCATION_MODE_OFF) {
                        locationEnable = true;
                    } else {
                        locationEnable = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A value such as "gps,network" counts as enabled; null or a whitespace-only
                // string counts as off.
                String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                if (locationProviders != null && !TextUtils.isEmpty(locationProviders.trim())) {
                    // any allowed provider means location is on
                    locationEnable = true;
                } else {
                    locationEnable = false;
                }
            }
            return locationEnable;
        }
        return false;
    }
}
