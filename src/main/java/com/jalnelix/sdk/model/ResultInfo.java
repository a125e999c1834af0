package com.jalnelix.sdk.model;

/**
 * Result of an OSS transfer: a state code and the result or error body.
 */
public class ResultInfo {
    public int stateCode;
    public Object body;
}
