/*
 * Holds an owner's name and phone.
 */
package com.bradedex.community.bean;

public class OwnerBean {
    private String ownerName;
    private String phone;

    /**
     * Leaves both fields null; the two-argument constructor takes name then phone, so swapping the
     * arguments silently stores the phone as the name.
     */
    public OwnerBean() {
    }

    public OwnerBean(String ownerName, String phone) {
        this.ownerName = ownerName;
        this.phone = phone;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
