/*
 * Wraps a response with an error message, an int error code and a nested DataBean holding the
 * access token. Reading the token therefore takes getData().getAccessToken(), which fails with
 * NullPointerException when data is null.
 */
package com.bradedex.community.bean;

public class RegisterNewBean {
    private String errmsg;
    /**
     * A primitive int, so a missing code reads 0.
     */
    private int errcode;
    private DataBean data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
