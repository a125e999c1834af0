package com.bradedex.community.service.listener;

import com.bradedex.community.bean.OnlineInvoiceBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * 在线开具发票
 *
 */
public interface IOnlineInvoiceListener {

    /**
     * 错误信息
     *
     * @param code
     * @param msg
     */
    void onErrorMsg(String code, String msg);

    /**
     * 请求到房屋列表回调
     *
     * @param houseListBean houseListBean.data：返回房屋列表数据
     * @param houseListBean houseListBean.code：返回码
     */
    void getHouseListNext(HouseListBean houseListBean);

    /**
     * 缴费历史记录
     *
     * @param onlineInvoiceBean
     */
    void getPayHistoryList(OnlineInvoiceBean onlineInvoiceBean);

}
