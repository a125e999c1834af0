/*
 * Holds one boolean result, which reads false until setResult is called.
 */
package com.bradedex.community.bean;

public class CancelPassData {
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
