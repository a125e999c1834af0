/*
 * Holds one selectable value: its id, its name and a choose flag.
 */
package com.bradedex.community.bean;

public class ValueListBean {
    /**
     * Starts false for each new instance and changes only through setChoose.
     */
    private boolean choose;
    private String valueId;
    private String name;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
