/*
 * Describes one audio or video item: whether it is video, a duration, content text and a flag for
 * hiding deletion. All four are passed to the constructor and can be changed later through
 * setters.
 */
package com.bradedex.community.bean;

public class ReportAudioBean {
    /**
     * Public unlike the other fields, so it can be read directly as well as through isVideo.
     */
    public boolean video;
    private double time;
    private String content;
    private boolean isHideDelete;

    public ReportAudioBean(boolean video, double time, String content, boolean isHideDelete) {
        this.video=video;
        this.time = time;
        this.content = content;
        this.isHideDelete = isHideDelete;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isHideDelete() {
        return isHideDelete;
    }

    public void setHideDelete(boolean hideDelete) {
        isHideDelete = hideDelete;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
