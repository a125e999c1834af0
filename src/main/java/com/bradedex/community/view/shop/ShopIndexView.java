/*
 * Shop home callbacks: favorites, banner and type lists on success, a house list or its
 * payload-free error, dialog show and hide, text messages, a four-string share request, and a JSON
 * string passed in through onWebGivePermission.
 */
package com.bradedex.community.view.shop;

import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.shop.FavoritesItemBean;
import com.bradedex.community.bean.shop.ShopBannerBean;
import com.bradedex.community.bean.shop.ShopTypeBean;

import java.util.List;

public interface ShopIndexView {

    void  onGetFavoritesItemSuccess(List<FavoritesItemBean> listBean);

    void onGetBannerSuccess(List<ShopBannerBean> listBean);

    void onGetTypeSuccess(List<ShopTypeBean> listBean);

    void  getHouseListNext(HouseListBean houseListBean);

    void  getHouseListError();

    void  showDialog();

    void  hideDialog();

    void share(String title, String content, String home_gift_image, String shareUrl);

    void  showMsg(String msg);

    void onWebGivePermission(String json);
}
