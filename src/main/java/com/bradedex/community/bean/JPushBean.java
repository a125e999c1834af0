/*
 * Holds seven String fields (type, page_next, postId, pay_id, payType, url and messageType), each
 * returned exactly as set.
 */
package com.bradedex.community.bean;

public class JPushBean {
    /**
     * type and messageType are separate fields; setting one leaves the other null until it is also
     * set.
     */
    private String type;
    /**
     * Mixed naming is kept as is: page_next and pay_id use underscores, the rest use camel case,
     * and each getter and setter follows its field's exact spelling.
     */
    private String page_next;
    private String postId;
    private String pay_id;
    private String payType;
    private String url;
    private String messageType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPage_next() {
        return page_next;
    }

    public void setPage_next(String page_next) {
        this.page_next = page_next;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }
}
