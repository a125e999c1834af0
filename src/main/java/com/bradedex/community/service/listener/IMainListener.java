package com.bradedex.community.service.listener;

import com.bradedex.community.bean.RedCircleGroupBean;
import com.bradedex.community.bean.UrlConfigBean;
import com.bradedex.community.bean.UserInfo;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.xundun.bean.BluetoothBean;

import java.util.List;

/**
 * Receives the replies of {@link com.bradedex.community.service.IMainBiz}: one callback per loaded
 * bean, and onError with the server's code and message for any of them.
 */
public interface IMainListener {

    void getUrlConfigNext(UrlConfigBean urlConfigBean);

    void getEsHouseListNext(HouseListBean houseListBean);

    void getUserInfoNext(UserInfo userInfo);

    /**
     * 门禁蓝牙信息
     */
    void getBluetoothListNext(List<BluetoothBean> bluetoothBeans);

    void getRedCircleNext(RedCircleGroupBean redCircleGroupBean);

    void onError(String code, String msg);
}
