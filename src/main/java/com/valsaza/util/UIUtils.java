package com.valsaza.util;

import android.hardware.Camera;

public class UIUtils {

    /**
     * True when the device has a front camera, which is then the one to use.
     */
    public static boolean checkCameraAndChoiceBetter() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return true;
            }
        }
        return false;
    }
}
