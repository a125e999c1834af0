/*
 * Describes one report type by id, label name and type name, all strings, and implements
 * Serializable so it can be stored or passed whole.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class ReportTypeBean implements Serializable {
    private String typeId;
    /**
     * The label and the type name are independent texts.
     */
    private String labelName;
    private String typeName;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
