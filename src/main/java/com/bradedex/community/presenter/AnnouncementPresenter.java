/*
 * Both requests carry the user's access token, are signed with MyApplication.creatSign over their
 * own map and go through HttpMethodsV5. Replies go to the attached view, and errors only show
 * their message.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.AnnouncementView;

import java.util.HashMap;
import java.util.Map;

/**
 * Property notices of a community, and the user's communities to choose from.
 */
public class AnnouncementPresenter extends BasePresenter<AnnouncementView> {
    private Context mContext;

    public AnnouncementPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Takes a complete parameter map from the caller; this presenter shows no loading state for
     * it.
     */
    public void getPostItNoticeList(Map<String, String> map) {
        SubscriberOnNextListener<BrokeNoticeListBean> listener = new SubscriberOnNextListener<BrokeNoticeListBean>() {
            @Override
            public void onNext(BrokeNoticeListBean bean) {
                if (mView != null) mView.getPostItNoticeListNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) mView.showMsg(msg);
            }
        };
        HttpMethodsV5.getInstance().getPostItNoticeList(new ProgressSubscriber<>(listener, mContext), map, MyApplication.creatSign(map));
    }

    /**
     * First page of notices of the community kept in preferences ("name,id").
     */
    public void addPostItNoticeList() {
        String community = SharedPreferencesUtils.getCommunityId(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The id is the text after the first comma: "Garden,12" gives "12". With no comma indexOf
        // returns -1, so the whole string is used, and a missing preference sends an empty id.
        map.put("projectId", community == null ? "" : community.substring(community.indexOf(",") + 1));
        // Always the first page of 10 rows; later pages need getPostItNoticeList with the caller's
        // own map.
        map.put("page", "1");
        map.put("rows", "10");
        getPostItNoticeList(map);
    }

    public void getCommunity() {
        Map<String, String> map = new HashMap<>();
        // The access token is the only field sent.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        SubscriberOnNextListener<UserCommunityBean> listener = new SubscriberOnNextListener<UserCommunityBean>() {
            @Override
            public void onNext(UserCommunityBean bean) {
                if (mView != null) mView.getCommunityNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) mView.showMsg(msg);
            }
        };
        HttpMethodsV5.getInstance().getCommunity(new ProgressSubscriber<>(listener, mContext), map, MyApplication.creatSign(map));
    }
}
