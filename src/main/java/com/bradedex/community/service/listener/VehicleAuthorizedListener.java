/*
 * Two success callbacks deliver park info and an authorization result, while errors arrive as a
 * message alone, without a code.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.AuthorizeonBean;
import com.bradedex.community.bean.ParkInfoBean;

public interface VehicleAuthorizedListener {
    void getParkInfoonNext(ParkInfoBean parkInfoBean);

    void addAuthorizeonNext(AuthorizeonBean bean);

    void error(String msg);
}
