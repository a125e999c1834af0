/*
 * Callbacks for the my-house screen covering the house list, house deletion, setting a default
 * house, and errors.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.SetDefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * 我的房屋
 *
 */
public interface IMyHouseListener {

    void onSuccess(HouseListBean houseListBean);//数据返回

    void onErrorMsg(String s, String s1);//错误返回信息

    /**
     * The deletion result arrives as a plain Object, so this interface does not fix its type.
     */
    void onDeleteHouse(final Object o);//删除房屋返回信息

    void onDefaultHouse(SetDefaultHouseBean setDefaultHouseBean);//设置默认房屋返回信息
}
