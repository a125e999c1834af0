/*
 * Holds one goods entry: name, point, icon and id, each a String returned exactly as set. Point is
 * text, not a number, so any sum or comparison needs parsing by the caller.
 */
package com.bradedex.community.bean;

public class IntegralGoods {
    private String name;
    private String point;
    private String indexIcon;
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getIndexIcon() {
        return indexIcon;
    }

    public void setIndexIcon(String indexIcon) {
        this.indexIcon = indexIcon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
