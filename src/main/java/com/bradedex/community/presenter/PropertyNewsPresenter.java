/*
 * Assembles a property report from the given text fields and the app's default house. It shows the
 * loading indicator and posts the report through PropertyNewsImpl, with this presenter as
 * listener. Both the success and the error callback hide the loading indicator before handing over
 * the result or message, so each post ends with the indicator cleared while the view is attached.
 * The config and house-list callbacks pass straight through to the view.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CommunityBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.PropertyBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.service.impl.PropertyNewsImpl;
import com.bradedex.community.service.listener.PropertyNewsListener;
import com.bradedex.community.view.IPropertyNewsView;

import java.util.HashMap;
import java.util.Map;

/**
 * 物业报事: posts the report for the default house (PropertyNewsActivity).
 */
public class PropertyNewsPresenter extends BasePresenter<IPropertyNewsView> implements PropertyNewsListener {

    /**
     * Created with the screen's context; the report post goes through it.
     */
    private final PropertyNewsImpl biz;

    public PropertyNewsPresenter(Context context) {
        biz = new PropertyNewsImpl(context);
    }

    public void addPostIt(String content, String name, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // With no default house, the community and house ids are left out and the report is sent
        // without them.
        DefaultHouseBean house = MyApplication.getInstance().getDefaultHouse();
        if (house != null) {
            map.put("communityId", house.getCommunity_id());
            map.put("houseId", house.getHouse_id());
        }
        map.put("content", content);
        map.put("name", name);
        map.put("phone", phone);
        // Shown before the call; addPostItNext and onErrorListener are the two places that hide it
        // again.
        if (mView != null) mView.showLoading();
        // The map is converted by HttpMethods.MapToParams, and the converted params are sent
        // rather than the raw map.
        biz.addPostIt(HttpMethods.MapToParams(map), this);
    }

    @Override
    public void addPostItNext(PropertyBean.ListBean bean) {
        if (mView != null) {
            // Hidden before the new report is handed over, so the view handles the result with the
            // indicator already gone.
            mView.hindLoading();
            mView.addPostItNext(bean);
        }
    }

    @Override
    public void onErrorListener(String code, String msg) {
        if (mView != null) {
            mView.hindLoading();
            mView.showMsg(msg);
        }
    }

    @Override
    public void getConfigNext(CommunityBean bean) {
        if (mView != null) mView.getConfigNext(bean);
    }

    @Override
    public void getConfigError() {
        if (mView != null) mView.getConfigError();
    }

    @Override
    public void getHouseListNext(HouseListBean bean) {
        if (mView != null) mView.getHouseListNext(bean);
    }
}
