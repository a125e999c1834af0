/*
 * Holds one notice message: ids for the matter and its parent, progress and content text, and an
 * int message type.
 */
package com.bradedex.community.bean;

public class NoticeMsgBean {

    /**
     * matterId : 0ee74f5d0c3b4f249363e90107f12e2a
     * processingProgress : 订单编号：234567834，目前处于待评价阶段。
     * matterContent : 订单编号：234567834，目前处于待评价阶段。
     * parentId : b99eba3dcbc94b1f9ba50ebd7a564235
     * messageType : 2
     */

    private String matterId;
    /**
     * In the sample, processingProgress and matterContent hold the same text, but they are
     * separate fields and each is set on its own.
     */
    private String processingProgress;
    private String matterContent;
    private String parentId;
    /**
     * messageType is an int, so an unset value reads as 0, which differs from the sample value 2.
     */
    private int messageType;

    /**
     * Getters and setters here are out of field order; each still reads or writes only its own
     * field.
     */
    public String getParentId() {
        return parentId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getProcessingProgress() {
        return processingProgress;
    }

    public void setProcessingProgress(String processingProgress) {
        this.processingProgress = processingProgress;
    }

    public String getMatterContent() {
        return matterContent;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }
}
