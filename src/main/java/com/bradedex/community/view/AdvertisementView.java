/*
 * Passes the loaded ad list, or an error message, to a screen.
 */
package com.bradedex.community.view;

import com.bradedex.community.bean.AdvertisementData;

public interface AdvertisementView {

    //获取广告列表数据
    void toAdList(AdvertisementData mData);

    //错误回调
    void onLoginError(String errMess);

}
