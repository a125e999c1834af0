/*
 * Pages through the current user's message list for a PeopleMsgListView. refreshListData resets
 * the shared page counter to 1, and loadmoreListData reuses it. Only a successful response with an
 * attached view advances the counter. Every request sends pageSize 10, handle 1 and the user's
 * uid, so both methods query the same filtered list and differ only in the page and in the
 * first-page flag passed to the view.
 */
package com.bradedex.community.presenter;

import android.app.Activity;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.PeopleMsgListEntity;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.http.people.ApiService;
import com.bradedex.community.http.people.Retrofits;
import com.bradedex.community.view.PeopleMsgListView;

import java.util.HashMap;
import java.util.Map;

public class PeopleMsgListPresenter extends BasePresenter<PeopleMsgListView> {
    /**
     * Next page to request; starts at 1 and grows by one per successful response.
     */
    private int  page = 1;

    public PeopleMsgListPresenter(Activity activity) {

    }


    public void refreshListData() {
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        // Sent identically by both methods, so refresh and load-more page through one consistent
        // result set.
        params.put("handle", "1");
        params.put("userId", MyApplication.getBaseUserBean().getUid() + "");
        SubscriberOnNextListener<PeopleMsgListEntity> mSubscriberOnNextListener = new SubscriberOnNextListener<PeopleMsgListEntity>() {
            public void onNext(PeopleMsgListEntity mAppVersionBean) {
                if (mView != null) {
                    page++;
                    mView.getListData(true, mAppVersionBean);
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {

                    mView.getListDataError(page == 1, errMsg);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getMsgList(params), mSubscriberOnNextListener);
    }

    public void loadmoreListData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        params.put("handle", "1");
        params.put("userId", MyApplication.getBaseUserBean().getUid() + "");
        SubscriberOnNextListener<PeopleMsgListEntity> mSubscriberOnNextListener = new SubscriberOnNextListener<PeopleMsgListEntity>() {
            public void onNext(PeopleMsgListEntity mAppVersionBean) {
                if (mView != null) {
                    page++;
                    mView.getListData(false, mAppVersionBean);
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {

                    // Reports a first-page failure only when nothing has loaded yet. After a
                    // refresh has succeeded, page is at least 2, so this is false and the same
                    // page is requested again next time.
                    mView.getListDataError(page == 1, errMsg);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getMsgList(params), mSubscriberOnNextListener);
    }
}
