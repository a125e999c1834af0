/*
 * Pairs an int errcode, which reads 0 until set, with a data payload. The payload's type is the
 * NoticeListBean of the acachebean package, named by its full package path instead of an import.
 */
package com.bradedex.community.bean;

public class BaseNoticeListBean {
    private int errcode;
    private com.bradedex.community.bean.acachebean.NoticeListBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public com.bradedex.community.bean.acachebean.NoticeListBean getData() {
        return data;
    }

    public void setData(com.bradedex.community.bean.acachebean.NoticeListBean data) {
        this.data = data;
    }
}
