/*
 * Holds an invoice amount summary: a total, a company name and a list of ItemBean lines, each with
 * a sub name and an amount.
 */
package com.bradedex.community.bean;

import java.util.List;

public class InvoiceMoneyBean {
    /**
     * totalAmount is stored text, not computed from details. Nothing here sums the lines or checks
     * that they match.
     */
    private String totalAmount;
    private String companyName;
    /**
     * Null until set. getDetails returns the held list itself, so adding to it changes this bean.
     */
    private List<InvoiceMoneyBean.ItemBean> details;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public List<InvoiceMoneyBean.ItemBean> getDetails() {
        return details;
    }

    public void setDetails(List<InvoiceMoneyBean.ItemBean> details) {
        this.details = details;
    }

    public static class ItemBean {
        private String subName;
        private String ssAmount;

        public String getSubName() {
            return subName;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public String getSsAmount() {
            return ssAmount;
        }

        public void setSsAmount(String ssAmount) {
            this.ssAmount = ssAmount;
        }
    }
}
