/*
 * Wraps a single point total as a String; if never set, it reads null.
 */
package com.bradedex.community.bean;

public class PointTotal {
    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
