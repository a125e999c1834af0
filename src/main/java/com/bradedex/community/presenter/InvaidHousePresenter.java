/*
 * Fetches the invalid-house list through the business layer and relays the outcome to the attached
 * view. getHouseList passes the caller's map unchanged, with this presenter as listener, so the
 * reply comes back through onSuccess or onErrorMsg.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.acachebean.HouseInvaidListBean;
import com.bradedex.community.service.IInvaidHouseBiz;
import com.bradedex.community.service.impl.InvaidHouseImpl;
import com.bradedex.community.service.listener.IInvaidHouseListener;
import com.bradedex.community.view.IInvaidHouseView;

import java.util.List;
import java.util.Map;

/**
 * Loads the user's invalid houses and hands the list (or the failure) to the screen.
 */
public class InvaidHousePresenter extends BasePresenter<IInvaidHouseView> implements IInvaidHouseListener {
    private IInvaidHouseBiz mBiz;

    public InvaidHousePresenter(Context context) {
        mBiz = new InvaidHouseImpl(context);
    }

    public void getHouseList(Map<String, String> map) {
        mBiz.getHouseListData(map, this);
    }

    @Override
    public void onSuccess(List<HouseInvaidListBean> list) {
        if (mView != null) mView.onSuccessBack(list);
    }

    @Override
    public void onErrorMsg(String errCode, String errMsg) {
        // On failure the view first gets getHouseListError and then the message; errCode is not
        // used.
        if (mView != null) {
            mView.getHouseListError();
            mView.showMsg(errMsg);
        }
    }
}
