/*
 * Describes one step in a report's handling history. It holds level, label, report number, acting
 * user, description, time and a sign address as strings, plus the files attached to that step.
 * ReportDetailBean holds a list of these. Each field has a plain getter and setter with no checks.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

public class ReportStepDetailBean implements Serializable {
    /**
     * level : P3
     * labelName : 用户签名
     * reportNo : test77742
     * actionDesc : 用户签名
     * actionTime : 2017-12-09  11:23:03
     * actionFileDaoList : []
     */

    private String level;
    private String labelName;
    private String reportNo;
    private String actionUserName;
    private String actionDesc;
    /**
     * actionTime is stored as text, not a date, so sorting steps by time needs parsing.
     */
    private String actionTime;
    private String ownerSignAddress;
    /**
     * Files attached to the step; the sample shows an empty list, and the field is null until set,
     * so callers should handle both cases.
     */
    private List<ReportFilesBean> actionFileDaoList;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getOwnerSignAddress() {
        return ownerSignAddress;
    }

    public void setOwnerSignAddress(String ownerSignAddress) {
        this.ownerSignAddress = ownerSignAddress;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getActionUserName() {
        return actionUserName;
    }

    public void setActionUserName(String actionUserName) {
        this.actionUserName = actionUserName;
    }

    public String getActionDesc() {
        return actionDesc;
    }

    public void setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public List<ReportFilesBean> getActionFileDaoList() {
        return actionFileDaoList;
    }

    public void setActionFileDaoList(List<ReportFilesBean> actionFileDaoList) {
        this.actionFileDaoList = actionFileDaoList;
    }
}
