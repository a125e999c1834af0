package com.bradedex.community.bean;

public class PropertyBean {

    public static class ListBean {
        private String content;
        private String keepId;
        private String createTime;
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
