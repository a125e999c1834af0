/*
 * Wraps one int owner-user count, read and written through a getter and setter; it is 0 until set.
 */
package com.bradedex.community.bean;

/**
 * 项目功能: 业主数量统计
 */
public class OwnerCountBean {
    /**
     * ownerUserCount : 0
     */

    private int ownerUserCount;

    public int getOwnerUserCount() {
        return ownerUserCount;
    }

    public void setOwnerUserCount(int ownerUserCount) {
        this.ownerUserCount = ownerUserCount;
    }
}
