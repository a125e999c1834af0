/*
 * Holds a single monthFee value as an unparsed String, so callers convert it themselves.
 */
package com.bradedex.community.bean.wallet;

public class UnitPriseBean {

    private String monthFee;

    public String getMonthFee() {
        return monthFee;
    }

    public void setMonthFee(String monthFee) {
        this.monthFee = monthFee;
    }

}
