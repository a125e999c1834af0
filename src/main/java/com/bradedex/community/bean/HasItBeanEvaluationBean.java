/*
 * Holds a boolean status and an int count from an evaluation check.
 */
package com.bradedex.community.bean;

public class HasItBeanEvaluationBean {
    /**
     * status : true
     * count : 1
     */

    public boolean status;
    public int count;
}
