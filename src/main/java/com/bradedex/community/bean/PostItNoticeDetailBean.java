/*
 * Wraps one notice detail in a nested Data object, so callers call getData() before reaching the
 * title, creation time, id or HTML content. If data was never set, getData() returns null and any
 * chained call throws NullPointerException.
 */
package com.bradedex.community.bean;

public class PostItNoticeDetailBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String title;
        private String createTime;
        private String noticeId;
        /**
         * Stored as raw markup text; nothing here escapes or renders it.
         */
        private String contentHtml;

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

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

        public String getContentHtml() {
            return contentHtml;
        }

        public void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }
    }
}
