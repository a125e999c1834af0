/*
 * Holds a password string readable through a getter; it has no setter.
 */
package com.bradedex.community.xundun.bean;

public class VisitorsBean {
    private String password;

    public String getPassword() {
        return password;
    }
}
