/*
 * Drives the home screen of a property-service app as the view half of a presenter pair. loadData
 * asks HouseKeeperPresenter for the message dot, the default house, the house list, notices and
 * the gold balance, and the presenter answers through the IHouseKeeperView callbacks here. Those
 * callbacks render the banner, menus, notices, butler scores and evaluations, and most also store
 * their bean in ACache. onResume renders from that cache when there is no network. Menu tiles and
 * banner taps go through one dispatcher keyed by menu id, and many routes check for a bound
 * default house first. EventBus registration and a one-shot location request start in initView and
 * are released in onDestroy.
 */
package com.bradedex.community.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.ActiveListBean;
import com.bradedex.community.bean.BannerBean;
import com.bradedex.community.bean.CallDataBean;
import com.bradedex.community.bean.DefaultHouseBean;
import com.bradedex.community.bean.GetStartButlerBean;
import com.bradedex.community.bean.HomeCommentBean;
import com.bradedex.community.bean.JingDong.JDSwitch;
import com.bradedex.community.bean.MenuModelBean;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.PeriodicEvaluationBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.acachebean.NoticeListBean;
import com.bradedex.community.bean.home.BannerListBean;
import com.bradedex.community.bean.wallet.BalanceBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.presenter.HouseKeeperPresenter;
import com.bradedex.community.ui.activity.advertising.WebBannerActivity;
import com.bradedex.community.ui.activity.base.CommunityActiveActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.activity.base.MoreActivity;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.base.WalkingActivity;
import com.bradedex.community.ui.activity.base.WalkingBeforeActivity;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.control.PassActivity;
import com.bradedex.community.ui.activity.electric.ElectricHomeActivity;
import com.bradedex.community.ui.activity.face.ShowFaceImageActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.integral.IntegralIndexActivity;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.LocationUtils;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.activity.lifService.LifeServiceActivity;
import com.bradedex.community.ui.activity.newreport.ColumnValue;
import com.bradedex.community.ui.activity.newreport.ReportSetupActivity;
import com.bradedex.community.ui.activity.onlineInvoice.OnlineInvoiceActivity;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.payment.pet.PetWebActivity;
import com.bradedex.community.ui.activity.people.PeopleListActivity;
import com.bradedex.community.ui.activity.serviceSupervise.ServiceSuperviseActivity;
import com.bradedex.community.ui.activity.shop.ShopIndexActivity;
import com.bradedex.community.ui.activity.step.PreferencesUtils;
import com.bradedex.community.ui.activity.tapping.TappingRequestActivity;
import com.bradedex.community.ui.activity.vehicle.MyParkingActivity;
import com.bradedex.community.ui.activity.video.AreaMonitoringActivity;
import com.bradedex.community.ui.activity.video.LearnVideoListActivity;
import com.bradedex.community.ui.activity.wallet.GoldActivity;
import com.bradedex.community.ui.activity.web.TestWebActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.activity.web.WebStartUtil;
import com.bradedex.community.ui.adapter.KeeperAnnouncesAdapter;
import com.bradedex.community.ui.adapter.PeriodicEvaluateAdapter;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentHomeActivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.utils.ListUtils;
import com.bradedex.community.utils.MaginUtils;
import com.bradedex.community.utils.NetworkUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.utils.image.GlideImageLoader;
import com.bradedex.community.view.IHouseKeeperView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * des:首页fragment
 */
public class HouseKeeperFragment extends BaseFragment<IHouseKeeperView, HouseKeeperPresenter> implements IHouseKeeperView, OnRefreshListener {
    /**
     * Set in onAttach and used to convert dp margins in onGetStarButlerNext, so that conversion
     * needs the fragment to be attached.
     */
    private Context context;
    public static final int AUTHORIZED_CONSENT = 17;
    public static final int AUTHORIZED_REJECTION = 18;
    public static final int AUTHORIZED_OK = 19;
    public static final int THIRD_PLATFORM_REJECTION = 20;
    public static final int THIRD_PLATFORM_CONSENT = 21;
    //房屋
    public static DefaultHouseBean defaultHouseBean;
    /**
     * Each Bind field is filled by HouseKeeperFragment$$ViewBinder during onCreateView and set
     * back to null in onDestroyView. Reading any of them outside that window gives null.
     */
    @Bind(R.id.recycleNotice)
    FillRecyclerView recycleNotice;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.tx_title_community)
    TextView txCommunity;
    /**
     * Both adapters are created in initAdapter, which initView runs before loadData, because the
     * notice and evaluation callbacks call setDataList on them.
     */
    private KeeperAnnouncesAdapter keeperAnnouncesAdapter;
    private PeriodicEvaluateAdapter periodicEvaluationAdapter;
    /**
     * Request code for MyHouseActivity; a RESULT_OK coming back under it makes onActivityResult
     * reload the whole page.
     */
    private final int CHANG_HOUSE = 257;
    @Bind(R.id.tv_goldNum)
    TextView tv_goldNum;
    @Bind(R.id.banner_home)
    Banner banner;
    @Bind(R.id.iv_messagePoint)
    ImageView iv_messagePoint;
    /**
     * The fragment owns this list and hands the same instance to KeeperAnnouncesAdapter.
     * showListUI clears and refills it in place and never replaces it.
     */
    private List<NoticeListBean.ListBean> noticeList = new ArrayList<>();
    /**
     * Shared with PeriodicEvaluateAdapter in the same way; getPeriodicEvaluation empties and
     * refills it.
     */
    private List<PeriodicEvaluationBean> evaluationList = new ArrayList<>();
    /**
     * Holds the latest house list, either read from ACache when offline or received from
     * getHouseListNext.
     */
    private HouseListBean houseListBean = null;
    private NoticeListBean noticeListBean = null;
    private boolean isOpen = false;
    private String typeOpen = "-1";
    @Bind(R.id.ll_notice)
    LinearLayout ll_notice;
    @Bind(R.id.ll_lineOne)
    LinearLayout ll_lineOne;
    @Bind(R.id.ll_lineTwo)
    LinearLayout ll_lineTwo;
    @Bind(R.id.ll_goldArea)
    LinearLayout ll_goldArea;
    @Bind(R.id.refreshView)
    SmartRefreshLayout refreshView;

    /**
     * Disk cache used to redraw the page offline. The string keys written by the callbacks must
     * match the ones read back in initAcacheData.
     */
    private ACache aCache;
    //游客模式
    @Bind(R.id.iv_touristBanner)
    ImageView iv_touristBanner;

    @Bind(R.id.tv_gj_title)
    TextView tvGjTitle;
    @Bind(R.id.tv_gj_name2)
    TextView tvGjName2;
    @Bind(R.id.tv_gj_title2)
    TextView tvGjTitle2;
    @Bind(R.id.tv_gj_proportion2)
    TextView tvGjProportion2;
    @Bind(R.id.tv_gj_name1)
    TextView tvGjName1;
    @Bind(R.id.tv_gj_title1)
    TextView tvGjTitle1;
    @Bind(R.id.tv_gj_proportion1)
    TextView tvGjProportion1;
    @Bind(R.id.tv_gj_name3)
    TextView tvGjName3;
    @Bind(R.id.tv_gj_title3)
    TextView tvGjTitle3;
    @Bind(R.id.tv_gj_proportion3)
    TextView tvGjProportion3;
    @Bind(R.id.ll_mxgj)
    LinearLayout llMxgj;
    @Bind(R.id.ll_gj2)
    LinearLayout llGj2;
    @Bind(R.id.ll_gj1)
    LinearLayout llGj1;
    @Bind(R.id.ll_gj3)
    LinearLayout llGj3;
    @Bind(R.id.recycleEvaluation)
    FillRecyclerView recycleEvaluation;
    @Bind(R.id.ll_evaluation)
    LinearLayout llEvaluation;
    @Bind(R.id.img_gj2)
    ImageView imgGj2;
    @Bind(R.id.img_gj1)
    ImageView imgGj1;
    @Bind(R.id.img_gj3)
    ImageView imgGj3;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.ll3)
    LinearLayout ll3;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and take no parameters.
     */
    public HouseKeeperFragment() {
    }

    /**
     * Returns a fresh instance on each call; no arguments bundle is attached.
     */
    public static HouseKeeperFragment getInstance() {
        return new HouseKeeperFragment();
    }

    @Override
    public HouseKeeperPresenter initPresenter() {
        // The presenter is built from the host activity, so this must run while the fragment is
        // attached.
        return new HouseKeeperPresenter(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_housekeeper_two;
    }

    /**
     * The order matters here. The cache must exist before the callbacks write to it, and the
     * adapters must exist before loadData's results arrive. The location request runs in parallel
     * and does not feed the page directly.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        //初始化EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        aCache = ACache.get(getActivity());
        // Keeps the notice list from taking focus when it is filled, which would otherwise move
        // the enclosing ScrollView.
        recycleNotice.setFocusable(false);
        refreshView.setOnRefreshListener(this);
        // Only pull-to-refresh is used; loading more from the bottom is switched off.
        refreshView.setEnableLoadmore(false);
        startSingleLocation();
        initAdapter();
        loadData();
    }

    private void initAdapter() {
        keeperAnnouncesAdapter = new KeeperAnnouncesAdapter(getActivity(), noticeList);
        recycleNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleNotice.setAdapter(keeperAnnouncesAdapter);

        // The evaluation adapter receives the fragment itself, not the activity.
        periodicEvaluationAdapter = new PeriodicEvaluateAdapter(this, evaluationList);
        recycleEvaluation.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleEvaluation.setAdapter(periodicEvaluationAdapter);
    }

    @OnClick({R.id.tx_title_community, R.id.iv_message, R.id.iv_touristBanner, R.id.tv_goldMarket})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tx_title_community:
                AnalyUtils.addAnaly(10041);
                // Uses the CHANG_HOUSE request code so that returning with RESULT_OK from
                // MyHouseActivity reloads the page.
                startActivityForResult(new Intent(getActivity(), MyHouseActivity.class), CHANG_HOUSE);
                break;
            case R.id.iv_message://消息
                AnalyUtils.addAnaly(10063);
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.iv_touristBanner:
                // The tourist banner shares this presenter call with carousel entries of type
                // "99".
                presenter.isChecked();
                break;
            case R.id.tv_goldMarket:
                startActivity(new Intent(getActivity(), GoldActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result under either request code reloads only when it is RESULT_OK; a cancelled return
        // leaves the page as it is.
        if (requestCode == CHANG_HOUSE && resultCode == Activity.RESULT_OK) {
            loadData();
        } else if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            loadData();
        }
    }

    private void getNotice() {
        // Requests the first page of at most 5 notices for the community the presenter reports.
        // showListUI also caps the displayed list at 5.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("communityId", presenter.getCommitId());
        map.put("page", "1");
        map.put("rows", "5");
        presenter.getNotice(map);
    }

    /**
     * 初始化Acache数据
     */
    private void initAcacheData() {
        // Rebuilds the page from ACache when offline. Each part is restored only if its key holds
        // an object, so a part never cached keeps whatever the views already show.
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        if (houseListBean != null) {
            if (houseListBean != null) {
                if (houseListBean.getList() != null) {
                    // Every entry flagged with 1 as the default house writes its community name,
                    // so if several are flagged the last one in the list is shown.
                    for (HouseListBean.ListBean defBean : houseListBean.getList()) {
                        if (defBean.getDft_house() == 1) {
                            txCommunity.setText(defBean.getCommunity_name());
                        }
                    }
                }
            }
        }
        //公告通知
        noticeListBean = (NoticeListBean) aCache.getAsObject("NoticeListBean");
        if (noticeListBean != null) {
            showListUI(noticeListBean);
        }
        //服务菜单
        MenuModelBean serviceModel = (MenuModelBean) aCache.getAsObject("IndexServiceMenuModel");
        if (serviceModel != null) {
            showServiceModelUI(serviceModel);
        }
        //生活服务菜单
        MenuModelBean lifeModel = (MenuModelBean) aCache.getAsObject("IndexLifeMenuModel");
        if (lifeModel != null) {
            showLifeModelUI(lifeModel);
        }
        //轮播图
        BannerListBean bannerList = (BannerListBean) aCache.getAsObject("BannerListData");
        // No null check is needed here because showBannerUI returns early on a null bean and
        // leaves the carousel as it is.
        showBannerUI(bannerList);
    }


    private void setYsfUserInfo(DefaultHouseBean defaultHouseBean) {
        // The customer-service user id is registered only once. If an id is already stored, later
        // default-house changes do not re-register, so the id keeps the house from its first
        // registration.
        String qiYuUserId = SharedPreferencesUtils.getYsfUserId(getActivity());
        String tel = MyApplication.getBaseUserBean().getPhone();
        // The id joins the account phone and house id with an underscore; phone P with house id 7
        // gives "P_7".
        String userId = tel + "_" + defaultHouseBean.getHouse_id();
        if (TextUtils.isEmpty(qiYuUserId)) {//无ysf userId的，去设置
            setQiYuUserInfo(userId, defaultHouseBean.getName());
        }
    }

    /**
     * 七鱼登出
     */
    private void qiYuLogout() {
        Unicorn.setUserInfo(null);//使用null来清除之前的用户信息。
        // Clearing the stored id means the next setYsfUserInfo call registers the user again.
        SharedPreferencesUtils.saveYsfUserId(getActivity(), "");
    }

    private void setQiYuUserInfo(String userId, String realName) {
        Log.d("sdgdsgsgdr", "setYsfUserInfo: " + userId + "-------" + MyApplication.getBaseUserBean().toString());
        // The id is written to preferences before the SDK call; setYsfUserInfo uses that stored
        // value to decide whether to register again.
        SharedPreferencesUtils.saveYsfUserId(getActivity(), userId);
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = userId;//用户ID
        // data is a JSON array string of key/value objects, for example
        // [{"key":"real_name","value":name},{"key":"mobile_phone","value":phone}].
        userInfo.data = userInfoData(realName, MyApplication.getBaseUserBean().getPhone()).toString();
        if (!Unicorn.setUserInfo(userInfo)) {
            Toast.makeText(getActivity(), "用户资料格式不对", Toast.LENGTH_SHORT).show();
        }
    }

    private JSONArray userInfoData(String real_name, String mobile_phone) {
        JSONArray array = new JSONArray();
        array.put(this.userInfoDataItem("real_name", real_name));
        array.put(this.userInfoDataItem("mobile_phone", mobile_phone));
        return array;
    }

    private JSONObject userInfoDataItem(String key, Object value) {
        // A JSONException from put is caught and the item is returned as built so far, so the
        // array always gets one object per field.
        JSONObject item = new JSONObject();
        try {
            item.put("key", key);
            item.put("value", value);
        } catch (Exception e) {
            String errorMsg = e.getLocalizedMessage();
        }
        return item;
    }

    /**
     * 默认房屋
     *
     * @param bean 默认房屋
     */
    @Override
    public void onDefaultHouse(DefaultHouseBean bean) {
        // A null bean is ignored entirely, leaving the previous house, label and tourist banner in
        // place.
        if (bean != null) {
            //保存房屋ID
            defaultHouseBean = bean;
            String name = bean.getName();
            String communityId = bean.getCommunity_id();
            // The community is saved as "name,communityId", for example "Garden,12".
            // requireNonNull throws if the fragment has already detached when the callback
            // arrives.
            SharedPreferencesUtils.setCommunityId(Objects.requireNonNull(getContext()), name + "," + communityId);
            SharedPreferencesUtils.saveDefaultHouse(getContext(), bean);
            // With a house known, the menus, gold balance and notices are requested again for this
            // community.
            presenter.getMenu(presenter.getCommitId());
            presenter.getGoldNum();
            getNotice();
            txCommunity.setText(bean.getCommunity_name());
            setYsfUserInfo(bean);
            // A bound house hides the tourist-mode banner that getDefaultError shows.
            iv_touristBanner.setVisibility(View.GONE);
        }
    }

    /**
     * 默认房屋当前没有
     */
    @Override
    public void getDefaultError() {
        // With no default house, menus are requested for an empty community id. The carousel is
        // replaced by the tourist banner, whose tap goes to presenter.isChecked.
        presenter.getMenu("");
        banner.setVisibility(View.GONE);
        iv_touristBanner.setVisibility(View.VISIBLE);
    }

    /**
     * 公告通知列表
     *
     * @param bean 公告通知bean
     */
    @Override
    public void getNoticeNext(NoticeListBean bean) {
        // The bean is kept in memory, rendered, and then cached under "NoticeListBean" with the
        // same lifetime value 604800 used for every cache entry here.
        noticeListBean = bean;
        showListUI(bean);
        //缓存数据
        aCache.put("NoticeListBean", bean, 604800);
    }

    /**
     * 公告通知错误回调
     */
    @Override
    public void getNoticeError() {
        // An empty bean makes showListUI show its single placeholder notice instead of the old
        // list. The error result is not cached.
        noticeListBean = new NoticeListBean();
        showListUI(noticeListBean);
    }

    /**
     * 轮播图下一步
     *
     * @param bean 轮播图bean
     */
    @Override
    public void OnBannerListNext(BannerListBean bean) {
        // Only a non-null result is shown and cached, so a null response leaves the current
        // carousel and the last cached copy unchanged.
        if (bean != null) {
            showBannerUI(bean);
            aCache.put("BannerListData", bean, 604800);
        }
    }

    private void showBannerUI(BannerListBean bean) {
        // A null bean leaves the carousel untouched. A null or empty list hides it, so only a list
        // with entries makes it visible.
        if (bean == null) {
            return;
        }
        List<BannerListBean.ListDataBean> listData = bean.getListData();
        if (listData == null) {
            banner.setVisibility(View.GONE);
            return;
        }
        boolean isAllow = listData.size() > 0;
        banner.setVisibility(isAllow ? View.VISIBLE : View.GONE);
        if (!isAllow) {
            return;
        }
        // The image URLs are built in the same order as listData, so a click position indexes
        // directly back into listData.
        List<String> images = new ArrayList<>();
        for (BannerListBean.ListDataBean lb : listData) {
            images.add(lb.getBackgroundImg());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置是否允许自动轮播
        banner.isAutoPlay(true);
        //设置轮播间隔时间
        banner.setDelayTime(5000);
        banner.setIndicatorGravity(6);
        //设置集合源
        banner.setImages(images);
        //开始调用的方法，启动轮播图。
        banner.start();
        // Each tap is routed by the entry's type string. "99" goes to presenter.isChecked, "102"
        // records a "pay" point and lets the presenter check for a house before opening payment,
        // "103" opens the shop, and any other type opens WebBannerActivity.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                String modelTye = listData.get(position).getActivityhType();
                if (modelTye.equals("99")) {
                    presenter.isChecked();
                } else if (TextUtils.equals("102", modelTye)) {//收费
                    SJFXUtils.addBuriedPoint(getActivity(), "pay");
                    presenter.getIsHouse(PropertyPaymentActivity.class);
                } else if (TextUtils.equals("103", modelTye)) {//商城
                    AnalyUtils.addAnaly(10068);
                    startActivity(new Intent(getActivity(), ShopIndexActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), WebBannerActivity.class);
                    // The entry is passed as an intent extra through a Serializable cast, so
                    // ListDataBean has to implement Serializable for this cast to succeed.
                    intent.putExtra("bean", (Serializable) listData.get(position));
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onNextUserGold(BalanceBean bean) {
        Log.i("wjx", "设置");
        // An empty or null amount is shown as "0.00"; any other value is shown exactly as the
        // server sent it.
        tv_goldNum.setText(TextUtils.isEmpty(bean.getOtherAmount()) ? "0.00" : bean.getOtherAmount());
    }

    @Override
    public void getIndexServiceMenuModel(MenuModelBean bean) {
        // Only a non-null bean is cached and drawn; a null response keeps the row from the last
        // call.
        if (bean != null) {
            //缓存数据
            aCache.put("IndexServiceMenuModel", bean, 604800);
            showServiceModelUI(bean);
        }
    }

    private void showServiceModelUI(MenuModelBean bean) {
        // The row is rebuilt from scratch on every call, whether from cache or network. A null or
        // empty list hides it.
        List<MenuModelBean.ItemMenuModelBean> listBean = bean.getList();
        if (listBean != null && listBean.size() > 0) {
            ll_lineOne.setVisibility(View.VISIBLE);
            ll_lineOne.removeAllViews();
            for (int k = 0; k < listBean.size(); k++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_service, null);
                // Width 0 with weight 1 splits the row equally, so four items each take a quarter.
                view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                ImageView iv_logo = view.findViewById(R.id.iv_logo);
                TextView tx_name = view.findViewById(R.id.tx_name);
                MenuModelBean.ItemMenuModelBean menuModelBean = listBean.get(k);
                // The logo URL is cached at every Glide disk-cache level, so repeat renders from
                // cache can load without the network.
                Glide.with(getActivity()).load(menuModelBean.getLogo()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv_logo);
                tx_name.setText(menuModelBean.getMenuModelName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Calls the private startActivity(ItemMenuModelBean) dispatcher, not the
                        // Activity overload; menuModelBean is captured separately for each tile.
                        startActivity(menuModelBean);
                    }
                });
                ll_lineOne.addView(view);
            }
        } else {
            ll_lineOne.setVisibility(View.GONE);
        }
    }


    /**
     * 获取首页菜单模块
     *
     * @param bean 菜单bean
     */
    @Override
    public void getIndexLifeMenuModel(MenuModelBean bean) {
        // Same pattern as the service row: cache a non-null bean under its own key, then draw it.
        if (bean != null) {
            //缓存数据
            aCache.put("IndexLifeMenuModel", bean, 604800);
            showLifeModelUI(bean);
        }
    }

    @Override
    public void getMenuModel(MoreActivityBean bean) {
        // The new-report flag is reset to false and set to true only if some service entry has
        // menu id "33". The result is written through ColumnValue for other screens to read.
        ColumnValue columnValue = new ColumnValue(getActivity());
        columnValue.setIsNewReport(false);
        for (MoreActivityBean.ItemMenuModelBean moreBean : bean.getService()) {
            if (moreBean.getMenuModelId().equals("33")) {
                columnValue.setIsNewReport(true);
                break;
            }
        }
    }

    private void showLifeModelUI(MenuModelBean bean) {
        // This row is built like the service row but with a trailing "更多" tile that opens
        // MoreActivity. N menu entries make N+1 equal-width children. Unlike the service row, an
        // empty or null list leaves the row and its visibility untouched.
        List<MenuModelBean.ItemMenuModelBean> listBean = bean.getList();
        if (listBean != null && listBean.size() > 0) {
            ll_lineTwo.removeAllViews();
            for (int k = 0; k < listBean.size(); k++) {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_life, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                ImageView iv_logo = view.findViewById(R.id.iv_logo);
                TextView tx_name = view.findViewById(R.id.tx_name);
                MenuModelBean.ItemMenuModelBean menuModelBean = listBean.get(k);
                Glide.with(getActivity()).load(menuModelBean.getLogo()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv_logo);
                tx_name.setText(menuModelBean.getMenuModelName());
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(menuModelBean);
                    }
                });
                ll_lineTwo.addView(view);
            }

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_life, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            ImageView iv_logo = view.findViewById(R.id.iv_logo);
            TextView tx_name = view.findViewById(R.id.tx_name);
            iv_logo.setImageResource(R.mipmap.icon_more);
            tx_name.setText("更多");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), MoreActivity.class));
                }
            });
            ll_lineTwo.addView(view);
        }
    }

    private void startActivity(MenuModelBean.ItemMenuModelBean modelBean) {
        // Routes a menu tap by its string menu id, and each case records its own analytics. Some
        // cases hand the target class to presenter.getIsHouse so the presenter checks for a house.
        // Others check MyApplication's default house themselves, show the binding dialog and
        // return early when none is bound. Ids without a case fall to the URL-based default.
        switch (modelBean.getMenuModelId()) {
            case "37"://社区活动
                startActivity(new Intent(getContext(), CommunityActiveActivity.class));
                break;
            case "36"://宠物
                startActivity(new Intent(getContext(), PetWebActivity.class));
                break;
            case "7"://我的房屋
                SJFXUtils.addBuriedPoint(getActivity(), "house");
                AnalyUtils.addAnaly(10041);
                startActivityForResult(new Intent(getActivity(), MyHouseActivity.class), CHANG_HOUSE);
                break;
            case "35"://生活缴费
                SJFXUtils.addBuriedPoint(getActivity(), "life_service");
                startActivity(new Intent(getContext(), LifeServiceActivity.class));
                break;
            case "8"://物业缴费
                SJFXUtils.addBuriedPoint(getActivity(), "pay");
                AnalyUtils.addAnaly(10064);
                presenter.getIsHouse(PropertyPaymentActivity.class);
                break;
            case "9"://报事报障
                SJFXUtils.addBuriedPoint(getActivity(), "report");
                AnalyUtils.addAnaly(10019);
                presenter.getIsHouse(PropertyNewsActivity.class);
                break;
            case "10"://访客邀请
                SJFXUtils.addBuriedPoint(getActivity(), "release");
                AnalyUtils.addAnaly(10013);
                presenter.getIsHouse(PassActivity.class);
                break;
            case "11"://智能小金
                AnalyUtils.addAnaly(10057);
                // Binding is checked before the service chat opens; with no default house only the
                // dialog appears.
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                MainActivity.consultService(getActivity(), "", "智能小金");
                break;
            case "12":
                ToastUtil.showToast("该功能暂未开通");
                break;
            case "13"://电子发票
                SJFXUtils.addBuriedPoint(getActivity(), "electronic_invoice");
                AnalyUtils.addAnaly(10058);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                startActivity(new Intent(getActivity(), OnlineInvoiceActivity.class));
                break;
            case "3"://业务指南
                AnalyUtils.addAnaly(10061);
                Intent intent = new Intent(getActivity(), LearnVideoListActivity.class);
                startActivity(intent);
                break;
            case "4"://区域监控
                SJFXUtils.addBuriedPoint(getActivity(), "monitor");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                // Monitoring also needs the static defaultHouseBean to carry a community id, which
                // is separate from the MyApplication check above. Without it the user is asked to
                // pick a community.
                if (defaultHouseBean != null && !TextUtils.isEmpty(defaultHouseBean.getCommunity_id())) {
                    Intent intent1 = new Intent(getActivity(), AreaMonitoringActivity.class);
                    intent1.putExtra("projectId", defaultHouseBean.getCommunity_id());
                    intent1.putExtra("uid", "" + MyApplication.getBaseUserBean().getUid());
                    startActivity(intent1);
                } else {
                    ToastUtil.showToast("请先选择小区");
                }
                break;
            case "5"://健步走
                AnalyUtils.addAnaly(10054);
                // The stored "isAgreeRun" flag defaults to 0. Only the value 1 opens the walking
                // screen directly; any other value opens the screen shown before it.
                if ((Integer) new PreferencesUtils(getActivity()).getParam("isAgreeRun", 0) == 1) {
                    startActivity(new Intent(getActivity(), WalkingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WalkingBeforeActivity.class));
                }
                break;
            case "6"://健康
                SJFXUtils.addBuriedPoint(getActivity(), "healthy");
                AnalyUtils.addAnaly(10060);
                presenter.getHealthLogin(MyApplication.getBaseUserBean().getPhone());
                break;
            case "21"://接房认证
                SJFXUtils.addBuriedPoint(getActivity(), "智慧接房");
                AnalyUtils.addAnaly(10067);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                // The default house is read again and null-checked, so the toast branch covers a
                // value that changes between the two reads.
                HouseListBean.ListBean listBean = MyApplication.getInstance().getDefaultHouse();
                if (listBean != null) {
                    startActivity(new Intent(getActivity(), AuthenticationTipsActivity.class)
                            .putExtra("houseId", listBean.getHouse_id())
                            .putExtra("houseName", listBean.getHouse_name()));
                } else {
                    ToastUtils.toast("请先绑定房屋信息");
                }
                break;
            case "28"://面部守护
                // Here the buried point is recorded before the house check, while the AnalyUtils
                // code is recorded only once a house is bound.
                SJFXUtils.addBuriedPoint(getActivity(), "face_guard");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                AnalyUtils.addAnaly(10069);
                startActivity(new Intent(getActivity(), ShowFaceImageActivity.class));
                break;
            case "29"://倒渣预约
                SJFXUtils.addBuriedPoint(getActivity(), "slag_removal_appointment");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                startActivity(new Intent(this.getActivity(), TappingRequestActivity.class)
                        .putExtra("serializable", MyApplication.getInstance().getDefaultHouse()));
                break;
            case "30"://人员关怀
                SJFXUtils.addBuriedPoint(getActivity(), "personnel_care");
                startActivity(new Intent(getActivity(), PeopleListActivity.class));
                break;
            case "23"://我的车位
                SJFXUtils.addBuriedPoint(getActivity(), "parking_lot");
                AnalyUtils.addAnaly(10065);
                presenter.getIsHouse(MyParkingActivity.class);
                break;
            case "19"://快递
                SJFXUtils.addBuriedPoint(getActivity(), "parcel_pick_up_and_post");
                startActivity(new Intent(getActivity(), PosterActivity.class)
                        .putExtra("title", "海报——快递"));
                break;
            case "20"://智慧家居
                SJFXUtils.addBuriedPoint(getActivity(), "smart_home");
                AnalyUtils.addAnaly(10053);
                // Smart home uses an inline house check; with a house bound, presenter.getCharm
                // continues the flow.
                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    presenter.getCharm();
                } else {
                    presenter.showBandingHouseDialog();
                }
                break;
            case "16":
                // Menu id "16" passes the configured URL and name to WebStartUtil, the same helper
                // the default branch uses.
                WebStartUtil.getThirdSelling(getActivity(), modelBean.getMenuModelUrl(), modelBean.getMenuModelName());
                break;
            case "14":
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                Intent intent2 = new Intent(getActivity(), TestWebActivity.class);
                // The access token is appended to the configured URL as-is, so the URL from the
                // server must end where the token value belongs.
                intent2.putExtra("url", modelBean.getMenuModelUrl() + MyApplication.getBaseUserBean().getAccessToken());
                intent2.putExtra("title", modelBean.getMenuModelName());
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case "15"://海报贴吧
                AnalyUtils.addAnaly(10062);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                Intent intent3 = new Intent(getActivity(), WebActivity.class);
                // This poster page uses a fixed portal address with the access token appended, not
                // the menu entry's URL.
                intent3.putExtra("url", "https://www.activity-portal.example/portal/Home/Activity/index?isApp=1&ucAppAccessToken="
                        + MyApplication.getBaseUserBean().getAccessToken());
                intent3.putExtra("title", "海报——贴吧");
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                break;
            case "22"://商城
                AnalyUtils.addAnaly(10068);
                startActivity(new Intent(getActivity(), ShopIndexActivity.class));
                break;
            case "34"://积分商城
                SJFXUtils.addBuriedPoint(getActivity(), "species_mall");
                // The mall entry depends on a server switch, so navigation happens later in
                // getMallSwitch's callback.
                getMallSwitch();
                break;
            case "32"://能源类
                SJFXUtils.addBuriedPoint(getActivity(), "pos_power_storage");
                presenter.getIsHouse(ElectricHomeActivity.class);
                break;
            case "31"://服务监督
                SJFXUtils.addBuriedPoint(getActivity(), "service_supervision");
                startActivity(new Intent(getContext(), ServiceSuperviseActivity.class));
                break;
            case "33"://新报事报障
                SJFXUtils.addBuriedPoint(getActivity(), "report");
                AnalyUtils.addAnaly(10019);
                presenter.getIsHouse(ReportSetupActivity.class);
                break;
            case "18"://装修申请
                SJFXUtils.addBuriedPoint(getActivity(), "decoration_application");
                AnalyUtils.addAnaly(10066);
                presenter.getIsHouse(FitmentHomeActivity.class);
                break;
            default:
                // A tile with no known id opens its URL. A URL starting with "alipays" needs the
                // Alipay client installed and a confirmation dialog before being opened with
                // ACTION_VIEW; any other URL goes to the in-app web helper. With no URL the user
                // sees a not-yet-available toast.
                if (!TextUtils.isEmpty(modelBean.getMenuModelUrl())) {
                    String menuModelUrl = modelBean.getMenuModelUrl();
                    if (menuModelUrl.startsWith("alipays")) {
                        if (!PlatFormUtils.checkAliPayInstalled(getActivity())) {
                            ToastUtils.toast("请先安装支付宝客户端");
                            return;
                        }
                        HintDialog hintDialog = new HintDialog(getActivity(), "正在前往支付宝，是否继续？", "取消", "继续");
                        hintDialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                Uri aliUri = Uri.parse(menuModelUrl);
                                Intent aliIntent = new Intent(Intent.ACTION_VIEW, aliUri);
                                startActivity(aliIntent);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        hintDialog.show();
                    } else {
                        WebStartUtil.getThirdSelling(getActivity(), menuModelUrl, modelBean.getMenuModelName());
                    }
                } else {
                    ToastUtils.toast("功能暂未开通或检查新版本");
                }
                break;
        }
    }

    /**
     * 获取首页轮播模块
     *
     * @param list banner图
     */
    @Override
    public void getIndexBannerModel(List<BannerBean.ItemBannerBean> list) {
        // Only the first entry's indexShow decides this: "1" shows the gold area, and any other
        // value, a null list or an empty list hides it.
        if (list != null && list.size() > 0) {
            if (TextUtils.equals(list.get(0).getIndexShow(), "1")) {//首页显示
                ll_goldArea.setVisibility(View.VISIBLE);
            } else {
                ll_goldArea.setVisibility(View.GONE);
            }
        } else {
            ll_goldArea.setVisibility(View.GONE);
        }
    }

    /**
     * 朋友圈消息点
     *
     * @param isFriendDynamic 是否有消息
     */
    @Override
    public void getMsgNext(boolean isFriendDynamic) {
        // true shows the unread dot beside the message icon; false hides it.
        iv_messagePoint.setVisibility(isFriendDynamic ? View.VISIBLE : View.GONE);
    }

    public String getLastMonth() {
        // Returns the previous month as two digits. Calendar is lenient by default, so setting the
        // month index to -1 in January rolls back to December of the prior year and prints "12".
        SimpleDateFormat sdf = new SimpleDateFormat("MM");
        Date date = new Date();
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // For example, with month index 2 (March) and a day that also exists in February, the
        // field becomes 1 and the formatter prints "02".
        ca.set(Calendar.MONTH, ca.get(Calendar.MONTH) - 1);
        return sdf.format(ca.getTime());
    }

    /**
     * 获取明星管家得分
     */
    @Override
    public void onGetStarButlerNext(List<GetStartButlerBean> bean) {
        // An empty list shows generic butler slots with names and ratings hidden, and the
        // evaluation block overlaps by −25dp. A non-empty list uses 75dp slots and a −10dp
        // overlap. Slot 1 always comes from the first entry, while slots 2 and 3 fall back to
        // default images and the title "管家", with name and rating hidden, when the list is shorter.
        Log.e("zq", new Gson().toJson(bean));
        // The section title is rebuilt on every call from the previous month, so "02" gives
        // "02月明星管家".
        tvGjTitle.setText(getLastMonth() + "月明星管家");
        if (ListUtils.isEmpty(bean)) {//默认操作
            llMxgj.setVisibility(View.VISIBLE);
            tvGjTitle1.setText("管家");
            // These margins are converted with the context field stored in onAttach, while the
            // slot margins below use getActivity().
            int topMagin = DisplayUtil.dip2px(context, -25);
            MaginUtils.setMargins(llEvaluation, DisplayUtil.dip2px(context, 13), topMagin, DisplayUtil.dip2px(context, 13), 0);
            //设置底图
            LinearLayout.LayoutParams layoutParamsLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll1.setLayoutParams(layoutParamsLine);
            ll2.setLayoutParams(layoutParamsLine);
            ll3.setLayoutParams(layoutParamsLine);

            MaginUtils.setMargins(ll1, DisplayUtil.dip2px(getActivity(), 5), 0, 0, 0);
            MaginUtils.setMargins(ll2, DisplayUtil.dip2px(getActivity(), 7), 0, 0, 0);
            MaginUtils.setMargins(ll3, DisplayUtil.dip2px(getActivity(), 5), 0, 0, 0);
            //隐藏管家名字
            tvGjName1.setVisibility(View.GONE);
            tvGjName2.setVisibility(View.GONE);
            tvGjName3.setVisibility(View.GONE);
            //隐藏好评率
            tvGjProportion1.setVisibility(View.GONE);
            tvGjProportion2.setVisibility(View.GONE);
            tvGjProportion3.setVisibility(View.GONE);
        } else {//自定义管家
            //设置底图
            int topMagin = DisplayUtil.dip2px(context, -10);

            // The three slots share one LayoutParams instance with a fixed height of 75dp, and the
            // margins are applied to each slot afterwards.
            LinearLayout.LayoutParams layoutParamsLine = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dip2px(getActivity(), 75));
            ll1.setLayoutParams(layoutParamsLine);
            ll2.setLayoutParams(layoutParamsLine);
            ll3.setLayoutParams(layoutParamsLine);

            MaginUtils.setMargins(ll1, DisplayUtil.dip2px(getActivity(), 5), 0, 0, 0);
            MaginUtils.setMargins(ll2, DisplayUtil.dip2px(getActivity(), 7), 0, 0, 0);
            MaginUtils.setMargins(ll3, DisplayUtil.dip2px(getActivity(), 5), 0, 0, 0);

            //显示好评率
            tvGjProportion1.setVisibility(View.VISIBLE);
            tvGjProportion2.setVisibility(View.VISIBLE);
            tvGjProportion3.setVisibility(View.VISIBLE);

            MaginUtils.setMargins(llEvaluation, DisplayUtil.dip2px(context, 13), topMagin, DisplayUtil.dip2px(context, 13), 0);
            llMxgj.setVisibility(View.VISIBLE);
            // Slot 1 is filled from the first entry without a per-field emptiness check, unlike
            // slots 2 and 3, whose names are hidden when empty.
            tvGjName1.setText(bean.get(0).name);
            tvGjName1.setVisibility(View.VISIBLE);
            tvGjTitle1.setText(bean.get(0).title);
            tvGjProportion1.setText("好评率 " + bean.get(0).proportion + "%");
            // The image is picked from a single code value: "118" selects the _nan drawable, and
            // any other value, null or empty, selects _nv. Slots 2 and 3 follow the same rule with
            // their own drawables.
            if (!TextUtils.isEmpty(bean.get(0).housekeeperGender) && bean.get(0).housekeeperGender.equals("118")) {
                imgGj1.setImageResource(R.mipmap.ic_gj1_nan);
            } else {
                imgGj1.setImageResource(R.mipmap.ic_gj1_nv);
            }
            // A list of exactly two entries fills slots 1 and 2 and shows slot 3 in its default
            // state.
            if (bean.size() > 1) {
                Log.e("zq", "----------");
                if (!TextUtils.isEmpty(bean.get(1).name)) {
                    tvGjName2.setText(bean.get(1).name);
                    tvGjName2.setVisibility(View.VISIBLE);
                } else {
                    tvGjName2.setVisibility(View.GONE);
                }
                tvGjTitle2.setText(bean.get(1).title);
                tvGjProportion2.setText("好评率 " + bean.get(1).proportion + "%");
                if (!TextUtils.isEmpty(bean.get(1).housekeeperGender) && bean.get(1).housekeeperGender.equals("118")) {
                    imgGj2.setImageResource(R.mipmap.ic_gj2_nan);
                } else {
                    imgGj2.setImageResource(R.mipmap.ic_gj2_nv);
                }
            } else {
                Log.e("zq", "-----111111111-----");
                imgGj2.setImageResource(R.mipmap.ic_gj2_defaut);
                tvGjTitle2.setText("管家");
                tvGjName2.setVisibility(View.GONE);
                tvGjProportion2.setVisibility(View.GONE);
            }
            if (bean.size() > 2) {
                if (!TextUtils.isEmpty(bean.get(2).name)) {
                    tvGjName3.setText(bean.get(2).name);
                    tvGjName3.setVisibility(View.VISIBLE);
                } else {
                    tvGjName3.setVisibility(View.GONE);
                }
                tvGjTitle3.setText(bean.get(2).title);
                tvGjProportion3.setText("好评率 " + bean.get(2).proportion + "%");
                if (!TextUtils.isEmpty(bean.get(2).housekeeperGender) && bean.get(2).housekeeperGender.equals("118")) {
                    imgGj3.setImageResource(R.mipmap.ic_gj3_nan);
                } else {
                    imgGj3.setImageResource(R.mipmap.ic_gj3_nv);
                }
            } else {
                imgGj3.setImageResource(R.mipmap.ic_gj3_defaut);
                tvGjTitle3.setText("管家");
                tvGjName3.setVisibility(View.GONE);
                tvGjProportion3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 定期互动回调方法
     */
    @Override
    public void getPeriodicEvaluation(List<PeriodicEvaluationBean> bean) {
        // The shared list is refilled in place and handed to the adapter again. The whole
        // evaluation block is hidden when the result has no entries.
        evaluationList.clear();
        evaluationList.addAll(bean);
        periodicEvaluationAdapter.setDataList(evaluationList);
        if (ListUtils.isEmpty(evaluationList)) {
            llEvaluation.setVisibility(View.GONE);
        } else {
            llEvaluation.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取房间列表
     *
     * @param bean 房屋列表
     */
    @Override
    public void getHouseListNext(HouseListBean bean) {
        // The house list is cached as received, even when it is empty. The community label falls
        // back to the select-house prompt only when the list is missing or has no entries.
        hideDialog();
        houseListBean = bean;
        if (bean == null || bean.getList() == null || bean.getList().size() < 1) {
            txCommunity.setText(getString(R.string.fragment_housekeeper_selected_house));
        }
        aCache.put("HouseListBean", bean, 604800);
    }

    @Override
    public void setDefaultData(String msg) {
        // The presenter supplies the community label text directly.
        txCommunity.setText(msg);
    }

    @Override
    public void onSetDefaultSuccess() {

    }

    @Override
    public void getHouseListEmpty() {
        // Casting null to Serializable selects the ACache put overload for objects, which records
        // an empty value under "HouseListBean" so an offline render does not show a stale house.
        aCache.put("HouseListBean", (Serializable) null, 604800);
        txCommunity.setText(getString(R.string.fragment_housekeeper_selected_house));
    }

    @Override
    public void onNextActive(ActiveListBean bean) {

    }

    @Override
    public void onNextCall(CallDataBean bean) {

    }

    @Override
    public void onNextComment(List<HomeCommentBean> bean) {

    }

    @Override
    public void onNextCommentError(String msg) {

    }

    private void showListUI(NoticeListBean bean) {
        // A null bean is ignored. Otherwise the block is made visible and shows at most 5 entries,
        // or one placeholder when there are none. For example, 8 notices show the first 5, 3
        // notices show all 3, and 0 notices show the placeholder.
        if (bean != null) {
            noticeList.clear();

            List<NoticeListBean.ListBean> listBean = bean.getList();
            int size = 0;
            if (listBean != null) {
                size = listBean.size();
            }
            if (size == 0) {
                // The placeholder entry has fixed values and a message taken from string
                // resources.
                noticeList.add(new NoticeListBean.ListBean(getResources().getString(R.string.home_housekeeper_msg_toast),
                        "1532448000", "通知公告", "10"));
            } else {
                // A size below 6 means at most 5 entries, so the whole list is added. Larger lists
                // go through the loop, which keeps indexes 0 to 4.
                if (size < 6) {
                    //数据不多于5条，直接添加数据
                    noticeList.addAll(bean.getList());
                } else {
                    //数据大于5条需要截取
                    for (int i = 0; i < size; i++) {
                        if (i < 5) {
                            //取前5条
                            noticeList.add(listBean.get(i));
                        }
                    }
                }
            }
            ll_notice.setVisibility(View.VISIBLE);
            keeperAnnouncesAdapter.setDataList(noticeList);
        }
    }

    @Override
    public void showMsg(String msg) {
        // Only dismisses the progress dialog; the message text is not shown by this view.
        hideDialog();
    }

    @Override
    public void showLoading() {
        showProgressDialog("true");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for dp conversions in the butler section.
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When offline, the page is redrawn from ACache and a toast is shown. The three requests
        // below still go out on every resume, connected or not.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            initAcacheData();
            ToastUtils.toast("网络连接已断开");
        }
        presenter.getGoldNum();
        presenter.getStarButler();
        presenter.periodicEvaluationUpload();
    }

    private void loadData() {
        //是否可以跳转至朋友圈
        presenter.getMsg();
        // 设置房屋ID
        presenter.getDefaultData();
        //获取房屋列表
        presenter.getHouseList();

        // Both outcomes of this test request the notices and the gold balance.
        if (!MyApplication.getBaseUserBean().isHouse()
                && !StringUtils.isEmpty(SharedPreferencesUtils.getCommunityId(getActivity()))) {
            getNotice();
            presenter.getGoldNum();
        } else {
            getNotice();
            presenter.getGoldNum();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header is closed after a fixed 1000 ms, regardless of when the requests
        // started by loadData return.
        refreshLayout.finishRefresh(1000);
        loadData();
    }


    /*判断app 是否是第一次开启*/
    public static boolean isFirstStart(Context context) {
        // Returns true exactly once per install. The first call writes false synchronously with
        // commit, so every later call returns false.
        SharedPreferences pref = context.getSharedPreferences("NB_FIRST_START", Context.MODE_PRIVATE);
        Boolean isStart = pref.getBoolean("FIRST_START", true);
        if (isStart) {
            pref.edit().putBoolean("FIRST_START", false).commit();
            return true;
        }
        return false;
    }

    public static boolean isTodayFirstStartApp(Context context) {
        try {
            // Compares the stored day with today in yyyy-MM-dd form. A different value stores
            // today and returns true; the same value returns false. Any exception is logged and
            // counted as a first start by the final return true.
            SharedPreferences pref = context.getSharedPreferences("NB_TODAY_FIRST_START_APP", Context.MODE_PRIVATE);
            String dataTime = pref.getString("startAppTime", "2020-09-02");
            String nowTime = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date());
            if (!TextUtils.isEmpty(nowTime) && !TextUtils.isEmpty(dataTime)) {
                if (!dataTime.equals(nowTime)) {
                    pref.edit().putString("startAppTime", nowTime).commit();
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e("zq", "是否为今日首次启动APP,获取异常：" + e.toString());
        }
        return true;
    }

    /* 是否打开商城 */
    private void getMallSwitch() {
        Map<String, String> parameter = new HashMap<>();
        parameter.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // Asks the server whether the points mall is switched on, and caches the answer under
        // "app.switch.user". "0" opens IntegralIndexActivity, and any other value switches the
        // host MainActivity to tab 2. An error caches "1" and also switches the tab, so the host
        // activity must be a MainActivity.
        HttpJingDong.getInstance().post(HttpJingDong.getMallSwitch, parameter, new GlobalCallBack<JDSwitch>(this, JDSwitch.class, false) {
            @Override
            public void onSuccess(JDSwitch bean) {
                super.onSuccess(bean);
                if (bean != null) {
                    MCache.put("app.switch.user", bean.getSwitchX());
                    if (bean.getSwitchX().equals("0")) {
                        HouseKeeperFragment.this.startActivity(new Intent(HouseKeeperFragment.this.getContext(), IntegralIndexActivity.class));
                    } else {
                        ((MainActivity) HouseKeeperFragment.this.getActivity()).setCurrentTab(2);
                    }
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                super.onError(null, errMsg);
                MCache.put("app.switch.user", "1");
                ((MainActivity) HouseKeeperFragment.this.getActivity()).setCurrentTab(2);
            }
        });
    }

    /**
     * 收到刷新事件时自动刷新页面
     *
     * @param event 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadDataEvent(String event) {
        // The bus delivers on the main thread. refreshView is checked because the fragment stays
        // registered until onDestroy, while the bound views are cleared in onDestroyView.
        // autoRefresh ends in onRefresh and so in loadData.
        if (event.equals("LoadDataEvent") && refreshView != null) {
            refreshView.autoRefresh();
        }
    }

    /**
     * Created at most once and reused by later calls. onDestroy stops it, destroys it and resets
     * it to null.
     */
    private AMapLocationClient locationClientSingle = null;

    void startSingleLocation() {
        if (locationClientSingle == null) {
            locationClientSingle = new AMapLocationClient(getActivity());
        }

        // A one-shot request with address lookup and without the SDK's location cache. Its result
        // reaches locationSingleListener.
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();

        //设置单次定位
        locationClientOption.setOnceLocation(true);

        //设置是否返回地址信息
        locationClientOption.setNeedAddress(true);

        //设置是否开启缓存
        locationClientOption.setLocationCacheEnable(false);

        //给定位客户端对象设置定位参数
        locationClientSingle.setLocationOption(locationClientOption);

        //设置定位回掉监听
        locationClientSingle.setLocationListener(locationSingleListener);

        //启动单次定位
        locationClientSingle.startLocation();
    }

    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            // The text buffer is only assembled inside this callback. A non-null location is
            // cached under "app.location.user" unless its error code is 12, and a null result
            // caches nothing.
            long backTime = System.currentTimeMillis();
            StringBuffer buffer = new StringBuffer();
            buffer.append("单次定位完成" + "\n");
            buffer.append("回调时间: " + LocationUtils.formatUTC(backTime, null) + "\n");
            if (loc == null) {
                buffer.append("定位失败");
            } else {
                buffer.append(LocationUtils.getLocationStr(loc));
                // 缓存定位结果
                if (loc.getErrorCode() != 12) {
                    MCache.put("app.location.user", loc);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view, and ButterKnife then binds it through
        // HouseKeeperFragment$$ViewBinder, so the view fields are set before initView uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field after the view is destroyed. Code that runs later must
        // null-check those fields, as onLoadDataEvent does.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        //解除注册 EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Unregistering here, not in onDestroyView, keeps refresh events arriving while the
            // view is being recreated, which is why the event handler null-checks refreshView.
            EventBus.getDefault().unregister(this);
        }
        if (locationClientSingle != null) {
            // The location client is stopped, then destroyed, then released, so a later
            // startSingleLocation would have to build a new one.
            locationClientSingle.stopLocation();
            locationClientSingle.onDestroy();
            locationClientSingle = null;
        }
        super.onDestroy();
    }
}
