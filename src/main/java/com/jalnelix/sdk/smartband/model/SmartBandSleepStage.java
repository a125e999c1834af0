/*
 * Mutable Serializable settings bean for sleep monitoring: an open flag plus start and end hour
 * and minute. Every field defaults to 0, and the setters store values without range checks.
 * toString prints the times as hour:minute without zero padding, so start 22:05 and end 7:00
 * appear as start=22:5,end=7:0.
 */
package com.jalnelix.sdk.smartband.model;

import java.io.Serializable;

/**
 * 睡眠监测设置
 * 
 * <p>
 * 手环睡眠监测的开关及开始、结束时间。
 * </p>
 */
public class SmartBandSleepStage implements Serializable {
    private int open=0;//开关，默认 0
    private int startHour=0;//开始的时
    private int startMinute=0;//开始的分
    private int endHour=0;//结束的时
    private int endMinute=0;//结束的分

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public int getOpen() {
        return open;
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    @Override
    public String toString() {
        return "Sleep[" +
                "open=" + open +
                ",start=" + startHour +
                ":" + startMinute +
                ",end=" + endHour +
                ":" + endMinute +
                ']';
    }

}
