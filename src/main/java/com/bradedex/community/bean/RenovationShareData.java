/*
 * Holds a single result string with plain accessors; if unset, it reads null.
 */
package com.bradedex.community.bean;

public class RenovationShareData {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
