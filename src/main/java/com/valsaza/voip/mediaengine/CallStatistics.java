package com.valsaza.voip.mediaengine;

/**
 * Quality figures of a stream.
 */
public class CallStatistics {
    public int fractionLost;
    public int rttMs;

    @Override
    public String toString() {
        return "CallStatistics{fractionLost=" + fractionLost + ", rttMs=" + rttMs + "}";
    }
}
