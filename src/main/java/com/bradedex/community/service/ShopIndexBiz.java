package com.bradedex.community.service;

import com.bradedex.community.service.listener.ShopListListener;

import java.util.Map;

/**
 * List and favourite calls take separate arguments, not a map; several are Strings, so keep the
 * declared order. Only getHouseList takes a raw Map.
 */
public interface ShopIndexBiz {

    /**
     * 获取分类
     */
    void getType(ShopListListener listListener);
    /**
     * 获取轮播图
     */
    void getBanner(ShopListListener listListener,String city);
    /**
     * 获取列表
     */
    void materialSearch(int pageIndex,int pageSize,String category,String cityId, String sort, String mCurrentSearchKeyword, ShopListListener listener);

    /**
     * 获取用户房屋列表
     */
    void getHouseList(Map params,ShopListListener listener);
    /**
     * 商城
     * @param shopId 产品id
     * @param userId 用户id
     * @param houmeId 房间id
     * @param isCollect 操作 1：收藏 2：取消收藏
     */
    void favoritesItem(int shopId,int isCollect,String userId,String houmeId,String city,ShopListListener listListener);
}
