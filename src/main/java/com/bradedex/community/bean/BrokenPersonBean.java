/*
 * The outer class has no state. Its nested ListBean holds a list of picture URL strings, content,
 * an int status and a createTime string.
 */
package com.bradedex.community.bean;

import java.util.List;

public class BrokenPersonBean {

    public static class ListBean {
        /**
         * Stored by reference, so changes the caller makes to the list after setPicUrl show
         * through getPicUrl; if never set, it is null, not empty.
         */
        private List<String> picUrl;
        private String content;
        /**
         * Reads 0 until setStatus is called.
         */
        private int status;
        private String createTime;

        public List<String> getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(List<String> picUrl) {
            this.picUrl = picUrl;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
