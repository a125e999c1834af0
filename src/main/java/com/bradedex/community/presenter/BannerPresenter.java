/*
 * Fetches home-screen adverts and the activities on/off switch from the activities server given by
 * UrlConfig, reports advert clicks, and passes the results to BannerView. Each request appends its
 * own path to that server base and runs through ApiManager using a Retrofit ApiService. All three
 * requests share one non-cancelable progress dialog created from the activity.
 */
package com.bradedex.community.presenter;

import android.app.Activity;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.base.library.toast.SpotsDialogs;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AdResponse;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.http.people.ApiService;
import com.bradedex.community.http.people.Retrofits;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.BannerView;

import java.util.List;
import java.util.Map;

public class BannerPresenter extends BasePresenter<BannerView> {

    /**
     * Shared by all three requests; the two fetches show it, and every callback dismisses it.
     */
    private SpotsDialogs progressDialog;

    public BannerPresenter(Activity activity) {
        progressDialog = new SpotsDialogs(activity);
        progressDialog.setCancelable(false);
    }

    /**
     * 活动开关
     */
    public void getActivitiesStatus(){
        // Each callback, including the dialog dismissal, acts only while a view is attached (mView
        // non-null).
        progressDialog.show();
        SubscriberOnNextListener<Boolean> subscriberOnNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                if (mView!=null){
                    mView.getActivitiesStatus(result);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(String Code, String msg) {
                if (mView!=null){
                    ToastUtils.toast(msg);
                    progressDialog.dismiss();
                }
            }
        };
        // The path is appended directly to the base from UrlConfig with no separator added, so the
        // base has to supply it.
        String url=UrlConfig.getActivitiesServer()+"sys/config/getActivitiesStatus";
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getActivitiesStatus(url), subscriberOnNextListener);
    }

    /**
     * 获取列表数据
     */
    public void getAdList(Map<String,String> map){
        progressDialog.show();
        SubscriberOnNextListener<List<AdResponse>> subscriberOnNextListener = new SubscriberOnNextListener<List<AdResponse>>() {
            @Override
            public void onNext(List<AdResponse> ads) {
                if (mView!=null){
                    mView.getAdList(ads);
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(String Code, String msg) {
                if (mView!=null){
                    ToastUtils.toast(msg);
                    progressDialog.dismiss();
                }
            }
        };
        String url=UrlConfig.getActivitiesServer()+"api/adv/home/list";
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getAdlList(url,map), subscriberOnNextListener);
    }

    /**
     * 点击广告位
     * @param params
     */
    public void clickAdlItem(Map<String,String> params){
        // Does not show the progress dialog itself, though its callbacks still dismiss it. The
        // view is told only about a successful click report; errors produce no toast.
        SubscriberOnNextListener<Integer> subscriberOnNextListener = new SubscriberOnNextListener<Integer>() {
            @Override
            public void onNext(Integer result) {
                if (mView!=null){
                    mView.clickAdItem();
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onError(String Code, String msg) {
                if (mView!=null){
                    progressDialog.dismiss();
                }
            }
        };
        String url=UrlConfig.getActivitiesServer()+"api/adv/clicks";
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).clickAdlItem(url,params), subscriberOnNextListener);
    }
}
