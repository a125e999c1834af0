/*
 * Holds the data part of the AppService.getNewgoldLog reply: an outer object with one list, each
 * entry a ListBean whose values are all kept as strings, so amounts and times reach callers
 * exactly as the server sent them.
 */
package com.bradedex.community.bean.wallet;

import java.util.List;

public class GoldLogBean {
    /**
     * Starts null, so code reading getList has to cope with null as well as with an empty list.
     */
    private List<GoldLogBean.ListBean> list;

    public List<GoldLogBean.ListBean> getList() {
        return list;
    }

    public void setList(List<GoldLogBean.ListBean> list) {
        this.list = list;
    }

    /**
     * One log entry; consumeAmount is text, so any sum or comparison needs parsing first.
     */
    public static class ListBean {
        private String source;
        private String status;
        private String sourceName;
        private String createTime;
        private String consumeAmount;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getConsumeAmount() {
            return consumeAmount;
        }

        public void setConsumeAmount(String consumeAmount) {
            this.consumeAmount = consumeAmount;
        }
    }
}
