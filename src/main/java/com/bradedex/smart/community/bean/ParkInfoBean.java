/*
 * Holds one set of health readings behind plain getters and setters; heart-rate and pulse bounds
 * are stored as the strings given to their setters and turned into int only when read.
 */
package com.bradedex.smart.community.bean;

import com.blankj.utilcode.util.StringUtils;

public class ParkInfoBean {
    private String bt;
    private int sleep;
    private int step;
    private String oxygen;
    private String diastolic;
    private String systolic;
    /**
     * Heart-rate and pulse bounds stay raw strings, so the setter accepts a bad value and only its
     * getter fails later.
     */
    private String hrStart;
    private String hrEnd;
    /**
     * Breath bounds, unlike heart rate and pulse, are int on both sides and need no conversion.
     */
    private int breathStart;
    private int breathEnd;
    private String pulseStart;
    private String pulseEnd;

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public int getSleep() {
        return sleep;
    }

    public void setSleep(int sleep) {
        this.sleep = sleep;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getOxygen() {
        return oxygen;
    }

    public void setOxygen(String oxygen) {
        this.oxygen = oxygen;
    }

    public String getDiastolic() {
        return diastolic;
    }

    public void setDiastolic(String diastolic) {
        this.diastolic = diastolic;
    }

    public String getSystolic() {
        return systolic;
    }

    public void setSystolic(String systolic) {
        this.systolic = systolic;
    }

    /**
     * Null or zero-length text reads as 0; other text is parsed with Integer.valueOf, so "72"
     * gives 72, while "7a" or " " throws NumberFormatException.
     */
    public int getHrStart() {
        return Integer.valueOf(StringUtils.isEmpty(hrStart) ? "0" : hrStart);
    }

    public void setHrStart(String hrStart) {
        this.hrStart = hrStart;
    }

    /**
     * Same empty-to-0 rule and parse failure as getHrStart.
     */
    public int getHrEnd() {
        return Integer.valueOf(StringUtils.isEmpty(hrEnd) ? "0" : hrEnd);
    }

    public void setHrEnd(String hrEnd) {
        this.hrEnd = hrEnd;
    }

    public int getBreathStart() {
        return breathStart;
    }

    public void setBreathStart(int breathStart) {
        this.breathStart = breathStart;
    }

    public int getBreathEnd() {
        return breathEnd;
    }

    public void setBreathEnd(int breathEnd) {
        this.breathEnd = breathEnd;
    }

    /**
     * Same rule as the heart-rate getters: empty gives 0, and non-numeric text throws.
     */
    public int getPulseStart() {
        return Integer.valueOf(StringUtils.isEmpty(pulseStart) ? "0" : pulseStart);
    }

    public void setPulseStart(String pulseStart) {
        this.pulseStart = pulseStart;
    }

    public int getPulseEnd() {
        return Integer.valueOf(StringUtils.isEmpty(pulseEnd) ? "0" : pulseEnd);
    }

    public void setPulseEnd(String pulseEnd) {
        this.pulseEnd = pulseEnd;
    }
}
