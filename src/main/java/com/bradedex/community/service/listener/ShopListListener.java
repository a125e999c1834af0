/*
 * Eight callbacks: success paths deliver shop types, favorite items tagged with a type id,
 * banners, a house list, and a short URL with name, image and description, while failures arrive
 * through three error callbacks that take different arguments.
 */
package com.bradedex.community.service.listener;

import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.shop.FavoritesItemBean;
import com.bradedex.community.bean.shop.ShopBannerBean;
import com.bradedex.community.bean.shop.ShopTypeBean;

import java.util.List;

public interface ShopListListener {
    void onTypeSuccess(List<ShopTypeBean> list);

    void onSuccess(List<FavoritesItemBean> list, String type_id);

    void onBannerSuccess(List<ShopBannerBean> list);

    void getHouseListNext(HouseListBean bean);

    void getHouseListError();

    void getShortUrlNext(String url,String name,String img,String desc);

    void getShortUrlError(String code, String msg, String url, String desc);

    void onErrorMsg(String errorCode, String msg);
}
