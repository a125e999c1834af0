/*
 * Callbacks for door passwords: the house list with its own error callback, a reason list, and a
 * general onError for other failures.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.HouseListInfo;
import com.bradedex.community.bean.ReasonBean;

public interface IOpenDoorPasswordListener {
    void getHouseListDateNext(HouseListInfo houseListInfo);
    void getHouseListDateError(String code, String msg);

    void onError(String code,String msg);
    void onReasonBean(ReasonBean reasonBean);
}
