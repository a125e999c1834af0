/*
 * Holds a list of notice entries. Each entry has manager, title, createTime, avatar and noticeId
 * strings and an int type. The list and every string are null until set, and type reads 0 until
 * set.
 */
package com.bradedex.community.bean;

import java.util.List;

public class BrokeNoticeListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String manager;
        private String title;
        /**
         * Kept as a String, so sorting by it compares text rather than dates unless the caller
         * parses it first.
         */
        private String createTime;
        /**
         * Defaults to 0, so an entry whose type was never set cannot be told apart from one set to
         * 0.
         */
        private int type;
        private String avatar;
        /**
         * A String id, so ids must be compared with equals, not ==.
         */
        private String noticeId;

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }
}
