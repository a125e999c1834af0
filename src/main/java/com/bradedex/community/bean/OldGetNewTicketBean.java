/*
 * Describes one coupon record with an id, an amount, a time slot, a detail id, an order reference,
 * a receive status and time, and a source channel, all kept as private Strings.
 */
package com.bradedex.community.bean;

/**
 * 项目功能: 领取优惠券接口用到的实体类
 */
public class OldGetNewTicketBean {
    /**
     * uid : 9016820910710059
     * amount : 17.47
     * timeSlot : 2019/07-2019/08
     * detailId : 9ACA6CA534204042B40E3D320565572D
     * orderNumSub : 支付流水：201906170801490672-2019
     * receiveStatus : 1
     * channelFrom : hxjt
     */

    private String uid;
    /**
     * amount is text such as 17.47, so it must be parsed before arithmetic.
     */
    private String amount;
    /**
     * In the sample, timeSlot is a start month and an end month joined by a hyphen in one string
     * rather than two separate dates.
     */
    private String timeSlot;
    private String detailId;
    private String orderNumSub;
    /**
     * receiveStatus is the String "1" in the sample, so status checks compare text.
     */
    private String receiveStatus;
    private String channelFrom;
    /**
     * receiveTime does not appear in the sample and is null unless set.
     */
    private String receiveTime;

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getOrderNumSub() {
        return orderNumSub;
    }

    public void setOrderNumSub(String orderNumSub) {
        this.orderNumSub = orderNumSub;
    }

    public String getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(String receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getChannelFrom() {
        return channelFrom;
    }

    public void setChannelFrom(String channelFrom) {
        this.channelFrom = channelFrom;
    }
}
