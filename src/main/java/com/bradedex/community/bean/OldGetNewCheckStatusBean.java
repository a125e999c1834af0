package com.bradedex.community.bean;

/**
 * 项目功能: 入住判断用此接口
 */
public class OldGetNewCheckStatusBean {
    /**
     * checked : 判断依据 1为成功 0 否则失败
     */

    private int checked;

    /**
     * An unset value reads as 0, which means not successful.
     */
    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }
}
