/*
 * Holds one point log entry as three mutable strings with plain getters and setters; nothing is
 * validated, and fields that are never set stay null.
 */
package com.bradedex.community.bean;

public class PointLogBean {
    private String remark;
    private String createTime;
    /**
     * Kept as text, so no parsing or overflow can happen in this class.
     */
    private String point;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
