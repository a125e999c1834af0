package com.bradedex.community.service.listener;

import com.bradedex.community.bean.FeeListBean;
import com.bradedex.community.bean.PaymentRecordBean;

/**
 * 缴费记录监听器
 *
 */
public interface IPaymentRecordListener {

    /**
     * 请求请到数据回调
     *
     * @param paymentRecordBean 缴费记录实体类
     */
    void onPaymentRecordList(PaymentRecordBean paymentRecordBean);

    /**
     * 返回信息错误回调
     *
     * @param code 错误提示码
     * @param msg  错误提示信息
     */
    void onError(String code, String msg);

    /**
     * 查询一码付城市列表
     *
     * @param feeListBean
     */
    void getFeeListNext(FeeListBean feeListBean);

    /**
     * 查询代扣信息
     */
    void getWithHoldRecorderNext(PaymentRecordBean paymentRecordBean);
}
