/*
 * Value object holding a devId string, an integer dpId and an enable flag, all fixed by the
 * constructor because no setters exist.
 */
package com.pririren.component.main.model;

public class GroupDetail {

    private String devId;
    private int dpId;
    private boolean enable;

    public String getDevId() {
        return devId;
    }

    public int getDpId() {
        return dpId;
    }

    public boolean isEnable() {
        return enable;
    }

    public GroupDetail(String devId, int dpId, boolean enable) {
        this.devId = devId;
        this.dpId = dpId;
        this.enable = enable;
    }
}
