/*
 * Holds a login result: an access token plus isHouse and status values, all kept as private
 * Strings.
 */
package com.bradedex.community.bean;

public class LoginNewBean {
    /**
     * accessToken : 编码值
     */

    private String accessToken;
    /**
     * isHouse is a String here, so checking it means comparing text rather than testing a boolean.
     */
    private String isHouse;
    private String status;

    public String getIsHouse() {
        return isHouse;
    }

    public void setIsHouse(String isHouse) {
        this.isHouse = isHouse;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
