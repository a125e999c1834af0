/*
 * View contract receiving a text message or a loaded HouseWithHoldBean; unlike its neighbours it
 * does not extend BaseView.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.HouseWithHoldBean;

public interface WithholdingManagementView {
    void showMessage(String msg);

    void getHouseWithHoldNext(HouseWithHoldBean houseBean);
}
