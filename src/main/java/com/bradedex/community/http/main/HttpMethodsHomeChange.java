/*
 * Sends the home-page advertisement request and its hit count through the AppRelease service owned
 * by HttpMethodsRelease, using that class's toSubscribe so replies arrive on the main thread. The
 * class holds no state of its own, and its instance is created eagerly when the class loads.
 */
package com.bradedex.community.http.main;

import com.bradedex.community.bean.AdvertisementData;
import com.bradedex.community.bean.HttpHomeChangeData;

import io.reactivex.Observer;

import java.util.Map;

/**
 * 首页广告：广告信息和点击统计（AppRelease 服务，见 HttpMethodsRelease）
 */
public class HttpMethodsHomeChange {

    private static final HttpMethodsHomeChange INSTANCE = new HttpMethodsHomeChange();

    public static HttpMethodsHomeChange getInstance() {
        return INSTANCE;
    }

    public void getAdvInfo(Observer<HttpHomeChangeData<AdvertisementData>> observer, Map<String, String> map, String sign) {
        // The first call here creates the HttpMethodsRelease singleton and its Retrofit client.
        HttpMethodsRelease release = HttpMethodsRelease.getInstance();
        release.toSubscribe(release.getService().getAdvInfo(map, sign), observer);
    }

    public void hits(Observer<HttpHomeChangeData<Object>> observer, Map<String, String> map, String sign) {
        HttpMethodsRelease release = HttpMethodsRelease.getInstance();
        release.toSubscribe(release.getService().hits(map, sign), observer);
    }
}
