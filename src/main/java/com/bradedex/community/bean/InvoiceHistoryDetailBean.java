/*
 * Holds the detail of one invoice: status, dates, email, header and tax texts, total, pay count,
 * invoice type and two file links. Each getter returns its field as set. Nothing is validated, so
 * an email or link may be any string or null.
 */
package com.bradedex.community.bean;

public class InvoiceHistoryDetailBean {
    /**
     * Primitive int, 0 until set, like invoiceType below; an unset value and an explicit 0 look
     * the same.
     */
    private int status;
    private String createDate;
    private String email;
    private String head;
    private String headTax;
    private String total;
    private String applyTime;
    /**
     * Total and pay count are both text, so any check that they agree needs parsing by the caller.
     */
    private String payCount;
    private int invoiceType;
    /**
     * The two links are independent fields; setting one leaves the other as it was.
     */
    private String pdfUrl;
    private String pngUrl;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getHeadTax() {
        return headTax;
    }

    public void setHeadTax(String headTax) {
        this.headTax = headTax;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getPngUrl() {
        return pngUrl;
    }

    public void setPngUrl(String pngUrl) {
        this.pngUrl = pngUrl;
    }
}
