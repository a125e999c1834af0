/*
 * Extends BaseView with callbacks for a ParkInfoBean, an AuthorizeonBean result, and an error
 * message. Its getParkInfoonNext has the same signature as the one in VehicleManagementView.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.AuthorizeonBean;
import com.bradedex.community.bean.ParkInfoBean;

/**
 * 车辆授权
 */
public interface VehicleAuthorizedView extends BaseView {
    void error(String message);
    void getParkInfoonNext(ParkInfoBean parkInfoBean);
    void addAuthorizeonNext(AuthorizeonBean authorizeonBean);

}
