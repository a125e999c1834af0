/*
 * Holds a list of messages, each with a read flag, id, title, content and creation time.
 */
package com.bradedex.community.bean;

import java.util.List;

public class MsgBean {
    private List<MsgBean.ListBean> list;

    public List<MsgBean.ListBean> getList() {
        return list;
    }

    public void setList(List<MsgBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Only isRead and id have setters; title, content and createTime can be read but have no
     * setter, so code outside the class cannot change them through a method.
     */
    public static class ListBean {
        /**
         * A string, not a boolean, so a caller must compare its text to decide whether the message
         * was read.
         */
        private String isRead;
        private String id;
        private String title;
        private String content;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
