/*
 * Holds string flags from a remote service for special features: visitor photos, face photos, the
 * user's avatar, contact management, app package names and ID cards. No @SerializedName is used
 * here, so under reflective mapping with default naming the snake_case field names themselves are
 * the keys.
 */
package com.jalnelix.sdk.model;

/**
 * 远程服务 是否开启特殊功能
 */

public class RemoteDirector {
    private String visitor_images;// 访客照片
    private String face_images;// 人脸照片
    private String head_portrait;// 我的头像
    private String contact_management;// 联系人管理
    private String apk_packages;// APP包名
    private String id_cards;// 身份证

    /**
     * Accessors keep the underscore names of the fields, for example getId_cards for id_cards.
     */
    public String getId_cards() {
        return id_cards;
    }

    public void setId_cards(String id_cards) {
        this.id_cards = id_cards;
    }

    /**
     * Returned as one string, with no splitting into separate names.
     */
    public String getApk_packages() {
        return apk_packages;
    }

    public void setApk_packages(String apk_packages) {
        this.apk_packages = apk_packages;
    }

    public String getContact_management() {
        return contact_management;
    }

    public void setContact_management(String contact_management) {
        this.contact_management = contact_management;
    }

    public String getVisitor_images() {
        return visitor_images;
    }

    public void setVisitor_images(String visitor_images) {
        this.visitor_images = visitor_images;
    }

    public String getHead_portrait() {
        return head_portrait;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public String getFace_images() {
        return face_images;
    }

    public void setFace_images(String face_images) {
        this.face_images = face_images;
    }
}
