/*
 * Shows a points-mall order's goods summary and its delivery timeline, using two chained requests.
 * initView passes the intent's "id" to getInfo, and getInfo's success stores the order detail and
 * calls fillView. fillView fills the header, seeds JDLogistic with one local "order submitted"
 * entry stamped with the order's creation time, and shows it. Only then does it start getOrderCx
 * with the order's own id, and getOrderCx replaces the seeded entry with the carrier's track and
 * waybill details. JDLogistic backs the adapter, and the adapter is rebuilt after each of these
 * steps.
 */
package com.bradedex.community.ui.activity.integral;

import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.IntegralOrderDetail;
import com.bradedex.community.bean.JingDong.JDKKLogistics;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralLogisticActivity extends BaseActivity {
    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @Bind(R.id.rv_Logistics)
    RecyclerView rv_Logistics;
    @Bind(R.id.ll_order_info)
    LinearLayout ll_order_info;
    /**
     * Set only by getInfo's success callback; fillView and getOrderCx read it afterwards.
     */
    private IntegralOrderDetail mDetail;
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter reads this same list, and fillView and getOrderCx both clear and refill it
     * before calling initAdapter.
     */
    private List<JDKKLogistics.LogisticsBean> JDLogistic = new ArrayList<>();

    @Override
    protected void initView() {
        setTitle("物流详情页");
        setTitleBarBgColor(R.color.blue_ff537bf2);
        showBackwardView("", true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        String id = getIntent().getStringExtra("id");
        getInfo(id);
    }

    private void initAdapter() {
        rv_Logistics.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made on every call, so each data change is shown by calling initAdapter
        // again rather than by notifying an existing adapter.
        mAdapter = new BaseQuickAdapter<JDKKLogistics.LogisticsBean, BaseViewHolder>(R.layout.item_jd_logistics,
                JDLogistic) {
            @Override
            protected void convert(BaseViewHolder helper, JDKKLogistics.LogisticsBean item) {
                TextView tv_address = helper.getView(R.id.tv_address);
                TextView tv_time = helper.getView(R.id.tv_time);
                View view_line_end = helper.getView(R.id.view_line_end);
                ImageView iv_state = helper.getView(R.id.iv_state);
                ImageView iv_state_choose = helper.getView(R.id.iv_state_choose);
                tv_address.setText(item.getContent());
                tv_time.setText(item.getMsgTime());
                // The row's place comes from looking the item up in JDLogistic, not from the
                // holder, so the styling follows list order.
                int position = JDLogistic.indexOf(item);
                // The first entry gets the highlighted icon, red text and a red connector; every
                // other entry gets the plain icon and grey.
                if (position == 0) {
                    iv_state_choose.setVisibility(View.VISIBLE);
                    iv_state.setVisibility(View.GONE);
                    tv_address.setTextColor(getResources().getColor(R.color.color_F35148));
                    view_line_end.setBackgroundColor(getResources().getColor(R.color.color_F35148));
                } else {
                    iv_state_choose.setVisibility(View.GONE);
                    iv_state.setVisibility(View.VISIBLE);
                    tv_address.setTextColor(getResources().getColor(R.color.color_text_second_title));
                    view_line_end.setBackgroundColor(getResources().getColor(R.color.color_C0C4CC));
                }

                // The connector below the last entry is hidden. Example: with only the seeded
                // entry the size is 1, so position 0 is both first and last, which makes it red,
                // highlighted and without a line.
                if (position == JDLogistic.size() - 1) {
                    view_line_end.setVisibility(View.GONE);
                } else {
                    view_line_end.setVisibility(View.VISIBLE);
                }
            }
        };
        rv_Logistics.setNestedScrollingEnabled(false);
        rv_Logistics.setAdapter(mAdapter);

    }

    public void getInfo(String id) {
        // The overlay stays up through both requests: only getOrderCx's callbacks set Success, and
        // only a failed detail request sets Error.
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        // Assumes a logged-in user, because the token is read from the application's user bean.
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("id", id);

        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_api/ijourney/order/getOrderDetailById", map, new GlobalCallBack(this, IntegralOrderDetail.class, false) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                mDetail = (IntegralOrderDetail) object;
                fillView();
            }

            @Override
            public void onError(String status, String msg) {
                super.onError(status, msg);
                // On failure getOrderCx is never reached, so the overlay stays on Error.
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        });

    }

    /**
     * Fills the goods header from the detail's vo: name, order number, points, the price struck
     * through with a ￥ prefix, and the image.
     */
    private void fillView() {
        ((TextView) findViewById(R.id.title)).setText(mDetail.getVo().getName());
        ((TextView) findViewById(R.id.tv_order)).setText(mDetail.getVo().getOrderNo());
        ((TextView) findViewById(R.id.point)).setText(mDetail.getVo().getPoint());
        ((TextView) findViewById(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.price)).setText(String.format("￥%s", mDetail.getVo().getPriceStr()));
        UiUtils.loadingImage(mDetail.getVo().getIndexIcon(), (ImageView) findViewById(R.id.image), 0);
        if (mDetail != null) {
            JDLogistic.clear();
            // A local first step of the timeline, so something shows before the logistics request
            // returns or if it fails.
            JDKKLogistics.LogisticsBean logisticsBean = new JDKKLogistics.LogisticsBean();
            logisticsBean.setContent("您提交了订单，系统开始处理");
            logisticsBean.setMsgTime(mDetail.getVo().getCreateTimeStr());
            JDLogistic.add(logisticsBean);
            initAdapter();
            // The logistics lookup uses the id from the returned order, not the intent extra.
            getOrderCx(mDetail.getVo().getId());
        }
    }

    private void getOrderCx(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("id", id);
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V5 + "ijourney/order/getOrderLogisticsById", map, new GlobalCallBack(this, JDKKLogistics.class, false) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                // Success is set before the body is checked, so even a null body lifts the overlay
                // and leaves the seeded entry in place.
                loadingLayout.setStatus(LoadingLayout.Success);
                JDKKLogistics jdkkLogistics = (JDKKLogistics) object;
                if (jdkkLogistics != null) {
                    // The server's track replaces the seeded entry instead of being appended after
                    // it.
                    JDLogistic.clear();
                    // The order-info block is shown only here; the waybill code and carrier name
                    // set below show 暂无 when the server sends an empty string.
                    ll_order_info.setVisibility(View.VISIBLE);
                    JDLogistic.addAll(jdkkLogistics.getLogistics());
                    ((TextView) findViewById(R.id.tv_title)).setText(String.format("%s", !jdkkLogistics.getWaybillCode().equals("") ? jdkkLogistics.getWaybillCode() : "暂无"));
                    ((TextView) findViewById(R.id.tv_cont)).setText(String.format("%s", !jdkkLogistics.getLogisticsName().equals("") ? jdkkLogistics.getLogisticsName() : "暂无"));
                    initAdapter();
                }
            }

            @Override
            public void onError(String status, String msg) {
                // A failed lookup still lifts the overlay, so the seeded entry stays visible and
                // the order-info block keeps its layout visibility.
                loadingLayout.setStatus(LoadingLayout.Success);
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the page after the base class has handled the back view.
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter is used; requests go straight through HttpMethods.
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_loginstic;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }

}
