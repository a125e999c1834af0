/*
 * Holds a request's status, number, times, remark, house and user text, a process list and an
 * evaluation list, all read directly as public fields. Four of the values also have getters but no
 * setters, so they are written only through the public fields.
 */
package com.bradedex.community.bean.tapping;

import java.util.List;

/**
 * Detail of one slag-clearing (清渣) request: public fields as the detail screen reads
 * them, plus the getters the evaluation form copies from.
 */
public class TappingDetailEntity {

    public String statusInfo;
    public String requisitionNumber;
    public String createTime;
    public String remark;
    public String houseInfo;
    public String userInfo;
    public String visitDate;
    /**
     * Null when not set. Each ProcessListBean pairs a process text with its date.
     */
    public List<ProcessListBean> processList;
    public List<EvaluationInfoListBean> evaluationInfoList;
    public String evaluateScopeInfo;
    public String organizationId;
    public String roomNumber;
    public String userName;
    public String userPhone;

    public String getOrganizationId() {
        return organizationId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public static class ProcessListBean {
        public String processInfo;
        public String processDate;
    }

    public static class EvaluationInfoListBean {
        /**
         * code and info are separate strings; nothing here maps one to the other.
         */
        public String info;
        public String code;
    }
}
