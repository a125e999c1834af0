/*
 * Five callbacks: two report success with no data, one delivers a house list, one a list of
 * service code strings, and one an error code and message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.acachebean.HouseListBean;

import java.util.List;

public interface LifeServiceDetailListener {
    void getHouseListNext(HouseListBean houseListBean);

    void exchangeSuccess();

    void getServiceCode(List<String> list);

    void checkCodeSuccess();

    void onErrorListener(String code, String msg);
}
