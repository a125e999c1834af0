/*
 * Holder of two String fields, vendor and postPass, each with a getter and setter and no checks;
 * both stay null until set.
 */
package com.bradedex.community.xundun.bean;

/**
 * Visitor open-door code of one vendor.
 */
public class QrCodeBean {
    private String vendor;
    private String postPass;

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getPostPass() {
        return postPass;
    }

    public void setPostPass(String postPass) {
        this.postPass = postPass;
    }

}
