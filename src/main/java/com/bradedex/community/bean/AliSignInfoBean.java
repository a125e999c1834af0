/*
 * A serializable holder for a single user agreement URL, reached only through its getter and
 * setter.
 */
package com.bradedex.community.bean;

import java.io.Serializable;

public class AliSignInfoBean implements Serializable {
    private String userAgreementUrl;

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }
}
