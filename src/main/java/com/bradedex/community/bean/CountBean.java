/*
 * Holds three int counters with getters and setters. Because they are primitives, each reads 0
 * until it is set.
 */
package com.bradedex.community.bean;

public class CountBean {

    private int confirmNums;
    /**
     * Two counters share one declaration. The accessors for unPaidNums come first in the class but
     * behave like the others.
     */
    private int signatureNums, unPaidNums;

    public int getUnPaidNums() {
        return unPaidNums;
    }

    public void setUnPaidNums(int unPaidNums) {
        this.unPaidNums = unPaidNums;
    }

    public int getConfirmNums() {
        return confirmNums;
    }

    public void setConfirmNums(int confirmNums) {
        this.confirmNums = confirmNums;
    }

    public int getSignatureNums() {
        return signatureNums;
    }

    public void setSignatureNums(int signatureNums) {
        this.signatureNums = signatureNums;
    }
}
