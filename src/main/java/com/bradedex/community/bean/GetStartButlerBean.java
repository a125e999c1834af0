/*
 * Holds an evaluation summary: good, bad and total counts as ints, with proportion, name, title
 * and portrait as Strings.
 */
package com.bradedex.community.bean;

public class GetStartButlerBean {

    public int badNum;
    public String evaluateObjectCode;
    public int goodNum;
    public String housekeeperGender;
    public String headPortrait;
    public String propertyOrOtherId;
    public String proportion;
    public String title;
    public int totalNum;
    public String name;

}
