/*
 * Extends BaseView with callbacks that deliver a list of ParkInfoSelectBean.ListBean, or an error
 * message.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.ParkInfoSelectBean;

import java.util.List;

public interface ParkingLotRenewalView extends BaseView {
    void error(String message);
    void getParkInfoonNext(List<ParkInfoSelectBean.ListBean> listBeans);
}
