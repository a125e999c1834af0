/*
 * Holds a String array of image entries and one video string.
 */
package com.bradedex.community.bean.serviceSupervise;

public class UploadedMediaBean {
    /**
     * The array itself is stored and returned, so edits made through either reference are shared.
     * It is null until set.
     */
    private String[] imgs;
    private String video;

    public String[] getImgs() {
        return imgs;
    }

    public void setImgs(String[] imgs) {
        this.imgs = imgs;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
