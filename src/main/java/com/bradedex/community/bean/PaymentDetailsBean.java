package com.bradedex.community.bean;

import java.util.List;

/**
 * One paid bill as the payment details screen shows it: the paid amount, how and when it was paid,
 * its number, the total, discount and real amounts, and the fee items it covered.
 */
public class PaymentDetailsBean {
    private String payMoney;
    private String payType;
    private String payTime;
    private String recordTime;
    private String payNumber;
    private String totalMoney;
    private String discountMoney;
    private String realPayMoney;
    private List<FeeListBean.ListBean.ListDetailBean> list;

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public String getPayNumber() {
        return payNumber;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public List<FeeListBean.ListBean.ListDetailBean> getList() {
        return list;
    }
}
