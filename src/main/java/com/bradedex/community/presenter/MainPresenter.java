/*
 * start fans out the screen's startup requests. Four go through MainImpl with only the access
 * token; three more need the default house, so they are skipped when there is none. MainImpl
 * answers through this presenter's IMainListener methods, while the advert and NDBG checks use
 * their own anonymous listeners. Every failure ends in the one onError, which shows non-empty
 * messages. Replies either go to the view or are stored: user fields into BaseUserBean and shared
 * preferences, and Bluetooth data as a JSON string in shared preferences.
 */
package com.bradedex.community.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.AdDialogBean;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.IsShowBean;
import com.bradedex.community.bean.RedCircleGroupBean;
import com.bradedex.community.bean.UrlConfigBean;
import com.bradedex.community.bean.UserInfo;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.HttpMethodNDBG;
import com.bradedex.community.http.main.ReportProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.network.ApiService;
import com.bradedex.community.http.network.Retrofits;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.service.IMainBiz;
import com.bradedex.community.service.impl.MainImpl;
import com.bradedex.community.service.listener.IMainListener;
import com.bradedex.community.utils.JsonUtil;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.IMainView;
import com.bradedex.community.xundun.bean.BluetoothBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter of the main (tab) screen. When the screen starts it loads the user's houses, the
 * account's user info (kept in BaseUserBean), the door Bluetooth data of the default house's
 * community (kept for the open-door screen), the red circles, and the advert and NDBG dialogs.
 */
public class MainPresenter extends BasePresenter<IMainView> implements IMainListener {
    private final Activity mContext;
    private final IMainBiz mBiz;

    public MainPresenter(Activity context) {
        this.mContext = context;
        mBiz = new MainImpl(context);
    }

    /**
     * Builds a new map on each call, so a request that adds keys (communityId, projectId) never
     * alters another request's parameters.
     */
    private Map<String, String> tokenMap() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        return map;
    }

    public void start() {
        mBiz.getUrlConfig(tokenMap(), this);
        mBiz.getEsHouseList(tokenMap(), this);
        mBiz.getUserInfo(tokenMap(), this);
        mBiz.getRedCircle(tokenMap(), this);
        DefaultHouseBean house = MyApplication.getInstance().getDefaultHouse();
        // Without a default house the Bluetooth, advert and NDBG requests are not sent at all; the
        // four token-only requests above have already gone out.
        if (house == null) {
            return;
        }
        // The door request needs both ids, while the advert and NDBG checks use only the community
        // id, sent as projectId.
        Map<String, String> door = tokenMap();
        door.put("communityId", house.getCommunity_id());
        door.put("houseId", house.getHouse_id());
        mBiz.getBluetoothList(door, this);
        getAdDialog(house.getCommunity_id());
        isShowNdbgDialog(house.getCommunity_id());
    }

    private void getAdDialog(String projectId) {
        Map<String, String> map = tokenMap();
        map.put("projectId", projectId);
        // Goes through ApiManager without a progress subscriber, unlike the NDBG check below,
        // which wraps its listener in a ReportProgressSubscriber bound to the activity.
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getAdDialog(map), new SubscriberOnNextListener<AdDialogBean>() {
            @Override
            public void onNext(AdDialogBean bean) {
                if (mView != null && bean != null) mView.isShowDialogNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                // The outer class is named because a plain onError call here would resolve to this
                // anonymous listener's own method and call itself.
                MainPresenter.this.onError(code, msg);
            }
        });
    }

    private void isShowNdbgDialog(String projectId) {
        Map<String, String> map = tokenMap();
        map.put("projectId", projectId);
        HttpMethodNDBG.getInstance().isShowDialog(new ReportProgressSubscriber<IsShowBean>(new SubscriberOnNextListener<IsShowBean>() {
            @Override
            public void onNext(IsShowBean bean) {
                if (mView != null && bean != null) mView.isShowNdbgDialogNext(bean);
            }

            @Override
            public void onError(String code, String msg) {
                MainPresenter.this.onError(code, msg);
            }
        }, mContext), map);
    }

    /** Nothing reads the URL config (its bean carries no field). */
    @Override
    public void getUrlConfigNext(UrlConfigBean urlConfigBean) {
    }

    @Override
    public void getEsHouseListNext(HouseListBean houseListBean) {
        if (mView != null) mView.getHouseListNext(houseListBean);
    }

    /** The fields the reply carries replace those of the signed-in user. */
    @Override
    public void getUserInfoNext(UserInfo info) {
        // Fields that are null in the reply keep their old values; a reply with only nickName set
        // changes just the nickname. The whole user bean is then written to shared preferences.
        if (info == null) {
            return;
        }
        BaseUserBean user = MyApplication.getBaseUserBean();
        if (info.nickName != null) user.setNickName(info.nickName);
        if (info.truename != null) user.setTruename(info.truename);
        if (info.avatar != null) user.setAvatar(info.avatar);
        if (info.idCard != null) user.setIdCard(info.idCard);
        SharedPreferencesUtils.saveBaseUserBean(mContext, user);
    }

    /** Kept for OpenBluetoothActivity, which opens the doors from it; none leaves it empty. */
    @Override
    public void getBluetoothListNext(List<BluetoothBean> bluetoothBeans) {
        // A null or empty list is passed as an empty string rather than skipping the call, so the
        // stored value is set on every reply.
        SharedPreferencesUtils.setBluetoothData(mContext,
                bluetoothBeans == null || bluetoothBeans.isEmpty() ? "" : JsonUtil.toJSONString(bluetoothBeans));
    }

    @Override
    public void getRedCircleNext(RedCircleGroupBean redCircleGroupBean) {
        if (mView != null) mView.getRedCircleNext(redCircleGroupBean);
    }

    @Override
    public void onError(String code, String msg) {
        // A null or empty message shows nothing; the code is ignored.
        if (mView != null && !TextUtils.isEmpty(msg)) mView.showMsg(msg);
    }
}
