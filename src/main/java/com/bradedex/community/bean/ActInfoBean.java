/*
 * Serializable data holder for an activity record: its time window, state codes and a nested list
 * of RulePosDTO rule entries. Values pass through plain getters and setters with no validation or
 * conversion, so times stay as strings and any field may be null. toString prints every field for
 * logging.
 */
package com.bradedex.community.bean;

import java.io.Serializable;
import java.util.List;

public class ActInfoBean implements Serializable {

    /**
     * Ids and state codes are boxed Integers, so an absent value stays null instead of becoming 0.
     */
    private Integer id;
    private Integer aId;
    private String actName;
    /**
     * Start, end and gold-end times are stored as unparsed strings in whatever format the source
     * supplies.
     */
    private String startTime;
    private String endTime;
    private String goldEndTime;
    private Integer state;
    private Integer preDiscountState;
    /**
     * Typed as Object, so its runtime type depends on how the bean was filled, and callers must
     * check it before casting.
     */
    private Object houseJoinMonth;
    private String goldOrg;
    private String goldMerchant;
    /**
     * Null until set. The getter returns the same list instance, so changes made through it affect
     * this bean.
     */
    private List<RulePosDTO> rulePos;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAId() {
        return aId;
    }

    public void setAId(Integer aId) {
        this.aId = aId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGoldEndTime() {
        return goldEndTime;
    }

    public void setGoldEndTime(String goldEndTime) {
        this.goldEndTime = goldEndTime;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getPreDiscountState() {
        return preDiscountState;
    }

    public void setPreDiscountState(Integer preDiscountState) {
        this.preDiscountState = preDiscountState;
    }

    public Object getHouseJoinMonth() {
        return houseJoinMonth;
    }

    public void setHouseJoinMonth(Object houseJoinMonth) {
        this.houseJoinMonth = houseJoinMonth;
    }

    public String getGoldOrg() {
        return goldOrg;
    }

    public void setGoldOrg(String goldOrg) {
        this.goldOrg = goldOrg;
    }

    public String getGoldMerchant() {
        return goldMerchant;
    }

    public void setGoldMerchant(String goldMerchant) {
        this.goldMerchant = goldMerchant;
    }

    public List<RulePosDTO> getRulePos() {
        return rulePos;
    }

    public void setRulePos(List<RulePosDTO> rulePos) {
        this.rulePos = rulePos;
    }

    /**
     * Elements of rulePos are printed with the toString that RulePosDTO inherits from Object.
     */
    @Override
    public String toString() {
        return "ActInfoBean{" +
                "id=" + id +
                ", aId=" + aId +
                ", actName='" + actName + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", goldEndTime='" + goldEndTime + '\'' +
                ", state=" + state +
                ", preDiscountState=" + preDiscountState +
                ", houseJoinMonth=" + houseJoinMonth +
                ", goldOrg='" + goldOrg + '\'' +
                ", goldMerchant='" + goldMerchant + '\'' +
                ", rulePos=" + rulePos +
                '}';
    }

    /**
     * Static nested class describing one rule entry. It can be created without an enclosing
     * ActInfoBean.
     */
    public static class RulePosDTO {

        private Integer id;
        /**
         * actGoldId is a String while the outer ids are Integer, so compare it as text.
         */
        private String actGoldId;
        private String preMonth;
        /**
         * A boxed Double that is null when absent. This class fixes no scale or range for the
         * rate.
         */
        private Double discountRate;
        private Integer preType;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getActGoldId() {
            return actGoldId;
        }

        public void setActGoldId(String actGoldId) {
            this.actGoldId = actGoldId;
        }

        public String getPreMonth() {
            return preMonth;
        }

        public void setPreMonth(String preMonth) {
            this.preMonth = preMonth;
        }

        public Double getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(Double discountRate) {
            this.discountRate = discountRate;
        }

        public Integer getPreType() {
            return preType;
        }

        public void setPreType(Integer preType) {
            this.preType = preType;
        }
    }
}
