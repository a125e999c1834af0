/*
 * Lets the user pick paid bills of one house and start an electronic invoice for them. An intro
 * layout and a list area (ll_invoiceListArea) share the screen; setLayoutChange(2) shows the list
 * and starts a chain: getHouseList takes the house list from the cache or the presenter,
 * setDefaultHouse picks houseBean, and loadListData asks the presenter for billable records, which
 * arrive in getPayHistoryList. Adapter row taps come back to itemClickBack, which keeps a count, a
 * sum and two id lists in step. doNext sends these to InvoiceDetailActivity with request code 257,
 * and the result resets the selection and reloads the same house.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.bean.OnlineInvoiceBean;
import com.bradedex.community.bean.ParkingBean;
import com.bradedex.community.bean.acachebean.HouseAndCarBean;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.presenter.OnlineInvoicePresenter;
import com.bradedex.community.ui.adapter.OnlineInvoiceAdapter;
import com.bradedex.community.ui.toast.GetInvoiceNoticeDialog;
import com.bradedex.community.ui.toast.SelectHouseAndCarDialog;
import com.bradedex.community.ui.toast.SelectHouseDialog;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.ACache;
import com.bradedex.community.utils.AndroidUtils;
import com.bradedex.community.utils.SharedPreferencesUtils;
import com.bradedex.community.utils.ToastUtils;
import com.bradedex.community.view.IOnlineInvoiceView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineInvoiceActivity extends BaseActivity<IOnlineInvoiceView, OnlineInvoicePresenter> implements LoadingLayout.OnReloadListener, IOnlineInvoiceView, OnlineInvoiceAdapter.IInvoiceItemListener, SelectHouseDialog.onSelectHouseListener, GetInvoiceNoticeDialog.IGetInvoiceDialogListener {

    //屏幕主体布局
    LinearLayout ll_invoiceListArea;

    //切换房屋
    @Bind(R.id.rl_selectHouse)
    RelativeLayout rlSelectHouse;

    @Bind(R.id.tv_houseName)
    TextView tvHouseName;

    @Bind(R.id.tv_select)
    TextView tvSelect;

    @Bind(R.id.lv_invoice)
    ListView lvInvoice;

    @Bind(R.id.loadingLayout)
    LoadingLayout loadingLayout;

    @Bind(R.id.tv_payNumber)
    TextView tvPayNumber;

    @Bind(R.id.tv_next)
    TextView tvNext;

    @Bind(R.id.rl_bottomArea)
    RelativeLayout rlBottomArea;

    private ACache aCache = null;

    /**
     * Replaced, not reused, each time initSelectData runs, so it always belongs to the current
     * house and selection.
     */
    private OnlineInvoiceAdapter invoiceAdapter;

    private HouseListBean houseListBean = null;
    /**
     * Current house; loadListData reads its id, so it must be set before any list request.
     */
    private HouseListBean.ListBean houseBean;
    /**
     * Only ever appended to by getPayHistoryList, so it must be cleared before each reload to
     * avoid duplicate rows.
     */
    private List<OnlineInvoiceBean.listItem> listData = new ArrayList<>();
    private SelectHouseAndCarDialog mSelectHouseAndCarDialog;

    //已选择数量
    private int totalCount = 0;
    //已选择缴费合计
    private BigDecimal totalMoney = new BigDecimal("0");
    //账单id
    private List<String> detailIdList = new ArrayList<>();

    //缴费记录id
    private List<String> payHistoryIdList = new ArrayList<>();

    private GetInvoiceNoticeDialog noticeDialog = null;

    /**
     * Taken from the latest list response and forwarded to the detail screen, with null sent as an
     * empty string.
     */
    private String email = "";
    private String orderNo = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_online_invoice;

    }

    @Override
    public OnlineInvoicePresenter initPresenter() {
        return new OnlineInvoicePresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("开具电子发票");
        showBackwardView("", true);

        ll_invoiceListArea = findViewById(R.id.ll_invoiceListArea);

        loadingLayout.setOnReloadListener(this);

        initData();
    }

    /**
     * Coming back from InvoiceDetailActivity opens the list area at once. At that point
     * houseListBean has not yet been read from the cache, so getHouseList goes through the
     * presenter; any other caller sees the intro layout first.
     */
    private void initData() {
        String comeFromThatActivity = getIntent().getStringExtra("comeFromThatActivity");
        if (InvoiceDetailActivity.class.getSimpleName().equals(comeFromThatActivity)) {
            setLayoutChange(2);
        } else {
            setLayoutChange(1);
        }

        initSelectData();


        //获取缓存房屋信息
        aCache = ACache.get(this);
        houseListBean = (HouseListBean) aCache.getAsObject("HouseListBean");

        loadingLayout.setStatus(LoadingLayout.Success);


    }

    @OnClick({R.id.tv_next, R.id.rl_selectHouse,R.id.tv_getOnlineInvoice,
            R.id.tv_historyInvoice,
            R.id.tv_getInvoiceNotice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_selectHouse:
                // The selector arrow is visible only when the user has more than one house, so
                // with a single house a tap does nothing.
                if (tvSelect.getVisibility() == View.VISIBLE) {
                    getCarOrHouse();
                }
                break;
            case R.id.tv_next:
                //下一步
                doNext();
                break;
            case R.id.tv_getOnlineInvoice:
                // The first time, the notice dialog must be confirmed before the list opens; its
                // result() then stores the flag so later taps skip straight to the list.
                if(!SharedPreferencesUtils.getInvoiceNotice(this)){
                    if(noticeDialog==null){
                        noticeDialog = new GetInvoiceNoticeDialog(this);
                    }
                    // The one dialog instance also serves the notice button with a different
                    // listener, so the listener is set again before every show.
                    noticeDialog.setListener(new GetInvoiceNoticeDialog.IGetInvoiceDialogListener() {
                        @Override
                        public void result() {
                            SharedPreferencesUtils.setInvoiceNotice(OnlineInvoiceActivity.this,true);
                            setLayoutChange(2);
                            loadingLayout.setStatus(LoadingLayout.Loading);
                        }
                    });
                    noticeDialog.show();
                }else{
                    setLayoutChange(2);
                    loadingLayout.setStatus(LoadingLayout.Loading);
                }
                //查看可开票缴费记录
                break;
            case R.id.tv_historyInvoice:
                //查看历史电子发票
                startActivity(new Intent(this,InvoiceHistoryActivity.class));
                break;
            case R.id.tv_getInvoiceNotice:
                if(noticeDialog==null){
                    noticeDialog = new GetInvoiceNoticeDialog(this);
                }
                // Here confirming only records that the notice was read; the layout stays as it
                // is.
                noticeDialog.setListener(this);
                noticeDialog.show();
                break;
        }
    }

    /**
     * After one successful fetch the dialog is kept and shown again, so the house and car list is
     * not requested a second time while the activity lives.
     */
    private void getCarOrHouse() {
        if (mSelectHouseAndCarDialog != null) {
            mSelectHouseAndCarDialog.show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        showProgressDialog("true");
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V5 + "api/house/getHouseAndCarList", map, new GlobalCallBack(this, HouseAndCarBean.class, false) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                HouseAndCarBean bean = (HouseAndCarBean) o;
                mSelectHouseAndCarDialog = new SelectHouseAndCarDialog(OnlineInvoiceActivity.this.mContext, bean, new SelectHouseAndCarDialog.onSelectHouseListener() {
                    @Override
                    public void selectHouse(Object bean) {
                        if (bean instanceof HouseListBean.ListBean) {
                            OnlineInvoiceActivity.this.selectHouse((HouseListBean.ListBean) bean);
                        } else if (bean instanceof ParkingBean.ListBean) {
                            //车位转换为房屋信息
                            HouseListBean.ListBean listBean = new HouseListBean.ListBean();
                            ParkingBean.ListBean bean1 = (ParkingBean.ListBean) bean;
                            listBean.setCommunity_id(bean1.getBuildId());
                            listBean.setHouse_id(bean1.getHouseId());
                            listBean.setCommunity_name(bean1.getBuildName());
                            listBean.setHouse_name(bean1.getHouseName());
                            List<HouseListBean.ListBean.OwnersBean> ownersBeans = new ArrayList<>();
                            if (bean1.getOwnerList() != null) {
                                for (int i = 0; i < bean1.getOwnerList().size(); i++) {
                                    ParkingBean.ListBean.OwnerListBean owner = bean1.getOwnerList().get(i);
                                    HouseListBean.ListBean.OwnersBean bean2 = new HouseListBean.ListBean.OwnersBean();
                                    bean2.setOwnerName(owner.getOwnerName());
                                    bean2.setOwner_ID(owner.getId());
                                    ownersBeans.add(bean2);
                                }
                            }

                            listBean.setOwners(ownersBeans);
                            OnlineInvoiceActivity.this.selectHouse(listBean);
                        }

                    }
                });
                mSelectHouseAndCarDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 is the request code doNext uses; only a successful return clears the selection and
        // reloads the list for the same houseBean.
        if (requestCode == 257 && resultCode == RESULT_OK) {
            initSelectData();
            loadListData();
        }
    }

    private void getHouseList() {
        if (houseListBean == null) {
            Map<String, String> map = new HashMap<>();
            map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
            presenter.getHouseList(map);
        } else {
            //设置默认的房屋id
            setDefaultHouse();
        }
    }

    /**
     * A house already chosen is kept. Otherwise the first entry with dft_house equal to 1 wins,
     * then the first entry of the list. With an empty list, the bottom bar hides and the loading
     * layout shows its Invoice state instead of a request.
     */
    public void setDefaultHouse() {
        if (houseBean == null) {

            for (HouseListBean.ListBean bean : houseListBean.getList()) {
                if (bean.getDft_house() == 1) {
                    houseBean = bean;
                    break;
                }
            }
            if (houseBean == null && !houseListBean.getList().isEmpty()) {
                houseBean = houseListBean.getList().get(0);
            }
        }

        if (houseBean == null) {
            rlBottomArea.setVisibility(View.GONE);
            loadingLayout.setStatus(LoadingLayout.Invoice);
            return;
        }

        tvHouseName.setText(houseBean.getCommunity_name() +
                houseBean.getHouse_name());

        // Switching houses is offered only when there are at least two; for example, one house
        // leaves the row unclickable and the arrow hidden.
        rlSelectHouse.setClickable(houseListBean.getList().size() > 1);
        tvSelect.setVisibility(houseListBean.getList().size() > 1 ? View.VISIBLE : View.GONE);

        // The bottom total bar stays hidden until getPayHistoryList knows whether there are any
        // rows.
        rlBottomArea.setVisibility(View.GONE);

        loadListData();
    }

    private void doNext() {
        // The two id lists grow and shrink together, so checking one is enough to know that at
        // least one record is chosen.
        if (detailIdList.size() > 0) {
            //跳转下一步
            Intent intent = new Intent(this, InvoiceDetailActivity.class);
            intent.putExtra("invoiceMoneyTotal", totalMoney.toString());
            intent.putExtra("invoice_pay_id", getListToString(detailIdList));
            intent.putExtra("payHistoryId", getListToString(payHistoryIdList));
            intent.putExtra("house_bean", houseBean);
            intent.putExtra("email",TextUtils.isEmpty(email)?"":email);
            intent.putExtra("orderNo",TextUtils.isEmpty(orderNo)?"":orderNo);

            startActivityForResult(intent, 257);
        } else {
            ToastUtils.toast("至少选择一条缴费记录");
        }
    }

    /**
     * Joins with commas and then drops the trailing one, so ["a","b"] becomes "a,b," and then
     * "a,b"; null or empty input gives "".
     */
    private String getListToString(List<String> list) {
        if (list == null || list.size() <= 0) return "";
        StringBuilder builder = new StringBuilder();
        for (String item : list) {
            builder.append(item);
            builder.append(",");

        }
        String re = builder.toString();

        re = re.substring(0, re.length() - 1);
        return re;
    }

    //展示布局选择
    private void setLayoutChange(int i) {
        ll_invoiceListArea.setVisibility(i == 2 ? View.VISIBLE : View.GONE);

        //获取可开票缴费记录
        if (i == 2) {
            getHouseList();
        }

    }

    private void loadListData() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // An empty house id is sent as "" rather than skipped, so the key is always present.
        map.put("houseId", TextUtils.isEmpty(houseBean.getHouse_id()) ? "" : houseBean.getHouse_id());
        map.put("userId", String.valueOf(MyApplication.getBaseUserBean().getUid()));
        presenter.getOnlineInvoice(map);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back from the list area returns to the intro and throws away the selection and rows;
        // only from the intro does it close the screen.
        if (ll_invoiceListArea.getVisibility() == View.VISIBLE) {
            setLayoutChange(1);

            initSelectData();

            listData.clear();

        } else {

            finish();
        }
    }

    @Override
    public void onReload(View v) {
        loadListData();
        loadingLayout.setStatus(LoadingLayout.Loading);
    }

    @Override
    public void getPayHistoryList(OnlineInvoiceBean bean) {
        // A null response adds nothing, so the status is decided by whatever rows are already in
        // listData.
        if (bean != null) {
            //数据
            email = bean.getEmail();
            orderNo = bean.getOrderNo();

            listData.addAll(bean.getList());
            invoiceAdapter.setListData(listData);

        }

        rlBottomArea.setVisibility(listData.size() > 0 ? View.VISIBLE : View.GONE);

        // No rows leaves the Invoice empty state visible and hides its button.
        loadingLayout.setStatus(listData.size() > 0 ? LoadingLayout.Success : LoadingLayout.Invoice);
        loadingLayout.setInvoiceButtonVisibility(false);
    }

    @Override
    public void onFailed(String code, String msg) {
        loadingLayout.setStatus(LoadingLayout.Error);
        loadingLayout.setErrorText(msg);
    }

    @Override
    public void getHouseListNext(HouseListBean houseListBean) {
        // The list is cached for 60*60*24*7 = 604800, the number of seconds in a week, so initData
        // can reuse it on later visits.
        aCache.put("HouseListBean", houseListBean, 60 * 60 * 24 * 7);
        this.houseListBean = houseListBean;

        //设置默认的房屋id
        setDefaultHouse();
    }

    @Override
    public void itemClickBack(String type, String money, String invoicePayId, String payHistoryId) {
        //计算合计
        if ("0".equals(type)) {
            if (totalCount >= 1) {
                totalCount--;
                totalMoney = totalMoney.subtract(new BigDecimal(money));
                detailIdList.remove(invoicePayId);
                payHistoryIdList.remove(payHistoryId);
            }
        } else {
            //加
            totalCount++;

            totalMoney = totalMoney.add(new BigDecimal(money));
            detailIdList.add(invoicePayId);
            payHistoryIdList.add(payHistoryId);
        }

        tvPayNumber.setText(AndroidUtils.fromHtml("<font color=#FF364F>" + totalCount + "</font>笔缴费   合计<font color=#FF364F>¥" + totalMoney + "</font>"));

        // The next button is enabled and highlighted only while at least one record is selected.
        tvNext.setBackground(getResources().getDrawable(totalCount > 0 ? R.mipmap.button_next_background : R.mipmap.button_next_unselect));
        tvNext.setEnabled(totalCount > 0 ? true : false);

    }

    /**
     * Called both by the selection dialog and, for parking spaces, after conversion; it always
     * clears the current selection before loading rows for the new house.
     */
    @Override
    public void selectHouse(HouseListBean.ListBean bean) {
        this.houseBean = bean;

        //设置当前UI
        tvHouseName.setText(houseBean.getCommunity_name() +
                houseBean.getHouse_name());

        loadingLayout.setStatus(LoadingLayout.Loading);

        //切换房屋。隐藏底部
        rlBottomArea.setVisibility(View.GONE);
        //初始化数据
        initSelectData();

        loadListData();

    }


    //初始化默认数据
    private void initSelectData() {
        detailIdList.clear();
        payHistoryIdList.clear();

        invoiceAdapter = null;
        invoiceAdapter = new OnlineInvoiceAdapter(this, this);
        lvInvoice.setAdapter(invoiceAdapter);

        listData.clear();

        totalCount = 0;
        totalMoney = new BigDecimal("0");

        tvPayNumber.setText(AndroidUtils.fromHtml("<font color=#FF364F>" + totalCount + "</font>笔缴费   合计<font color=#FF364F>¥" + totalMoney + "</font>"));

        tvNext.setBackground(getResources().getDrawable(totalCount > 0 ? R.mipmap.button_next_background : R.mipmap.button_next_unselect));
        tvNext.setEnabled(totalCount > 0 ? true : false);

    }

    @Override
    public void result() {
        SharedPreferencesUtils.setInvoiceNotice(this,true);
    }

}
