package com.bradedex.community.bean;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so changing the fields changes the default one.
 */
public class PeriodicEvaluationBean implements Serializable{
    /**
     * objectCode : co111380621
     * objectName : 期间考评
     * status : true
     * count : 0
     */

    public String objectCode;
    public String url;
    public String objectName;
    public boolean status;
    public int count;
}
