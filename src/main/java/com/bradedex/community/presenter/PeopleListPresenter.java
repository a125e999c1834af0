/*
 * Drives a paged personnel list, a delete action and an unread-message count for a PeopleListView.
 * The page field is shared by refreshListData and loadmoreListData. A refresh resets it to 1, and
 * each successful response advances it, so the next load-more asks for the page after the last one
 * received. Every request carries the current user's uid from MyApplication, and list pages are
 * fixed at 10 rows. Callbacks reach the view only while mView is non-null.
 */
package com.bradedex.community.presenter;

import android.app.Activity;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.MsgCountEntity;
import com.bradedex.community.bean.PeopleListEntity;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.http.people.ApiService;
import com.bradedex.community.http.people.Retrofits;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.PeopleListView;

import java.util.HashMap;
import java.util.Map;

public class PeopleListPresenter extends BasePresenter<PeopleListView> {
    /**
     * Next page number to request, 1-based. Only a successful response moves it forward, so a
     * failed load-more asks for the same page again next time.
     */
    private int  page = 1;

    public PeopleListPresenter(Activity activity) {

    }


    public void refreshListData() {
        // Reset before the params are built so the request always asks for the first page: after
        // pages 1 to 3 have loaded, page is 4 and drops back to 1 here.
        page = 1;
        Map<String, String> params = new HashMap<>();
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        params.put("userId", MyApplication.getBaseUserBean().getUid() + "");
        SubscriberOnNextListener<PeopleListEntity> mSubscriberOnNextListener = new SubscriberOnNextListener<PeopleListEntity>() {
            public void onNext(PeopleListEntity mAppVersionBean) {
                if (mView != null) {
                    // Advanced only inside the view check, so a response that arrives after the
                    // view has detached leaves page unchanged.
                    page++;
                    mView.getListData(true, mAppVersionBean);
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {

                    // A refresh failure never increments page, so it is still 1 here and the view
                    // is told that the first page failed.
                    mView.getListDataError(page == 1, errMsg);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getPersonnelList(params), mSubscriberOnNextListener);
    }

    public void loadmoreListData() {
        Map<String, String> params = new HashMap<>();
        // Uses page as left by the last success: after a refresh it is 2, and after one further
        // load-more it is 3.
        params.put("pageNumber", page + "");
        params.put("pageSize", "10");
        params.put("userId", MyApplication.getBaseUserBean().getUid() + "");
        SubscriberOnNextListener<PeopleListEntity> mSubscriberOnNextListener = new SubscriberOnNextListener<PeopleListEntity>() {
            public void onNext(PeopleListEntity mAppVersionBean) {
                if (mView != null) {
                    page++;
                    mView.getListData(false, mAppVersionBean);
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {

                    // True only if no page has loaded yet, for example a load-more after a failed
                    // refresh. Otherwise the view learns that a later page failed, and page stays
                    // put.
                    mView.getListDataError(page == 1, errMsg);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getPersonnelList(params), mSubscriberOnNextListener);
    }

    public void delete(String personnelId) {
        Map<String, String> params = new HashMap<>();
        params.put("personnelId", personnelId);
        SubscriberOnNextListener<Void> mSubscriberOnNextListener = new SubscriberOnNextListener<Void>() {
            public void onNext(Void mData) {
                if (mView != null) {
                    // Only the view is notified; the list is not reloaded by this presenter.
                    mView.deleteSuccess();
                }
            }

            public void onError(String errCode, String errMsg) {
                if (mView != null) {
                    ToastUtils.toast(errMsg);
                }
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).deletePersonnel(params), mSubscriberOnNextListener);
    }

    public void refreshMsgCountData() {
        Map<String, String> params = new HashMap<>();
        // Only the user id is sent, and on success the response's data field is passed straight to
        // the view.
        params.put("userId", MyApplication.getBaseUserBean().getUid() + "");
        SubscriberOnNextListener<MsgCountEntity> mSubscriberOnNextListener = new SubscriberOnNextListener<MsgCountEntity>() {
            public void onNext(MsgCountEntity mAppVersionBean) {
                if (mView != null) {
                    mView.getMsgCount(mAppVersionBean.data);

                }
            }

            public void onError(String errCode, String errMsg) {

            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getUnReadCount(params), mSubscriberOnNextListener);
    }
}
