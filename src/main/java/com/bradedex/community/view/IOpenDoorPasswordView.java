/*
 * Declares callbacks for a HouseListInfo result, a failure with no details, a list of
 * GuestCountBean, and a text message.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.bean.HouseListInfo;

import java.util.List;

public interface IOpenDoorPasswordView {

    void showMsg(String msg);
    void getHouseListDateNext(HouseListInfo data);

    void getHouseListDateError();

    void onReasonBean(List<GuestCountBean> reasonBean);
}
