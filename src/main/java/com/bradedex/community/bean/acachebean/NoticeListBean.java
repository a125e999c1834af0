/*
 * Holds a list of notices, each with a type, creation time, title, content and id as strings. Both
 * levels are Serializable, so a list and its entries serialize together.
 */
package com.bradedex.community.bean.acachebean;

import java.util.List;
import java.io.Serializable;

public class NoticeListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String noticeType;
        private String createTime;
        private String title;
        private String content;
        private String noticeId;

        /**
         * Needed alongside the four-argument constructor, because declaring that one removes the
         * implicit no-argument constructor.
         */
        public ListBean() {
        }

        /**
         * The argument order is content, createTime, title, noticeType, which differs from the
         * field order. Since all four are strings, swapping two arguments still compiles. noticeId
         * is not set here and stays null.
         */
        public ListBean(String content, String createTime, String title, String noticeType) {
            this.content = content;
            this.createTime = createTime;
            this.title = title;
            this.noticeType = noticeType;
        }

        public String getNoticeType() {
            return noticeType;
        }

        public void setNoticeType(String noticeType) {
            this.noticeType = noticeType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }
    }
}
