package com.bradedex.community.service.listener;

import com.bradedex.community.bean.LoginBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * Errors from both the house-list request and the login request arrive through onError.
 */
public interface IBrokeUpListener {

    /**
     * 房屋列表
     *
     * @param houseListBean
     */
    void getHouseListNext(HouseListBean houseListBean);

    /**
     * 错误信息回调
     *
     * @param code
     * @param msg
     */
    void onError(String code, String msg);

    /**
     * 已有手机号时，调用登录接口请求回调
     *
     * @param loginBean
     */
    void onSuccess(LoginBean loginBean);
}
