/*
 * Declares operations whose results all come back through an IHouseKeeperListener; most take a
 * string parameter map, but getMsg takes a raw Map, getStarButler and periodicEvaluationUpload
 * take bean objects, and getUserGold takes no parameters at all.
 */
package com.bradedex.community.service;

import com.bradedex.community.bean.PeriodicEvaluationUploadBean;
import com.bradedex.community.bean.StarButlerBean;
import com.bradedex.community.service.listener.IHouseKeeperListener;

import java.util.Map;

public interface IHouseKeeperBiz {
    /**
     * Takes a raw Map, so the compiler does not hold callers to String keys and values as it does
     * for the other map-taking methods here.
     */
    void getMsg(Map params,IHouseKeeperListener listener);

    void getNotice(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);

    void getMenuModel(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);

    void getIndexBannerModel(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);

    void getIndexLifeMenuModel(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);

    void getIndexServiceMenuModel(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);

    void getBannerList(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);


    void getHouseList(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);

    /**
     * Takes a StarButlerBean in place of a parameter map, so callers fill the bean rather than
     * building key-value pairs.
     */
    void getStarButler(StarButlerBean starButlerBean, IHouseKeeperListener iHouseKeeperListener);


    /**
     * 家庭定期评价
     *
     * @param periodicEvaluationUploadBean
     * @param iHouseKeeperListener
     */
    void periodicEvaluationUpload(PeriodicEvaluationUploadBean periodicEvaluationUploadBean, IHouseKeeperListener iHouseKeeperListener);

    /**
     * 获取默认房屋信息
     *
     * @param params
     * @param iHouseKeeperListener
     */
    void getDefaultData(Map<String, String> params, IHouseKeeperListener iHouseKeeperListener);


    /**
     * 获取用户金币余额
     */
    void getUserGold(IHouseKeeperListener iHouseKeeperListener);
}
