/*
 * Holds a single text value with a plain getter and setter; it starts as null.
 */
package com.bradedex.community.bean;

public class LicenseBean {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
