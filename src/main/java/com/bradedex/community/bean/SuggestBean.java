/*
 * Holds a list of suggestion items as plain strings with getters and setters. Each item has a
 * nickname, a creation time, content, reply content and an avatar.
 */
package com.bradedex.community.bean;

import java.util.List;

public class SuggestBean {
    /**
     * Null until setList is called. getList returns the same list object that was set, so changes
     * made through either reference are shared.
     */
    private List<ItemBean> list;

    public List<ItemBean> getList() {
        return list;
    }

    public void setList(List<ItemBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so items can be created without an outer SuggestBean; every field starts
     * null.
     */
    public static class ItemBean {
        private String nickname;
        private String createTime;
        private String content;
        /**
         * Independent of content; nothing here links or checks the two.
         */
        private String replyContent;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
