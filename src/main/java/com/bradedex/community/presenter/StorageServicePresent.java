/*
 * Loads the user's house list, and the service image data for a chosen house and project. Each
 * request can show a loading indicator, which is hidden on both success and error. The house list
 * goes through HttpMethodsV5 with a map signed by MyApplication.creatSign. The image data goes
 * through HttpMethodJJSN with the house and project ids as separate arguments.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ServiceImageBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodJJSN;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.JJSNProgressSubscriber;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.StorageServiceView;

import java.util.Map;

public class StorageServicePresent extends BasePresenter<StorageServiceView> {
    private Context mContext;

    public StorageServicePresent(Context context) {
        this.mContext = context;
    }


    public void getHouseList(Map<String, String> map, boolean showDialog) {
        if (showDialog) {
            mView.showLoading();
        }
        SubscriberOnNextListener<HouseListBean> subscriberOnNextListener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean info) {
                // The whole HouseListBean reaches the view, unlike getData, which passes on only
                // resultData.
                mView.getHouseListNext(info);
                mView.hindLoading();
            }

            @Override
            public void onError(String Code, String Msg) {
                mView.onErrorListener(Code, Msg);
                mView.hindLoading();
            }
        };
        // The signature is computed from the map as it stands at this call and is sent alongside
        // it.
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<HouseListBean>(subscriberOnNextListener, mContext), map, MyApplication.creatSign(map));
    }

    public void getData(String house_id,String projectId,boolean showDialog) {
        if (showDialog) {
            mView.showLoading();
        }
        SubscriberOnNextListener<ServiceImageBean> subscriberOnNextListener = new SubscriberOnNextListener<ServiceImageBean>() {
            @Override
            public void onNext(ServiceImageBean info) {

                 mView.getDataNext(info.getResultData());

                mView.hindLoading();
            }

            @Override
            public void onError(String Code, String Msg) {
                mView.hindLoading();
                mView.onErrorListener(Code, Msg);
            }
        };


              // house_id and projectId are passed through as given.
              HttpMethodJJSN.getInstance().getServiceImage(new JJSNProgressSubscriber<ServiceImageBean>(subscriberOnNextListener, mContext),house_id,projectId);
    }


}
