/*
 * Drives the service tab: it settles which house is the default, loads that community's menus
 * through MorePresenter, and turns every menu tap into navigation. initView registers with
 * EventBus and wires two four-column grids. When online it picks the default house from the cached
 * list and requests its menu; when offline it replays the cached menu. The grouped list is
 * restored from cache either way, and presenter callbacks such as getHouseListNext, getMenuModel
 * and setServiceView later refill the views and refresh the ACache copies. defaultHouseBean is the
 * state most paths share: showDefHouse labels it and requests its menu, and the two startActivity
 * routers put its ids into extras and query strings. The grouped list and the TabLayout follow
 * each other both ways: tab clicks scroll the list, and scrolling the list selects a tab.
 */
package com.bradedex.community.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.BaseUserBean;
import com.bradedex.community.bean.JingDong.JDSwitch;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.bean.ServiceFragmentNewBean;
import com.bradedex.community.bean.SetDefaultHouseBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.electric.ElectricIsRechargeEntity;
import com.bradedex.community.event.ChangeDefHouseEvent;
import com.bradedex.community.event.DeleteHouseEvent;
import com.bradedex.community.event.RefreshDefHouseEvent;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethodsV5;
import com.bradedex.community.http.main.ProgressSubscriber;
import com.bradedex.community.http.main.SubscriberOnNextListener;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.presenter.MorePresenter;
import com.bradedex.community.ui.activity.MyWebViewActivity;
import com.bradedex.community.ui.activity.base.CommunityActiveActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.activity.base.MyHousekeeperActivity;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.base.WalkingActivity;
import com.bradedex.community.ui.activity.base.WalkingBeforeActivity;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.electric.ElectricHomeActivity;
import com.bradedex.community.ui.activity.face.FaceDoorOwnerListActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.integralNew.IntegralIndexActivitys;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.activity.lifService.LifeServiceActivity;
import com.bradedex.community.ui.activity.newreport.ReportSetupActivity;
import com.bradedex.community.ui.activity.onlineInvoice.OnlineInvoiceActivity;
import com.bradedex.community.ui.activity.payment.PropertyPaymentActivity;
import com.bradedex.community.ui.activity.payment.WebPayactivity;
import com.bradedex.community.ui.activity.payment.pet.PetWebActivity;
import com.bradedex.community.ui.activity.people.PeopleListActivity;
import com.bradedex.community.ui.activity.release.ReleaseActivity;
import com.bradedex.community.ui.activity.serviceSupervise.ServiceSuperviseActivity;
import com.bradedex.community.ui.activity.shop.ShopIndexActivity;
import com.bradedex.community.ui.activity.step.PreferencesUtils;
import com.bradedex.community.ui.activity.storage.StorageServiceActivity;
import com.bradedex.community.ui.activity.tapping.TappingRequestActivity;
import com.bradedex.community.ui.activity.vehicle.MyParkingActivity;
import com.bradedex.community.ui.activity.video.AreaMonitoringActivity;
import com.bradedex.community.ui.activity.video.LearnVideoListActivity;
import com.bradedex.community.ui.activity.wallet.GoldActivity;
import com.bradedex.community.ui.activity.web.ActivitsWebActivity;
import com.bradedex.community.ui.activity.web.CallWebActivity;
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.ui.activity.web.TestWebActivity;
import com.bradedex.community.ui.activity.web.TestWebNewActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.activity.web.WebStartUtil;
import com.bradedex.community.ui.adapter.MoreLifeAdapter;
import com.bradedex.community.ui.adapter.MoreServiceAdapter;
import com.bradedex.community.ui.adapter.ServiceFragmentNewAdapter;
import com.bradedex.community.ui.adapter.ServiceFragmentSecondAdapter;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentHomeActivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.ui.widget.ElectricHintDialog;
import com.bradedex.community.ui.widget.FillListView;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.ColumnValueDeviceType;
import com.bradedex.community.utils.NetworkUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.IGetHouseListView;
import com.bradedex.community.view.MoreView;
import com.luck.picture.lib.tools.SPUtils;
import com.pririren.component.componentlib.ServiceFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.utils._Lists;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the listener interfaces of its own adapters, house dialog, list and refresh layout.
 * Those widgets are built with `this`, so their events call straight back into this fragment.
 */
public class ServiceFragmentBF extends BaseFragment<MoreView, MorePresenter> implements SelectHouseDialog.onSelectHouseListener, IGetHouseListView, MoreView, MoreServiceAdapter.onItemClick, MoreLifeAdapter.ILifeItemClick, ServiceFragmentSecondAdapter.ILifeItemClick, AbsListView.OnScrollListener, OnRefreshLoadmoreListener {

    @BindView(R.id.tx_projectName)
    TextView mTxProjectName;

    @BindView(R.id.rv_Service)
    FillRecyclerView mRvService;
    @BindView(R.id.rv_life)
    FillRecyclerView mRvLife;
    @BindView(R.id.ll_serviceArea)
    LinearLayout ll_serviceArea;
    @BindView(R.id.id_community)
    TextView community;
    @BindView(R.id.id_tv_unit)
    TextView tvUnit;

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_messagePoint)
    TextView iv_messagePoint;
    @BindView(R.id.id_list)
    FillListView listNew;
    @BindView(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @BindView(R.id.refresh_container)
    RelativeLayout refreshContainer;

    @BindView(R.id.id_tab)
    TabLayout tableLayout;

    /**
     * Created on the first community tap and reused after that, so the same dialog instance shows
     * each time.
     */
    private SelectHouseDialog dialog;

    /**
     * House whose community id picks the menu and whose ids feed the extras and query strings of
     * many routes. Null means no default is known, and the header then asks the user to set one.
     */
    private HouseListBean.ListBean defaultHouseBean;
    /**
     * Last known house list. getDefault seeds it from the ACache entry and getHouseListNext
     * replaces it. The community header opens the picker only when this list has at least one
     * entry.
     */
    private HouseListBean houseListBean;

    /**
     * Disk cache keyed HouseListBean, GetMenuModel and ServiceFragmentNewData. It is read at
     * start-up so the page has content before, or without, the network.
     */
    private ACache aCache;
    private MoreServiceAdapter serviceAdapter;
    private MoreLifeAdapter lifeAdapter;
    private ServiceFragmentNewAdapter adapter;
    /**
     * Groups shown in listNew. Each group gets the tab at the same index, which is what the
     * index-based scroll and tab syncing rely on.
     */
    private ArrayList<ServiceFragmentNewBean> datas;

    /**
     * First visible row of listNew as seen by the last onScroll call. It starts at 0, so the first
     * tab is not reselected until the list actually moves.
     */
    private int pop = 0;

    /**
     * Gates both POS/storage entries: true opens ElectricHomeActivity, false shows a no-store
     * toast instead.
     */
    private boolean hasStore = true;

    @Override
    public MorePresenter initPresenter() {
        return new MorePresenter(getActivity());
    }

    /**
     * Adapters are created before any data is requested or restored, so cached or fetched results
     * always find their adapters in place.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Needed for the three @Subscribe house events below, and undone in onDestroyView.
        // EventBus throws if the same subscriber is registered twice without unregistering.
        EventBus.getDefault().register(this);

        aCache = ACache.get(getActivity());

        serviceAdapter = new MoreServiceAdapter(getActivity(), this);
        // Four columns per row, so a menu of 10 entries lays out as rows of 4, 4 and 2.
        mRvService.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRvService.setAdapter(serviceAdapter);

        lifeAdapter = new MoreLifeAdapter(getActivity(), this);
        mRvLife.setAdapter(lifeAdapter);
        mRvLife.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        // Online, getDefault settles the house and asks for its menu. Offline, the last menu saved
        // by getMenuModel is shown if one exists; otherwise the grids stay empty.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            getDefault();
        } else {
            // The cast relies on GetMenuModel holding the MoreActivityBean stored by getMenuModel.
            MoreActivityBean cacheBean = (MoreActivityBean) aCache.getAsObject("GetMenuModel");
            if (cacheBean != null) {
                showModelMenu(cacheBean);
            }
        }
        // The grouped list is restored from cache on both the online and the offline path.
        ArrayList<ServiceFragmentNewBean> cacheBeans = (ArrayList<ServiceFragmentNewBean>) aCache.getAsObject("ServiceFragmentNewData");
        if (cacheBeans != null) {
            // Posted so it runs after layout. setServiceView hands refreshContainer.getHeight() to
            // the adapter, and that height is still 0 before the container has been measured.
            refreshContainer.post(() -> {
                Log.d("TAG", "initView: " + refreshContainer.getHeight());
                setServiceView(cacheBeans);
            });
        }

        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("page", "1");
        params.put("rows", "10");

        presenter.getMsg();

        // Pull-to-refresh reloads the menu through onRefresh. Load-more is switched off, which is
        // why onLoadmore is empty.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setEnableLoadmore(false);
    }

    /**
     * Makes the tab strip hold exactly one tab per group in datas, reusing existing tabs and their
     * custom views rather than rebuilding them. It then ties tab clicks and list scrolling to each
     * other. With no groups, all tabs are removed.
     */
    private void setTableLayout() {

        if (datas != null && datas.size() > 0) {
            int size = datas.size();
            int tabCount = tableLayout.getTabCount();
            // More groups than tabs: the existing tabs are relabelled and the extra ones appended.
            // Example: with 3 tabs and 5 groups, tabs 0–2 are relabelled and tabs 3 and 4 are
            // added.
            if (size > tabCount) {
                for (int i = 0; i <= size - 1; i++) {
                    TabLayout.Tab tab;
                    if (i < tabCount) {
                        tab = tableLayout.getTabAt(i);
                    } else {
                        tab = tableLayout.newTab();
                        // The custom view is set before addTab so the title lookup below, and
                        // updateTabTextView, can find tab_item_textview.
                        tab.setCustomView(getTabView());
                        tableLayout.addTab(tab);
                    }
                    View tabView = tab.getCustomView();
                    TextView title = tabView.findViewById(R.id.tab_item_textview);
                    title.setText(datas.get(i).getName());
                }
            } else {
                // Same number of groups or fewer: walking from the last tab down means removing
                // tab i never shifts the indices still to be visited. Example: with 5 tabs and 3
                // groups, tabs 4 and 3 are removed, then 2, 1 and 0 are relabelled.
                for (int i = tabCount - 1; i >= 0; i--) {
                    TabLayout.Tab tab = tableLayout.getTabAt(i);
                    if (i >= size) {
                        tableLayout.removeTab(tab);
                    } else {
                        View tabView = tab.getCustomView();
                        TextView title = tabView.findViewById(R.id.tab_item_textview);
                        title.setText(datas.get(i).getName());
                    }
                }
            }

            //通过反射取到每个Tab的View，点击时让列表滚动到对应分组
            for (int i = 0; i < tableLayout.getTabCount(); ++i) {
                TabLayout.Tab tab = tableLayout.getTabAt(i);
                if (tab != null) {
                    Class<?> c = tab.getClass();
                    try {
                        // 'view' is a private field of TabLayout.Tab that holds the tab's
                        // on-screen view. When the field is absent, the NoSuchFieldException is
                        // caught and printed, and that tab gets no scroll-on-click handler.
                        Field f = c.getDeclaredField("view");
                        f.setAccessible(true);//设置是否允许访问，不是修改原来的访问权限修饰词。
                        View view = (View) f.get(tab);
                        if (view == null) {
                            return;
                        }
                        // The tab index is stored as the tag so the listener can tell which group
                        // to scroll to. With one list row per group, that index is also the list
                        // position.
                        view.setTag(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            private int id;

                            @Override
                            public void onClick(View v) {
                                id = (int) (v.getTag());
                                // The jump runs 50 ms later. setSelection(id) then brings the row
                                // at that index to the top of listNew.
                                listNew.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        listNew.setSelection(id);
                                    }
                                }, 50);
                            }
                        });
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Styles whichever tab is selected now, because the listener added below only reacts
            // to later changes.
            updateTabTextView(tableLayout.getTabAt(tableLayout.getSelectedTabPosition()), true);

            // Bold text and a visible indicator follow the selection. Reselecting the current tab
            // changes nothing.
            tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    updateTabTextView(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabTextView(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            tableLayout.post(() -> {
            });
            // Scrolling the list feeds onScroll, which selects the tab matching the first visible
            // row.
            listNew.setOnScrollListener(this);
        } else {
            tableLayout.removeAllTabs();
        }
    }

    private View getTabView() {
        // Inflated with a null parent, so the XML layout attributes on tab_item's root are not
        // applied by this call.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item, null);
        return view;
    }

    /**
     * 刷新Tab的选中样式
     *
     * @param tab
     * @param isSelect true-选中，文字加粗并显示指示器，false-未选中，文字正常并隐藏指示器
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelect) {
        // Expects the tab to carry a tab_item custom view. Both tab_item_textview and
        // indicator_view are looked up in it on every call.
        if (isSelect) {
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tab.getCustomView().findViewById(R.id.indicator_view).setVisibility(View.VISIBLE);
        } else {
            ((TextView) tab.getCustomView().findViewById(R.id.tab_item_textview)).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tab.getCustomView().findViewById(R.id.indicator_view).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 修改指示器左右边距
     *
     * @param tabLayout
     * @param leftDip   左边距
     * @param rightDip  右边距
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // Reads TabLayout's private slidingTabIndicator field to reach the strip that holds one
        // child per tab. Every child then gets the same width and the requested side margins.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // The value passes through dip2px and then through applyDimension with COMPLEX_UNIT_DIP,
        // which multiplies by density again. Example: leftDip 10 at density 3 becomes 30 from
        // dip2px, then 90 pixels.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip2px(leftDip), Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip2px(rightDip), Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 shares the strip equally, whatever each title's length. With 4
            // tabs, each gets a quarter.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Adds 0.5 before truncating, so the result rounds to the nearest pixel. Example: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public int dip2px(int dpValue) {
        final float scale = getActivity().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Online start-up path. It seeds houseListBean from cache, lets setDefaultHouse pick the house
     * and request its menu, then asks the server for electric recharge reminders.
     */
    private void getDefault() {
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        setDefaultHouse();

        //电费充值提醒
        new LoadData<List<ElectricIsRechargeEntity>>(LoadData.Api.electricIsRecharge, this)
                ._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricIsRechargeEntity>>() {
                    @Override
                    public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<List<ElectricIsRechargeEntity>> result) {
                        // Only the first entry with isrecharge set raises a dialog, built with
                        // that entry's limitDays. The break means several due entries still give
                        // one dialog, and an empty result shows none.
                        if (!_Lists.isEmpty(result.getData())) {
                            for (int i = 0; i < result.getData().size(); i++) {
                                if (result.getData().get(i).isrecharge) {

                                    ElectricHintDialog electricHintDialog = new ElectricHintDialog(getActivity(), result.getData().get(i).limitDays);
                                    electricHintDialog.show();
                                    // The show time is stored under recharge_dialog_show_time in
                                    // milliseconds since the epoch.
                                    SPUtils.getPictureSpUtils().put("recharge_dialog_show_time", System.currentTimeMillis());
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The message icon opens the message screen. The community header opens the house picker only
     * when the cached list holds houses; otherwise it toasts that a house must be bound first.
     */
    @OnClick({R.id.iv_message, R.id.id_community})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message://跳转到消息
                AnalyUtils.addAnaly(10063);
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.id_community:
                if (houseListBean != null && houseListBean.getList() != null && houseListBean.getList().size() > 0) {
                    if (dialog == null) {
                        dialog = new SelectHouseDialog(getActivity(), this);
                    }
                    dialog.show();
                } else {
                    ToastUtils.toast("请先绑定房屋");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                // Code 17 stores the author_money_default flag, then opens a fixed finance page in
                // LifeDetailsActivity.
                case 17:

                    SharedPreferencesUtils.init(getActivity()).put("author_money_default", true);

                    Intent intent = new Intent(getActivity(), LifeDetailsActivity.class);
                    intent.putExtra("url", "https://m.finance-partner.example/subject/community");
                    intent.putExtra("title", "钱生钱");
                    startActivity(intent);

                    break;
                case 21:
                    // Code 21 stores author_third_default, then opens the URL and title carried
                    // back in the result Intent.
                    SharedPreferencesUtils.init(getActivity()).put("author_third_default", true);

                    Intent intent1 = new Intent(getActivity(), LifeDetailsActivity.class);
                    intent1.putExtra("url", data.getStringExtra("url"));
                    intent1.putExtra("title", data.getStringExtra("title"));
                    startActivity(intent1);
                    break;
                // Codes 18 and 20 share the authorization-failed toast. Any other code does
                // nothing.
                case 20:
                case 18:
                    ToastUtils.toast("授权失败");
                    break;
                default:

                    break;
            }
        }

    }


    /**
     * 设置默认房屋
     */
    private void setDefaultHouse() {
        // The default house is chosen in this order: the house HomeFragment currently holds, else
        // the one already chosen here, else a house flagged dft_house == 1 in the cached list.
        // showDefHouse runs afterwards even when none is found.
        if (HomeFragment.currentHouse != null) {
            defaultHouseBean = HomeFragment.currentHouse;
        } else if (defaultHouseBean == null) {
            //已有默认房屋时不再从列表匹配
            if (houseListBean != null) {
                // There is no break, so if several houses are flagged the last one wins.
                // getHouseListNext stops at the first one instead.
                for (HouseListBean.ListBean bean : houseListBean.getList()) {
                    if (bean.getDft_house() == 1) {
                        defaultHouseBean = bean;
                    }
                }
            }
        }
        showDefHouse();
    }

    /**
     * 显示默认房屋信息
     */
    private void showDefHouse() {
        // Header and menu always move together. With no house, the header asks the user to set one
        // and the menu is requested for an empty community id.
        if (defaultHouseBean == null) {
            community.setText("请设置默认房屋");
            tvUnit.setText("");
        } else {
            community.setText(defaultHouseBean.getCommunity_name());
            tvUnit.setText(defaultHouseBean.getHouse_name());
        }

        getMenu(defaultHouseBean != null ? defaultHouseBean.getCommunity_id() : "");
    }

    @Override
    public void selectHouse(HouseListBean.ListBean bean) {
        if (bean != null) {
            selectHouseBean = bean;
            defaultHouseBean = bean;

            community.setText(bean.getCommunity_name());
            tvUnit.setText(bean.getHouse_name());

            //加载模块数据
            getMenu(bean.getCommunity_id());

            presenter.setDefaultData(bean);

            presenter.getDeviceType();
        }
    }


    /**
     * 刷新用户房屋结果通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDefHouse(RefreshDefHouseEvent event) {
        // Re-runs the default-house choice from the data already held, without a new request.
        // HomeFragment.currentHouse wins if it is set.
        setDefaultHouse();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeDefHouse(ChangeDefHouseEvent event) {
        // A change of default and a deletion both refetch the whole house list through the
        // presenter.
        presenter.getHouseList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteHouse(DeleteHouseEvent event) {
        presenter.getHouseList();
    }


    @Override
    public void onHouseHouseData(SetDefaultHouseBean bean) {
        // Copies the returned name and identity into the stored BaseUserBean and saves it back.
        // The loading dialog is hidden first, so it closes even when the fragment has been
        // detached and the method returns early.
        hideDialog();
        if (getActivity() == null) {
            return;
        }
        BaseUserBean baseUserBean = com.bradedex.community.utils.SharedPreferencesUtils.getBaseUserBean(getActivity());
        baseUserBean.setName(bean.getName());
        baseUserBean.setIdentity(bean.getIdentity());
        com.bradedex.community.utils.SharedPreferencesUtils.saveBaseUserBean(getActivity(), baseUserBean);
    }


    /**
     * 刷新菜单列表
     */
    private void getMenu(String projectId) {
        // When no house is known, an empty projectId is passed through as it is.
        presenter.getMenuList(projectId);
    }

    @Override
    public void getHouseListNext(HouseListBean info) {
        // Caches the list for 604800 seconds (7 × 24 × 3600, one week), then resets the default. A
        // missing or empty list clears it; otherwise the first house flagged dft_house == 1 is
        // taken. If no house is flagged, the previous default stays, and the header and menu are
        // refreshed either way.
        aCache.put("HouseListBean", info, 604800);
        houseListBean = info;

        if (houseListBean == null || houseListBean.getList() == null || houseListBean.getList().size() <= 0) {
            defaultHouseBean = null;
            showDefHouse();
        } else {
            for (HouseListBean.ListBean bean : houseListBean.getList()) {
                if (bean.getDft_house() == 1) {
                    defaultHouseBean = bean;
                    break;
                }
            }

            showDefHouse();
        }
    }

    @Override
    public void getDeviceTypeNext(String info) {
        // Hands the device type string to ColumnValueDeviceType, built on the host activity.
        new ColumnValueDeviceType(getActivity()).setDeviceType(info);
    }

    @Override
    public void getHouseError(String code, String msg) {
        // Sets the loading layout to status 2, the same status setServiceView uses for an empty
        // result, and shows the server message.
        loadingLayout.setStatus(2);
        ToastUtils.toast(msg);
    }

    @Override
    public void getMenuModel(MoreActivityBean bean) {
        // A null menu is ignored, so what is on screen and in cache stays. A real one is shown,
        // cached for a week for offline start-up, and the loading layout is set to status 0.
        if (bean != null) {
            showModelMenu(bean);
            aCache.put("GetMenuModel", bean, 604800);
            loadingLayout.setStatus(0);
        }
    }

    private void showModelMenu(MoreActivityBean bean) {
        // The service block is hidden when its list is empty, but an empty life list leaves the
        // previous life items in place. Both lists must be non-null.
        List<MoreActivityBean.ItemMenuModelBean> service = bean.getService();
        List<MoreActivityBean.ItemMenuModelBean> life = bean.getLife();

        if (service.size() > 0) {
            ll_serviceArea.setVisibility(View.VISIBLE);

            serviceAdapter.setListData(service);
        } else {
            ll_serviceArea.setVisibility(View.GONE);
        }

        if (life.size() > 0) {
            lifeAdapter.setListData(life);
        }
    }

    @Override
    public void onError(String code, String msg) {
        ToastUtils.toast(msg);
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
    protected int getLayoutId() {
        return R.layout.fragment_service_bf;
    }


    /**
     * House picked in SelectHouseDialog during this fragment's life. Unlike defaultHouseBean,
     * house-list refreshes never reset it. Route ids 18 and 29 and codes CZYY and ZXSQ read it.
     */
    private HouseListBean.ListBean selectHouseBean;

    @Override
    public void serviceItemClick(MoreActivityBean.ItemMenuModelBean menuModelBean) {
        // Service and life grid taps share the router below.
        startActivity(menuModelBean);
    }

    /**
     * 生活服务
     *
     * @param bean
     */
    @Override
    public void lifeItemClick(MoreActivityBean.ItemMenuModelBean bean) {
        startActivity(bean);
    }

    /**
     * Routes a module-grid tap by menuModelId. Many entries record analytics first. An entry then
     * opens a screen directly, hands the target class to presenter.getIsHouse, or checks the app's
     * default house and shows the bind-house dialog when there is none. Ids without a case fall
     * back to the item's URL.
     */
    private void startActivity(MoreActivityBean.ItemMenuModelBean bean) {
        switch (bean.getMenuModelId()) {
            case "3"://短视频
                AnalyUtils.addAnaly(10061);
                startActivity(new Intent(getActivity(), LearnVideoListActivity.class));
                break;
            case "4"://监控
                SJFXUtils.addBuriedPoint(getActivity(), "monitor");

                // Two checks in a row. The app-wide default house must exist, and this fragment's
                // defaultHouseBean must have a community id, which becomes the projectId extra.
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }

                if (defaultHouseBean != null && !TextUtils.isEmpty(defaultHouseBean.getCommunity_id())) {
                    Intent intent = new Intent(getActivity(), AreaMonitoringActivity.class);
                    intent.putExtra("projectId", defaultHouseBean.getCommunity_id());
                    intent.putExtra("uid", "" + MyApplication.getBaseUserBean().getUid());
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请先选择小区");
                }
                break;
            case "5"://走路有金
                AnalyUtils.addAnaly(10054);

                // isAgreeRun is 1 once the rules have been accepted. Any other value, including
                // the default 0, sends the user through the intro screen first.
                int MyNumber = (int) new PreferencesUtils(getActivity()).getParam("isAgreeRun", 0);
                if (MyNumber == 1) {
                    //已同意过规则，直接进入
                    startActivity(new Intent(getActivity(), WalkingActivity.class));
                } else {
                    //未同意过，先进入说明页
                    startActivity(new Intent(getActivity(), WalkingBeforeActivity.class));
                }
                break;
            case "6"://健康
                SJFXUtils.addBuriedPoint(getActivity(), "healthy");
                AnalyUtils.addAnaly(10060);
                presenter.getHealthLogin(MyApplication.getBaseUserBean().getPhone());
                break;
            case "7"://房屋
                SJFXUtils.addBuriedPoint(getActivity(), "house");
                AnalyUtils.addAnaly(10041);

                startActivity(new Intent(getActivity(), MyHouseActivity.class));
                break;
            case "8"://缴费
                SJFXUtils.addBuriedPoint(getActivity(), "pay");
                AnalyUtils.addAnaly(10064);

                Log.d("TEST", "进入缴费入口");
                // Payment needs a default house; without one this entry does nothing visible.
                // InitHTTPClient also reads defaultHouseBean.
                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    InitHTTPClient();
                }

                break;
            case "9"://报事
                SJFXUtils.addBuriedPoint(getActivity(), "report");
                AnalyUtils.addAnaly(10019);

                // The target screen goes to presenter.getIsHouse instead of being started here, so
                // whether and how it opens is decided there.
                presenter.getIsHouse(PropertyNewsActivity.class);
                break;
            case "10"://发布
                SJFXUtils.addBuriedPoint(getActivity(), "release");
                AnalyUtils.addAnaly(10013);

                presenter.getIsHouse(ReleaseActivity.class, defaultHouseBean);
                break;
            case "11"://管家
                AnalyUtils.addAnaly(10057);

                // Uses break rather than return after the toast. Nothing follows the switch, so
                // the effect is the same.
                if (defaultHouseBean == null) {
                    ToastUtil.showToast("请先选择小区");
                    break;
                }
                Intent intent = new Intent(getActivity(), MyHousekeeperActivity.class);
                intent.putExtra("houseId", defaultHouseBean.getHouse_id());
                startActivity(intent);
                break;
            case "12":
                ToastUtil.showToast("该功能暂未开通");
                break;
            case "13"://电子发票
                SJFXUtils.addBuriedPoint(getActivity(), "electronic_invoice");
                AnalyUtils.addAnaly(10058);

                presenter.getIsHouse(OnlineInvoiceActivity.class);
                break;
            case "14":
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }

                Intent intent2 = new Intent(getActivity(), TestWebActivity.class);
                // The access token is appended straight onto the configured URL, so that URL has
                // to end exactly where the token value should begin.
                intent2.putExtra("url", bean.getMenuModelUrl() + MyApplication.getBaseUserBean().getAccessToken());
                intent2.putExtra("title", bean.getMenuModelName());
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            case "15"://海报——贴吧
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }

                Intent intent3 = new Intent(getActivity(), WebActivity.class);
                // Fixed page with the access token appended as ucAppAccessToken.
                intent3.putExtra("url", "http://www.property-service.example/pros/Home/Activity/index?isApp=1&ucAppAccessToken=" + MyApplication.getBaseUserBean().getAccessToken());
                intent3.putExtra("title", "海报——贴吧");
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                break;
            case "16"://第三方
                // Third-party entries open through WebStartUtil with the item's own URL and name,
                // with no house check.
                WebStartUtil.getThirdSelling(getActivity(), bean.getMenuModelUrl(), bean.getMenuModelName());
                break;
            case "18"://装修
                SJFXUtils.addBuriedPoint(getActivity(), "decoration_application");
                AnalyUtils.addAnaly(10066);

                // Passes selectHouseBean, which stays null until a house has been picked in the
                // dialog.
                presenter.getIsHouse(FitmentHomeActivity.class, selectHouseBean);
                break;
            case "19"://快递
                SJFXUtils.addBuriedPoint(getActivity(), "parcel_pick_up_and_post");

                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    startActivity(new Intent(getActivity(), PosterActivity.class).putExtra("title", "海报——快递"));
                } else {
                    presenter.showBandingHouseDialog();
                }
                break;
            case "20"://智能家居
                SJFXUtils.addBuriedPoint(getActivity(), "smart_home");
                AnalyUtils.addAnaly(10053);

                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    presenter.getCharm();
                } else {
                    presenter.showBandingHouseDialog();
                }
                break;
            case "21"://智能取件房
                SJFXUtils.addBuriedPoint(getActivity(), "smart_pick_up_room");
                AnalyUtils.addAnaly(10067);

                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }

                HouseListBean.ListBean houseBean = MyApplication.getInstance().getDefaultHouse();
                if (houseBean != null) {
                    // The default house's id and name become extras for the authentication tips
                    // screen.
                    startActivity(new Intent(getActivity(), AuthenticationTipsActivity.class)
                            .putExtra("houseId", houseBean.getHouse_id())
                            .putExtra("houseName", houseBean.getHouse_name()));
                } else {
                    ToastUtils.toast("请先绑定房屋信息");
                }
                break;
            case "22"://商城
                AnalyUtils.addAnaly(10068);

                startActivity(new Intent(getActivity(), ShopIndexActivity.class));
                break;
            case "23"://车辆停车
                SJFXUtils.addBuriedPoint(getActivity(), "parking_lot");
                AnalyUtils.addAnaly(10065);

                presenter.getIsHouse(MyParkingActivity.class);
                break;
            case "28"://人脸门禁
                SJFXUtils.addBuriedPoint(getActivity(), "face_guard");
                AnalyUtils.addAnaly(10069);

                presenter.getIsHouse(FaceDoorOwnerListActivity.class);
                break;
            case "29":
                SJFXUtils.addBuriedPoint(getActivity(), "slag_removal_appointment");
                // Prefers the house picked in the dialog and falls back to the default house.
                HouseListBean.ListBean houseListBean = selectHouseBean == null ? defaultHouseBean : selectHouseBean;
                presenter.getIsHouse(TappingRequestActivity.class, houseListBean);
                break;
            case "30"://人员关怀
                SJFXUtils.addBuriedPoint(getActivity(), "personnel_care");
                startActivity(new Intent(getActivity(), PeopleListActivity.class));
                break;
            case "31"://服务督导
                SJFXUtils.addBuriedPoint(getActivity(), "service_supervision");
                startActivity(new Intent(getActivity(), ServiceSuperviseActivity.class));
                break;
            case "32"://POS/电储
                SJFXUtils.addBuriedPoint(getActivity(), "pos_power_storage");
                if (hasStore) {
                    startActivity(new Intent(getActivity(), ElectricHomeActivity.class));
                } else {
                    ToastUtils.toast("暂无店铺");
                }
                break;
            case "33"://报事记录
                SJFXUtils.addBuriedPoint(getActivity(), "report");
                AnalyUtils.addAnaly(10019);

                presenter.getIsHouse(ReportSetupActivity.class);
                break;
            case "34"://物种商城
                SJFXUtils.addBuriedPoint(getActivity(), "species_mall");

                // The mall entry first asks the server for the mall switch; getMallSwitch decides
                // where to go.
                getMallSwitch();
                break;
            case "35"://生活服务
                SJFXUtils.addBuriedPoint(getActivity(), "life_service");
                startActivity(new Intent(getActivity(), LifeServiceActivity.class));
                break;
            case "36"://宠物
                startActivity(new Intent(getActivity(), PetWebActivity.class));
                break;
            case "37"://社区活动
                startActivity(new Intent(getContext(), CommunityActiveActivity.class));
                break;
            case "38"://仓储
                startActivity(new Intent(getContext(), StorageServiceActivity.class));
                break;

            // An item with an empty URL gets the 'not open yet or check for a new version' toast.
            // A URL starting with alipay also needs the Alipay app installed; after the user taps
            // continue, the URL goes to the system with ACTION_VIEW.
            default:
                //其他功能按链接跳转，支付宝链接先确认再打开
                if (!TextUtils.isEmpty(bean.getMenuModelUrl())) {
                    String url = bean.getMenuModelUrl();

                    if (!url.startsWith("alipay")) {
                        WebStartUtil.getThirdSelling(getActivity(), url, bean.getMenuModelName());
                    } else {
                        if (!PlatFormUtils.checkAliPayInstalled(getActivity())) {
                            ToastUtils.toast("请先安装支付宝客户端");
                            return;
                        }

                        HintDialog hintDialog = new HintDialog(getActivity(), "正在前往支付宝，是否继续？", "取消", "继续");
                        hintDialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                // Runs only on continue, and uses the url captured from the
                                // enclosing method. Cancel does nothing.
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        hintDialog.show();
                    }
                } else {
                    ToastUtils.toast("功能暂未开通或检查新版本");
                }
                break;
        }
    }




    /**
     * 物业缴费入口，按项目选择缴费页面
     */
    private void InitHTTPClient() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        params.put("projectId", defaultHouseBean.getCommunity_id());

        SubscriberOnNextListener<Boolean> onNextListener = new SubscriberOnNextListener<Boolean>() {
            @Override
            public void onNext(Boolean info) {
                Log.d("TEST", "成功：" + info);
                // false records the pay analytics again and opens PropertyPaymentActivity. true
                // opens WebPayactivity with the access token as an extra.
                if (!info) {
                    SJFXUtils.addBuriedPoint(getActivity(), "pay");
                    AnalyUtils.addAnaly(10064);

                    startActivity(new Intent(getContext(), PropertyPaymentActivity.class));
                } else {
                    Intent intent = new Intent(getContext(), WebPayactivity.class);
                    intent.putExtra("accessToken", MyApplication.getBaseUserBean().getAccessToken());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(String error, String msg) {
                // This listener only logs the failure; no screen opens from it.
                Log.e("TEST", "失败：" + msg + "失败码" + error);
            }
        };

        // The ProgressSubscriber is built with the holding activity and passes the result to the
        // listener above.
        HttpMethodsV5.getInstance().checkNewseeProject(new ProgressSubscriber<Boolean>(onNextListener, getHoldingActivity()), params);
    }

    /**
     * 获取商城开关
     */
    private void getMallSwitch() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());

        HttpJingDong.getInstance().post(HttpJingDong.getMallSwitch, params, new GlobalCallBack(this, JDSwitch.class, false) {
            @Override
            public void onSuccess(Object rst) {
                super.onSuccess(rst);

                JDSwitch bean = (JDSwitch) rst;
                if (bean != null) {
                    MCache.put("app.switch.user", bean.getSwitchX());
                    // The "0" branch casts the host activity to MainActivity, so this path
                    // requires the fragment to be hosted there.
                    if (bean.getSwitchX().equals("0")) {
                        ((MainActivity) ServiceFragmentBF.this.getActivity()).setCurrentTab(2);
                    } else {
                        Intent intent = new Intent(ServiceFragmentBF.this.getContext(), IntegralIndexActivitys.class);
                        ServiceFragmentBF.this.startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(String error, String msg) {
                super.onError(null, msg);

                MCache.put("app.switch.user", "1");

                Intent intent = new Intent(ServiceFragmentBF.this.getContext(), IntegralIndexActivitys.class);
                ServiceFragmentBF.this.startActivity(intent);
            }
        });
    }

    @Override
    public void getMsgNext(int num) {
        // The badge shows the count and is hidden when the count is 0 or less.
        iv_messagePoint.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        iv_messagePoint.setText(String.valueOf(num));
    }

    @Override
    public void setServiceView(ArrayList<ServiceFragmentNewBean> datas) {
        if (datas != null && datas.size() > 0) {
            this.datas = datas;
            adapter = new ServiceFragmentNewAdapter(getActivity(), datas, refreshContainer.getHeight(), this);
            listNew.setAdapter(adapter);
            // Runs after datas is assigned, because setTableLayout reads it.
            setTableLayout();

            loadingLayout.setStatus(0);
            aCache.put("ServiceFragmentNewData", datas, 604800);
        } else {
            loadingLayout.setStatus(2);
        }
    }

    @Override
    public void lifeItemClick(ServiceFragmentNewBean.ChildrenBean bean) {
        // The tap is saved through presenter.saveItem with the community id, or an empty id when
        // no house is known, before routing. A null URL becomes an empty string so the router can
        // call string methods on it.
        presenter.saveItem(defaultHouseBean == null ? "" : defaultHouseBean.getCommunity_id(), bean.getMenuId(), bean.getName());
        startActivity(bean.getMenuCode(), bean.getUrl() == null ? "" : bean.getUrl(), bean.getName(), bean.getAppSecret(), bean.getJdKeyward(), bean.getUrlType());
    }

    /**
     * 根据菜单编码和链接类型跳转
     */
    private void startActivity(String code, String url, String title, String appSecret, String jdKeyward, String urlType) {
        Log.e("startActivity", "startActivity========================>");
        Log.e("TEST", "抽奖记录========================>" + code);
        Log.e("TEST", "抽奖记录========================>" + url);
        Log.e("TEST", "抽奖记录========================>" + title);
        Log.e("TEST", "抽奖记录========================>" + jdKeyward);
        Log.e("TEST", "抽奖记录========================>" + urlType);

        if (MyApplication.getInstance().getDefaultHouse() == null) {
            ToastUtils.toast("请先绑定房屋信息");
            return;
        }

        // CJJL drops every "?" from the URL, then fills the drawRecord string resource with it and
        // nine more values. These are the user's uid, real name and phone, and the default house's
        // community, building and house ids and names. An empty URL opens nothing.
        if (TextUtils.equals(code, "CJJL")) {
            if (!TextUtils.isEmpty(url)) {
                String recordUrl = url;
                if (recordUrl.contains("?")) {
                    recordUrl = recordUrl.replace("?", "");
                }

                BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
                HouseListBean.ListBean bean = MyApplication.getInstance().getDefaultHouse();

                recordUrl = getString(R.string.drawRecord, recordUrl, String.valueOf(baseUserBean.getUid()), baseUserBean.getTruename(), baseUserBean.getPhone(),
                        bean.getCommunity_id(), bean.getCommunity_name(), bean.getBuildId(), bean.getBuildName(), bean.getHouse_id(), bean.getHouse_name());

                Intent intent = new Intent(getHoldingActivity(), ActivitsWebActivity.class);
                intent.putExtra("url", recordUrl);
                Log.i("test", recordUrl);
                intent.putExtra("isActivities", false);
                intent.putExtra("title", TextUtils.isEmpty(title) ? "" : title);
                startActivity(intent);
            }

            return;
        }

        // Type 1 matches the default branch of the module router. Other links go to WebStartUtil;
        // Alipay links need the app installed and a confirm tap.
        if (urlType.equals("1")) {
            if (!url.startsWith("alipay")){
                WebStartUtil.getThirdSelling(getActivity(), url, title);
            }else {
                if (!PlatFormUtils.checkAliPayInstalled(getActivity())) {
                    ToastUtils.toast("请先安装支付宝客户端");
                    return;
                }

                HintDialog hintDialog = new HintDialog(getActivity(), "正在前往支付宝，是否继续？", "取消", "继续");
                hintDialog.setListener(new HintDialog.IHintDialogListener() {
                    @Override
                    public void sure() {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {

                    }
                });
                hintDialog.show();
            }

            return;
        }

        if (urlType.equals("2")) {
            String webUrl = url;
            // YYJF appends houseId, phoneNumber and appointmentBy with the right separator. A URL
            // ending in ? or & gets them directly, one already containing ? gets a leading &, and
            // any other gets a leading ?. Examples: "book" becomes "book?houseId=…", and
            // "book?a=1" becomes "book?a=1&houseId=…". appointmentBy falls back to the real name
            // when the user name is empty.
            if ("YYJF".equals(code)) {//预约交付
                BaseUserBean baseUserBean = MyApplication.getBaseUserBean();
                String appointmentBy = baseUserBean.getName();
                if (TextUtils.isEmpty(appointmentBy)) {
                    appointmentBy = baseUserBean.getTruename();
                }
                if (!TextUtils.isEmpty(url)) {
                    if (url.endsWith("?") || url.endsWith("&")) {
                        webUrl += "houseId=" + defaultHouseBean.getHouse_id() + "&phoneNumber=" + baseUserBean.getPhone() + "&appointmentBy=" + appointmentBy;
                    } else if (url.contains("?")) {
                        webUrl += "&houseId=" + defaultHouseBean.getHouse_id() + "&phoneNumber=" + baseUserBean.getPhone() + "&appointmentBy=" + appointmentBy;
                    } else {
                        webUrl += "?houseId=" + defaultHouseBean.getHouse_id() + "&phoneNumber=" + baseUserBean.getPhone() + "&appointmentBy=" + appointmentBy;
                    }
                    Intent intent = new Intent(getContext(), TestWebNewActivity.class);
                    intent.putExtra("url", webUrl);
                    startActivity(intent);
                }
                return;


            } else if ("BMDH".equals(code)) {
                // BMDH adds projectId and houseId, starting with ? or & depending on whether the
                // URL already has a query. It opens CallWebActivity even when the URL is empty.
                if (!TextUtils.isEmpty(url)) {
                    if (url.contains("?")) {
                        webUrl += "&projectId=" + defaultHouseBean.getCommunity_id() + "&houseId=" + defaultHouseBean.getHouse_id();
                    } else {
                        webUrl += "?projectId=" + defaultHouseBean.getCommunity_id() + "&houseId=" + defaultHouseBean.getHouse_id();
                    }
                }
                Intent intent = new Intent(getContext(), CallWebActivity.class);
                intent.putExtra("url", webUrl);
                intent.putExtra("title", title);
                startActivity(intent);
                return;
            } else if ("HDJBHQJL".equals(code)) {//捷报活动
                // HDJBHQJL hands the raw URL to MyWebViewActivity.go with the fixed arguments 1
                // and 0.
                MyWebViewActivity.go(requireContext(), url, 1, 0);
                return;
            }
            // Any other type-2 code opens the URL unchanged, with its title.
            Intent intent = new Intent(getContext(), TestWebNewActivity.class);
            intent.putExtra("url", webUrl);
            intent.putExtra("title", title);
            startActivity(intent);
        } else if (urlType.equals("3")) {
            // Type 3 asks for confirmation first. On continue, the appSecret value is passed as
            // the mini program id and the URL as its page path.
            HintDialog hintDialog = new HintDialog(getActivity(), "正在前往微信小程序，是否继续？", "取消", "继续");
            hintDialog.setListener(new HintDialog.IHintDialogListener() {
                @Override
                public void sure() {
                    openWChartApp(appSecret, url);
                }

                @Override
                public void cancel() {

                }
            });
            hintDialog.show();
        } else if (urlType.equals("4")) {
            // Type 4 opens IntegralIndexActivitys with the item's jdKeyward as the keyword extra.
            Intent intent = new Intent(getContext(), IntegralIndexActivitys.class);
            intent.putExtra("keyword", jdKeyward);
            startActivity(intent);
        } else if (urlType.equals("5")) {
            //原生功能，按菜单编码跳转
            switch (code) {
                // Type-5 codes reach the same screens and checks as the module router's numeric
                // ids. HJ behaves like id 11 and opens the housekeeper screen for
                // defaultHouseBean's house.
                case "HJ":
                    AnalyUtils.addAnaly(10057);

                    if (defaultHouseBean == null) {
                        ToastUtil.showToast("请先选择小区");
                        break;
                    }
                    Intent housekeeperIntent = new Intent(getActivity(), MyHousekeeperActivity.class);
                    housekeeperIntent.putExtra("houseId", defaultHouseBean.getHouse_id());
                    startActivity(housekeeperIntent);
                    break;

                case "JK":
                    SJFXUtils.addBuriedPoint(getActivity(), "healthy");
                    AnalyUtils.addAnaly(10060);
                    presenter.getHealthLogin(MyApplication.getBaseUserBean().getPhone());
                    break;

                case "JY":
                    AnalyUtils.addAnaly(10061);
                    startActivity(new Intent(getActivity(), LearnVideoListActivity.class));
                    break;

                case "PQ":
                    AnalyUtils.addAnaly(10054);
                    // Same isAgreeRun check as id 5: only the value 1 skips the intro screen.
                    int MyNumber = (int) new PreferencesUtils(getActivity()).getParam("isAgreeRun", 0);
                    if (MyNumber == 1) {
                        //已同意过规则，直接进入
                        startActivity(new Intent(getActivity(), WalkingActivity.class));
                    } else {
                        //未同意过，先进入说明页
                        startActivity(new Intent(getActivity(), WalkingBeforeActivity.class));
                    }
                    break;

                case "SC":
                    AnalyUtils.addAnaly(10068);
                    startActivity(new Intent(getActivity(), ShopIndexActivity.class));
                    break;

                case "LBX":
                    SJFXUtils.addBuriedPoint(getActivity(), "report");
                    AnalyUtils.addAnaly(10019);

                    presenter.getIsHouse(PropertyNewsActivity.class);
                    break;

                case "SHG":
                    if (MyApplication.getInstance().getDefaultHouse() == null) {
                        presenter.showBandingHouseDialog();
                        return;
                    }

                    Intent webIntent = new Intent(getActivity(), TestWebActivity.class);
                    // As with id 14, the token is appended directly to the end of the URL.
                    webIntent.putExtra("url", url + MyApplication.getBaseUserBean().getAccessToken());
                    webIntent.putExtra("title", title);
                    webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(webIntent);
                    break;

                case "BGQJ":
                    SJFXUtils.addBuriedPoint(getActivity(), "parcel_pick_up_and_post");
                    if (MyApplication.getInstance().getDefaultHouse() != null) {
                        startActivity(new Intent(getActivity(), PosterActivity.class).putExtra("title", "海报——快递"));
                    } else {
                        presenter.showBandingHouseDialog();
                    }
                    break;

                case "BSBX":
                    SJFXUtils.addBuriedPoint(getActivity(), "report");
                    AnalyUtils.addAnaly(10019);
                    presenter.getIsHouse(ReportSetupActivity.class);
                    break;

                case "CJJL":
                case "WDFW":
                    SJFXUtils.addBuriedPoint(getActivity(), "house");
                    AnalyUtils.addAnaly(10041);

                    startActivity(new Intent(getActivity(), MyHouseActivity.class));
                    break;

                case "CZYY":
                    SJFXUtils.addBuriedPoint(getActivity(), "slag_removal_appointment");
                    // Same fallback as id 29: the dialog pick first, then the default house.
                    HouseListBean.ListBean tappingHouse = selectHouseBean == null ? defaultHouseBean : selectHouseBean;
                    presenter.getIsHouse(TappingRequestActivity.class, tappingHouse);
                    break;

                case "DZFP":
                    SJFXUtils.addBuriedPoint(getActivity(), "electronic_invoice");
                    AnalyUtils.addAnaly(10058);

                    presenter.getIsHouse(OnlineInvoiceActivity.class);
                    break;

                case "FKTX":
                    SJFXUtils.addBuriedPoint(getActivity(), "release");
                    AnalyUtils.addAnaly(10013);

                    presenter.getIsHouse(ReleaseActivity.class, defaultHouseBean);
                    break;

                case "FWJD":
                    SJFXUtils.addBuriedPoint(getActivity(), "service_supervision");
                    startActivity(new Intent(getActivity(), ServiceSuperviseActivity.class));
                    break;

                case "GQJK":
                    SJFXUtils.addBuriedPoint(getActivity(), "monitor");
                    if (MyApplication.getInstance().getDefaultHouse() == null) {
                        presenter.showBandingHouseDialog();
                        return;
                    }

                    if (defaultHouseBean != null && !TextUtils.isEmpty(defaultHouseBean.getCommunity_id())) {
                        Intent intent5 = new Intent(getActivity(), AreaMonitoringActivity.class);
                        intent5.putExtra("projectId", defaultHouseBean.getCommunity_id());
                        intent5.putExtra("uid", "" + MyApplication.getBaseUserBean().getUid());
                        startActivity(intent5);
                    } else {
                        ToastUtil.showToast("请先选择小区");
                    }
                    break;

                case "JBQY":
                    startActivity(new Intent(getActivity(), GoldActivity.class));
                    break;

                case "JBSC":
                    SJFXUtils.addBuriedPoint(getActivity(), "species_mall");

                    getMallSwitch();
                    break;

                case "JJSN":
                    startActivity(new Intent(getContext(), StorageServiceActivity.class));
                    break;

                case "LTJF":
                    ToastUtil.showToast("该功能暂未开通");
                    break;

                case "RLMJ":
                    SJFXUtils.addBuriedPoint(getActivity(), "face_guard");
                    AnalyUtils.addAnaly(10069);

                    presenter.getIsHouse(FaceDoorOwnerListActivity.class);
                    break;

                case "RYGH":
                    SJFXUtils.addBuriedPoint(getActivity(), "personnel_care");
                    startActivity(new Intent(getActivity(), PeopleListActivity.class));
                    break;

                case "SHCD":
                    SJFXUtils.addBuriedPoint(getActivity(), "pos_power_storage");
                    if (hasStore) {
                        startActivity(new Intent(getActivity(), ElectricHomeActivity.class));
                    } else {
                        ToastUtils.toast("暂无店铺");
                    }
                    break;

                case "SHFW":
                    SJFXUtils.addBuriedPoint(getActivity(), "life_service");
                    startActivity(new Intent(getActivity(), LifeServiceActivity.class));
                    break;

                case "SQHD":
                    //社区活动
                    startActivity(new Intent(getContext(), CommunityActiveActivity.class));
                    break;

                case "WDCW":
                    SJFXUtils.addBuriedPoint(getActivity(), "parking_lot");
                    AnalyUtils.addAnaly(10065);
                    presenter.getIsHouse(MyParkingActivity.class);
                    break;

                case "WDGJ":
                    if (defaultHouseBean == null) {
                        ToastUtil.showToast("请先选择小区");
                        break;
                    }
                    Intent keeperIntent = new Intent(getActivity(), MyHousekeeperActivity.class);
                    keeperIntent.putExtra("houseId", defaultHouseBean.getHouse_id());
                    startActivity(keeperIntent);
                    break;

                case "WYJF":
                    SJFXUtils.addBuriedPoint(getActivity(), "pay");
                    AnalyUtils.addAnaly(10064);

                    Log.d("TEST", "进入缴费入口");
                    // As with id 8, nothing happens without a default house, and InitHTTPClient
                    // also needs defaultHouseBean.
                    if (MyApplication.getInstance().getDefaultHouse() != null) {
                        InitHTTPClient();
                    }
                    break;

                case "ZHJF":
                    //智能取件房
                    SJFXUtils.addBuriedPoint(getActivity(), "smart_pick_up_room");
                    AnalyUtils.addAnaly(10067);

                    if (MyApplication.getInstance().getDefaultHouse() == null) {
                        presenter.showBandingHouseDialog();
                        return;
                    }

                    HouseListBean.ListBean defaultHouse = MyApplication.getInstance().getDefaultHouse();
                    if (defaultHouse != null) {
                        startActivity(new Intent(getActivity(), AuthenticationTipsActivity.class)
                                .putExtra("houseId", defaultHouse.getHouse_id())
                                .putExtra("houseName", defaultHouse.getHouse_name()));
                    } else {
                        ToastUtils.toast("请先绑定房屋信息");
                    }
                    break;

                case "ZNJJ":
                    // Launches the open service from ServiceFactory with the default house id.
                    // Without a house id, it toasts that a room must be chosen.
                    if (defaultHouseBean != null && !TextUtils.isEmpty(defaultHouseBean.getHouse_id())) {
                        ServiceFactory.getInstance().getOpenService().launch(getHoldingActivity(), defaultHouseBean.getHouse_id());
                    } else {
                        showToast("请选择房间");
                    }
                    break;

                case "ZXSQ":
                    //装修
                    SJFXUtils.addBuriedPoint(getActivity(), "decoration_application");
                    AnalyUtils.addAnaly(10066);
                    presenter.getIsHouse(FitmentHomeActivity.class, selectHouseBean);
                    break;

                case "JKCFJ":
                    startActivity(new Intent(getActivity(), PetWebActivity.class));
                    break;

                default:
                    // Unknown type-5 codes get the same not-open-yet toast as unknown types.
                    ToastUtils.toast("功能暂未开通或检查新版本");
                    break;
            }
        } else {
            ToastUtils.toast("功能暂未开通或检查新版本");
        }
    }


    /**
     * 跳转到微信小程序，携带参数
     *
     * @param appId  小程序原始id
     * @param params 小程序页面路径
     */
    private void openWChartApp(String appId, String params) {
        // Returns without effect when the fragment is detached. If WeChat is missing, it shows an
        // install prompt and stops; otherwise it sends a launch request for the release build.
        if (getActivity() == null) {
            return;
        }

        boolean isInstall = PlatFormUtils.checkWeixinInstalled(getActivity());
        if (!isInstall) {
            www.bradedex.com.library.utils.commont.ToastUtils.showLong(getActivity(), "请先安装微信客户端!");
            return;
        }

        IWXAPI wxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //填小程序原始id
        req.userName = appId;

        //填小程序页面路径
        if (params != null && !params.isEmpty()) {
            // A null or empty path leaves req.path unset.
            req.path = params;
        }

        //0-正式版，1-开发版，2-体验版
        req.miniprogramType = 0;
        wxapi.sendReq(req);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Selects the tab whose index equals the first visible row, so this relies on one list row
        // per group. pop stops repeated selects while the same row stays first. When the row index
        // is past the last tab, getTabAt returns null and nothing is selected.
        if (firstVisibleItem != pop) {
            pop = firstVisibleItem;
            TabLayout.Tab tab = tableLayout.getTabAt(firstVisibleItem);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ends the spinner after 1000 ms whatever the outcome. It then takes the same header and
        // menu steps as showDefHouse.
        refreshLayout.finishRefresh(1000);
        if (defaultHouseBean == null) {
            community.setText("请设置默认房屋");
            tvUnit.setText("");
        } else {
            community.setText(defaultHouseBean.getCommunity_name());
            tvUnit.setText(defaultHouseBean.getHouse_name());
        }
        getMenu(defaultHouseBean != null ? defaultHouseBean.getCommunity_id() : "");
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }

    /**
     * 按文字宽度设置每个Tab的宽度和左右边距
     *
     * @param tabLayout
     */
    public void setupTabIndicator(final TabLayout tabLayout) {
        // Posted so it runs after layout, when the tab strip at child 0 of the TabLayout holds one
        // view per tab. Each tab view loses its padding and is sized to its title width, with 10
        // dp margins on each side. datas needs at least as many entries as there are tabs, since
        // every title is reset from datas.get(i).
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int margin = dip2px(10);
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        View tabView = tabStrip.getChildAt(i);
                        // getDeclaredField throws NoSuchFieldException when the tab view class has
                        // no textView field. The catch then ends the loop for every remaining tab.
                        tabView.getClass().getDeclaredField("textView").setAccessible(true);
                        TextView title = tab.getCustomView().findViewById(R.id.tab_item_textview);
                        tabView.setPadding(0, 0, 0, 0);
                        int width = title.getWidth();
                        if (width == 0) {
                            // measure(0, 0) passes UNSPECIFIED for both dimensions, so the
                            // measured width is the text's natural width.
                            title.measure(0, 0);
                            width = title.getMeasuredWidth();
                        }
                        title.setText(datas.get(i).getName());
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = margin;
                        params.rightMargin = margin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Stops EventBus from delivering house events to a fragment whose views are gone. The next
        // initView registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * RecyclerView adapter over parking list entries that inflates item_my_vehicle rows and looks
     * up their tx_name view. onBindViewHolder sets nothing, so each row shows the layout's own
     * content.
     */
    static class ServiceLeftAdapter extends RecyclerView.Adapter<ServiceLeftAdapter.ViewHolder> {
        private Context context;
        private List<ParkingBean.ListBean> mList;

        public ServiceLeftAdapter(Context context, List<ParkingBean.ListBean> list) {
            this.context = context;
            // Keeps the caller's list reference rather than a copy.
            this.mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_vehicle, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView txName;

            public ViewHolder(View itemView) {
                super(itemView);
                txName = itemView.findViewById(R.id.tx_name);
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty.
            return mList == null ? 0 : mList.size();
        }

        public void setDataList(List<ParkingBean.ListBean> mlist) {
            this.mList = mlist;
            // Replaces the list and redraws every row. Any list is accepted, including null.
            notifyDataSetChanged();
        }
    }
}
