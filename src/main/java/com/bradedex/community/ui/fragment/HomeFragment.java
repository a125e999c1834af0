/*
 * Runs the home tab: it shows the chosen house, a rotating notice line, a service grid, banners,
 * up to three activities and two satisfaction cards, and sends taps to other screens.
 * initView(View, Bundle) wires the adapters and repaints the last results kept in ACache, so the
 * screen fills before the network answers. It then starts one location fix and calls loadData.
 * HouseKeeperPresenter answers through the IHouseKeeperView callbacks, which update views and
 * write fresh results back to ACache. A null or empty houseListBean marks a user with no bound
 * house and gates the banner, the comment cards and most menu entries.
 */
package com.bradedex.community.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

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
import com.bradedex.community.ui.activity.base.CallServiceActivity;
import com.bradedex.community.ui.activity.base.CommunityActiveActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.base.WalkingActivity;
import com.bradedex.community.ui.activity.base.WalkingBeforeActivity;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.broken.PropertyWebActivity;
import com.bradedex.community.ui.activity.control.PassActivity;
import com.bradedex.community.ui.activity.electric.ElectricHomeActivity;
import com.bradedex.community.ui.activity.evaluation.WebEvaluationActivity;
import com.bradedex.community.ui.activity.face.ShowFaceImageActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.integralNew.IntegralIndexActivitys;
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
import com.bradedex.community.ui.activity.web.TestWebActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.activity.web.WebStartUtil;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentHomeActivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.ui.toast.SelectHouseAndBindDialog;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.ui.widget.RoundImageView;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.utils.image.GlideImageLoader;
import com.bradedex.community.view.IHouseKeeperView;
import com.bradedex.community.widget.NScrollView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.selsaza.core.adapter._BaseRecyclerAdapter;
import com.selsaza.core.adapter._ViewHolder;
import com.selsaza.core.utils._Lists;
import com.selsaza.core.utils._Views;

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

/**
 * Acts as the presenter's view, as the pull-to-refresh listener and as the listener that
 * SelectHouseAndBindDialog reports a picked house to.
 */
public class HomeFragment extends BaseFragment<IHouseKeeperView, HouseKeeperPresenter> implements
        IHouseKeeperView, OnRefreshListener, SelectHouseDialog.onSelectHouseListener {

    @Bind(R.id.layout_title)
    View layout_title;
    @Bind(R.id.scrollView)
    NScrollView scrollView;
    @Bind(R.id.tx_title_community)
    TextView txCommunity;
    @Bind(R.id.tx_title_community2)
    TextView txCommunity2;
    @Bind(R.id.banner_home)
    Banner banner;
    @Bind(R.id.iv_messagePoint)
    ImageView iv_messagePoint;
    @Bind(R.id.iv_messagePoint2)
    ImageView iv_messagePoint2;
    @Bind(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @Bind(R.id.layout_banner)
    View layout_banner;
    @Bind(R.id.layout_title_top)
    View layout_title_top;
    @Bind(R.id.layout_title_top2)
    View layout_title_top2;
    /**
     * Stands in for the slide banner when no house is bound; whenever layout_banner is visible,
     * showBannerUI shows exactly one of the two.
     */
    @Bind(R.id.iv_touristBanner)
    View iv_touristBanner;//游客Banner

    @Bind(R.id.recyclerViewLink)
    RecyclerView recyclerViewLink;

    @Bind(R.id.textSwitcher)
    TextSwitcher textSwitcher;

    @Bind(R.id.recyclerViewActive)
    RecyclerView recyclerViewActive;

    //评价
    @Bind(R.id.tv_serviceProjectName)
    TextView tv_serviceProjectName;

    @Bind(R.id.tv_serviceDesc)
    TextView tv_serviceDesc;
    @Bind(R.id.tv_managerDesc)
    TextView tv_managerDesc;

    @Bind(R.id.rating_service)
    RatingBar rating_service;

    @Bind(R.id.iv_managerHeader)
    ImageView iv_managerHeader;
    @Bind(R.id.tv_managerName)
    TextView tv_managerName;
    @Bind(R.id.tv_managerNum)
    TextView tv_managerNum;

    @Bind(R.id.rating_manager)
    RatingBar rating_manager;

    @Bind(R.id.layout_serviceComment)
    View layout_serviceComment;
    @Bind(R.id.layout_managerComment)
    View layout_managerComment;

    @Bind(R.id.layout_active)
    View layout_active;

    @Bind(R.id.layout_comment)
    View layout_comment;

    /**
     * Built on the first title tap while the user has houses, then reused for later taps.
     */
    private SelectHouseAndBindDialog houseDialog;
    /**
     * Set in initView before anything is read from it. Results are stored under fixed keys so the
     * next start can repaint at once.
     */
    private ACache aCache;

    @Override
    public HouseKeeperPresenter initPresenter() {
        // The presenter is constructed with the host activity.
        return new HouseKeeperPresenter(getActivity());
    }

    /**
     * The notices that notifyRun cycles through. showListUI clears and refills this list, so it
     * holds only what the last answer or cache carried.
     */
    private List<NoticeListBean.ListBean> noticeList = new ArrayList<>();
    /**
     * The notice on screen now, set by notifyRun. It is null when there is none, which makes taps
     * on the notice line and the notice icon do nothing.
     */
    private NoticeListBean.ListBean notifyItem;
    /**
     * Replaced as a whole by each getPeriodicEvaluation answer.
     */
    private List<PeriodicEvaluationBean> evaluationList = new ArrayList<>();


    /**
     * Static, so it is shared by every instance of this fragment and outlives each one. It is set
     * from four sources: the cached or fresh house list (the dft_house 1 entry), a matching
     * default-house answer, or a dialog pick. It is read when filling the comment card and by the
     * monitoring entry.
     */
    public static HouseListBean.ListBean currentHouse;

    /**
     * Both adapters are created in initView and refilled with _setItemToUpdate when menus or
     * activities arrive.
     */
    private _BaseRecyclerAdapter<MenuModelBean.ItemMenuModelBean> linkAdapter;
    private _BaseRecyclerAdapter<ActiveListBean.Item> activeAdapter;

    /**
     * Request code for MyHouseActivity when opened from the menu; a RESULT_OK return reloads all
     * home data in onActivityResult.
     */
    private final int CHANG_HOUSE = 257;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_home;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check keeps a repeated
        // initView from failing. onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before initAcacheData: the cached menu goes into linkAdapter and the cached
        // notices into textSwitcher, and both are set up here.
        initView();
        aCache = ACache.get(getActivity());
        // Paints cached data first; it needs aCache to be set on the line above.
        initAcacheData();
        refreshView.setOnRefreshListener(this);
        // Fires a one-shot location request alongside the data load; its result lands only in
        // MCache.
        startSingleLocation();
        loadData();
    }

    /**
     * Null or an empty list means no house is bound; many branches below check exactly this before
     * acting.
     */
    private HouseListBean houseListBean = null;
    private NoticeListBean noticeListBean = null;

    /**
     * Created on first use in startSingleLocation and released in onDestroy.
     */
    private AMapLocationClient locationClientSingle = null;

    private void initView() {
        // Each grid cell loads its logo with full disk caching. A tap goes to the
        // startActivity(ItemMenuModelBean) overload, which picks the target by menu id.
        recyclerViewLink.setAdapter(linkAdapter = new _BaseRecyclerAdapter<MenuModelBean.ItemMenuModelBean>(R.layout.item_grid_home_link) {
            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, MenuModelBean.ItemMenuModelBean s) {
                Glide.with(getActivity()).load(s.getLogo()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into((ImageView) holder.getView(R.id.iv_logo));
                ((TextView) holder.getView(R.id.tx_name)).setText(s.getMenuModelName());
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(s);
                    }
                });
            }
        });

        // A ViewSwitcher holds at most two children and setFactory adds two new ones, so clearing
        // first keeps a second initView from throwing.
        textSwitcher.removeAllViews();
        textSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            public View makeView() {
                // Both views that the switcher alternates get this handler, so a tap opens
                // whichever notice notifyItem currently points at. With no bound house the handler
                // stops before the analytics call.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_list_home_nofity, null, false);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (houseListBean == null || _Lists.isEmpty(houseListBean.getList())) {
                            return;
                        }
                        AnalyUtils.addAnaly(10063);
                        if (notifyItem == null) {
                            return;
                        }
                        startActivity(new Intent(v.getContext(), PropertyWebActivity.class)
                                .putExtra("noticeId", String.valueOf(notifyItem.getNoticeId())));
                    }
                });
                return view;
            }
        });

        // A tap opens the activity page with request code 10021, whose RESULT_OK return reloads
        // the home data.
        recyclerViewActive.setAdapter(activeAdapter = new _BaseRecyclerAdapter<ActiveListBean.Item>(R.layout.item_grid_home_active) {
            @Override
            public int getItemCount() {
                // Caps the list at three rows: 5 items give 3 rows, 2 items give 2, and an empty
                // list gives 0.
                return Math.min(3, super.getItemCount());
            }

            @Override
            protected void bindViewHolder(@NonNull _ViewHolder holder, int position, ActiveListBean.Item s) {
                TextView tv_title = holder.getView(R.id.tv_title);
                tv_title.setText(s.name);
                TextView tv_content = holder.getView(R.id.tv_content);
                tv_content.setText(s.shareDesc);
                RoundImageView iv_image = holder.getView(R.id.iv_image);
                Glide.with(getActivity()).load(s.image).into(iv_image);
                // Only runState 1 or 2 gets the in-progress icon; every other value, including
                // unknown ones, gets the ended icon.
                boolean isActive = s.runState == 1 || s.runState == 2;
                if (isActive) {//活动进行中
                    ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.drawable.ic_home_loding);
                } else {
                    ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.drawable.ic_home_over);
                }
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), WebEvaluationActivity.class);
                        intent.putExtra("url", s.propagateUrl);
                        intent.putExtra("title", s.name);
                        startActivityForResult(intent, 10021);
                    }
                });
            }
        });

        // The title bar fades in over the first 100 dp of scrolling, with alpha equal to scrollY
        // divided by that height. If 100 dp is 300 px, scrolling 150 px gives 0.5 and 0 gives a
        // transparent bar. Anything past 300 px pins alpha at 1.
        final int currentHeaderHeight = _Views.dip2px(100f);
        scrollView.setScrollListener(new NScrollView.OnScrollChangesListener() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY - 0 <= currentHeaderHeight) {
                    float alpha = (scrollY - 0) * 1.0f / currentHeaderHeight;
                    layout_title.setAlpha(alpha);
                } else if (scrollY - 0 > currentHeaderHeight) {
                    layout_title.setAlpha(1f);
                }
            }
        });
    }

    /**
     * Reached through the binder's forwarding listeners, which pass the tapped view; the switch
     * tells the sources apart by id. Paired ids share one branch and behave the same.
     */
    @OnClick({R.id.tx_title_community, R.id.iv_message, R.id.tx_title_community2, R.id.iv_message2, R.id.iv_notifyIcon2, R.id.iv_notifyIcon, R.id.tv_activeMore})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tv_activeMore:
                startActivity(new Intent(v.getContext(), CommunityActiveActivity.class));
                break;
            case R.id.tx_title_community:
            case R.id.tx_title_community2:
                AnalyUtils.addAnaly(10041);
                // Users with houses get the picking dialog, and the method returns. Anyone else
                // falls through to MyHouseActivity to bind a house.
                if (houseListBean != null && !_Lists.isEmpty(houseListBean.getList())) {
                    if (houseDialog == null) {
                        houseDialog = new SelectHouseAndBindDialog(getActivity(), this);
                    }
                    houseDialog.show();
                    return;
                }

                startActivity(new Intent(v.getContext(), MyHouseActivity.class));
                break;
            case R.id.iv_notifyIcon:
            case R.id.iv_notifyIcon2:
                // Ignored until a notice has been shown; otherwise it opens the message screen
                // with index 1 in the extras.
                if (notifyItem == null) {
                    return;
                }
                startActivity(new Intent(getActivity(), MessageActivity.class).putExtra("index", 1));
                break;
            case R.id.iv_message:
            case R.id.iv_message2:

                AnalyUtils.addAnaly(10063);
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.iv_touristBanner:
                if (houseListBean != null && !_Lists.isEmpty(houseListBean.getList())) {
                    presenter.isChecked();
                }
                break;
        }
    }

    /**
     * Both request codes reload everything on RESULT_OK: 257 after the house screen, and 10021
     * after an evaluation or activity page. A cancelled return changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CHANG_HOUSE && resultCode == Activity.RESULT_OK) {
            //切换房屋
            loadData();
        }

        if (requestCode == 10021 && resultCode == Activity.RESULT_OK) {
            //滿意度評價
            loadData();
        }
    }

    /**
     * Runs after the presenter has saved a house as default, for example after selectHouse.
     * Reloading fetches the data for the new house.
     */
    @Override
    public void onSetDefaultSuccess() {
        loadData();
    }

    /**
     * Asks for page 1 with 2 rows, scoped by the presenter's project id. The answer arrives in
     * getNoticeNext or getNoticeError.
     */
    private void getNotice() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("projectId", presenter.getCommitId());
        params.put("page", "1");
        params.put("rows", "2");
        presenter.getNotice(params);
    }

    private void initAcacheData() {
        // The loop does not stop at the first match. If several entries have dft_house 1, the last
        // one sets currentHouse and the title text.
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        if (houseListBean != null && houseListBean.getList() != null) {
            for (HouseListBean.ListBean element : houseListBean.getList()) {
                if (element.getDft_house() == 1) {
                    currentHouse = element;
                    Log.i("wjx-get", element.getCommunity_name());
                    txCommunity.setText(element.getCommunity_name() + element.getHouse_name());
                    txCommunity2.setText(element.getCommunity_name() + element.getHouse_name());
                    tv_serviceProjectName.setText(element.getCommunity_name());
                }
            }
        }

        // Cached notices and menus are painted through the same methods as fresh ones.
        noticeListBean = (NoticeListBean) aCache.getAsObject("NoticeListBean");
        if (noticeListBean != null) {
            showListUI(noticeListBean);
        }

        MenuModelBean serviceMenuModel = (MenuModelBean) aCache.getAsObject("IndexServiceMenuModel");
        if (serviceMenuModel != null) {
            showServiceModelUI(serviceMenuModel);

        }

        MenuModelBean lifeMenuModel = (MenuModelBean) aCache.getAsObject("IndexLifeMenuModel");
        if (lifeMenuModel != null) {
            showLifeModelUI(lifeMenuModel);
        }

        // showBannerUI is called even when nothing is cached, because its null branch still picks
        // the title and banner layout for owners and for visitors.
        BannerListBean dataBean = (BannerListBean) aCache.getAsObject("BannerListData");
        showBannerUI(dataBean);
    }

    //设置七鱼用户数据
    private void setYsfUserInfo(DefaultHouseBean bean) {
        // The account id is the phone number, an underscore and the house id. It is registered
        // only when no id is stored yet, so later default-house answers keep the first id until
        // qiYuLogout empties the stored value.
        String ysfUserId = SharedPreferencesUtils.getYsfUserId(getActivity());
        String accountId = MyApplication.getBaseUserBean().getPhone() + "_" + bean.getHouse_id();
        if (TextUtils.isEmpty(ysfUserId)) {
            setQiYuUserInfo(accountId, bean.getName());
        }
    }

    //七鱼登出用户
    private void qiYuLogout() {
        // Clears the Unicorn user and empties the stored id, so the next setYsfUserInfo registers
        // again.
        Unicorn.setUserInfo(null);
        SharedPreferencesUtils.saveYsfUserId(getActivity(), "");
    }


    //设置用户信息
    private void setQiYuUserInfo(String uid, String userId) {
        Log.d("sdgdsgsgdr", "setYsfUserInfo: " + uid + "-------" + MyApplication.getBaseUserBean().toString());
        // The id is stored before the SDK call. It therefore stays stored even when
        // Unicorn.setUserInfo rejects the data and the format toast appears.
        SharedPreferencesUtils.saveYsfUserId(getActivity(), uid);
        YSFUserInfo userInfo = new YSFUserInfo();
        userInfo.userId = uid;
        userInfo.data = userInfoData(userId, MyApplication.getBaseUserBean().getPhone()).toString();
        if (!Unicorn.setUserInfo(userInfo)) {
            Toast.makeText(getActivity(), "用户资料格式不对", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Produces an array of two key/value objects, such as
     * [{"key":"real_name","value":name},{"key":"mobile_phone","value":mobile}]. The caller passes
     * the house bean's name as name.
     */
    private JSONArray userInfoData(String name, String mobile) {
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(userInfoDataItem("real_name", name));//用户姓名
        jsonArray.put(userInfoDataItem("mobile_phone", mobile));//手机号
        return jsonArray;
    }

    private JSONObject userInfoDataItem(String key, Object value) {
        JSONObject object = new JSONObject();
        // A failed put is swallowed, so the returned object may lack one or both entries.
        try {
            object.put("key", key);
            object.put("value", value);
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return object;
    }


    /**
     * With a bean, it does four things for that community. It saves the community as
     * "name,communityId" and stores the house bean. It requests the menu, the notices and the
     * activity list. It also updates both titles and the customer-service user. A house-list entry
     * counts as the match only when both house_id and community_id are equal. Without a bean, only
     * the activity list is requested, with an empty community id.
     */
    @Override
    public void onDefaultHouse(DefaultHouseBean bean) {
        if (bean != null) {
            if (houseListBean != null && houseListBean.getList() != null) {
                for (HouseListBean.ListBean element : houseListBean.getList()) {
                    if (element.getHouse_id().equals(bean.getHouse_id())
                            && element.getCommunity_id().equals(bean.getCommunity_id())) {
                        currentHouse = element;
                        Log.i("wjx-get", bean.getCommunity_name());
                    }
                }
            }
            // requireNonNull makes this throw if the fragment has no context, that is, if it is
            // detached when the answer arrives.
            SharedPreferencesUtils.setCommunityId(Objects.requireNonNull(getContext()), bean.getName() + "," + bean.getCommunity_id());//存储管家所需的小区信息
            SharedPreferencesUtils.saveDefaultHouse(getContext(), bean);//存储七鱼所需的房屋信息
            presenter.getMenu(bean.getCommunity_id());
            getNotice();
            txCommunity.setText(bean.getCommunity_name() + bean.getHouse_name());
            txCommunity2.setText(bean.getCommunity_name() + bean.getHouse_name());

            //七鱼用户数据更新
            setYsfUserInfo(bean);
            //请求活动列表
            presenter.loadActive(bean.getCommunity_id());
        } else {
            //请求活动列表
            presenter.loadActive("");
        }
    }

    /**
     * Falls back to requesting the menu and activities with an empty community id.
     */
    @Override
    public void getDefaultError() {
        presenter.getMenu("");
        //请求活动列表
        presenter.loadActive("");
    }

    /**
     * Keeps at most the first two notices: a list of 5 becomes items 0 and 1, and a list of 1
     * stays one item. An empty or null list is passed on unchanged, and notifyRun shows it as no
     * notice. The cache receives listBean as delivered.
     */
    @Override
    public void getNoticeNext(NoticeListBean listBean) {
        Log.i("wjx-setDefaultData", (listBean != null && listBean.getList() != null ? listBean.getList().size() : 0) + "集合大小");
        if (listBean != null && listBean.getList() != null && listBean.getList().size() > 0) {
            NoticeListBean noticeListBeanTemp = new NoticeListBean();
            List list = new ArrayList();
            list.add(listBean.getList().get(0));
            if (listBean.getList().size() > 1) {
                list.add(listBean.getList().get(1));
            }
            noticeListBeanTemp.setList(list);
            noticeListBean = noticeListBeanTemp;
        } else {
            noticeListBean = listBean;
        }

        showListUI(noticeListBean);
        aCache.put("NoticeListBean", listBean, 60 * 10080);
    }

    @Override
    public void getNoticeError() {
        // Uses an empty bean, not null, so showListUI empties the list and notifyRun shows the
        // no-notice text.
        noticeListBean = new NoticeListBean();
        showListUI(noticeListBean);
    }

    /**
     * The view is updated even for null, but only non-null data replaces the cache. A failed load
     * therefore keeps the last banners for the next start.
     */
    @Override
    public void OnBannerListNext(BannerListBean data) {
        showBannerUI(data);
        if (data != null) {
            aCache.put("BannerListData", data, 60 * 10080);
        }
    }

    /**
     * Four outcomes are possible. Banners present with a bound house show the slide banner under
     * layout_title_top. Banners present with no house, or no data with no house, show the visitor
     * image instead. An empty list, or no data with a bound house, hides the banner area and uses
     * layout_title_top2.
     */
    private void showBannerUI(BannerListBean data) {
        if (data != null && data.getListData() != null) {//有数据
            final List<BannerListBean.ListDataBean> listData = data.getListData();
            boolean hasBanners = listData.size() > 0 ? true : false;
            if (hasBanners) {//有banner
                layout_title_top2.setVisibility(View.GONE);
                layout_title_top.setVisibility(View.VISIBLE);
                if (houseListBean == null || _Lists.isEmpty(houseListBean.getList())) {//游客，隐藏banner
                    layout_banner.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                    iv_touristBanner.setVisibility(View.VISIBLE);
                } else {//业主，展示banner
                    layout_banner.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.VISIBLE);
                    iv_touristBanner.setVisibility(View.GONE);
                    List<String> list = new ArrayList<>();
                    for (BannerListBean.ListDataBean bannerBean : listData) {
                        list.add(bannerBean.getBackgroundImg());
                    }
                    // Slides are built from backgroundImg in list order and advance every 5000 ms.
                    banner.setImageLoader(new GlideImageLoader());
                    banner.isAutoPlay(true);
                    banner.setDelayTime(5000);
                    banner.setIndicatorGravity(6);
                    banner.setImages(list);
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {
                            // Positions index listData, the list the images were built from, so
                            // clicks match the shown slides. Type "99" runs the presenter check,
                            // "102" opens payment through the house check and "103" opens the
                            // shop. Any other type opens the web page with the whole banner bean.
                            String activityhType = listData.get(position).getActivityhType();
                            if (activityhType.equals("99")) {
                                presenter.isChecked();
                            } else if (TextUtils.equals("102", activityhType)) {
                                SJFXUtils.addBuriedPoint(getActivity(), "pay");
                                presenter.getIsHouse(PropertyPaymentActivity.class);
                            } else if (TextUtils.equals("103", activityhType)) {
                                AnalyUtils.addAnaly(10068);
                                startActivity(new Intent(getActivity(), ShopIndexActivity.class));
                            } else {
                                Intent intent = new Intent(getActivity(), WebBannerActivity.class);
                                intent.putExtra("bean", (Serializable) listData.get(position));
                                startActivity(intent);
                            }
                        }
                    });
                }
            } else {//无banner
                layout_title_top2.setVisibility(View.VISIBLE);
                layout_title_top.setVisibility(View.GONE);
                layout_banner.setVisibility(View.GONE);
            }
        } else {//没有数据
            if (houseListBean != null && !_Lists.isEmpty(houseListBean.getList())) {//业主，没有banner，隐藏banner
                layout_title_top2.setVisibility(View.VISIBLE);
                layout_title_top.setVisibility(View.GONE);
                layout_banner.setVisibility(View.GONE);
            } else {//游客，展示游客banner
                layout_title_top2.setVisibility(View.GONE);
                layout_title_top.setVisibility(View.VISIBLE);
                layout_banner.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                iv_touristBanner.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A failed comment load still resets the card to its placeholder state.
     */
    @Override
    public void onNextCommentError(String message) {
        resetCommentUI();
    }

    /**
     * With no bound house, the card is hidden entirely. For owners it is reset to placeholders
     * with zero stars and taps that only show a not-yet-open toast; onNextComment later replaces
     * these listeners for the kinds it receives. The month is Calendar.MONTH plus one because that
     * field counts from 0, so March shows 3.
     */
    private void resetCommentUI() {
        if (houseListBean == null || _Lists.isEmpty(houseListBean.getList())) {
            layout_comment.setVisibility(View.GONE);
        } else {
            layout_comment.setVisibility(View.VISIBLE);
            layout_serviceComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.toast("您的小区还未开通线上评价功能，敬请期待！");
                }
            });
            layout_managerComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.toast("您的小区还未开通线上评价功能，敬请期待！");
                }
            });

            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            rating_service.setRating(0);
            tv_serviceDesc.setText("点击星星给出您对小区服务" + month + "月的评价");
            rating_manager.setRating(0);
            iv_managerHeader.setImageResource(R.drawable.default_girl_head);
            tv_managerDesc.setText("点击笑脸给出您对管家的评价");
            tv_managerName.setText("专属管家");
            tv_managerNum.setText("好评率: 100%");
            presenter.getPhoneData();
            // When a house is known, its community name replaces whatever the card showed.
            if (currentHouse != null) {
                tv_serviceProjectName.setText(currentHouse.getCommunity_name());
            }
        }
    }

    /**
     * Formats the previous month as two digits. In January MONTH becomes -1, which the lenient
     * Calendar rolls back to December of the previous year, giving "12". In March it gives "02".
     */
    public String getLastMonth() {
        SimpleDateFormat df = new SimpleDateFormat("MM");//设置日期格式
        Date date = new Date();//获得当前系统日期
        Calendar calendar = Calendar.getInstance();//用来操作日期的类
        calendar.setTime(date);//需要将date数据转移到Calender对象中操作
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);//减一个月
        Date date2 = calendar.getTime();
        return df.format(date2);
    }

    /**
     * Starts from resetCommentUI, so any kind missing from the list keeps its placeholder.
     * EVALUATE_OBJECT_PM entries fill the service card and EVALUATE_OBJECT_ADMIN entries fill the
     * manager card. Stars and the rated text appear only when status is true. The tap target is
     * set either way and opens the evaluation page with request code 10021. If a kind repeats, its
     * last entry wins.
     */
    @Override
    public void onNextComment(final List<HomeCommentBean> homeCommentBeans) {
        resetCommentUI();
        if (homeCommentBeans != null) {
            int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
            for (int i = 0; i < homeCommentBeans.size(); i++) {
                final HomeCommentBean homeCommentBean = homeCommentBeans.get(i);
                if ("EVALUATE_OBJECT_PM".equals(homeCommentBean.objectCode)) {
                    if (homeCommentBean.status) {
                        tv_serviceDesc.setText("对" + month + "月的满意度进行" + homeCommentBean.startNum + "分评价");
                        rating_service.setRating(homeCommentBean.startNum);
                    }
                    tv_serviceProjectName.setText(homeCommentBean.evlObjectName);
                    layout_serviceComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), WebEvaluationActivity.class);
                            intent.putExtra("url", homeCommentBean.url);
                            intent.putExtra("title", homeCommentBean.objectName);
                            startActivityForResult(intent, 10021);
                        }
                    });
                } else if ("EVALUATE_OBJECT_ADMIN".equals(homeCommentBean.objectCode)) {
                    if (homeCommentBean.status) {
                        tv_managerDesc.setText("对" + month + "月管家的满意度进行了" + homeCommentBean.startNum + "分评价");
                        rating_manager.setRating(homeCommentBean.startNum);
                    }
                    int defaultHeader = R.drawable.default_girl_head;
                    //管家性别为男（118）时使用男性默认头像，否则使用女性默认头像
                    if ("118".equals(homeCommentBean.housekeeperGender)) {
                        defaultHeader = R.drawable.default_head;
                    }
                    // fallback covers a null image address and error covers a failed load; both
                    // use the default head chosen above.
                    Glide.with(getActivity()).load(homeCommentBean.evlObjectHeadPortrait)
                            .apply(new RequestOptions().fallback(defaultHeader).error(defaultHeader)).into(iv_managerHeader);
                    // An empty name keeps the placeholder title. The praise rate is shown as
                    // given, so 98 becomes "好评率: 98%".
                    tv_managerName.setText(TextUtils.isEmpty(homeCommentBean.evlObjectName) ? "专属管家" : homeCommentBean.evlObjectName);
                    tv_managerNum.setText("好评率: " + homeCommentBean.evlObjectPraiseRate + "%");
                    layout_managerComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), WebEvaluationActivity.class);
                            intent.putExtra("url", homeCommentBean.url);
                            intent.putExtra("title", homeCommentBean.objectName);
                            startActivityForResult(intent, 10021);
                        }
                    });
                }
            }
        }
    }

    /**
     * Non-null menus are cached under IndexServiceMenuModel and shown; null leaves both the grid
     * and the cache as they were.
     */
    @Override
    public void getIndexServiceMenuModel(MenuModelBean listBean) {
        if (listBean != null) {
            aCache.put("IndexServiceMenuModel", listBean, 60 * 10080);
            showServiceModelUI(listBean);
        }
    }

    private void showServiceModelUI(MenuModelBean listBean) {
        linkAdapter._setItemToUpdate(listBean.getList());
    }

    /**
     * Cached under IndexLifeMenuModel in the same way as the service menu.
     */
    @Override
    public void getIndexLifeMenuModel(MenuModelBean listBean) {
        if (listBean != null) {
            aCache.put("IndexLifeMenuModel", listBean, 60 * 10080);
            showLifeModelUI(listBean);
        }
    }

    /**
     * Resets the new-report flag to false, then sets it to true if any service entry has menu id
     * "33". The loop stops at the first such entry.
     */
    @Override
    public void getMenuModel(MoreActivityBean liftBean) {
        ColumnValue columnValue = new ColumnValue(getActivity());
        columnValue.setIsNewReport(false);
        for (MoreActivityBean.ItemMenuModelBean bean : liftBean.getService()) {
            if (bean.getMenuModelId().equals("33")) {
                columnValue.setIsNewReport(true);
                break;
            }
        }
    }

    /**
     * Menu id "7" opens the house screen for everyone, with CHANG_HOUSE so that a change reloads
     * the page. Every other id needs a bound house; without one only a toast appears. Many entries
     * pass their target activity class to presenter.getIsHouse instead of opening it here. Several
     * others check MyApplication's default house themselves and show the binding dialog when it is
     * null.
     */
    private void startActivity(final MenuModelBean.ItemMenuModelBean menuBean) {
        //判断用户是否绑定房屋
        String menuModelId = menuBean.getMenuModelId();
        if ("7".equals(menuModelId)) {
            SJFXUtils.addBuriedPoint(getActivity(), "house");
            AnalyUtils.addAnaly(10041);
            startActivityForResult(new Intent(getActivity(), MyHouseActivity.class), CHANG_HOUSE);
            return;
        }
        if (houseListBean == null || _Lists.isEmpty(houseListBean.getList())) {
            showToast("去绑定房屋");
            return;
        }

        Intent intent = null;

        switch (menuModelId) {
            case "8"://我的缴费
                SJFXUtils.addBuriedPoint(getActivity(), "pay");
                AnalyUtils.addAnaly(10064);
                presenter.getIsHouse(PropertyPaymentActivity.class);
                break;
            case "33"://新报修
            case "9"://报事报修
                SJFXUtils.addBuriedPoint(getActivity(), "report");
                AnalyUtils.addAnaly(10019);
                // Both ids share the same tracking, but "9" opens PropertyNewsActivity and "33"
                // opens ReportSetupActivity.
                if ("9".equals(menuModelId)) {
                    presenter.getIsHouse(PropertyNewsActivity.class);
                } else {
                    presenter.getIsHouse(ReportSetupActivity.class);
                }
                break;
            case "10"://通行放行
                SJFXUtils.addBuriedPoint(getActivity(), "release");
                AnalyUtils.addAnaly(10013);
                presenter.getIsHouse(PassActivity.class);
                break;
            case "11":
                startActivity(new Intent(getActivity(), CallServiceActivity.class));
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
            case "3"://学习视频
                AnalyUtils.addAnaly(10061);
                startActivity(new Intent(getActivity(), LearnVideoListActivity.class));
                break;
            case "4"://小区监控
                SJFXUtils.addBuriedPoint(getActivity(), "monitor");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                // Monitoring needs both a default house and a currentHouse with a community id.
                // That id is passed as projectId, along with the user id as text.
                if (currentHouse == null || TextUtils.isEmpty(currentHouse.getCommunity_id())) {
                    ToastUtil.showToast("请先选择小区");
                    return;
                }
                intent = new Intent(getActivity(), AreaMonitoringActivity.class);
                intent.putExtra("projectId", currentHouse.getCommunity_id());
                intent.putExtra("uid", MyApplication.getBaseUserBean().getUid() + "");
                startActivity(intent);
                break;
            case "5"://今日运动
                AnalyUtils.addAnaly(10054);
                // A stored isAgreeRun of 1 opens WalkingActivity directly; any other value,
                // including the default 0, opens WalkingBeforeActivity.
                if ((int) new PreferencesUtils(getActivity()).getParam("isAgreeRun", 0) == 1) {
                    startActivity(new Intent(getActivity(), WalkingActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), WalkingBeforeActivity.class));
                }
                break;
            case "18"://装修申请
                SJFXUtils.addBuriedPoint(getActivity(), "decoration_application");
                AnalyUtils.addAnaly(10066);
                presenter.getIsHouse(FitmentHomeActivity.class);
                break;
            case "35"://生活服务
                SJFXUtils.addBuriedPoint(getActivity(), "life_service");
                startActivity(new Intent(getContext(), LifeServiceActivity.class));
                break;
            case "19"://取件
                SJFXUtils.addBuriedPoint(getActivity(), "parcel_pick_up_and_post");
                startActivity(new Intent(getActivity(), PosterActivity.class).putExtra("title", "海报——快递"));
                break;
            case "6"://健康指数
                SJFXUtils.addBuriedPoint(getActivity(), "healthy");
                AnalyUtils.addAnaly(10060);
                presenter.getHealthLogin(MyApplication.getBaseUserBean().getPhone());
                break;
            case "23"://我的车辆
                SJFXUtils.addBuriedPoint(getActivity(), "parking_lot");
                AnalyUtils.addAnaly(10065);
                presenter.getIsHouse(MyParkingActivity.class);
                break;
            case "20"://智慧家居
                SJFXUtils.addBuriedPoint(getActivity(), "smart_home");
                AnalyUtils.addAnaly(10053);

                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    presenter.getCharm();
                } else {
                    presenter.showBandingHouseDialog();
                }
                break;
            case "32":
                SJFXUtils.addBuriedPoint(getActivity(), "pos_power_storage");
                presenter.getIsHouse(ElectricHomeActivity.class);
                break;
            case "34":
                SJFXUtils.addBuriedPoint(getActivity(), "species_mall");
                // The target screen depends on a network switch; see getMallSwitch.
                getMallSwitch();
                break;
            case "36"://宠物申报
                startActivity(new Intent(getContext(), PetWebActivity.class));
                break;
            case "37"://社区活动
                startActivity(new Intent(getContext(), CommunityActiveActivity.class));
                break;
            case "14":
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                Intent intent1 = new Intent(getActivity(), TestWebActivity.class);
                // The access token is concatenated directly after the menu's url.
                intent1.putExtra("url", menuBean.getMenuModelUrl() + MyApplication.getBaseUserBean().getAccessToken());
                intent1.putExtra("title", menuBean.getMenuModelName());
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case "15":
                AnalyUtils.addAnaly(10062);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                intent = new Intent(getActivity(), WebActivity.class);
                // The access token is appended to a fixed address as the ucAppAccessToken query
                // value.
                intent.putExtra("url", "https://www.tq-service.com/jkpros/Home/Activity/index?isApp=1&ucAppAccessToken=" + MyApplication.getBaseUserBean().getAccessToken());
                intent.putExtra("title", "海报——贴吧");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case "16":
                // Opens the menu url through WebStartUtil, as unknown ids do, but without the
                // alipays check.
                WebStartUtil.getThirdSelling(getActivity(), menuBean.getMenuModelUrl(), menuBean.getMenuModelName());
                break;
            case "31"://服务监督
                SJFXUtils.addBuriedPoint(getActivity(), "service_supervision");
                startActivity(new Intent(getContext(), ServiceSuperviseActivity.class));
                break;
            case "30"://人员关怀
                SJFXUtils.addBuriedPoint(getActivity(), "personnel_care");
                startActivity(new Intent(getActivity(), PeopleListActivity.class));
                break;
            case "28":
                SJFXUtils.addBuriedPoint(getActivity(), "face_guard");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                AnalyUtils.addAnaly(10069);
                startActivity(new Intent(getActivity(), ShowFaceImageActivity.class));
                break;
            case "29":
                SJFXUtils.addBuriedPoint(getActivity(), "slag_removal_appointment");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                // The default house bean itself is passed as the serializable extra.
                startActivity(new Intent(getActivity(), TappingRequestActivity.class).putExtra("serializable", MyApplication.getInstance().getDefaultHouse()));
                break;
            case "21":
                SJFXUtils.addBuriedPoint(getActivity(), "智慧接房");
                AnalyUtils.addAnaly(10067);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                HouseListBean.ListBean defaultHouse = MyApplication.getInstance().getDefaultHouse();
                if (defaultHouse != null) {
                    startActivity(new Intent(getActivity(), AuthenticationTipsActivity.class).putExtra("houseId", defaultHouse.getHouse_id()).putExtra("houseName", defaultHouse.getHouse_name()));
                } else {
                    ToastUtils.toast("请先绑定房屋信息");
                }
                break;
            case "22":
                AnalyUtils.addAnaly(10068);
                startActivity(new Intent(getActivity(), ShopIndexActivity.class));
                break;
            default:
                // Unknown ids fall back on the entry's url. No url gives a toast. A url starting
                // with "alipays" needs that app installed and a confirmed dialog before it is
                // opened with ACTION_VIEW. Any other url goes to WebStartUtil.getThirdSelling with
                // the entry name.
                if (TextUtils.isEmpty(menuBean.getMenuModelUrl())) {
                    ToastUtils.toast("功能暂未开通或检查新版本");
                } else {
                    String url = menuBean.getMenuModelUrl();
                    if (url.startsWith("alipays")) {
                        if (!PlatFormUtils.checkAliPayInstalled(getActivity())) {
                            ToastUtils.toast("请先安装支付宝客户端");
                            return;
                        }
                        HintDialog dialog = new HintDialog(getActivity(), "正在前往支付宝，是否继续？", "取消", "继续");
                        dialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                Uri uri = Uri.parse(url);
                                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(i);
                            }

                            @Override
                            public void cancel() {
                            }
                        });
                        dialog.show();
                        // Leaves the switch so the web opener below is skipped; the url is opened
                        // only from sure().
                        break;
                    }
                    WebStartUtil.getThirdSelling(getActivity(), url, menuBean.getMenuModelName());
                }
                break;
        }


    }

    @Override
    public void getMsgNext(boolean hasUnread) {
        //有新消息，显示小红点
        iv_messagePoint.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
        iv_messagePoint2.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }


    @Override
    public void getPeriodicEvaluation(List<PeriodicEvaluationBean> listBean) {
        evaluationList.clear();
        evaluationList.addAll(listBean);
    }

    /**
     * Shows the section only when a page arrived; otherwise the section and the list keep their
     * previous state. The adapter displays at most three of the items.
     */
    @Override
    public void onNextActive(ActiveListBean data) {
        if (data != null && data.pageBean != null) {
            layout_active.setVisibility(View.VISIBLE);
            activeAdapter._setItemToUpdate(data.pageBean.list);
        }
    }


    /**
     * Replaces the house list and takes the dft_house 1 entry as currentHouse and as the title
     * text. When the list is null or empty, the titles fall back to the bind-a-house text. The
     * list is cached even when null, so the no-house state also survives a restart.
     * periodicEvaluationUpload is requested last, once houseListBean is current.
     */
    @Override
    public void getHouseListNext(HouseListBean data) {
        hideDialog();
        houseListBean = data;
        if (houseListBean != null && houseListBean.getList() != null) {
            for (HouseListBean.ListBean element : houseListBean.getList()) {
                if (element.getDft_house() == 1) {
                    currentHouse = element;
                    Log.i("wjx-get", element.getCommunity_name());
                    txCommunity.setText(element.getCommunity_name() + element.getHouse_name());
                    txCommunity2.setText(element.getCommunity_name() + element.getHouse_name());
                    tv_serviceProjectName.setText(element.getCommunity_name());
                }
            }
        }
        if (data == null || data.getList() == null || data.getList().size() < 1) {
            txCommunity.setText("去绑定房屋");
            txCommunity2.setText("去绑定房屋");
        }
        aCache.put("HouseListBean", data, 60 * 10080);

        presenter.periodicEvaluationUpload();
    }

    /**
     * Writes the presenter's string into both titles as given.
     */
    @Override
    public void setDefaultData(String defaultDataStr) {
        Log.i("wjx-setDefaultData", defaultDataStr);
        txCommunity.setText(defaultDataStr);
        txCommunity2.setText(defaultDataStr);
    }

    /**
     * Overwrites the cached list with null so the next start begins with no house; houseListBean
     * itself keeps its value.
     */
    @Override
    public void getHouseListEmpty() {
        aCache.put("HouseListBean", (Serializable) null, 60 * 10080);
        txCommunity.setText("去绑定房屋");
        txCommunity2.setText("去绑定房屋");
    }


    /**
     * Rotates the notice line every 3000 ms by reposting itself. index lives in the Runnable and
     * is never reset, so a new list continues from index % size. With 2 notices it shows 0, 1, 0
     * and so on; if index is 5 when a list of 3 arrives, item 2 comes next. An empty list shows
     * the no-notice text and ends the chain.
     */
    private Runnable notifyRun = new Runnable() {
        int index = 0;

        @Override
        public void run() {
            int size = noticeList.size();
            if (size < 1) {
                //隐藏ui
                notifyItem = null;
                textSwitcher.setText("暂无公告");
                return;
            }
            notifyItem = noticeList.get(index % size);
            textSwitcher.setText(notifyItem.getTitle());
            index++;
            textSwitcher.postDelayed(this, 3000);
        }
    };


    private void showListUI(NoticeListBean treeBean) {
        noticeList.clear();
        if (treeBean != null && treeBean.getList() != null) {
            noticeList.addAll(treeBean.getList());
        }
        // Removing the pending run first keeps a single chain. Without it, each refresh would
        // stack another chain and the line would change faster each time.
        textSwitcher.removeCallbacks(notifyRun);
        textSwitcher.post(notifyRun);
    }

    /**
     * Only closes the progress dialog; msg is not displayed.
     */
    @Override
    public void showMsg(String msg) {
        hideDialog();
    }


    /**
     * Skips entries with neither a housekeeper name nor a contact number, then writes the first
     * remaining name onto the manager card. An entry with only a number still counts, so the name
     * shown can be empty.
     */
    @Override
    public void onNextCall(CallDataBean data) {
        List<CallDataBean.Item> temp = new ArrayList<CallDataBean.Item>();
        for (int i = 0; i < data.pageBean.list.size(); i++) {
            CallDataBean.Item item = data.pageBean.list.get(i);
            if (TextUtils.isEmpty(item.housekeeperUserName) && TextUtils.isEmpty(item.housekeeperContactNumber)) {
                continue;
            }
            temp.add(item);
        }
        if (temp.size() > 0) {
            tv_managerName.setText(temp.get(0).housekeeperUserName);
        }
    }

    @Override
    public void showLoading() {
        showProgressDialog("true");
    }

    @Override
    public void hideLoading() {
        hideDialog();
    }

    /**
     * Issues four requests: unread messages, default house, house list and the notice page. It
     * runs at start, on pull-to-refresh, after a RESULT_OK from the house or evaluation screens,
     * and after a new default house is saved.
     */
    private void loadData() {
        presenter.getMsg();
        presenter.getDefaultData();
        presenter.getHouseList();
        getNotice();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh animation closes after 1000 ms, regardless of when the requests answer.
        refreshLayout.finishRefresh(1000);
        loadData();
    }

    //获取商城开关
    private void getMallSwitch() {
        // Posts the access token and acts on the returned switch. "0" moves the host MainActivity
        // to tab 2, and any other value opens IntegralIndexActivitys. The value is stored in
        // MCache under app.switch.user. On error, "1" is stored and the same screen opens, so a
        // failed request behaves like a non-zero switch.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpJingDong.getInstance().post(HttpJingDong.getMallSwitch, params, new GlobalCallBack(this, JDSwitch.class, false) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                JDSwitch mallSwitch = (JDSwitch) data;
                if (mallSwitch != null) {
                    MCache.put("app.switch.user",mallSwitch.getSwitchX());

                    if(mallSwitch.getSwitchX().equals("0")){
                        ((MainActivity) getActivity()).setCurrentTab(2);
                    }else {
                        startActivity(new Intent(getContext(), IntegralIndexActivitys.class));
                    }
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                super.onError(null, errMsg);
                MCache.put("app.switch.user","1");
                startActivity(new Intent(getContext(), IntegralIndexActivitys.class));
            }
        });
    }

    /**
     * Fields are bound right after the layout is created, and every method that reads them depends
     * on this having run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onDestroyView() {
        // Stops the notice rotation first, because notifyRun touches textSwitcher, which
        // ButterKnife.unbind sets to null.
        textSwitcher.removeCallbacks(notifyRun);

        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Undoes the EventBus registration made in initView. It also stops and frees the location
     * client and clears the field, so a later startSingleLocation builds a new one.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (locationClientSingle != null) {
            locationClientSingle.stopLocation();
            locationClientSingle.onDestroy();
            locationClientSingle = null;
        }
        super.onDestroy();
    }

    /**
     * Every String posted on EventBus arrives here. Only "LoadDataEvent" triggers autoRefresh,
     * whose refresh callback runs onRefresh and thus loadData. The null check skips the event once
     * the views are unbound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadDataEvent(String string) {
        if (string.equals("LoadDataEvent") && refreshView != null) {
            refreshView.autoRefresh();
        }
    }

    /**
     * Updates the titles and the comment card name at once, then asks the presenter to save the
     * choice. Success comes back through onSetDefaultSuccess, which reloads.
     */
    @Override
    public void selectHouse(HouseListBean.ListBean item) {
        currentHouse = item;
        tv_serviceProjectName.setText(item.getCommunity_name());
        txCommunity.setText(item.getCommunity_name() + item.getHouse_name());
        txCommunity2.setText(item.getCommunity_name() + item.getHouse_name());
        presenter.setDefaultData(item);
    }

    private void showLifeModelUI(MenuModelBean lifeListBean) {
    }

    @Override
    public void getIndexBannerModel(List<BannerBean.ItemBannerBean> list) {
    }

    @Override
    public void onGetStarButlerNext(List<GetStartButlerBean> list) {
    }

    @Override
    public void onNextUserGold(BalanceBean bean) {
    }

    /**
     * Every non-null result whose error code is not 12 is stored in MCache under
     * app.location.user, including results with other error codes.
     */
    AMapLocationListener locationSingleListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            long locationTime = System.currentTimeMillis();
            StringBuffer sb = new StringBuffer();
            sb.append("单次定位完成" + "\n");
            sb.append("回调时间: " + LocationUtils.formatUTC(locationTime, null) + "\n");
            if (aMapLocation == null) {
                sb.append("定位失败");
            } else {
                sb.append(LocationUtils.getLocationStr(aMapLocation));
                if (aMapLocation.getErrorCode() != 12) {
                    MCache.put("app.location.user", aMapLocation);
                }
            }
        }
    };

    /**
     * Requests one fix with address information and without cached positions. The client is reused
     * across calls, and locationSingleListener receives the result.
     */
    void startSingleLocation() {
        if (locationClientSingle == null) {
            locationClientSingle = new AMapLocationClient(getActivity());
        }
        // 设置定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        // 设置单次定位
        option.setOnceLocation(true);
        // 设置是否返回地址信息
        option.setNeedAddress(true);
        // 不使用缓存定位
        option.setLocationCacheEnable(false);
        // 给定位客户端对象设置定位参数
        locationClientSingle.setLocationOption(option);
        // 设置定位回调监听
        locationClientSingle.setLocationListener(locationSingleListener);
        // 启动定位
        locationClientSingle.startLocation();
    }
}
