/*
 * Holds a step number and a rank, both kept as strings.
 */
package com.bradedex.community.bean;

public class WorkingSortBean {
    /**
     * Text, not an int, so two values compared as strings put "10" before "9".
     */
    private String stepNum;
    private String rank;

    public String getStepNum() {
        return stepNum;
    }

    public void setStepNum(String stepNum) {
        this.stepNum = stepNum;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
