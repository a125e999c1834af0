/*
 * Fetches one message's detail by id through the people API and hands the response's data field to
 * the attached PeopleMessageDetailView. On failure it shows the server's error text as a toast
 * instead. The request goes through the ApiManager singleton with a service built by Retrofits.
 * Both outcomes are dropped when no view is attached.
 */
package com.bradedex.community.presenter;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.PeopleInfoEntity;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.http.people.ApiService;
import com.bradedex.community.http.people.Retrofits;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.PeopleMessageDetailView;

import java.util.HashMap;
import java.util.Map;

public class PeopleMessageDetailPresenter extends BasePresenter<PeopleMessageDetailView> {

    public void getDetailData(String id) {
        Map<String, String> params = new HashMap<>();
        // The id is sent under the key id, unlike the personnelId key used by the personnel calls.
        params.put("id", id);
        SubscriberOnNextListener<PeopleInfoEntity> mSubscriberOnNextListener = new SubscriberOnNextListener<PeopleInfoEntity>() {
            public void onNext(PeopleInfoEntity mAppVersionBean) {
                if (mView != null) {
                    mView.onDetailData(mAppVersionBean.data);
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {
                    ToastUtils.toast(errMsg);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getMsgInfo(params), mSubscriberOnNextListener);
    }
}
