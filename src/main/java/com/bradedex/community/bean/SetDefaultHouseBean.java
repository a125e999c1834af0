/*
 * Holds a name and an identity string with plain accessors; identity is free text, so no set of
 * roles is enforced.
 */
package com.bradedex.community.bean;

public class SetDefaultHouseBean {
    private String name;
    private String identity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }
}
