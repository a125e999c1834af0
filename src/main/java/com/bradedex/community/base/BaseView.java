package com.bradedex.community.base;

/**
 * 接口
 */
public interface BaseView 
{
    /**
     * 显示loading
     */
    void showLoading();

    /**
     * 隐藏loading
     */
    void hideLoading();
}
