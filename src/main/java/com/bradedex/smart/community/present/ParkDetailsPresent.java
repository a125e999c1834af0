package com.bradedex.smart.community.present;

import com.bradedex.smart.community.base.BasePresenter;
import com.bradedex.smart.community.view.IParkDetailsView;

import java.util.Map;

public class ParkDetailsPresent extends BasePresenter<IParkDetailsView> {

    /**
     * 获取被监护人的智能手环的数据
     */
    public void getParkInfo(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
    }


}
