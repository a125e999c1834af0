/*
 * Carries the values of one evaluation request as strings: a name, object, service and system
 * codes, a system identification, a title, an organization id, room number, user name and phone,
 * and an access token. organizationId, roomNumber, userName and userPhone match the getters
 * TappingDetailEntity exposes, so they can be copied across one by one.
 */
package com.bradedex.community.bean.tapping;

public class HttpEvaluateEntity {
    private String name;
    /**
     * The three codes are independent strings; none is derived from or checked against another
     * here.
     */
    private String objectCode;
    private String serviceCode;
    private String systemCode;
    private String systemIdentification;
    private String title;
    /**
     * Same name and type as TappingDetailEntity's field, so
     * setOrganizationId(detail.getOrganizationId()) copies it directly.
     */
    private String organizationId;
    private String roomNumber;
    private String userName;
    private String userPhone;
    /**
     * Stored as plain text in the same object as the user fields and returned unchanged.
     */
    private String accessToken;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectCode() {
        return objectCode;
    }

    public void setObjectCode(String objectCode) {
        this.objectCode = objectCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getSystemIdentification() {
        return systemIdentification;
    }

    public void setSystemIdentification(String systemIdentification) {
        this.systemIdentification = systemIdentification;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
