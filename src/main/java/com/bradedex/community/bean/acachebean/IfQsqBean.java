/*
 * Serializable holder for one isOpen flag, kept as a string rather than a boolean.
 */
package com.bradedex.community.bean.acachebean;

import java.io.Serializable;

public class IfQsqBean implements Serializable {
    private String isOpen;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
