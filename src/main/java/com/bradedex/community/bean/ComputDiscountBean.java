/*
 * Carries a discount result as two Strings: the amount taken off and the amount left to pay.
 */
package com.bradedex.community.bean;

/**
 * 项目功能: 优惠接口返回实体类
 */
public class ComputDiscountBean {
    /**
     * {"amountOfDiscount":"10.3","amountAfterDiscount":"190.7"}
     */

    private String amountOfDiscount;
    /**
     * Both amounts stay as text, as in the sample 10.3 and 190.7, which sum to 201.0, so parse
     * them before doing arithmetic.
     */
    private String amountAfterDiscount;

    public String getAmountOfDiscount() {
        return amountOfDiscount;
    }

    public void setAmountOfDiscount(String amountOfDiscount) {
        this.amountOfDiscount = amountOfDiscount;
    }

    public String getAmountAfterDiscount() {
        return amountAfterDiscount;
    }

    public void setAmountAfterDiscount(String amountAfterDiscount) {
        this.amountAfterDiscount = amountAfterDiscount;
    }
}
