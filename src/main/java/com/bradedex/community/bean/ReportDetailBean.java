/*
 * Models the full detail of one report. It holds identifiers, project, time, room, reporter info,
 * content and handling progress as strings, plus a nested rating comment and three lists of
 * location nodes, step records and attached files. ReportCommentBean supplies the nested comment
 * and ReportStepDetailBean each step; each step keeps its own list of ReportFilesBean. Every field
 * is a plain getter and setter pair except urgeMatter, which is a public field. Being
 * Serializable, it can be written with Java serialization only if its nested bean types and the
 * contents of its lists are Serializable too.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

public class ReportDetailBean implements Serializable {

    /**
     * parentId : test77742
     * projectName : 测试小区(7)
     * versionNum : 组件版本号
     * reportNo : test77742
     * reportTime : 2017-12-08  18:45:35
     * reportContent : 测定上报
     * matterCommentResponse : {"commentStar":3,"commentTag":"已完成维修","commentContent":"sssssss"}
     */

    private String parentId;
    private String projectName;
    private String versionNum;
    private String reportNo;
    /**
     * reportTime is kept as text, not parsed, so any ordering or comparison of reports must parse
     * it first.
     */
    private String reportTime;
    private String reportRoom;
    private String reportUserInfo;
    private String reportContent;
    private String handProgress;
    /**
     * Nested ReportCommentBean, null when no rating has been set.
     */
    private ReportCommentBean matterCommentResponse;
    /**
     * These lists stay null until set, and their getters hand back the stored list itself rather
     * than a copy.
     */
    private List<NodeLocationListBean> nodeLocationList;
    /**
     * Per-step records as ReportStepDetailBean, each carrying its own file list.
     */
    private List<ReportStepDetailBean> userMatterOrderDetailNodeResponseList;
    private List<ReportFilesBean> reportFileList;

    public List<NodeLocationListBean> getNodeLocationList() {
        return nodeLocationList;
    }

    public void setNodeLocationList(List<NodeLocationListBean> nodeLocationList) {
        this.nodeLocationList = nodeLocationList;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public List<ReportStepDetailBean> getUserMatterOrderDetailNodeResponseList() {
        return userMatterOrderDetailNodeResponseList;
    }

    public void setUserMatterOrderDetailNodeResponseList(List<ReportStepDetailBean> userMatterOrderDetailNodeResponseList) {
        this.userMatterOrderDetailNodeResponseList = userMatterOrderDetailNodeResponseList;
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

    public String getReportRoom() {
        return reportRoom;
    }

    public void setReportRoom(String reportRoom) {
        this.reportRoom = reportRoom;
    }

    public String getReportUserInfo() {
        return reportUserInfo;
    }

    public void setReportUserInfo(String reportUserInfo) {
        this.reportUserInfo = reportUserInfo;
    }

    public List<ReportFilesBean> getReportFileList() {
        return reportFileList;
    }

    public void setReportFileList(List<ReportFilesBean> reportFileList) {
        this.reportFileList = reportFileList;
    }

    public String getReportContent() {
        return reportContent;
    }

    public void setReportContent(String reportContent) {
        this.reportContent = reportContent;
    }

    public String getHandProgress() {
        return handProgress;
    }

    public void setHandProgress(String handProgress) {
        this.handProgress = handProgress;
    }

    public ReportCommentBean getMatterCommentResponse() {
        return matterCommentResponse;
    }

    public void setMatterCommentResponse(ReportCommentBean matterCommentResponse) {
        this.matterCommentResponse = matterCommentResponse;
    }
    /**
     * Public field with no accessor, unlike the rest; it is false until assigned.
     */
    public boolean urgeMatter;
}
