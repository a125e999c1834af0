package com.bradedex.community.bean;

public class HomeCommentBean {

    /**
     * objectCode : co110000592
     * objectName : 期间考评
     * evlObjectCount : 1
     * evlObjectPraiseRate : 20
     * evlObjectTitle : 世界首富
     * housekeeperGender : null
     * count : 1
     * status : true
     * startNum : 0
     */

    public String objectCode;
    public String url;
    public String objectName;
    public String evlObjectName;
    public String evlObjectHeadPortrait;
    /**
     * evlObjectCount, evlObjectPraiseRate and count are Strings that need parsing for arithmetic.
     * Only startNum is an int.
     */
    public String evlObjectCount;
    public String evlObjectPraiseRate;
    public String evlObjectTitle;
    public String housekeeperGender;
    public String count;
    public boolean status;
    public int startNum;
}
