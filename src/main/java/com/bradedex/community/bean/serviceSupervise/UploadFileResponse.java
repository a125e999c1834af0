/*
 * Holds an upload reply with a url string and an images string. images is a single String, not a
 * list.
 */
package com.bradedex.community.bean.serviceSupervise;

public class UploadFileResponse {
    private String url;
    private String images;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
