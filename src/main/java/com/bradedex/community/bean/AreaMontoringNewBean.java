/*
 * Describes one camera entry with an id, a monitor URL, a camera name and a device status, all
 * private Strings behind plain getters and setters.
 */
package com.bradedex.community.bean;

public class AreaMontoringNewBean {
    private String id;
    private String monitorUrl;
    private String cameraName;
    /**
     * devStatus is a String, so any status check compares text rather than numbers.
     */
    private String devStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public void setMonitorUrl(String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public String getDevStatus() {
        return devStatus;
    }

    public void setDevStatus(String devStatus) {
        this.devStatus = devStatus;
    }

}
