/*
 * Holds a reply made of an int error code, an error message and a nested data object whose only
 * value is a boolean result.
 */
package com.bradedex.community.bean;

public class UploadFaceBean {
    /**
     * An int, so it reads 0 when never set, not null.
     */
    private int errcode;
    private DataBean data;
    private String errmsg;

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

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * result defaults to false until setResult is called.
     */
    public static class DataBean {
        private boolean result;

        public boolean isResult() {
            return result;
        }

        public void setResult(boolean result) {
            this.result = result;
        }
    }
}
