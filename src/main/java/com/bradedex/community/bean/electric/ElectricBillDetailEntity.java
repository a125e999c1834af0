/*
 * Describes one line of an electric bill: its creation time, its source and source type name, and
 * a variation value, all held as strings.
 */
package com.bradedex.community.bean.electric;

public class ElectricBillDetailEntity {
    private String createTime;
    private String sourceTypeName;
    private String source;
    /**
     * Variation is kept as text, so any sign handling or numeric parsing is left to the reader of
     * the field.
     */
    private String variation;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVariation() {
        return variation;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }
}
