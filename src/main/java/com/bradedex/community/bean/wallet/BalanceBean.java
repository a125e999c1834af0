/*
 * Holds wallet amounts and points, all as strings: otherAmount, amount, onlyForWyAmount,
 * frozePoint and surplusPoint. otherAmount alone has a second setter that takes a double.
 */
package com.bradedex.community.bean.wallet;

import java.io.Serializable;

public class BalanceBean implements Serializable {
    /**
     * Two setters write this field. The String one stores the text as given, while the double one
     * converts it, so the stored form depends on which setter was called.
     */
    private String otherAmount;
    private String amount;
    private String onlyForWyAmount;
    private String frozePoint;
    private String surplusPoint;

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOnlyForWyAmount() {
        return onlyForWyAmount;
    }

    public void setOnlyForWyAmount(String onlyForWyAmount) {
        this.onlyForWyAmount = onlyForWyAmount;
    }

    public String getFrozePoint() {
        return frozePoint;
    }

    public void setFrozePoint(String frozePoint) {
        this.frozePoint = frozePoint;
    }

    public String getSurplusPoint() {
        return surplusPoint;
    }

    public void setSurplusPoint(String surplusPoint) {
        this.surplusPoint = surplusPoint;
    }

    /**
     * The newer balance api gives the amount as a number; it is kept as text like the rest.
     */
    public void setOtherAmount(double otherAmount) {
        // String.valueOf(double) always writes a decimal part: 12 becomes "12.0" and 12.5 becomes
        // "12.5". Very large or small values use exponent form, such as "1.0E7".
        this.otherAmount = String.valueOf(otherAmount);
    }
}
