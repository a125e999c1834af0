package com.bradedex.community.service.impl;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.RedCircleGroupBean;
import com.bradedex.community.bean.UrlConfigBean;
import com.bradedex.community.bean.UserInfo;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.service.IMainBiz;
import com.bradedex.community.service.listener.IMainListener;
import com.bradedex.community.xundun.bean.BluetoothBean;
import com.bradedex.community.xundun.http.HttpXundun;

import java.util.List;
import java.util.Map;

/**
 * Requests of the main screen. Each is signed over its map and hands its bean, or the server's
 * code and message, to the listener.
 */
public class MainImpl implements IMainBiz {
    private Context mContext;

    public MainImpl(Context context) {
        this.mContext = context;
    }

    /** The same failure path for every request: code and message go to the listener. */
    private abstract class Next<T> implements SubscriberOnNextListener<T> {
        private final IMainListener listener;

        Next(IMainListener listener) {
            this.listener = listener;
        }

        @Override
        public void onError(String code, String msg) {
            listener.onError(code, msg);
        }
    }

    @Override
    public void getUrlConfig(Map<String, String> map, final IMainListener listener) {
        HttpMethodsV5.getInstance().getUrlConfig(new ProgressSubscriber<UrlConfigBean>(new Next<UrlConfigBean>(listener) {
            @Override
            public void onNext(UrlConfigBean bean) {
                listener.getUrlConfigNext(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    @Override
    public void getEsHouseList(Map<String, String> map, final IMainListener listener) {
        HttpMethodsV5.getInstance().getEsHouseList(new ProgressSubscriber<HouseListBean>(new Next<HouseListBean>(listener) {
            @Override
            public void onNext(HouseListBean bean) {
                listener.getEsHouseListNext(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    @Override
    public void getUserInfo(Map<String, String> map, final IMainListener listener) {
        HttpMethodsV5.getInstance().getUserInfoNew1(new ProgressSubscriber<UserInfo>(new Next<UserInfo>(listener) {
            @Override
            public void onNext(UserInfo bean) {
                listener.getUserInfoNext(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    @Override
    public void getBluetoothList(Map<String, String> map, final IMainListener listener) {
        HttpXundun.getInstance().getBluetoothList(new ProgressSubscriber<List<BluetoothBean>>(new Next<List<BluetoothBean>>(listener) {
            @Override
            public void onNext(List<BluetoothBean> beans) {
                listener.getBluetoothListNext(beans);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    @Override
    public void getRedCircle(Map<String, String> map, final IMainListener listener) {
        HttpMethodsV5.getInstance().getRedCircle(new ProgressSubscriber<RedCircleGroupBean>(new Next<RedCircleGroupBean>(listener) {
            @Override
            public void onNext(RedCircleGroupBean bean) {
                listener.getRedCircleNext(bean);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * No HTTP method of the app names this request's path, nor a bean for its reply, so there is
     * nothing to send; the main screen does not ask for it.
     */
    @Override
    public void getUpDate(Map<String, String> map, IMainListener listener) {
    }

    /**
     * No HTTP method of the app names this request's path, nor a bean for its reply, so there is
     * nothing to send; the main screen does not ask for it.
     */
    @Override
    public void getBandingControl(Map<String, String> map, IMainListener listener) {
    }
}
