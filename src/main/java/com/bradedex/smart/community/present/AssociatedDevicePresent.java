package com.bradedex.smart.community.present;

import com.bradedex.smart.community.base.BasePresenter;
import com.bradedex.smart.community.view.IAssociatedDeviceView;

import java.util.Map;

public class AssociatedDevicePresent extends BasePresenter<IAssociatedDeviceView> {

    /**
     * 获取验证码
     */
    public void getSMSCode(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
    }

    /**
     * 添加手环监护人
     */
    public void getAddUser(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
        }
    }

}
