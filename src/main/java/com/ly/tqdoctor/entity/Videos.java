/*
 * Holds the intro-video reply, where data.content lists the videos and only each url is read.
 * These classes are not Serializable.
 */
package com.ly.tqdoctor.entity;

import java.util.List;

/**
 * Reply of the intro-video request.
 */
public class Videos {

    private String code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }
    }

    public static class ContentBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
