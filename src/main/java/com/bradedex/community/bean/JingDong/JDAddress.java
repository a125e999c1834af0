/*
 * Holds just an id string, which is null until setId runs.
 */
package com.bradedex.community.bean.JingDong;

public class JDAddress {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
