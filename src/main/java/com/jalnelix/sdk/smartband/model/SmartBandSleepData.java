/*
 * Read-only record of one sleep sample: an int value, an int state and a timestamp kept as a
 * String, none of them parsed or validated. It has only getters, so the constructor fixes all
 * three. It is Serializable, and toString prints every field for logging.
 */
package com.jalnelix.sdk.smartband.model;

import java.io.Serializable;

/**
 * 睡眠数据实体类
 * 
 * <p><b>字段说明：</b></p>
 * <ul>
 *   <li><b>value</b>：睡眠数据值</li>
 *   <li><b>state</b>：睡眠状态</li>
 *   <li><b>timestamp</b>：时间戳</li>
 * </ul>
 */
public class SmartBandSleepData implements Serializable {

    private int value;//值
    private int state;//状态
    private String timestamp;//时间戳
    
    public SmartBandSleepData(int value, int state, String timestamp) {
        this.value = value;
        this.state = state;
        this.timestamp = timestamp;
    }
    public int getState() {
        return state;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "SmartBandSleepData{" +
                "value=" + value +
                ", state=" + state +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
