/*
 * Drives the life-payment service detail screen: it loads the house list, requests and checks a
 * service code, and submits an exchange, with results returning through LifeServiceDetailListener.
 * Requests that show a loading indicator are only sent while a view is attached, and their success
 * and error callbacks hide it again. getCommitId resolves from stored preferences which community
 * the service code request belongs to.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.service.impl.LifeServiceDetailImpl;
import com.bradedex.community.service.listener.LifeServiceDetailListener;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.LifeServiceDetailView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 功能描述：生活缴费服务详情
 */

public class LifeServiceDetailPresenter extends BasePresenter<LifeServiceDetailView> implements LifeServiceDetailListener {


    Context mContext;
    LifeServiceDetailImpl lifeServiceDetail;

    public LifeServiceDetailPresenter(Context mContext) {
        this.mContext = mContext;
        lifeServiceDetail = new LifeServiceDetailImpl(mContext);
    }


    /**
     * 查询可用缴费列表
     */
    public void getHouseList(Map<String, String> params) {

        // With no view attached the request is not sent at all, so nothing is loaded for a view
        // attached later.
        if (mView != null) {
            mView.showLoading();
            lifeServiceDetail.getHouseList(params, this);
        }
    }


    @Override
    public void getHouseListNext(HouseListBean bean) {
        if (mView != null) {
            mView.getHouseListNext(bean);
            mView.hindLoading();
        }
    }


    @Override
    public void onErrorListener(String msg_code, String msg_description) {
        if (mView != null) {
            mView.showMsg(msg_description);
            mView.hindLoading();
        }
    }

    /**
     * No loading indicator is shown for this request, so none is hidden here.
     */
    @Override
    public void getServiceCode(List<String> beans) {
        if (mView != null) {
            mView.getServiceCode(beans);
        }
    }

    @Override
    public void checkCodeSuccess() {
        if (mView != null) {
            mView.hindLoading();
            mView.checkCodeSuccess();
        }
    }

    @Override
    public void exchangeSuccess() {
        if (mView != null) {
            mView.hindLoading();
            mView.exchangeSuccess();
        }
    }

    /**
     * count is sent as userId and desaddr as userTel; unlike the other requests, this one is sent
     * even with no view attached.
     */
    public void getServiceCode(String count, String desaddr) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", count);
        map.put("userTel", desaddr);
        map.put("projectId", getCommitId());
        lifeServiceDetail.getServiceCode(map, this);
    }

    public void checkCode(String code) {
        if (mView != null) {
            mView.showLoading();
            Map<String, String> map = new HashMap<>();
            // The user id comes from the signed-in user held by MyApplication, not from a
            // parameter.
            map.put("userId", MyApplication.getBaseUserBean().getUid() + "");
            map.put("codeNumber", code);
            lifeServiceDetail.checkCode(map, this);
        }
    }

    /**
     * Uses the default house's community only when no community id is stored. Otherwise it keeps
     * the text after the last comma of the stored value, so "12,34" gives "34". A value with no
     * comma is returned whole because lastIndexOf gives -1.
     */
    public String getCommitId() {
        String commitCommunityId;
        if (StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(mContext)) && SharedPreferencesUtils.getDefaultHouseInfo(mContext) != null) {
            //非切换过小区但是有默认房子 取默认房子所在小区
            commitCommunityId = SharedPreferencesUtils.getDefaultHouseInfo(mContext).getCommunity_id();
        } else {
            //切换过小区，取切换过后的小区
            String tempShared = SharedPreferencesUtils.getCommunityId(mContext);
            commitCommunityId = tempShared.substring(tempShared.lastIndexOf(",") + 1);
        }
        return commitCommunityId;
    }

    public void exchange(Map<String, String> map) {
        if (mView != null) {
            mView.showLoading();
            lifeServiceDetail.exchange(map, this);
        }
    }
}
