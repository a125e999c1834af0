/*
 * Holds one boolean resultData, which is false until set and is read through isResultData.
 */
package com.bradedex.community.bean;

public class SubmitOrderBean {

    private boolean resultData;

    public boolean isResultData() {
        return resultData;
    }

    public void setResultData(boolean resultData) {
        this.resultData = resultData;
    }
}
