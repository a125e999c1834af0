package com.bradedex.community.bean.tapping;

import java.util.List;

public class TappingDetailEntity {
    private String statusInfo;
    private String requisitionNumber;
    private String createTime;
    private String remark;
    private String houseInfo;
    private String userInfo;
    private String visitDate;
    private String processList;
    private List<Object> evaluationInfoList;
    private String evaluateScopeInfo;
    private String organizationId;
    private String roomNumber;
    private String userName;
    private String userPhone;

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getRequisitionNumber() {
        return requisitionNumber;
    }

    public void setRequisitionNumber(String requisitionNumber) {
        this.requisitionNumber = requisitionNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(String houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getProcessList() {
        return processList;
    }

    public void setProcessList(String processList) {
        this.processList = processList;
    }

    public List<Object> getEvaluationInfoList() {
        return evaluationInfoList;
    }

    public void setEvaluationInfoList(List<Object> evaluationInfoList) {
        this.evaluationInfoList = evaluationInfoList;
    }

    public String getEvaluateScopeInfo() {
        return evaluateScopeInfo;
    }

    public void setEvaluateScopeInfo(String evaluateScopeInfo) {
        this.evaluateScopeInfo = evaluateScopeInfo;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public static class ProcessListBean {
        private String processInfo;
        private String processDate;

        public String getProcessInfo() {
            return processInfo;
        }

        public void setProcessInfo(String processInfo) {
            this.processInfo = processInfo;
        }

        public String getProcessDate() {
            return processDate;
        }

        public void setProcessDate(String processDate) {
            this.processDate = processDate;
        }
    }

    public static class EvaluationInfoListBean {
    }
}
