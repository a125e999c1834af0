/*
 * Reports whether camera 0 can be opened, treating any exception from opening or orienting it as
 * no access, and releases the camera again whenever it was opened.
 */
package com.bradedex.community.utils;

import android.hardware.Camera;

/**
 * Description：检测是否有相机权限
 */
public class CameraUtil {

    public static boolean checkCameraPermission() {
        Camera camera = null;
        boolean canUse = true;

        try {
            camera = Camera.open(0);
            camera.setDisplayOrientation(90);
        } catch (Exception e) {
            canUse = false;
        }

        if (camera != null) {
            camera.release();
        }

        return canUse;
    }

}
