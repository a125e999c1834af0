/*
 * Callbacks for the pending payment screen: the house state as an int, the arrears list, and
 * errors.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ArrearsListBean;

/**
 * 待缴明细监听器
 */
public interface IPendingPaymentListener {

    /**
     * 判断房屋状态
     */
    void checkHouseStateNext(int state);

    /**
     * 待缴明细监听
     *
     * @param arrearsListBean 待缴实体类
     */
    void onArrearsList(ArrearsListBean arrearsListBean);

    void onError(String code, String msg);

    /**
     * Takes the same code and message pair as onError but is a separate callback the implementer
     * must handle.
     */
    void onTopLayout(String code, String msg);

}
