/*
 * Delivers either a list of LifeServiceMenuBean.DataBean entries or an error code with a message.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.life.LifeServiceMenuBean;

import java.util.List;

public interface LifeServiceListener {
    void onMenuListNext(List<LifeServiceMenuBean.DataBean> listBeen);

    void onMenuListError(String errorCode, String msg);
}
