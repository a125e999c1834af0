/*
 * Response holder for an order: attached files, a payment flag, an issue note, cost figures, an
 * order reference, and the owner's signing time and address. Most accessors mirror their fields,
 * but two pairs use names different from the fields they touch.
 */
package com.bradedex.community.bean;

import java.util.List;

public class CustomBetaltOrderResponse {
    private List<ReportFilesBean> fileList;
    /**
     * A boxed Integer, so a missing payment flag is null rather than 0, and unboxing it into an
     * int throws NullPointerException.
     */
    private Integer isPay;
    private String issueNote;
    /**
     * Fees are held as strings, so any arithmetic must parse them first.
     */
    private String laborCost;
    private String materialFee;
    private String matterOrder;
    private String ownerSignAddress;
    private String signTime;
    private String totalFee;

    public String getMatterOrder() {
        return matterOrder;
    }

    public void setMatterOrder(String matterOrder) {
        this.matterOrder = matterOrder;
    }

    public String getMaterialFee() {
        return materialFee;
    }

    public void setMaterialFee(String materialFee) {
        this.materialFee = materialFee;
    }

    public String getLaborCost() {
        return laborCost;
    }

    public void setLaborCost(String laborCost) {
        this.laborCost = laborCost;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getIssueNote() {
        return issueNote;
    }

    public void setIssueNote(String issueNote) {
        this.issueNote = issueNote;
    }

    public List<ReportFilesBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<ReportFilesBean> fileList) {
        this.fileList = fileList;
    }

    public Integer getIsPay() {
        return isPay;
    }

    public void setIsPay(Integer isPay) {
        this.isPay = isPay;
    }

    /**
     * getSignDate and setSignDate read and write signTime. Anything that matches accessors to
     * fields by name will not link them.
     */
    public String getSignDate() {
        return signTime;
    }

    public void setSignDate(String signDate) {
        this.signTime = signDate;
    }

    /**
     * getSignAddress and setSignAddress read and write ownerSignAddress.
     */
    public String getSignAddress() {
        return ownerSignAddress;
    }

    public void setSignAddress(String signAddress) {
        this.ownerSignAddress = signAddress;
    }
}
