/*
 * Wraps one int flag, hideOrShow, where only the value 1 means show and any other value hides.
 */
package com.bradedex.community.bean;

/**
 * 项目功能: 获取开票的展示状态实体类
 */
public class InvoiceStatusBean {
    /**
     * hideOrShow : 0
     */

    private int hideOrShow;  //1显示  其他的隐藏

    public int getHideOrShow() {
        return hideOrShow;
    }

    public void setHideOrShow(int hideOrShow) {
        this.hideOrShow = hideOrShow;
    }
}
