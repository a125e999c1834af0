/*
 * Storage service screen callbacks: loading state, tagged errors, the house list and the service
 * image data.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.ServiceImageBean;
import com.bradedex.community.bean.acachebean.HouseListBean;

public interface StorageServiceView {


    void showLoading();

    void hindLoading();

    void onErrorListener(String errTag, String errMsg);

    void getHouseListNext(HouseListBean bean);

    void getDataNext(ServiceImageBean.ResultDataBean resultData);

}
