/*
 * Delivers a HouseListInfo on success, otherwise a message string.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.HouseListInfo;

/**
 * func:刷新列表
 */

public interface IDoorHouseListView {
    void onSuccess(HouseListInfo infos);

    void showMsg(String msg);
}
