/*
 * Holds camera and face-capture tuning values that Gson fills from snake_case JSON keys. Every
 * setting, including the thresholds and the scale factor, is stored as a string. Code that uses
 * them as numbers must parse them, and must handle null when a key is absent from the payload.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 相机配置信息
 */
public class FaceSettings {
    /**
     * 是否允许调用相机，1允许调用系统相机 0不允许调用系统相机
     */
    @SerializedName("allow_camera")
    private String allowCamera;


    /**
     * 人脸抓拍，清晰度值因子
     */
    @SerializedName("blur_threshold")
    private String blurThreshold;


    /**
     * 人脸抓拍，归一化人脸质量值
     */
    @SerializedName("facequality_threshold")
    private String facequalityThreshold;

    /**
     * 在屏幕中人脸框的缩放比例（数字越大框越大）
     */
    @SerializedName("face_rectangle_scale")
    private String faceRectangleScale;

    /**
     * 头部姿态的角度数
     */
    @SerializedName("headpose_threshold")
    private String headposeThreshold;

    /**
     * Read from facequality_threshold; the Java name keeps the key's run-together spelling.
     */
    public String getFacequalityThreshold() {
        return facequalityThreshold;
    }

    public void setFacequalityThreshold(String facequalityThreshold) {
        this.facequalityThreshold = facequalityThreshold;
    }

    public String getBlurThreshold() {
        return blurThreshold;
    }

    public void setBlurThreshold(String blurThreshold) {
        this.blurThreshold = blurThreshold;
    }

    /**
     * Returned as the raw string from allow_camera, with no conversion to a boolean.
     */
    public String getAllowCamera() {
        return allowCamera;
    }

    public void setAllowCamera(String allowCamera) {
        this.allowCamera = allowCamera;
    }

    /**
     * Backed by face_rectangle_scale; parse it before using it to size the on-screen box.
     */
    public String getFaceRectangleScale() {
        return faceRectangleScale;
    }

    public void setFaceRectangleScale(String faceRectangleScale) {
        this.faceRectangleScale = faceRectangleScale;
    }

    public String getHeadposeThreshold() {
        return headposeThreshold;
    }

    public void setHeadposeThreshold(String headposeThreshold) {
        this.headposeThreshold = headposeThreshold;
    }
}
