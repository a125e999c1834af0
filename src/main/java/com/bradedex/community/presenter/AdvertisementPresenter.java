/*
 * Sends carousel-advert requests for the home screen through HttpMethodsHomeChange: getAdList
 * fetches the advert for the user's current community and passes the first one to the view, and
 * setHits reports a click on an advert. Both build a string map of parameters, sign it with
 * MyApplication.creatSign and send it with a HomeChangeSubscriber. The community id and name come
 * from the default house stored in SharedPreferencesUtils. When those are empty, getAdList falls
 * back to the house list cached in ACache.
 */
package com.bradedex.community.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AdvertisementData;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.door.http.HomeChangeSubscriber;
import com.bradedex.community.http.main.HttpMethodsHomeChange;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.AdvertisementView;
import com.selsaza.core.utils._Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvertisementPresenter extends BasePresenter<AdvertisementView> {

    /**
     * Used to read the stored default house and the ACache, and handed to every
     * HomeChangeSubscriber.
     */
    private Context context;

    public AdvertisementPresenter(Context context) {
        this.context = context;
    }

    /**
     * 点击轮播图
     */
    public void setHits(AdvertisementData advertisementData,String userId,String type){
        // Position, region and ad-slot values are fixed constants here; the other values come from
        // the clicked advert, the caller and the stored default house.
        Map<String, String> map = new HashMap<>();
        DefaultHouseBean defaultHouseBean = SharedPreferencesUtils.getDefaultHouseInfo(context);
        map.put("advName",advertisementData.getAdtitle());
        map.put("advOwnId",advertisementData.getCustomeruuid());
        map.put("advOwnName",advertisementData.getCustomername());
        map.put("adListUuid",advertisementData.getAdlistuuid());
        map.put("advPosition","1");
        map.put("advRegion","重庆");
        map.put("advType","app8019231011854122");
        map.put("isOwnCompany",advertisementData.getIsowncompany());
        map.put("userId",userId);

        // An empty or null community id or name is sent as an empty string, so these keys never
        // hold null when the map is signed.
        map.put("projectId", TextUtils.isEmpty(defaultHouseBean.getCommunity_id()) ? "" : defaultHouseBean.getCommunity_id());
        map.put("projectName", !TextUtils.isEmpty(defaultHouseBean.getCommunity_name()) ? defaultHouseBean.getCommunity_name() : "");

        // The caller's type is forwarded unchanged as activeType.
        map.put("activeType",type);
        // Both callbacks have empty bodies: the reply to the click report and any error are
        // ignored, and the view is never updated.
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<Object>>() {
            @Override
            public void onNext(List<Object> bean) {

            }

            @Override
            public void onError(String Code, String Msg) {

            }
        };
        HttpMethodsHomeChange.getInstance().hits(new HomeChangeSubscriber(subscriberOnNextListener, context),
                map, MyApplication.creatSign(map));
    }

    /**
     * Scans the cached house list and returns the first entry whose dft_house equals 1. Entries
     * with dft_house 0, 1, 1 give the second entry. Returns null when the cache, the list or a
     * matching entry is missing.
     */
    private HouseListBean.ListBean getHouseList() {
        ACache mCache = ACache.get(context);
        if (mCache != null) {
            HouseListBean houseListBean = (HouseListBean) mCache.getAsObject("HouseListBean");

            if (houseListBean != null && ! _Lists.isEmpty(houseListBean.getList())) {

                if (houseListBean != null && houseListBean.getList() != null) {
                    /*判断默认房屋*/
                    for (HouseListBean.ListBean item : houseListBean.getList()) {
                        if (item.getDft_house() == 1) {
                            return item;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取轮播广告
     * @param userId
     */
    public void getAdList(String userId){
        Map<String, String> map = new HashMap<>();

        DefaultHouseBean defaultHouseBean = SharedPreferencesUtils.getDefaultHouseInfo(context);
        map.put("adpUuid","app8019231011854122");
        // proUuid is taken from the stored default id if that is non-empty, else from the cached
        // default house, else it is an empty string; proName below follows the same order.
        if (TextUtils.isEmpty(defaultHouseBean.getCommunity_id())){
            if (getHouseList() != null){
                map.put("proUuid", getHouseList().getCommunity_id());
            }else {
                map.put("proUuid", "");
            }
        }else {
            map.put("proUuid", defaultHouseBean.getCommunity_id());
        }

        if (TextUtils.isEmpty(defaultHouseBean.getCommunity_name())){
            if (getHouseList() != null){
                map.put("proName", getHouseList().getCommunity_name());
            }else {
                map.put("proName", "");
            }
        }else {
            map.put("proName", defaultHouseBean.getCommunity_name());
        }
        // Province, city, district and both coordinates are always sent empty.
        map.put("proProvince","");
        map.put("proCity","");
        map.put("proDistrict","");
        map.put("locationX","");
        map.put("locationY","");
        map.put("userUuid",userId);
        // Only the first advert of a non-empty reply reaches the view, and a null or empty list
        // leaves the view untouched. An error instead calls toAdList(null).
        SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<List<AdvertisementData>>() {
            @Override
            public void onNext(List<AdvertisementData> bean) {
                if (bean != null){
                    if (bean.size() > 0){
                        if (mView != null) {
                            mView.toAdList(bean.get(0));
                        }
                    }
                }
            }

            @Override
            public void onError(String Code, String Msg) {
                if (mView != null) {
                    mView.toAdList(null);
                }
            }
        };
        HttpMethodsHomeChange.getInstance().getAdvInfo(new HomeChangeSubscriber(subscriberOnNextListener, context),
                map, MyApplication.creatSign(map));
    }
}
