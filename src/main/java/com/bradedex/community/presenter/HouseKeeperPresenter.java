/*
 * Most requests go through a HouseKeeperImpl (IHouseKeeperBiz) with this presenter as its
 * IHouseKeeperListener, and the callbacks at the end forward each result to the attached view.
 * Three child presenters each get a small adapter view in the constructor and are forwarded the
 * same way: one covers the menu, message count and house checks, one the activity list and one the
 * phone. Setting the default house goes straight to HttpMethodsV5, and the periodic evaluation
 * goes through ApiManager on the EvaluateRetrofits api. Every forward checks mView, so replies
 * that arrive after the view detaches are dropped.
 */
package com.bradedex.community.presenter;

import android.app.Activity;

import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.ActiveListBean;
import com.bradedex.community.bean.BannerBean;
import com.bradedex.community.bean.CallDataBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.GetStartButlerBean;
import com.bradedex.community.bean.HomeCommentBean;
import com.bradedex.community.bean.MenuModelBean;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.MsgBean;
import com.bradedex.community.bean.acachebean.NoticeListBean;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.bean.PeriodicEvaluationUploadBean;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.network.ApiService;
import com.bradedex.community.http.network.EvaluateRetrofits;
import com.bradedex.community.http.people.ApiManager;
import com.bradedex.community.service.IHouseKeeperBiz;
import com.bradedex.community.bean.StarButlerBean;
import com.bradedex.community.service.impl.HouseKeeperImpl;
import com.bradedex.community.service.listener.IHouseKeeperListener;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.view.ICallServiceView;
import com.bradedex.community.view.ICommunityActiveView;
import com.bradedex.community.view.IHouseKeeperView;
import com.bradedex.community.view.MoreView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home page: notices, the service menu, community activities, the housekeeper's phone, coins,
 * and the entries that need a bound house. Activities, phone and house checks are those of
 * CommunityActivePresenter, CallServicePresenter and MorePresenter.
 */
public class HouseKeeperPresenter extends BasePresenter<IHouseKeeperView> implements IHouseKeeperListener {
    /**
     * Held as an Activity and passed to the biz and to all three child presenters.
     */
    private final Activity mContext;
    private final IHouseKeeperBiz mBiz;
    private final MorePresenter more;
    private final CommunityActivePresenter active;
    private final CallServicePresenter call;

    /**
     * The child presenters are attached to adapters during construction, before this presenter has
     * a view. The adapters read mView at call time, so they reach whatever view is attached when a
     * reply arrives.
     */
    public HouseKeeperPresenter(Activity context) {
        this.mContext = context;
        mBiz = new HouseKeeperImpl(context);
        more = new MorePresenter(context);
        more.attach(new MoreView() {
            @Override
            public void getMenuModel(MoreActivityBean data) {
                if (mView != null) mView.getMenuModel(data);
            }

            @Override
            public void getMsgNext(int total) {
                // The child's message count becomes a badge flag: any total above zero shows it.
                if (mView != null) mView.getMsgNext(total > 0);
            }

            @Override
            public void showLoading() {
                if (mView != null) mView.showLoading();
            }

            @Override
            public void hideLoading() {
                if (mView != null) mView.hideLoading();
            }

            @Override
            public void onError(String s, String errorMsg) {
                // The child's error code is dropped; only the message is shown.
                if (mView != null) mView.showMsg(errorMsg);
            }
        });
        active = new CommunityActivePresenter(context);
        active.attach(new ICommunityActiveView() {
            @Override
            public void onNextActive(ActiveListBean entity) {
                if (mView != null) mView.onNextActive(entity);
            }
        });
        call = new CallServicePresenter(context);
        call.attach(new ICallServiceView() {
            @Override
            public void onNextCall(CallDataBean bean) {
                if (mView != null) mView.onNextCall(bean);
            }
        });
    }

    /** The community of the default house, else the one kept in preferences ("name,id"). */
    public String getCommitId() {
        DefaultHouseBean house = MyApplication.getInstance().getDefaultHouse();
        // The default house is used when it has a community id. Otherwise the preference "name,id"
        // is cut after its first comma: "Garden,12" gives "12", and a missing preference gives an
        // empty id.
        if (house != null && house.getCommunity_id() != null) return house.getCommunity_id();
        String community = SharedPreferencesUtils.getCommunityId(mContext);
        return community == null ? "" : community.substring(community.indexOf(",") + 1);
    }

    private Map<String, String> tokenMap() {
        // A new map for each call, so requests never share parameters.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        return map;
    }

    /** The first page of messages, for the unread badge. */
    public void getMsg() {
        Map<String, String> map = tokenMap();
        map.put("page", "1");
        // Only the first page of 10 messages is checked, so an unread message beyond it does not
        // light the badge.
        map.put("rows", "10");
        mBiz.getMsg(map, this);
    }

    /**
     * The default house arrives at onDefaultDataNext, and a failure at getDefaultError.
     */
    public void getDefaultData() {
        mBiz.getDefaultData(tokenMap(), this);
    }

    public void getHouseList() {
        mBiz.getHouseList(tokenMap(), this);
    }

    /** Makes the house the default one; the view then reloads. */
    public void setDefaultData(HouseListBean.ListBean item) {
        Map<String, String> map = tokenMap();
        map.put("houseId", item.getHouse_id());
        // The returned house is not used; the view only hears of success and reloads on its own.
        HttpMethodsV5.getInstance().getDefaultHouseData2(new ProgressSubscriber<>(new SubscriberOnNextListener<DefaultHouseBean>() {
            @Override
            public void onNext(DefaultHouseBean bean) {
                if (mView != null) mView.onSetDefaultSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) mView.showMsg(msg);
            }
        }, mContext), map, MyApplication.creatSign(map));
    }

    /** The monthly evaluations (service and housekeeper) of the default house's community. */
    public void getStarButler() {
        StarButlerBean.searchParametersBean uid = new StarButlerBean.searchParametersBean();
        uid.key = "uid";
        // The search is a single key/value pair on the user's uid.
        uid.value = MyApplication.getBaseUserBean().getUid();
        uid.model = "";
        StarButlerBean bean = new StarButlerBean();
        // singletonList gives a fixed-size list, so adding a parameter here means building a
        // different list.
        bean.searchParameters = Collections.singletonList(uid);
        mBiz.getStarButler(bean, this);
    }

    public void periodicEvaluationUpload() {
        PeriodicEvaluationUploadBean bean = new PeriodicEvaluationUploadBean();
        DefaultHouseBean house = MyApplication.getInstance().getDefaultHouse();
        // Without a default house the organization, house code and room number stay unset, and
        // only the user fields are sent.
        if (house != null) {
            bean.organizationId = house.getCommunity_id();
            bean.houseCode = house.getHouse_id();
            bean.roomNumber = house.getHouse_name();
        }
        BaseUserBean user = MyApplication.getBaseUserBean();
        bean.userName = user.getNickName();
        bean.userPhone = user.getPhone();
        bean.headPortrait = user.getAvatar();
        bean.accessToken = user.getAccessToken();
        // This request bypasses mBiz, so its results come to the inline listener, not to the
        // callbacks below.
        ApiManager.getInstance().request(EvaluateRetrofits.createApi(ApiService.Way.class).getPeriodicEvaluation(bean),
                new SubscriberOnNextListener<List<HomeCommentBean>>() {
                    @Override
                    public void onNext(List<HomeCommentBean> list) {
                        if (mView != null) mView.onNextComment(list);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        if (mView != null) mView.onNextCommentError(msg);
                    }
                });
    }

    /**
     * The caller supplies the whole notice query; the reply arrives at getNoticeNext or
     * getNoticeError.
     */
    public void getNotice(Map<String, String> params) {
        mBiz.getNotice(params, this);
    }

    /** The menus of a community ("" for none): the full menu, the home's service and life rows, and its banners. */
    public void getMenu(String communityId) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", communityId);
        // The key is "soure" exactly and is sent as written.
        map.put("soure", "Android");
        mBiz.getMenuModel(map, this);
        // Each of the four requests gets its own copy of the map, so a change one request makes to
        // its map cannot reach the others.
        mBiz.getIndexServiceMenuModel(new HashMap<>(map), this);
        mBiz.getIndexLifeMenuModel(new HashMap<>(map), this);
        mBiz.getBannerList(new HashMap<>(map), this);
    }

    /**
     * Delegates to the CommunityActivePresenter child; its list arrives through the adapter's
     * onNextActive.
     */
    public void loadActive(String communityId) {
        active.refreshListData(communityId);
    }

    /**
     * Delegates to the CallServicePresenter child; its data arrives through the adapter's
     * onNextCall.
     */
    public void getPhoneData() {
        call.getPhoneData();
    }

    /**
     * The coins come back through onNextUserGold.
     */
    public void getGoldNum() {
        mBiz.getUserGold(this);
    }

    /** The tourist banner: a user without a house is asked to bind one. */
    public void isChecked() {
        // A user with no default house gets the binding dialog; otherwise nothing happens.
        if (MyApplication.getInstance().getDefaultHouse() == null) showBandingHouseDialog();
    }

    /**
     * This method and the next three only forward to the MorePresenter child, whose results return
     * through the adapter built in the constructor.
     */
    public void getIsHouse(Class clazz) {
        more.getIsHouse(clazz);
    }

    public void showBandingHouseDialog() {
        more.showBandingHouseDialog();
    }

    public void getHealthLogin(String phone) {
        more.getHealthLogin(phone);
    }

    public void getCharm() {
        more.getCharm();
    }

    @Override
    public void getNoticeNext(NoticeListBean bean) {
        if (mView != null) mView.getNoticeNext(bean);
    }

    @Override
    public void getNoticeError() {
        if (mView != null) mView.getNoticeError();
    }

    @Override
    public void onDefaultDataNext(DefaultHouseBean bean) {
        if (mView != null) mView.onDefaultHouse(bean);
    }

    @Override
    public void getDefaultError() {
        if (mView != null) mView.getDefaultError();
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        if (mView == null) return;
        // A null reply, a null list and an empty list all count as having no house.
        if (houseListBean == null || houseListBean.getList() == null || houseListBean.getList().isEmpty()) {
            mView.getHouseListEmpty();
        } else {
            mView.getHouseListNext(houseListBean);
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Only the message reaches the view; the code is dropped.
        if (mView != null) mView.showMsg(msg);
    }

    @Override
    public void onNextUserGold(BalanceBean balanceBean) {
        if (mView != null) mView.onNextUserGold(balanceBean);
    }

    @Override
    public void getOnBannerListNext(BannerListBean bannerListBeans) {
        if (mView != null) mView.OnBannerListNext(bannerListBeans);
    }

    @Override
    public void getIndexBannerModel(List<BannerBean.ItemBannerBean> bankBeanModels) {
        if (mView != null) mView.getIndexBannerModel(bankBeanModels);
    }

    @Override
    public void getIndexServiceMenuModel(MenuModelBean serviceModels) {
        if (mView != null) mView.getIndexServiceMenuModel(serviceModels);
    }

    @Override
    public void getIndexLifeMenuModel(MenuModelBean lifeModels) {
        if (mView != null) mView.getIndexLifeMenuModel(lifeModels);
    }

    @Override
    public void getPeriodicEvaluation(List<PeriodicEvaluationBean> periodicEvaluationBean) {
        if (mView != null) mView.getPeriodicEvaluation(periodicEvaluationBean);
    }

    @Override
    public void onGetStarButlerNext(List<GetStartButlerBean> getStartButlerBeans) {
        if (mView != null) mView.onGetStarButlerNext(getStartButlerBeans);
    }

    @Override
    public void getMsgNext(MsgBean msgBean) {
        // Stays false for a null reply, a null list or an empty one; for example, items with
        // isRead "0" and "1" give true.
        boolean unread = false;
        if (msgBean != null && msgBean.getList() != null) {
            // isRead "1" marks an unread message
            for (MsgBean.ListBean item : msgBean.getList()) {
                if ("1".equals(item.getIsRead())) unread = true;
            }
        }
        if (mView != null) mView.getMsgNext(unread);
    }

    @Override
    public void getMenuModel(MoreActivityBean activityListBean) {
        if (mView != null) mView.getMenuModel(activityListBean);
    }
}
