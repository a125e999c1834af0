/*
 * Declares callbacks for an order list of LifeServiceOrderBean.DataBean.ListBean entries,
 * messages, and loading hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.life.LifeServiceOrderBean;

import java.util.List;

public interface LifeServiceOrderView {
    void showLoading();
    void hindLoading();
    void showMsg(String msg);

    void getOrderListNext(List<LifeServiceOrderBean.DataBean.ListBean> list);

    /**
     * Identifies the completed order by its int position, not by the order object.
     */
    void serviceCompleteSuccess(int position);
}
