/*
 * Holds one state string, and because it implements Serializable, state is the only field that
 * Java serialization carries.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
