/*
 * Holds three strings, a bind number, a bind time and a check value, each with a getter and
 * setter. The capitalised field names are kept as written.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class UserSignBean implements Serializable {

    /**
     * BindNo : 0
     * BindTime : 2017-12-22 10:34:56
     * check : 2017-12-22 10:34:56
     */

    private String BindNo;
    private String BindTime;
    private String check;

    public String getBindNo() {
        return BindNo;
    }

    /**
     * The setter parameters shadow the fields, so this is needed to assign them.
     */
    public void setBindNo(String BindNo) {
        this.BindNo = BindNo;
    }

    public String getBindTime() {
        return BindTime;
    }

    public void setBindTime(String BindTime) {
        this.BindTime = BindTime;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }
}
