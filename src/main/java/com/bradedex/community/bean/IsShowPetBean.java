/*
 * Holds one activity's settings as plain mutable values: a display flag, a name, a rule text, a
 * quota and two start/end time windows. Each value is read and written only through its own
 * accessor, with no checks or conversions.
 */
package com.bradedex.community.bean;

public class IsShowPetBean {

    private String activityName;
    private String ruleDescription;
    /**
     * The quota is kept as text, so any numeric use needs parsing by the caller.
     */
    private String quota;
    /**
     * All time fields are plain strings. Nothing here parses them or checks that a start comes
     * before its end.
     */
    private String lotteryEndTime;
    private String lotteryStartTime;
    private String preEndTime;

    /**
     * Returns false on a new instance until setIsShow is called, since isShow has no initializer.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    private String preStartTime;
    private boolean isShow;

    public String getPreStartTime() {
        return preStartTime;
    }

    public void setPreStartTime(String preStartTime) {
        this.preStartTime = preStartTime;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public void setRuleDescription(String ruleDescription) {
        this.ruleDescription = ruleDescription;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getLotteryEndTime() {
        return lotteryEndTime;
    }

    public void setLotteryEndTime(String lotteryEndTime) {
        this.lotteryEndTime = lotteryEndTime;
    }

    public String getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(String preEndTime) {
        this.preEndTime = preEndTime;
    }

    public String getLotteryStartTime() {
        return lotteryStartTime;
    }

    public void setLotteryStartTime(String lotteryStartTime) {
        this.lotteryStartTime = lotteryStartTime;
    }
}
