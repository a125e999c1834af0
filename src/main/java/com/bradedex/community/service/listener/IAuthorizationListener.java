package com.bradedex.community.service.listener;

import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * 房屋授权监听器
 *
 */
public interface IAuthorizationListener {

    /**
     * 授权请求回调
     *
     * @param houseListBean 返回授权数据实体类
     */
    void getHouseListDataNext(HouseListBean houseListBean);

    /**
     * 错误信息
     *
     * @param code 错误码
     * @param msg  错误信息
     */
    void onErrorMsg(String code, String msg);

    /**
     * 请求授权列表数据回调
     *
     * @param houseListBean houseListBean.data ：返回数据bean类
     * @param houseListBean houseListBean.code ：返回码
     */
    void onSuccess(HouseListBean houseListBean);

    /**
     * 删除请求
     */
    void deleteOnNext();

}
