/*
 * Wraps one relation string, stored and returned unchanged.
 */
package com.bradedex.community.bean;

public class UserTypeBean {
    private String relation;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
