/*
 * Holds one label's id and name together with a choose flag.
 */
package com.bradedex.community.bean;

public class LabelBean {
    /**
     * A primitive boolean, so it starts false and cannot be null, unlike the string fields.
     */
    private boolean choose;
    private String labelId;
    private String labelName;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }
}
