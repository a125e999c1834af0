/*
 * Holds one string named check, null until set; no boolean conversion is done.
 */
package com.bradedex.community.bean;

public class CheckHouseBean {
    private String check;

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
