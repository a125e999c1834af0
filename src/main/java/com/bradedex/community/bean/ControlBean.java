/*
 * Holds the one tqUid String from a control result, exposed through a plain getter and setter.
 */
package com.bradedex.community.bean;

/**
 * 项目功能:萤石云控制返回结果
 */
public class ControlBean {

    /**
     * tqUid : FT00402154
     */

    private String tqUid;

    public String getTqUid() {
        return tqUid;
    }

    public void setTqUid(String tqUid) {
        this.tqUid = tqUid;
    }
}
