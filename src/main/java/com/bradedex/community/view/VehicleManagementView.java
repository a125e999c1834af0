/*
 * Extends BaseView with callbacks for a ParkInfoBean, a UserCarBean, authorized vehicle ListBean
 * entries, an operation success and an authorization deletion (both with no data), and messages
 * passed through show.
 */
package com.bradedex.community.view;

import com.bradedex.community.base.BaseView;
import com.bradedex.community.bean.AuthorizedRecordBean;
import com.bradedex.community.bean.ParkInfoBean;
import com.bradedex.community.bean.UserCarBean;

import java.util.List;

public interface VehicleManagementView extends BaseView {
    void show(String message);
    void getParkInfoonNext(ParkInfoBean parkInfoBean);
    void getMyCarOnNext(UserCarBean userCarBeans);
    void getAuthorizedVehicleNext(List<AuthorizedRecordBean.ListBean> listBeans);
    void successOperating();
    void deleteAuthorizedOnNext();

}
