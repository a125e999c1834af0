/*
 * Groups electric bill records under one date string, with a deduction value and a recharge value
 * for that date and a list of ElectricBillDetailEntity rows.
 */
package com.bradedex.community.bean.electric;

import java.util.List;

public class ElectricBillDateEntity {
    private String deduction;//减值
    private String recharge;//充值
    private String dates;//时间
    /**
     * The list is stored and returned by reference, and it stays null until setDetailList is
     * called.
     */
    private List<ElectricBillDetailEntity> detailList;

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    public String getRecharge() {
        return recharge;
    }

    public void setRecharge(String recharge) {
        this.recharge = recharge;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public List<ElectricBillDetailEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ElectricBillDetailEntity> detailList) {
        this.detailList = detailList;
    }
}
