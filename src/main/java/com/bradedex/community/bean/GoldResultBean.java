/*
 * Keeps two amounts as doubles and hands them out as text with exactly two decimals.
 */
package com.bradedex.community.bean;

import java.text.DecimalFormat;

public class GoldResultBean {
    /**
     * type : gold
     * wlq : 0
     * ylq : 200
     */

    private String type;
    private double wlq;  // 未领取
    private double ylq;  // 已领取

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each call builds a new DecimalFormat with pattern #0.00, so 0 becomes "0.00" and 200 becomes
     * "200.00"; getWlqDouble returns the raw value for arithmetic.
     */
    public String getWlq() {
        DecimalFormat df = new DecimalFormat("#0.00");
        return "" + df.format(wlq);
    }
    public double getWlqDouble() {
        return wlq;
    }

    public void setWlq(double wlq) {
        this.wlq = wlq;
    }

    /**
     * Formats ylq the same way, with no raw double getter beside it.
     */
    public String getYlq() {
        DecimalFormat df = new DecimalFormat("#0.00");
        return "" +df.format(ylq);
    }

    public void setYlq(double ylq) {
        this.ylq = ylq;
    }
}
