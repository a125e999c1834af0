/*
 * Wraps one freight string behind a plain getter and setter pair.
 */
package com.bradedex.community.bean.JingDong;

public class JDPicNumber {
    private String freight;

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }
}
