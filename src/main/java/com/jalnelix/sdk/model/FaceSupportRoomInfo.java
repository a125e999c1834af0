/*
 * Describes, for one room, whether face or portrait upload is supported and on what terms, as
 * returned in JSON and mapped by Gson. Location identifiers (room, building, unit, department),
 * display and action fields, and payment fields (pay flag, free days, monthly price, validity
 * periods) sit side by side as strings. The class does no parsing or checking: each getter returns
 * whatever the payload held, or null for a missing key, and each setter overwrites one field.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 是否支持用户上传头像数据
 * 适用于 room_number_id 模式
 */
public class FaceSupportRoomInfo {
    /**
     * 是否支持上传面部或者人像
     */
    @SerializedName("face_auth")
    private String faceAuth;

    /**
     * 面板显示文字
     */
    @SerializedName("location")
    private String location;

    /**
     * 区分调用类型 -- 关键字 auth_type
     */
    @SerializedName("auth_type")
    private String authType;

    /**
     * 房间ID -- 关键字 room_number_id
     */
    @SerializedName("room_number_id")
    private String roomId;

    /**
     * 楼栋ID -- 关键字 building_id
     */
    @SerializedName("building_id")
    private String buildingId;

    /**
     * 单元 id -- 关键字 unit_id
     */
    @SerializedName("unit_id")
    private String unitId;

    /**
     * 部门id -- 关键字 dep_id
     */
    @SerializedName("dep_id")
    private String depId;

    /**
     * 部门名称 -- 关键字 dep_name
     */
    @SerializedName("dep_name")
    private String depName;

    /**
     * 数据状态
     */
    @SerializedName("status")
    private String status;

    /**
     * 按钮事件
     */
    @SerializedName("button_action")
    private String buttonAction;

    /**
     * 是否付费，1付费，0免费
     */
    @SerializedName("is_face_pay")
    private String isFacePay;

    /**
     * APP授权有效期
     */
    @SerializedName("app_auth_from_to")
    private String appAuthValidity;

    /**
     * 人脸付费有效期
     */
    @SerializedName("face_paid_from_to")
    private String faceAuthValidity;

    /**
     * 免费天数
     */
    @SerializedName("free_days")
    private String freeDays;

    /**
     * 每月单价
     */
    @SerializedName("price_per_month")
    private String pricePerMonth;

    public String getDepName() {
        return depName;
    }

    public void setDepName(String depName) {
        this.depName = depName;
    }

    /**
     * Backed by dep_id; dep_name arrives separately and is not checked against it.
     */
    public String getDepId() {
        return depId;
    }

    public void setDepId(String depId) {
        this.depId = depId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    /**
     * Returns the value of the room_number_id key; the Java name is shortened but the annotation
     * pins the key, so renaming the field does not affect deserialization.
     */
    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Backed by auth_type; the string is passed through as sent.
     */
    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getFaceAuth() {
        return faceAuth;
    }

    public void setFaceAuth(String faceAuth) {
        this.faceAuth = faceAuth;
    }

    /**
     * Holds app_auth_from_to as a single string; any split into start and end is left to the
     * caller.
     */
    public String getAppAuthValidity() {
        return appAuthValidity;
    }

    public void setAppAuthValidity(String appAuthValidity) {
        this.appAuthValidity = appAuthValidity;
    }

    /**
     * Backed by face_paid_from_to, although the getter calls it an auth validity.
     */
    public String getFaceAuthValidity() {
        return faceAuthValidity;
    }

    public void setFaceAuthValidity(String faceAuthValidity) {
        this.faceAuthValidity = faceAuthValidity;
    }

    /**
     * Uses the same is_face_pay key as FaceUploadResult, and both classes keep it as a string
     * flag.
     */
    public String getIsFacePay() {
        return isFacePay;
    }

    public void setIsFacePay(String isFacePay) {
        this.isFacePay = isFacePay;
    }

    public String getFreeDays() {
        return freeDays;
    }

    public void setFreeDays(String freeDays) {
        this.freeDays = freeDays;
    }

    /**
     * Monthly price as text; parse it before doing arithmetic such as multiplying by a month
     * count.
     */
    public String getPricePerMonth() {
        return pricePerMonth;
    }

    public void setPricePerMonth(String pricePerMonth) {
        this.pricePerMonth = pricePerMonth;
    }

    /**
     * Backed by button_action and returned unchanged.
     */
    public String getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
