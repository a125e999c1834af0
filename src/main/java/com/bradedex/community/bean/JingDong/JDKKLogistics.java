/*
 * Holds a waybill code, a logistics name and a list of LogisticsBean steps, each with content and
 * a time string.
 */
package com.bradedex.community.bean.JingDong;

import java.util.List;

public class JDKKLogistics {
    /**
     * The list keeps whatever order it was set in; nothing sorts the steps by msgTime.
     */
    private List<LogisticsBean> logistics;
    private String waybillCode;
    private String logisticsName;

    public List<LogisticsBean> getLogistics() {
        return logistics;
    }

    public void setLogistics(List<LogisticsBean> logistics) {
        this.logistics = logistics;
    }

    public String getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(String waybillCode) {
        this.waybillCode = waybillCode;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public static class LogisticsBean {
        private String content;
        /**
         * Same shape as ExpressTracksBean in JDLogistic, which spells this field msg_time, so code
         * handling both types must use each type's own getter.
         */
        private String msgTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMsgTime() {
            return msgTime;
        }

        public void setMsgTime(String msgTime) {
            this.msgTime = msgTime;
        }
    }
}
