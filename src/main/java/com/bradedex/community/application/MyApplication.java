package com.bradedex.community.application;

import android.app.Application;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.Memo;
import com.bradedex.community.config.TripartiteConfig;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.utils.SharedPreferencesUtils;

import java.util.Map;

/**
 * The app's Application: keeps the instance, the stored user and the request signing.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UrlConfig.getUrlConfig(UrlConfig.getUrlCode());
        TripartiteConfig.init(this);
        com.bradedex.community.ui.activity.integralNew.utils.MCache.init(this); // points-mall cache (HttpJingDong, JD screens)
    }

    /**
     * The user as stored, never null. Before anything is stored (a first start) it is an empty
     * bean whose show flag asks for the guide pages.
     */
    public static BaseUserBean getBaseUserBean() {
        BaseUserBean bean = instance == null ? null : SharedPreferencesUtils.getBaseUserBean(instance);
        if (bean == null) {
            bean = new BaseUserBean();
            bean.setShow(true);
        }
        return bean;
    }

    /**
     * Signature of a request's parameters, sent in the body_val / token headers.
     */
    public static String creatSign(Map<String, String> map) {
        return Memo.creatSignV1(map);
    }

    /**
     * Current environment code (see UrlConfig.getUrlConfig).
     */
    public static int getUrlCode() {
        return UrlConfig.getUrlCode();
    }

    public DefaultHouseBean getDefaultHouse() {
        return SharedPreferencesUtils.getDefaultHouseInfo(this);
    }

    /**
     * A parking space belongs to the default house's project; an empty bean without one.
     */
    public DefaultHouseBean getDefaultParking() {
        DefaultHouseBean house = getDefaultHouse();
        return house == null ? new DefaultHouseBean() : house;
    }
}
