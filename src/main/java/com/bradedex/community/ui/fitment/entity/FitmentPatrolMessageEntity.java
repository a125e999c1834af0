package com.bradedex.community.ui.fitment.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of patrol (inspection) messages of the user's fitments.
 */
public class FitmentPatrolMessageEntity {

    private int pageNo;
    private List<ResultBean> result;

    public int getPageNo() {
        return pageNo;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String patrolType;
        private String houseNo;
        private String buildName;
        private String projectName;
        private String pushTime;
        private String patrolDate;
        private String remark;
        private String resultState;
        private String imgUrl;
        private String vioTypeName;
        private String patrolUserName;
        private String patrolPhoneNumber;
        private List<String> imgUrlList;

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

        public String getVioTypeName() {
            return vioTypeName;
        }

        public String getPatrolUserName() {
            return patrolUserName;
        }

        public String getPatrolPhoneNumber() {
            return patrolPhoneNumber;
        }

        public List<String> getImgUrlList() {
            return imgUrlList;
        }

        public void setImgUrlList(List<String> imgUrlList) {
            this.imgUrlList = imgUrlList;
        }

        @Override
        public String toString() {
            return "ResultBean{patrolType=" + patrolType + ", houseNo=" + houseNo + ", buildName=" + buildName
                    + ", patrolDate=" + patrolDate + ", resultState=" + resultState + ", imgUrl=" + imgUrl + "}";
        }
    }
}
