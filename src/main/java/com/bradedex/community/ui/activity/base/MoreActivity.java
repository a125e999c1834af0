/*
 * Shows grids of service and life menu entries for the user's community and launches the screen
 * each entry points to. On start it reads the cached house list, picks the default house and asks
 * the presenter for that community's menu. It also checks the electric store list and, after that,
 * the recharge status. Offline it falls back to the last cached menu. The menu is cached for a
 * week and fills the two adapters, whose click callbacks meet in startActivity(ItemMenuModelBean),
 * a switch on the menu id string. A house picked in SelectHouseDialog replaces the title, reloads
 * the menu and is later passed to some house-bound screens.
 */
package com.bradedex.community.ui.activity.base;

import android.content.Intent;
import android.net.Uri;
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
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.JingDong.JDSwitch;
import com.bradedex.community.bean.MoreActivityBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.bean.electric.ElectricIsRechargeEntity;
import com.bradedex.community.bean.electric.ElectricStoreEntity;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.network.LoadData;
import com.bradedex.community.http.network.SimpleHttpLoadingListener;
import com.bradedex.community.presenter.MorePresenter;
import com.bradedex.community.ui.activity.broken.PropertyNewsActivity;
import com.bradedex.community.ui.activity.control.PassActivity;
import com.bradedex.community.ui.activity.electric.ElectricHomeActivity;
import com.bradedex.community.ui.activity.face.ShowFaceImageActivity;
import com.bradedex.community.ui.activity.house.AuthenticationTipsActivity;
import com.bradedex.community.ui.activity.house.MyHouseActivity;
import com.bradedex.community.ui.activity.integral.IntegralIndexActivity;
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
 * Acts as its own presenter view, house-list view, dialog listener and listener for both adapters,
 * so every callback below lands on this instance.
 */
public class MoreActivity extends BaseActivity<MoreView, MorePresenter> implements SelectHouseDialog.onSelectHouseListener, IGetHouseListView, MoreView, MoreServiceAdapter.onItemClick, MoreLifeAdapter.ILifeItemClick {
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    @Bind(R.id.tx_projectName)
    TextView mTxProjectName;
    @Bind(R.id.rv_Service)
    FillRecyclerView mRvService;
    @Bind(R.id.rv_life)
    FillRecyclerView mRvLife;
    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;
    @Bind(R.id.ll_serviceArea)
    LinearLayout ll_serviceArea;
    /**
     * Created on the first search tap and reused afterwards.
     */
    private SelectHouseDialog dialog;
    private ACache aCache;
    /**
     * Read from ACache or delivered by getHouseListNext; stays null when the page starts offline,
     * so a search tap then shows a toast instead of the dialog.
     */
    private HouseListBean houseListBean;
    /**
     * Set from the list entry with dft_house 1 and kept once set, even if a later list is
     * delivered.
     */
    private HouseListBean.ListBean defaultHouseBean;
    /**
     * The house picked in the dialog, null until the user picks one; item 18 passes it as is,
     * while item 29 falls back to defaultHouseBean.
     */
    private HouseListBean.ListBean selectHouseBean;
    private MoreServiceAdapter serviceAdapter;
    private MoreLifeAdapter lifeAdapter;
    /**
     * Starts true, so menu item 32 opens the electric home before the store list has answered; the
     * store response sets it to false when the list is empty.
     */
    private boolean hasStore=true;

    @Override
    public MorePresenter initPresenter() {
        return new MorePresenter(this);
    }

    @Override
    protected void initView() {
        // Loading stays shown until a menu arrives; offline with no cached menu the status is
        // never changed.
        loadingLayout.setStatus(LoadingLayout.Loading);
        aCache = ACache.get(this);
        serviceAdapter = new MoreServiceAdapter(this, this);
        // Both grids use five columns.
        mRvService.setLayoutManager(new GridLayoutManager(this, 5));
        mRvService.setAdapter(serviceAdapter);
        lifeAdapter = new MoreLifeAdapter(this, this);
        mRvLife.setAdapter(lifeAdapter);
        mRvLife.setLayoutManager(new GridLayoutManager(this, 5));
        // Offline, the house list, store and recharge requests are all skipped, so houseListBean
        // stays null.
        boolean networkAvailable = NetworkUtils.isNetworkAvailable(this);
        if (networkAvailable) {
            getDefault();
        } else {
            // Same key that getMenuModel writes after a successful load.
            MoreActivityBean asObject = (MoreActivityBean) aCache.getAsObject("GetMenuModel");
            if (asObject != null) {
                showModelMenu(asObject);
                loadingLayout.setStatus(LoadingLayout.Success);
            }
        }

    }


    /**
     * Reads the cached house list first so setDefaultHouse can pick a default and request the menu
     * before either network call here returns.
     */
    private void getDefault() {
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");
        setDefaultHouse();

        // The recharge request is built here but only sent from inside the store-list callback, so
        // it runs only after the store list comes back non-empty.
        LoadData loadData = new LoadData<List<ElectricIsRechargeEntity>>(LoadData.Api.electricIsRecharge,this);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricIsRechargeEntity>>() {
            @Override
            public void onLoadComplete(@NonNull LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricIsRechargeEntity>> result) {
                if(!_Lists.isEmpty(result.getData())){
                    for (int i=0;i<result.getData().size();i++){
                        // Shows the hint for the first entry flagged isrecharge and breaks, so at
                        // most one dialog appears per response; the time written next is what the
                        // store callback compares against.
                        if(result.getData().get(i).isrecharge){
                            new ElectricHintDialog(MoreActivity.this,result.getData().get(i).limitDays).show();
                            SPUtils.getPictureSpUtils().put("recharge_dialog_show_time",System.currentTimeMillis());
                            break;
                        }
                    }
                }
            }
        });


        LoadData storeListLoadData = new LoadData<List<ElectricStoreEntity>>(LoadData.Api.electricStoreList,this);
        storeListLoadData._setOnLoadingListener(new SimpleHttpLoadingListener<List<ElectricStoreEntity>>() {
            @Override
            public void onLoadComplete(@NonNull LoadData.Api api, @NonNull HttpRequest request, @NonNull IHttpResult<List<ElectricStoreEntity>> result) {
                if(!_Lists.isEmpty(result.getData())){
                    hasStore=true;
                    // The recharge check is re-sent only when the stored show time is not the same
                    // day; the default 0 applies when no dialog has been shown yet.
                    if(!DateFormatUtils.isSameData(SPUtils.getPictureSpUtils().getLong("recharge_dialog_show_time",0))){
                        try {
                            JSONObject object=new JSONObject();
                            object.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
                            // loadData is captured from the enclosing method, so this sends the
                            // recharge request built above with the same phone-number body as the
                            // store request.
                            loadData._refreshData(object.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    hasStore=false;
                }

            }
        });
        // Both requests send the body {"userContactNumber": phone}; a JSONException is only
        // printed and the request is then not sent.
        try {
            JSONObject object=new JSONObject();
            object.put("userContactNumber", MyApplication.getBaseUserBean().getPhone());
            storeListLoadData._refreshData(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tx_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tx_search:
                // The dialog is offered only when a house list with at least one entry is loaded;
                // otherwise a toast asks the user to bind a house.
                if (houseListBean != null && houseListBean.getList().size() > 0) {
                    if (dialog == null) {
                        dialog = new SelectHouseDialog(this, this);
                    }
                    dialog.show();
                } else {
                    ToastUtils.toast("请先绑定房屋");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data are handled; a null Intent skips even the failure toast for
        // codes 18 and 20.
        if (data == null) {
            return;
        }
        // Dispatches on resultCode, not requestCode. Codes 21 and 17 store a preference flag and
        // open LifeDetailsActivity: 21 with the url and title returned in data, 17 with a fixed
        // url and title. Codes 18 and 20 show a failure toast, and any other code does nothing.
        switch (resultCode) {
            case 21:
                SharedPreferencesUtils.init(this).put("author_third_default", true);
                Intent intent = new Intent(this, LifeDetailsActivity.class);
                intent.putExtra("url", data.getStringExtra("url"));
                intent.putExtra("title", data.getStringExtra("title"));
                startActivity(intent);
                break;
            case 17:
                SharedPreferencesUtils.init(this).put("author_money_default", true);
                Intent mintent = new Intent(this, LifeDetailsActivity.class);
                mintent.putExtra("url", "https://m.finance-partner.example/subject/partner");
                mintent.putExtra("title", "钱生钱");
                startActivity(mintent);
                break;
            case 18:
            case 20:
                ToastUtils.toast("授权失败");
                break;
        }
    }


    private void setDefaultHouse() {
        // Searches only while no default is known; the loop does not break, so with several
        // entries flagged dft_house 1 the last one wins.
        if (defaultHouseBean == null && houseListBean != null) {
            List<HouseListBean.ListBean> list = houseListBean.getList();
            for (HouseListBean.ListBean listBean : list) {
                if (listBean.getDft_house() == 1) {
                    defaultHouseBean = listBean;
                }
            }
        }
        // With no default, the title shows a prompt and the menu is still requested, with an empty
        // projectId.
        mTxProjectName.setText(defaultHouseBean == null ? "请设置默认房屋" : defaultHouseBean.getCommunity_name());
        getMenu(defaultHouseBean == null ? "" : defaultHouseBean.getCommunity_id());
    }

    @Override
    public void selectHouse(HouseListBean.ListBean houseBean) {
        // A null pick is ignored. A real pick changes only selectHouseBean, so item 4 still uses
        // the default house's community.
        if (houseBean != null) {
            selectHouseBean = houseBean;
            mTxProjectName.setText(houseBean.getCommunity_name());
            getMenu(houseBean.getCommunity_id());
        }
    }

    private void getMenu(String projectId) {
        // The key spelled soure is sent as written, with the fixed value Android.
        Map<String, String> map = new HashMap<>();
        map.put("projectId", projectId);
        map.put("soure", "Android");
        presenter.getMenuModel(map, this);
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        // Cached under the key getDefault reads, for 60*60*24*7 = 604800 seconds, one week.
        aCache.put("HouseListBean", houseListBean, 60 * 60 * 24 * 7);
        this.houseListBean = houseListBean;
        // Because defaultHouseBean is kept once set, a new list changes the default only when none
        // was found before; the menu is requested again either way.
        setDefaultHouse();
    }

    @Override
    public void getHouseError(String code, String msg) {
        // A house-list error switches the whole page to the error state, even if a menu is already
        // shown.
        loadingLayout.setStatus(LoadingLayout.Error);
        ToastUtils.toast(msg);
    }

    @Override
    public void getMenuModel(MoreActivityBean bean) {
        // A null menu leaves the loading state unchanged.
        if (bean != null) {
            showModelMenu(bean);
            // Cached after display so a later offline start in initView can show it, with the same
            // one-week lifetime as the house list.
            aCache.put("GetMenuModel", bean, 60 * 60 * 24 * 7);
            loadingLayout.setStatus(LoadingLayout.Success);
        }

    }


    /**
     * 显示菜单
     */
    private void showModelMenu(MoreActivityBean bean) {
        List<MoreActivityBean.ItemMenuModelBean> serviceBeen = bean.getService();
        List<MoreActivityBean.ItemMenuModelBean> lifeBean = bean.getLife();
        // An empty service list hides the whole service area, while an empty life list leaves the
        // life adapter with whatever it held before.
        if (serviceBeen.size() > 0) {
            ll_serviceArea.setVisibility(View.VISIBLE);
            serviceAdapter.setListData(serviceBeen);
        } else {
            ll_serviceArea.setVisibility(View.GONE);
        }
        if (lifeBean.size() > 0) {
            lifeAdapter.setListData(lifeBean);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_more;
    }

    /**
     * Message-read results are ignored on this page.
     */
    @Override
    public void getMsgNext(int isRead) {

    }

    @Override
    public void onError(String code, String msg) {
        // Presenter errors only show a toast; unlike getHouseError they leave the loading layout
        // as it is.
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
    public void serviceItemClick(MoreActivityBean.ItemMenuModelBean itemMenuModelBean) {
        // Both adapters' click callbacks go to the same dispatcher, so a menu id behaves the same
        // in either grid.
        startActivity(itemMenuModelBean);
    }

    @Override
    public void lifeItemClick(MoreActivityBean.ItemMenuModelBean itemMenuModelBean) {
        startActivity(itemMenuModelBean);
    }

    /**
     * Overloads the framework's startActivity: calls with an Intent go to the platform, calls with
     * a menu item come here. Ids are compared as strings. Most cases log an event through
     * SJFXUtils and AnalyUtils before acting, and ids handed to presenter.getIsHouse leave the
     * house check and the launch to the presenter.
     */
    private void startActivity(MoreActivityBean.ItemMenuModelBean itemMenuModelBean) {

        switch (itemMenuModelBean.getMenuModelId()) {
            case "7":
                SJFXUtils.addBuriedPoint(this, "house");
                AnalyUtils.addAnaly(10041);
                startActivity(new Intent(this, MyHouseActivity.class));
                break;
            // 缴费管理
            case "8": //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "pay");
                AnalyUtils.addAnaly(10064);
                // Only the target class is passed here; cases 18 and 29 also pass a house.
                presenter.getIsHouse(PropertyPaymentActivity.class);
                break;
            case "9": //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "report");
                AnalyUtils.addAnaly(10019);
                presenter.getIsHouse(PropertyNewsActivity.class);
                break;
            case "33": //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "report");
                AnalyUtils.addAnaly(10019);
                presenter.getIsHouse(ReportSetupActivity.class);
                break;
            // 放行管理
            case "10": //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "release");
                AnalyUtils.addAnaly(10013);
                presenter.getIsHouse(PassActivity.class);
                break;
            // 人工客服
            case "11": //是否绑定房屋
                AnalyUtils.addAnaly(10057);
                // Checks the application's default house, not defaultHouseBean, and returns early
                // with the bind-house dialog when it is missing.
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                MainActivity.consultService(this,"","智能小金");
                break;
            case "12":
                ToastUtil.showToast("该功能暂未开通");
                break;
            // 电子发票
            case "13": //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "electronic_invoice");
                AnalyUtils.addAnaly(10058);
                presenter.getIsHouse(OnlineInvoiceActivity.class);
                break;

            //  学习视频
            case "3":
                AnalyUtils.addAnaly(10061);
                startActivity(new Intent(this, LearnVideoListActivity.class));
                break;

            //区域监控
            case "4":  //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "monitor");
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                // Needs both an application default house and a local defaultHouseBean with a
                // community id; the projectId sent comes from defaultHouseBean even if another
                // house was picked in the dialog.
                if (defaultHouseBean!=null&&!TextUtils.isEmpty(defaultHouseBean.getCommunity_id())) {
                    Intent intent = new Intent(this, AreaMonitoringActivity.class);
                    intent.putExtra("projectId",defaultHouseBean.getCommunity_id());
                    intent.putExtra("uid",""+MyApplication.getBaseUserBean().getUid());
                    startActivity(intent);
                }else{
                    ToastUtil.showToast("请先选择小区");
                }
                break;
            // 健康走
            case "5":
                AnalyUtils.addAnaly(10054);
                PreferencesUtils sp = new PreferencesUtils(this);
                // A stored isAgreeRun of 1 opens WalkingActivity directly; any other value,
                // including the default 0, opens WalkingBeforeActivity.
                int agreeRun = (int) sp.getParam("isAgreeRun", 0);
                if(agreeRun==1){
                    startActivity(new Intent(this, WalkingActivity.class));
                }else{
                    startActivity(new Intent(this, WalkingBeforeActivity.class));
                }
                break;
            // 健康宝
            case "6":
                SJFXUtils.addBuriedPoint(this, "healthy");
                AnalyUtils.addAnaly(10060);
                // No screen is opened here; the presenter is given the user's phone number and
                // takes it from there.
                presenter.getHealthLogin(MyApplication.getBaseUserBean().getPhone());
                break;
            case "14"://是否绑定房屋
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                Intent intent1 = new Intent(this, TestWebActivity.class);
                // The access token is appended to the menu URL as is, with no separator added.
                intent1.putExtra("url", itemMenuModelBean.getMenuModelUrl() + MyApplication.getBaseUserBean().getAccessToken());
                intent1.putExtra("title", itemMenuModelBean.getMenuModelName());
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(intent1);
                break;
            // 海报——贴吧
            case "15"://是否绑定房屋
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                Intent bar = new Intent(this, WebActivity.class);
                // Fixed URL with the user's access token as the last query parameter.
                bar.putExtra("url", "https://www.community-portal.example/pros/Home/Activity/index?isApp=1&ucAppAccessToken=" + MyApplication.getBaseUserBean().getAccessToken());
                bar.putExtra("title", "海报——贴吧");
                bar.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.startActivity(bar);
                break;
            // 第三方活动
            case "16":
                WebStartUtil.getThirdSelling(this, itemMenuModelBean.getMenuModelUrl(), itemMenuModelBean.getMenuModelName());
                break;
            //装修申请
            case "18"://是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "decoration_application");
                AnalyUtils.addAnaly(10066);
                // Passes the dialog-picked house, which is null if the user never picked one.
                presenter.getIsHouse(FitmentHomeActivity.class, selectHouseBean);
                break;
            //  快递
            case "19"://是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "parcel_pick_up_and_post");
                // Checks the default house inline instead of returning early, then opens
                // PosterActivity with a title extra.
                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    startActivity(new Intent(this, PosterActivity.class).putExtra("title", "海报——快递"));
                } else {
                    presenter.showBandingHouseDialog();
                }
                break;
            // 智能魅力
            case "20"://是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "smart_home");
                AnalyUtils.addAnaly(10053);
                if (MyApplication.getInstance().getDefaultHouse() != null) {
                    presenter.getCharm();
                } else {
                    presenter.showBandingHouseDialog();
                }
                break;
            // 智取房
            case "21":  //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "smart_pick_up_room");
                AnalyUtils.addAnaly(10067);
                if (MyApplication.getInstance().getDefaultHouse() == null) {
                    presenter.showBandingHouseDialog();
                    return;
                }
                HouseListBean.ListBean itemBean = MyApplication.getInstance().getDefaultHouse();

                if (itemBean != null) {
                    // Hands the default house's id and name to the authentication tips screen.
                    startActivity(new Intent(this, AuthenticationTipsActivity.class)
                            .putExtra("houseId", itemBean.getHouse_id())
                            .putExtra("houseName", itemBean.getHouse_name()));
                } else {
                    ToastUtils.toast("请先绑定房屋信息");
                }
                break;
            case "22":
                AnalyUtils.addAnaly(10068);
                startActivity(new Intent(this, ShopIndexActivity.class));
                break;
            //  停车缴费
            case "23": //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "parking_lot");
                AnalyUtils.addAnaly(10065);
                presenter.getIsHouse(MyParkingActivity.class);
                break;
            // 人脸
            case "28"://是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "face_guard");
                AnalyUtils.addAnaly(10069);
                presenter.getIsHouse(ShowFaceImageActivity.class);
                break;
            // 垃圾
            case "29": //是否绑定房屋
                SJFXUtils.addBuriedPoint(this, "slag_removal_appointment");
                HouseListBean.ListBean select = selectHouseBean;
                // Prefers the dialog-picked house and falls back to the default one; if both are
                // null, null goes to the presenter.
                select = (select == null ? defaultHouseBean : selectHouseBean);
                presenter.getIsHouse(TappingRequestActivity.class, select);
                break;
            case "32":
                SJFXUtils.addBuriedPoint(this, "pos_power_storage");
                // hasStore reflects the last store-list response, or true if none has arrived yet.
                if(hasStore){
                    startActivity(new Intent(this, ElectricHomeActivity.class));
                }else{
                    ToastUtils.toast("暂无店铺");
                }
                break;
            case "30":
                SJFXUtils.addBuriedPoint(this, "personnel_care");
                startActivity(new Intent(this, PeopleListActivity.class));
                break;
            case "31":
                SJFXUtils.addBuriedPoint(this, "service_supervision");
                startActivity(new Intent(this, ServiceSuperviseActivity.class));
                break;
            case "34":
                SJFXUtils.addBuriedPoint(this, "species_mall");
                // Which mall screen opens depends on a remote switch, fetched in getMallSwitch.
                getMallSwitch();
                break;
            case "35":
                SJFXUtils.addBuriedPoint(this, "life_service");
                startActivity(new Intent(this, LifeServiceActivity.class));
                break;
            case "36":
                startActivity(new Intent(this, PetWebActivity.class));
                break;
            default:
                // Unknown ids fall back to the item's URL. An empty URL gives a toast. A URL
                // starting with alipay goes to the external app after a confirmation. Anything
                // else opens through WebStartUtil.getThirdSelling, as item 16 does.
                if (!TextUtils.isEmpty(itemMenuModelBean.getMenuModelUrl())) {
                    String url = itemMenuModelBean.getMenuModelUrl();
                    if (url.startsWith("alipay")) {
                        // Returns with a toast when the app checked by PlatFormUtils is not
                        // installed, so no confirmation is shown.
                        if (!PlatFormUtils.checkAliPayInstalled(this)) {
                            ToastUtils.toast("请先安装支付宝客户端");
                            return;
                        }
                        HintDialog dialog = new HintDialog(this, "正在前往支付宝，是否继续？", "取消", "继续");
                        dialog.setListener(new HintDialog.IHintDialogListener() {
                            @Override
                            public void sure() {
                                // url is effectively final, so the listener can read it when
                                // sure() fires; ACTION_VIEW hands the URI to whichever installed
                                // app handles it.
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                MoreActivity.this.startActivity(intent);
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        dialog.show();
                        // Returns so an alipay URL is never passed on to WebStartUtil.
                        return;
                    }
                    WebStartUtil.getThirdSelling(this, url, itemMenuModelBean.getMenuModelName()
                    );
                } else {
                    ToastUtils.toast("功能暂未开通或检查新版本");
                }
                break;

        }
    }

    //商城开关
    private void getMallSwitch() {
        // The request carries only the user's access token.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        HttpJingDong.getInstance().post(HttpJingDong.getMallSwitch, map, new GlobalCallBack(this, JDSwitch.class, false) {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);
                // The callback is built with JDSwitch.class, and the result is cast to it here.
                JDSwitch jds = (JDSwitch) result;
                if (jds != null) {
                    MCache.put("app.switch.user", jds.getSwitchX());//获取用户老的新的开关
                    // Only exactly "0" opens IntegralIndexActivity; any other value opens
                    // IntegralIndexActivitys.
                    if (jds.getSwitchX().equals("0")) {//0老的
                        MoreActivity.this.startActivity(new Intent(MoreActivity.this, IntegralIndexActivity.class));
                    } else {//1新的
                        MoreActivity.this.startActivity(new Intent(MoreActivity.this, IntegralIndexActivitys.class));
                    }
                }
            }

            @Override
            public void onError(String result, String msg) {
                // On an error, null is passed up in place of the result, the cached switch is set
                // to "1" and IntegralIndexActivitys opens anyway, so a failed lookup still reaches
                // the mall.
                super.onError(null, msg);
                MCache.put("app.switch.user", "1");
                MoreActivity.this.startActivity(new Intent(MoreActivity.this, IntegralIndexActivitys.class));
            }
        });
    }


}
