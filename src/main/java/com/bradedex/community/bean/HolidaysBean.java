/*
 * Holds check and join flags, an H5 URL and an int status. The booleans use is-prefixed getters.
 */
package com.bradedex.community.bean;

public class HolidaysBean {
    private boolean checkStatus;
    private String h5Url;
    private boolean joinStatus;
    /**
     * A primitive int, so an unset status reads as 0, just as the unset booleans read as false.
     */
    private int status;

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public boolean isJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(boolean joinStatus) {
        this.joinStatus = joinStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
