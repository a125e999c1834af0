/*
 * Two success callbacks deliver a house withholding bean and a withholding break result bean, and
 * a single error callback takes a code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.HouseWithHoldBean;
import com.bradedex.community.bean.WithHoldBreakBean;

public interface WithholdingManagementListener {
    void onErrorMsg(String errorCode, String msg);

    void getHouseWithHoldNext(HouseWithHoldBean withHoldOpenBean);

    void withholdBreakNext(WithHoldBreakBean withHoldOpenBean);
}
