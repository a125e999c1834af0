/*
 * Callbacks a pass-detail screen implements: detail data, whether the other party approved, and
 * the result of cancelling or agreeing.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.AccessDetailsData;

/**
 * 通行详情相关操作
 */
public interface AccessDetailsView{
    interface  AccessDetailsListener{

    }
    void setViewData(AccessDetailsData mData);

    /**
     * 确定对方是否通过
     */
    void isPass(boolean isSuccess,String status);

    /**
     * 取消或同意的结果
     */
    void isCancelSuccess(boolean isCancelSuccess,String type);
}
