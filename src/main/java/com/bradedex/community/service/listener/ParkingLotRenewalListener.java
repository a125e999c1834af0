/*
 * Delivers a list of ParkInfoSelectBean.ListBean entries, or only a message on error, with no
 * code.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.ParkInfoSelectBean;

import java.util.List;

public interface ParkingLotRenewalListener {
    void getParkInfoonNext(List<ParkInfoSelectBean.ListBean> list);

    void error(String msg);
}
