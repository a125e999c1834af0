/*
 * Data holder for the fitment message screen: a list of patrol records and the latest audit
 * message. Fields can only be read through getters; setImgUrlList is the only setter. PojosBean is
 * Serializable, so a record can be passed as a serialized object.
 * FitmentPatrolMessageEntity.ResultBean extends PojosBean with patrol details.
 */
package com.bradedex.community.ui.fitment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The fitment message screen: patrol records (pojos) and the latest audit message, if any.
 */
public class FitmentListEntity {

    /**
     * Null when not filled; check before iterating.
     */
    private List<PojosBean> pojos;
    /**
     * Null when there is no audit message.
     */
    private AuditMessageInfoBean auditMessageInfo;

    public List<PojosBean> getPojos() {
        return pojos;
    }

    public AuditMessageInfoBean getAuditMessageInfo() {
        return auditMessageInfo;
    }

    /**
     * Not Serializable, unlike PojosBean.
     */
    public static class AuditMessageInfoBean {
        private String type;
        private String content;
        private String dateTime;

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getDateTime() {
            return dateTime;
        }
    }

    /**
     * Also the base of FitmentPatrolMessageEntity.ResultBean, so these getters serve both types.
     */
    public static class PojosBean implements Serializable {
        private String patrolType;
        private String houseNo;
        private String buildName;
        private String projectName;
        private String pushTime;
        private String patrolDate;
        private String remark;
        private String resultState;
        private String imgUrl;
        /**
         * Kept apart from the single imgUrl. It is the only field with a setter, so it can be
         * filled after the record is built.
         */
        private List<String> imgUrlList;
        private String easyHouseNo;
        private String easyProjectId;
        private String easyHouseNoName;

        public String getPatrolType() {
            return patrolType;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public String getBuildName() {
            return buildName;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getPushTime() {
            return pushTime;
        }

        public String getPatrolDate() {
            return patrolDate;
        }

        public String getRemark() {
            return remark;
        }

        public String getResultState() {
            return resultState;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public void setImgUrlList(List<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
        }

        public String getEasyHouseNo() {
            return easyHouseNo;
        }

        public String getEasyProjectId() {
            return easyProjectId;
        }

        public String getEasyHouseNoName() {
            return easyHouseNoName;
        }
    }
}
