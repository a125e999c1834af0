/*
 * Create-storage-order screen callbacks: submit done, show and hide loading, tagged errors, and
 * the house list used to pick a property.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.acachebean.HouseListBean;

/**
 * 创建仓储服务
 */
public interface AddStorageOrderView {


    void submitOrderNext();

    void showLoading();

    void hindLoading();

    void onErrorListener(String tag, String msg);

    void getHouseListNext(HouseListBean bean);


}
