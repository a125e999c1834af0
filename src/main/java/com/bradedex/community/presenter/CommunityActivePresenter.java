/*
 * Requests the active list for one easyId over the network and hands the parsed ActiveListBean to
 * the view. refreshListData wraps the id as a form part and builds a listener. It then lets
 * ApiManager run the Retrofit call, whose result comes back through that listener.
 */
package com.bradedex.community.presenter;

import android.app.Activity;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ActiveListBean;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.network.ApiService;
import com.bradedex.community.http.network.Retrofits3;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.view.ICommunityActiveView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CommunityActivePresenter extends BasePresenter<ICommunityActiveView> {

    public CommunityActivePresenter(Activity context) {
    }
    /**
     * 刷新加载
     */
    public void refreshListData(String easyId){
        // Each form field goes out as a RequestBody part keyed by its field name; the single part
        // here carries the easyId string as plain text.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("easyId", RequestBody.create(MediaType.parse("text/plain"), easyId));
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<ActiveListBean>() {

            @Override
            public void onNext(ActiveListBean resultBean) {
                // Delivery is skipped when mView is null, so a reply that arrives with no view set
                // does nothing.
                if (mView!=null){
                    mView.onNextActive(resultBean);
                }
            }

            @Override
            public void onError(String result, String message) {

            }
        };
        ApiManager.getInstance().
                request(Retrofits3.createApi(ApiService.Active.class).
                getActiveList(map), onNextListener);
    }
}
