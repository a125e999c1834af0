package com.bradedex.smart.community.present;

import com.bradedex.smart.community.base.BasePresenter;
import com.bradedex.smart.community.view.ISmartParkView;

import java.util.Map;

public class SmartParkPresent extends BasePresenter<ISmartParkView> {

    /**
     * 监护人获取监护列表
     */
    public void getUserList(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
    }
}
