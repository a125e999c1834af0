/*
 * Describes one video: url, title, cover, a synopsis url with start and end strings, a play count,
 * an id, and userHead and userNick strings. It is Serializable, so it can be passed whole through
 * Java serialization.
 */
package com.bradedex.community.bean.video;

import java.io.Serializable;

public class LearnVideoBean implements Serializable {
    private String videoUrl;
    private String title;
    private String cover;
    private String synopsisUrl;
    /**
     * synopsisStart and synopsisEnd are strings, so no order between them is checked here.
     */
    private String synopsisStart;
    private String synopsisEnd;
    /**
     * A count kept as text, so "100" compared as a string sorts before "99".
     */
    private String playNum;
    private String id;
    private String userHead;
    private String userNick;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSynopsisUrl() {
        return synopsisUrl;
    }

    public void setSynopsisUrl(String synopsisUrl) {
        this.synopsisUrl = synopsisUrl;
    }

    public String getSynopsisStart() {
        return synopsisStart;
    }

    public void setSynopsisStart(String synopsisStart) {
        this.synopsisStart = synopsisStart;
    }

    public String getSynopsisEnd() {
        return synopsisEnd;
    }

    public void setSynopsisEnd(String synopsisEnd) {
        this.synopsisEnd = synopsisEnd;
    }

    public String getPlayNum() {
        return playNum;
    }

    public void setPlayNum(String playNum) {
        this.playNum = playNum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }
}
