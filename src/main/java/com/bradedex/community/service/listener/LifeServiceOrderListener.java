/*
 * Receives an order data bean, a completion notice carrying an int position, or an error code and
 * message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.life.LifeServiceOrderBean;

public interface LifeServiceOrderListener {
    void getOrderListNext(LifeServiceOrderBean.DataBean bean);

    void serviceCompleteSuccess(int position);

    void onErrorListener(String code, String msg);
}
