package com.valsaza.voip.mediaengine;

public interface VideoEngine {
    int GetCameraOrientation(int cameraIndex);
}
