/*
 * Shows two four-column menus of community features, "service" and "life", for the user's chosen
 * house, and opens the matching screen when an item is tapped. On start, if the network is up, it
 * resolves a default house from HomeFragment or the cached house list, asks the presenter for that
 * community's menu and queries electric-vehicle stores. If the network is down, it shows the last
 * cached menu instead. Presenter callbacks (getHouseListNext, getMenuModel, getHouseError,
 * getMsgNext) write results back into the views and cache the house list and menu for a week.
 * Picking a house in SelectHouseDialog relabels the header and reloads the menu. The click
 * dispatcher then reads houseListBean, defaultHouseBean, selectHouseBean and hasStore, which those
 * callbacks fill in.
 */
package com.bradedex.community.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.util.ToastUtil;
import com.bradedex.base.library.utils.SharedPreferencesUtils;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseFragment;
import com.bradedex.community.bean.JingDong.JDSwitch;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.electric.ElectricIsRechargeEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.presenter.MorePresenter;
import com.bradedex.community.ui.activity.base.CallServiceActivity;
import com.bradedex.community.ui.activity.base.CommunityActiveActivity;
import com.bradedex.community.ui.activity.base.MainActivity;
import com.bradedex.community.ui.activity.base.MessageActivity;
import com.bradedex.community.ui.activity.base.PosterActivity;
import com.bradedex.community.ui.activity.base.WalkingActivity;
import com.bradedex.community.ui.activity.base.WalkingBeforeActivity;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.control.PassActivity;
import com.bradedex.community.ui.activity.electric.ElectricHomeActivity;
import com.bradedex.community.ui.activity.face.ShowFaceImageActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.integralNew.IntegralIndexActivitys;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.ui.activity.lifService.LifeServiceActivity;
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
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.ui.activity.web.TestWebActivity;
import com.bradedex.community.ui.activity.web.WebActivity;
import com.bradedex.community.ui.activity.web.WebStartUtil;
import com.bradedex.community.ui.adapter.MoreLifeAdapter;
import com.bradedex.community.ui.adapter.MoreServiceAdapter;
import com.bradedex.community.ui.fitment.ui.fitment.FitmentHomeActivity;
import com.bradedex.community.ui.toast.HintDialog;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.ui.widget.ElectricHintDialog;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.DateFormatUtils;
import com.bradedex.community.utils.NetworkUtils;
import com.bradedex.community.utils.PlatFormUtils;
import com.bradedex.community.utils.SJFXUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.IGetHouseListView;
import com.bradedex.community.view.MoreView;
import com.luck.picture.lib.tools.SPUtils;
import com.selsaza.core.interfaces.IHttpResult;
import com.selsaza.core.network.HttpRequest;
import com.selsaza.core.utils._Lists;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务与生活的Fragment
 */
public class ServiceFragment extends BaseFragment<MoreView, MorePresenter> implements SelectHouseDialog.onSelectHouseListener, IGetHouseListView, MoreView, MoreServiceAdapter.onItemClick, MoreLifeAdapter.ILifeItemClick {
    /**
     * These fields are filled by ServiceFragment$$ViewBinder, which assigns them directly, so they
     * must stay non-private and keep these ids.
     */
    @Bind(R.id.tx_projectName)
    TextView mTxProjectName;
    @Bind(R.id.rv_Service)
    FillRecyclerView mRvService;
    @Bind(R.id.rv_life)
    FillRecyclerView mRvLife;
    @Bind(R.id.iv_messagePoint)
    ImageView iv_messagePoint;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.ll_serviceArea)
    LinearLayout ll_serviceArea;


    /**
     * Created on the first tap of the project name and reused on later taps.
     */
    private SelectHouseDialog dialog;
    /**
     * Disk cache shared by the online and offline paths, under the keys "HouseListBean" and
     * "GetMenuModel".
     */
    private ACache aCache;

    /**
     * Null until the cache or getHouseListNext supplies it; the house picker only opens when this
     * holds at least one house.
     */
    private HouseListBean houseListBean;
    /**
     * House whose community id drives the menu request and area monitoring. It is set only in
     * setDefaultHouse, never by the house picker.
     */
    private HouseListBean.ListBean defaultHouseBean;

    private MoreServiceAdapter serviceAdapter;
    private MoreLifeAdapter lifeAdapter;

    /**
     * Starts true, so the charging item opens before the store query returns; it turns false only
     * when that query comes back empty.
     */
    private boolean hasStore = true;//查询电动车的充电站，是否有店铺

    /**
     * Last house chosen in the picker, null until the user picks one; the decoration and clearance
     * items pass it to the presenter.
     */
    private HouseListBean.ListBean selectHouseBean;

    /**
     * The presenter is built with the hosting activity.
     */
    @Override
    public MorePresenter initPresenter() {
        return new MorePresenter(getActivity());
    }

    /**
     * The adapters are created before any data request, because showModelMenu writes into them and
     * may run as soon as a cached or network menu arrives.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Status moves on only in getMenuModel (0), the offline cached menu (0) or getHouseError (2).
        loadingLayout.setStatus(4);//第一次进来，显示正在加载
        aCache = ACache.get(getActivity());
        serviceAdapter = new MoreServiceAdapter(getActivity(),this);
        mRvService.setLayoutManager(new GridLayoutManager(getActivity(),4));

        mRvService.setAdapter(serviceAdapter);

        lifeAdapter = new MoreLifeAdapter(getActivity(),this);
        mRvLife.setAdapter(lifeAdapter);
        mRvLife.setLayoutManager(new GridLayoutManager(getActivity(),4));

        // Online, the house, menu and store requests all start from getDefault. Offline, only the
        // cached menu is used; with no cached menu the loading status is left as it is.
        if (NetworkUtils.isNetworkAvailable(getActivity())){
            getDefault();
        }
       else{
            // Returns null when nothing was cached or the one-week entry has expired.
            MoreActivityBean moreActivityBean = (MoreActivityBean) aCache.getAsObject("GetMenuModel");
            if (moreActivityBean != null) {
                showModelMenu(moreActivityBean);
                loadingLayout.setStatus(0);
            }
        }

        Map<String,String> map=new HashMap();
        map.put("accessToken",MyApplication.getBaseUserBean().getAccessToken());
        map.put("page","1");
        map.put("rows","10");
        // Runs on both paths; the unread count comes back through getMsgNext.
        presenter.getMsg();

    }




    /**
     * Reads the cached house list, which drives the menu request through setDefaultHouse, then
     * sets up two requests. Only the store-list request is sent here. The recharge query is sent
     * only from the store-list callback, when stores exist and the recharge dialog has not been
     * shown under the date check below.
     */
    private void getDefault() {
        /*
          获取默认房屋
         */
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        setDefaultHouse();


        /*
         是否弹出提示充值框
         */
        LoadData isReCharge =
                new LoadData(LoadData.Api.electricIsRecharge, this);
        // Shows the hint dialog for the first entry whose isrecharge is true and records the show
        // time; the break keeps it to one dialog per response.
        isReCharge._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricIsRechargeEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricIsRechargeEntity>> result) {
                if (!_Lists.isEmpty(result.getData())) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        if (result.getData().get(i).isrecharge) {
                            new ElectricHintDialog(getActivity(), result.getData().get(i).limitDays).show();
                            SPUtils.getPictureSpUtils().put("recharge_dialog_show_time", System.currentTimeMillis());
                            break;
                        }
                    }
                }

            }
        });
        final LoadData electricStoreList =
                new LoadData(LoadData.Api.electricStoreList, this);

        electricStoreList._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricStoreEntity>>() {
            @Override
            public void onLoadComplete(LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricStoreEntity>> result) {
                // A non-empty store list enables the charging item; an empty or missing list
                // disables it, which item "32" checks.
                if (!_Lists.isEmpty(result.getData())) {
                    ServiceFragment.this.hasStore = true;
                    // The stored show time defaults to 0 when the dialog was never shown. The
                    // recharge query is sent only when DateFormatUtils.isSameData returns false
                    // for that time, so the dialog is not re-offered while the check holds.
                    if (!DateFormatUtils.isSameData(SPUtils.getPictureSpUtils().getLong("recharge_dialog_show_time", 0))) {

                        try {
                            JSONObject obj = new JSONObject();
                            // Both requests send the same body, a JSON object holding only the
                            // user's phone under "userContactNumber".
                            obj.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());

                            isReCharge._refreshData(obj.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    hasStore = false;
                }
            }
        });


        // Starts the chain: the store list first, then possibly the recharge check from its
        // callback.
        try {
            JSONObject obj = new JSONObject();
            obj.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
            electricStoreList._refreshData(obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }


    /**
     * Both ids are wired to this method by the binder. The project name opens the house picker
     * only when a non-empty house list is loaded, and otherwise asks the user to bind a house. The
     * message icon logs an analytics event and opens the message screen.
     */
    @OnClick({R.id.tx_projectName,R.id.iv_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tx_projectName:
                if (houseListBean != null && houseListBean.getList().size() > 0) {
                    if (dialog == null) {
                        dialog = new SelectHouseDialog(getActivity(), this);
                    }
                    dialog.show();
                }else{
                    ToastUtils.toast("请先绑定房屋");
                }
                break;
            case R.id.iv_message:
                AnalyUtils.addAnaly(10063);
                startActivity(new Intent(getActivity(),MessageActivity.class));
                break;
        }
    }


    /**
     * Dispatches on resultCode, not requestCode, and only when result data is present. Code 17
     * sets the "author_money_default" preference and opens LifeDetailsActivity with a fixed
     * address. Code 21 sets "author_third_default" and opens it with the url and title returned in
     * the data. Codes 18 and 20 show an authorization-failure toast; any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            switch (resultCode) {
                case 17:
                    SharedPreferencesUtils.init(getActivity()).put("author_money_default", true);
                    Intent intent2 = new Intent(getActivity(), LifeDetailsActivity.class);
                    intent2.putExtra("url", "https://m.finance-partner.example/subject/community");
                    intent2.putExtra("title", "钱生钱");
                    startActivity(intent2);
                    break;
                case 21:
                    SharedPreferencesUtils.init(getActivity()).put("author_third_default", true);
                    Intent intent3 = new Intent(getActivity(), LifeDetailsActivity.class);
                    intent3.putExtra("url", data.getStringExtra("url"));
                    intent3.putExtra("title", data.getStringExtra("title"));
                    startActivity(intent3);
                    break;
                case 18:
                case 20:
                    ToastUtils.toast("授权失败");
                    break;

            }

        }

    }

    /**
     * HomeFragment's current house always wins. Otherwise an already-set default is kept.
     * Otherwise the house list is scanned for dft_house == 1, and the last match wins, so for
     * houses [A:0, B:1, C:1] the default becomes C.
     */
    private void setDefaultHouse() {
        /*
         设置房屋
         */
        if(HomeFragment.currentHouse!=null){
            defaultHouseBean=HomeFragment.currentHouse;
        }else if(defaultHouseBean==null&&houseListBean!=null){

            for (HouseListBean.ListBean listBean : houseListBean.getList()) {
                if (listBean.getDft_house()==1){
                    defaultHouseBean = listBean;
                }
            }

        }

        // The header shows community name plus house name, or a prompt to set a default house when
        // none was found.
        mTxProjectName.setText(defaultHouseBean==null?"请设置默认房屋":defaultHouseBean.getCommunity_name()+defaultHouseBean.getHouse_name());

        /*
        获取菜单
         */
        getMenu(defaultHouseBean==null?"":defaultHouseBean.getCommunity_id());

    }

    /**
     * A null choice is ignored. Otherwise the header and menu switch to the chosen house and the
     * presenter is given it as the new default; defaultHouseBean itself stays as it was.
     */
    @Override
    public void selectHouse(HouseListBean.ListBean listBean) {
        if (listBean != null) {

            this.selectHouseBean = listBean;
            /*
            设置房屋信息
             */
            mTxProjectName.setText(listBean.getCommunity_name()+listBean.getHouse_name());

            getMenu(listBean.getCommunity_id());

            presenter.setDefaultData(listBean);

        }


    }


    /**
     * The map keys, including the spelling "soure", are sent as written. The result comes back
     * through getMenuModel, because this fragment is passed as the view.
     */
    private void getMenu(String pid) {
        Map<String, String> map = new HashMap<>();
        map.put("projectId", pid);
        map.put("soure", "Android");
        presenter.getMenuModel(map, this);
    }


    /*
   房屋接口
    */
    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        aCache.put("HouseListBean", houseListBean, 60 * 60 * 24 * 7); //缓存一周
        this.houseListBean = houseListBean;
        setDefaultHouse();


    }

    @Override
    public void getHouseError(String code, String message) {
        // Sets the error status, then shows the server's message.
        loadingLayout.setStatus(2);
        ToastUtils.toast(message);
    }

    /*
       菜单接口
        */
    @Override
    public void getMenuModel(MoreActivityBean moreActivityBean) {
        if (moreActivityBean != null) {
            showModelMenu(moreActivityBean);
            aCache.put("GetMenuModel", moreActivityBean, 60 * 60 * 24 * 7);
            loadingLayout.setStatus(0);
        }
    }

    /**
     * An empty service list hides the whole service area. An empty life list leaves that adapter's
     * earlier items in place, since nothing is set.
     */
    private void showModelMenu(MoreActivityBean moreActivityBean) {

        List<MoreActivityBean.ItemMenuModelBean> service = moreActivityBean.getService();
        List<MoreActivityBean.ItemMenuModelBean> life = moreActivityBean.getLife();
        if (service.size()>0)
        {
            ll_serviceArea.setVisibility(View.VISIBLE);
            serviceAdapter.setListData(service);
        }
        else{
            ll_serviceArea.setVisibility(View.GONE);
        }
        if (life.size()>0)
            lifeAdapter.setListData(life);
    }

    /**
     * Presenter errors only show a toast; the loading status is not changed here.
     */
    @Override
    public void onError(String code, String message) {

        ToastUtils.toast(message);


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
     * Both adapters send their taps to the same dispatcher, so an id behaves the same in either
     * grid.
     */
    @Override
    public void serviceItemClick(MoreActivityBean.ItemMenuModelBean menuModelBean) {
        startActivity(menuModelBean);
    }

    @Override
    public void lifeItemClick(MoreActivityBean.ItemMenuModelBean menuModelBean) {
        startActivity(menuModelBean);
    }


    /**
     * This overload takes a menu item instead of an Intent; the startActivity(Intent) calls inside
     * it go to the framework method. Items are matched on the menu's string id. Many either hand
     * the target screen to presenter.getIsHouse or first check the application's default house and
     * show the bind-house dialog. Ids not listed fall through to the item's own URL.
     */
    private void startActivity(MoreActivityBean.ItemMenuModelBean menuModelBean) {
        switch (menuModelBean.getMenuModelId()) {

            case "7":
                /*
              我的房屋
               */
                SJFXUtils.addBuriedPoint(getActivity(),"house");
                AnalyUtils.addAnaly(10041);
                startActivity(new Intent(getActivity(), MyHouseActivity.class));
                break;
            case "8":
                /*
              物业缴费
               */

                SJFXUtils.addBuriedPoint(getActivity(),"pay");
                AnalyUtils.addAnaly(10064);
                // The target class goes to presenter.getIsHouse, which decides whether to open it,
                // instead of starting it here.
                presenter.getIsHouse(PropertyPaymentActivity.class);
                break;
            case "9":
                /*
              问题报修
               */
                SJFXUtils.addBuriedPoint(getActivity(),"report");
                AnalyUtils.addAnaly(10019);
                presenter.getIsHouse(PropertyNewsActivity.class);

                break;
            case "33":
                  /*
              问题报修-新版
               */
                SJFXUtils.addBuriedPoint(getActivity(),"report");
                AnalyUtils.addAnaly(10019);
                presenter.getIsHouse(ReportSetupActivity.class);

                break;
            case "10":
                /*
              通行授权
               */

                SJFXUtils.addBuriedPoint(getActivity(),"release");
                AnalyUtils.addAnaly(10013);
                presenter.getIsHouse(PassActivity.class);
                break;
            case "11":
                 /*
               24小时呼叫服务
                */
                AnalyUtils.addAnaly(10057);
                startActivity(new Intent(getActivity(), CallServiceActivity.class));
                break;
            case "12":
                ToastUtil.showToast("该功能暂未开通");
                break;
            case "13":
                /*
              电子发票
              */
                SJFXUtils.addBuriedPoint(getActivity(),"electronic_invoice");
                AnalyUtils.addAnaly(10058);
                presenter.getIsHouse(OnlineInvoiceActivity.class);
                break;
            case "3":
                /*
            在线学习
            */
                AnalyUtils.addAnaly(10061);
                startActivity(new Intent(getActivity(), LearnVideoListActivity.class));
                break;
            case "4":
                /*
           区域监控
           */
                //监控直接跳转到预览界面
                SJFXUtils.addBuriedPoint(getActivity(),"monitor");
                // Needs both a bound default house at the application level and a community id on
                // this fragment's default house; the first missing one stops the navigation.
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                        presenter.showBandingHouseDialog();
                    } else {
                    if (defaultHouseBean != null && !TextUtils.isEmpty(defaultHouseBean.getCommunity_id())) {
                        Intent intent = new Intent(getActivity(), AreaMonitoringActivity.class);
                        intent.putExtra("projectId", defaultHouseBean.getCommunity_id());
                        intent.putExtra("uid", MyApplication.getBaseUserBean().getUid() + "");
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("请先选择小区");
                    }
                }

                break;
            case "5":
                /*
         走动&健康
         */

                AnalyUtils.addAnaly(10054);
                //先判断是不是同意走路计步的协议
                Integer param = (Integer) new PreferencesUtils(getActivity()).getParam("isAgreeRun", 0);
                if (param==1){
                    startActivity(new Intent(getActivity(), WalkingActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), WalkingBeforeActivity.class));
                }

                break;
            case "6":
                /*
         走动&健康
         */
                SJFXUtils.addBuriedPoint(getActivity(),"healthy");
                AnalyUtils.addAnaly(10060);
                // Login for the health feature goes through the presenter with the user's phone;
                // nothing is started here.
                presenter.getHealthLogin(MyApplication.getBaseUserBean().getPhone());

                break;
            case "20":
                SJFXUtils.addBuriedPoint(getActivity(),"smart_home");
                AnalyUtils.addAnaly(10053);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                } else {
                    presenter.getCharm();
                }

                break;
            case "14":
                /*
           一站式付款
           */
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                // The access token is appended directly to the menu's URL, so a URL ending in
                // "token=" with token "abc" becomes "...token=abc".
                startActivity(new Intent(getActivity(), TestWebActivity.class)
                        .putExtra("url", menuModelBean.getMenuModelUrl()+MyApplication.getBaseUserBean().getAccessToken())
                        .putExtra("title", menuModelBean.getMenuModelName())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

                break;
            case "15":
                /*
                   海报
          */
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                startActivity(new Intent(getActivity(),WebActivity.class)
                        .putExtra("url", "https://www.community-service.example/pros/Home/Activity/index?isApp=1&ucAppAccessToken=" + MyApplication.getBaseUserBean().getAccessToken())
                        .putExtra("title", "海报——贴吧")
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));


                break;
            case "16":
                /*
            第三方卖房
            */
                WebStartUtil.getThirdSelling(getActivity(),menuModelBean.getMenuModelUrl(),menuModelBean.getMenuModelName());
                break;
            case "18":
                 /*
           装修申请
           */
                SJFXUtils.addBuriedPoint(getActivity(),"decoration_application");
                AnalyUtils.addAnaly(10066);
                // selectHouseBean is still null here if the user never used the house picker.
                presenter.getIsHouse(FitmentHomeActivity.class,selectHouseBean);
                break;
            case "19":
                 /*
            快递
            */
                SJFXUtils.addBuriedPoint(getActivity(),"parcel_pick_up_and_post");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                }else{
                    startActivity(new Intent(getActivity(),PosterActivity.class)
                            .putExtra("title","海报——快递"));
                }
                break;
            case "21":
                /*
           无接触配件
           */
                SJFXUtils.addBuriedPoint(getActivity(),"smart_pick_up_room");
                AnalyUtils.addAnaly(10067);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                } else {

                    /*
                        认证房屋
                      */
                    HouseListBean.ListBean ListBeans = MyApplication.getInstance().getDefaultHouse();
                    if (ListBeans != null) {
                        startActivity(new Intent(getActivity(),AuthenticationTipsActivity.class)
                                .putExtra("houseId", ListBeans.getHouse_id())
                                .putExtra("houseName", ListBeans.getHouse_name()));

                    } else {
                        ToastUtils.toast("请先绑定房屋信息");
                        return;
                    }
                }

                break;
            case "22":
                 /*
           商城
           */
                AnalyUtils.addAnaly(10068);
                startActivity(new Intent(getActivity(), ShopIndexActivity.class));
                break;
            case "23":
                SJFXUtils.addBuriedPoint(getActivity(),"parking_lot");
                AnalyUtils.addAnaly(10065);
                presenter.getIsHouse(MyParkingActivity.class);
                break;
            case "28":
                /*
              面容保护
               */
                SJFXUtils.addBuriedPoint(getActivity(),"face_guard");
                AnalyUtils.addAnaly(10069);
                presenter.getIsHouse(ShowFaceImageActivity.class);
                break;

            case "29":
                 /*
           垃圾清运上门服务
           */
                SJFXUtils.addBuriedPoint(getActivity(),"slag_removal_appointment");
                // Falls back to the default house when no house has been picked in the dialog.
                presenter.getIsHouse(TappingRequestActivity.class,selectHouseBean==null?defaultHouseBean:selectHouseBean);


                break;
            case "32":
                 /*
           电动车充电
           */
                SJFXUtils.addBuriedPoint(getActivity(),"pos_power_storage");
                // Reads the flag set by the store-list callback in getDefault; before that
                // response arrives it is still true.
                if (hasStore) {
                    startActivity(new Intent(getActivity(), ElectricHomeActivity.class));
                } else {
                    ToastUtils.toast("暂无店铺");
                }
                break;
            case "30":
                SJFXUtils.addBuriedPoint(getActivity(),"personnel_care");
                startActivity(new Intent(getActivity(), PeopleListActivity.class));

                break;
            case "31":
                SJFXUtils.addBuriedPoint(getActivity(),"service_supervision");
                startActivity(new Intent(getActivity(), ServiceSuperviseActivity.class));
                break;
            case "34":
                SJFXUtils.addBuriedPoint(getActivity(),"species_mall");
                // Whether this opens a tab or an activity is decided by the mall switch response.
                getMallSwitch();
                break;
            case "35":
                SJFXUtils.addBuriedPoint(getActivity(),"life_service");
                startActivity(new Intent(getActivity(), LifeServiceActivity.class));
                break;
            case "36":
                startActivity(new Intent(getActivity(), PetWebActivity.class));
                break;
            case "37":
                startActivity(new Intent(getContext(), CommunityActiveActivity.class));
                break;

            default:
                // With no URL, the item is treated as not yet available.
                if (!TextUtils.isEmpty(menuModelBean.getMenuModelUrl())) {
                    final String menuModelUrl = menuModelBean.getMenuModelUrl();
                    // The case-sensitive prefix check sends "alipay" links to the installed app
                    // after a confirmation, so the link is opened only when the user presses
                    // continue.
                    if (menuModelUrl.startsWith("alipay")){//如果是alipay，先判断是否安装支付宝
                        if (!PlatFormUtils.checkAliPayInstalled(getActivity())) {
                            ToastUtils.toast("请先安装支付宝客户端");
                            return;
                        }
                        HintDialog dialog = new HintDialog(getActivity(), "正在前往支付宝，是否继续？", "取消", "继续");
                        dialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                Uri uri = Uri.parse(menuModelUrl);
                                Intent it = new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(it);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                    }else{
                        // Any other URL opens through WebStartUtil with the item's name as the
                        // title.
                        WebStartUtil.getThirdSelling(getActivity(),menuModelUrl,menuModelBean.getMenuModelName());
                    }
                } else {
                    ToastUtils.toast("功能暂未开通或检查新版本");
                }



                break;

        }
    }



    /**
     * 查询是否有未读消息
     */

    @Override
    public void getMsgNext(int totalNum) {
        // Shows the unread dot only for a positive count; zero hides it.
        iv_messagePoint.setVisibility(totalNum > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * Posts the access token to the mall-switch endpoint and caches the returned value under
     * "app.switch.user". A value of "0" moves the hosting MainActivity to tab 2, and any other
     * value opens IntegralIndexActivitys. A null response does nothing. On error "1" is cached and
     * IntegralIndexActivitys opens, the same as the non-"0" case.
     */
    private void getMallSwitch() {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpJingDong.getInstance().post(HttpJingDong.getMallSwitch, params, new GlobalCallBack(ServiceFragment.this, JDSwitch.class, false) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                JDSwitch jds = (JDSwitch) o;
                if (jds != null) {
                    MCache.put("app.switch.user", jds.getSwitchX());
                    if (jds.getSwitchX().equals("0")) {
                        ((MainActivity) ServiceFragment.this.getActivity()).setCurrentTab(2);
                    } else {
                        startActivity(new Intent(getContext(), IntegralIndexActivitys.class));
                    }

                }
            }

            @Override
            public void onError(String code, String msg) {
                super.onError(null, msg);
                MCache.put("app.switch.user", "1");
                startActivity(new Intent(getContext(), IntegralIndexActivitys.class));
            }
        });
    }


}
