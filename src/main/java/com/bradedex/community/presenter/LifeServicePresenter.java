/*
 * Loads the menu of life-payment services for the signed-in user and the current community,
 * relaying results to LifeServiceView through LifeServiceListener. getMenu sends its request only
 * while a view is attached and shows loading first. Both callbacks hide the loading before passing
 * on the menu or the error.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.life.LifeServiceMenuBean;
import com.bradedex.community.service.impl.LifeServiceImpl;
import com.bradedex.community.service.listener.LifeServiceListener;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.LifeServiceView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 功能描述：生活缴费服务
 */

public class LifeServicePresenter extends BasePresenter<LifeServiceView> implements LifeServiceListener{


    Context mContext;
    LifeServiceImpl lifeService;

    public LifeServicePresenter(Context mContext) {
        this.mContext = mContext;
        lifeService = new LifeServiceImpl(mContext);
    }


    /**
     * 查询列表
     */
    public void getMenu() {

        if(mView != null){
            mView.showLoading();
            Map<String,String> map = new HashMap<>();
            map.put("userId",MyApplication.getBaseUserBean().getUid()+"");
            // projectId is the community chosen by getCommitId below.
            map.put("projectId",getCommitId());
            lifeService.getMenuList(map,this);
        }
    }

    /**
     * When no community id is stored but a default house exists, that house's community is used.
     * Otherwise the stored value is cut after its last comma, so "5,8" gives "8". A value without
     * a comma is kept whole.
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

    @Override
    public void onMenuListNext(List<LifeServiceMenuBean.DataBean> mList) {
        if (mView != null){
            mView.hindLoading();
            mView.onMenuListNext(mList);
        }
    }

    @Override
    public void onMenuListError(String msg_code, String msg_description) {
        if(mView != null){
            mView.hindLoading();
            // Code and description reach the view unchanged.
            mView.onMenuListError(msg_code,msg_description);
        }
    }


}
