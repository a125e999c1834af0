/*
 * Describes one report with its content, parent id, report number, report time and handling
 * progress, all as strings with plain accessors.
 */
package com.bradedex.community.bean;

public class ReportBean {
    private String reportContent;
    /**
     * Holds another record's id as text; nothing here checks that the referenced record exists.
     */
    private String parentId;
    private String reportNo;
    private String reportTime;
    /**
     * Progress is text, not a number or enum, so no range of values is enforced.
     */
    private String handProgress;

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getReportNo() {
        return reportNo;
    }

    public void setReportNo(String reportNo) {
        this.reportNo = reportNo;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getHandProgress() {
        return handProgress;
    }

    public void setHandProgress(String handProgress) {
        this.handProgress = handProgress;
    }
}
