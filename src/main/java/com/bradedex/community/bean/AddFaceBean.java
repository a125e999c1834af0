/*
 * Mutable holder for three strings, each read and written only through its own getter and setter.
 * No checks are made, so every field stays null until its setter is called.
 */
package com.bradedex.community.bean;

public class AddFaceBean {
    private String relation;
    private String eshouseid;
    private String grantPhone;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getEshouseid() {
        return eshouseid;
    }

    public void setEshouseid(String eshouseid) {
        this.eshouseid = eshouseid;
    }

    public String getGrantPhone() {
        return grantPhone;
    }

    public void setGrantPhone(String grantPhone) {
        this.grantPhone = grantPhone;
    }
}
