/*
 * Lists property entries; each ListBean holds content, a keep id, a creation time and an int
 * status.
 */
package com.bradedex.community.bean;

import java.util.List;

public class PropertyBean {

    /**
     * The class declares a getter but no setter for this list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String content;
        private String keepId;
        private String createTime;
        /**
         * A primitive int, so an unset status reads 0 and cannot be told apart from a real 0.
         */
        private int status;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getKeepId() {
            return keepId;
        }

        public void setKeepId(String keepId) {
            this.keepId = keepId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
