/*
 * Loads two lists for the visitor-password screen through two independent requests, each handing
 * its result to the attached view. The purpose request writes the dictionary condition into the
 * caller's map and turns each returned dictionary entry into an unselected GuestCountBean row. The
 * house-list request adds the stored access token, signs the map and wraps the returned list in a
 * HouseListInfo. Both callbacks check mView first, so a reply that arrives after the view has
 * detached is dropped.
 */
package com.bradedex.community.presenter;

import android.content.Context;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.CardTypeBean;
import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.bean.HouseListInfo;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.door.http.ReleaseSubscriber;
import com.bradedex.community.http.main.HttpMethodsRelease;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.view.IOpenDoorPasswordView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 访客密码：来访目的列表（字典条件"2"）和可选房屋
 */
public class OpenDoorPasswordPresenter extends BasePresenter<IOpenDoorPasswordView> {
    /**
     * Context handed to the subscriber built for each of the two requests.
     */
    private Context mContext;

    public OpenDoorPasswordPresenter(Context context) {
        this.mContext = context;
    }

    public void getPurposeListDate(Map<String, String> params) {
        // Written into the caller's own map, so it replaces any "condition" already there and
        // stays in that map after the call.
        params.put("condition", "2");
        SubscriberOnNextListener<CardTypeBean> listener = new SubscriberOnNextListener<CardTypeBean>() {
            @Override
            public void onNext(CardTypeBean bean) {
                // An empty list still reaches the view when the reply or its result is null, so
                // the screen is told there are zero purposes. Example: a result of three entries
                // yields three rows, each with selected false and its id as text.
                List<GuestCountBean> list = new ArrayList<>();
                if (bean != null && bean.getResult() != null) {
                    for (CardTypeBean.ResultBean item : bean.getResult()) {
                        list.add(new GuestCountBean(item.getDicName(), false, String.valueOf(item.getId())));
                    }
                }
                if (mView != null) mView.onReasonBean(list);
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) mView.showMsg(msg);
            }
        };
        HttpMethodsRelease.getInstance().getPurposeListDate(new ReleaseSubscriber<>(listener, mContext), params);
    }

    public void getHouseList(Map<String, String> params) {
        // Must be put in before creatSign runs below, because the signature is computed over the
        // map including this token.
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        SubscriberOnNextListener<HouseListBean> listener = new SubscriberOnNextListener<HouseListBean>() {
            @Override
            public void onNext(HouseListBean bean) {
                HouseListInfo info = new HouseListInfo();
                // A null bean or null list becomes an empty list; otherwise the elements are
                // copied into a new list typed as Object, which HouseListInfo takes.
                info.setListDate(bean == null || bean.getList() == null
                        ? new ArrayList<Object>() : new ArrayList<Object>(bean.getList()));
                if (mView != null) mView.getHouseListDateNext(info);
            }

            @Override
            public void onError(String code, String msg) {
                // Only the failure itself is reported; the error code and message are not passed
                // on.
                if (mView != null) mView.getHouseListDateError();
            }
        };
        HttpMethodsV5.getInstance().getHouseListData(new ProgressSubscriber<>(listener, mContext), params, MyApplication.creatSign(params));
    }
}
