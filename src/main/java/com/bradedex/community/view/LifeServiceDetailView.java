/*
 * Declares callbacks for a list of service code strings, success signals for exchange and code
 * check, a house list, messages, and loading hooks.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.acachebean.HouseListBean;

import java.util.List;

public interface LifeServiceDetailView {
    void getServiceCode(List<String> list);
    void exchangeSuccess();
    void checkCodeSuccess();
    void showMsg(String msg);
    void showLoading();
    void hindLoading();
    void getHouseListNext(HouseListBean houseListBean);
}
