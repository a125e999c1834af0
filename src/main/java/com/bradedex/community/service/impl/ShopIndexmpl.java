/*
 * Wraps shop-side requests for favourites, banners, categories, material search, house lists and
 * short URLs, turning each typed response into the matching ShopListListener callback. Every
 * method builds an anonymous SubscriberOnNextListener, wraps it in a ProgressSubscriber tied to
 * the context captured at construction, and hands it to HttpMethodsShop or, for the house list, to
 * HttpMethodsV5 with a signed map. Results reach the caller only through the listener, since every
 * method returns void. The only state is the stored context, which all requests share.
 */
package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ShortUrlBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.shop.FavoritesItemListBean;
import com.bradedex.community.bean.shop.ShopBannerListBean;
import com.bradedex.community.bean.shop.ShopTypeListBean;
import com.bradedex.community.http.main.HttpMethodsShop;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.ShopIndexBiz;
import com.bradedex.community.service.listener.ShopListListener;

import java.util.Map;

import www.jinke.com.library.utils.commont.StringUtils;

public class ShopIndexmpl implements ShopIndexBiz {
    /**
     * Context given to every ProgressSubscriber created here, set once in the constructor.
     */
    private Context mContext;

    public ShopIndexmpl(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void favoritesItem(int pageNo , int pageSize, String keyword,String tag,String defName,final ShopListListener listener ) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<FavoritesItemListBean>() {
            @Override
            public void onNext(FavoritesItemListBean o) {
                // The item list and URL from one response go to onSuccess together, the same
                // callback materialSearch uses.
                listener.onSuccess(o.getList(),o.getUrl());
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code,msg);
            }
        };
        HttpMethodsShop.getInstance().favoritesItem(new ProgressSubscriber(onNextListener, mContext), pageNo, pageSize, keyword, tag, defName);
    }

    @Override
    public void getBanner(final ShopListListener listener , String type) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ShopBannerListBean>() {
            @Override
            public void onNext(ShopBannerListBean o) {
                listener.onBannerSuccess(o.getList());
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code,msg);
            }
        };
        HttpMethodsShop.getInstance().bannerList(new ProgressSubscriber(onNextListener, mContext), type);
    }

    @Override
    public void getType(final ShopListListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ShopTypeListBean>() {
            @Override
            public void onNext(ShopTypeListBean o) {
                listener.onTypeSuccess(o.getList());
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code,msg);
            }
        };
        HttpMethodsShop.getInstance().TypeList(new ProgressSubscriber(onNextListener,mContext));
    }

    @Override
    public void materialSearch(int pageNo, int pageSize, String type, String keyword, String tag, String defName, final ShopListListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<FavoritesItemListBean>() {
            @Override
            public void onNext(FavoritesItemListBean o) {
                listener.onSuccess(o.getList(),o.getUrl());
            }

            @Override
            public void onError(String code, String msg) {
                listener.onErrorMsg(code,msg);
            }
        };
        HttpMethodsShop.getInstance().materialSearch(new ProgressSubscriber(onNextListener , mContext) ,pageNo,pageSize,type,keyword,tag,defName);
    }

    @Override
    public void getHouseList(Map map, final ShopListListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean o) {
                listener.getHouseListNext(o);
            }

            @Override
            public void onError(String code, String msg) {
                // Code "4007" goes to getHouseListError without the message. Every other code
                // falls through to onErrorMsg with code and message, so a listener must handle
                // both paths.
                if (StringUtils.equals("4007" , code)) {
                    listener.getHouseListError();
                }else {
                    listener.onErrorMsg(code , msg);
                }
            }
        };
        // Unlike the other calls here, this one goes through the V5 client and sends a signature
        // computed from the same map.
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber(onNextListener, mContext), map, MyApplication.creatSign(map));
    }


    /**
     * Shortens qrCodeUrl and passes picUrl, title and price through unchanged, so the listener
     * receives every piece it needs in one callback.
     */
    public void getShortUrl(final String picUrl , final String title , final String price, final String qrCodeUrl, final ShopListListener listener) {
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ShortUrlBean>() {
            @Override
            public void onNext(ShortUrlBean o) {
                listener.getShortUrlNext(picUrl , title , price , o.getShortUrl());
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the original qrCodeUrl is returned in place of a short URL, so
                // getShortUrlNext fires on both paths and the error never reaches the caller. For
                // example, if shortening a long link fails, the listener still receives that long
                // link.
                listener.getShortUrlNext(picUrl , title , price , qrCodeUrl);
            }
        };
        HttpMethodsShop.getInstance().getShortUrl(new ProgressSubscriber(onNextListener, mContext), qrCodeUrl);
    }
}
