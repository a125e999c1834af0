/*
 * Shows one points-exchange order by chaining two POST requests: first the order detail for the id
 * passed in the intent, then the logistics for the order's own id. The LoadingLayout stays in
 * Loading until the second request answers. Either answer of that request calls fillView, which
 * needs the mDetail set by the first. fillView writes the status, the latest logistics entry, the
 * goods, the price and the consignee into views looked up by id, and makes the logistics row open
 * IntegralLogisticActivity.
 */
package com.bradedex.community.ui.activity.integral;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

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

import java.util.HashMap;
import java.util.Map;

public class IntegralExchangeDetailActivity extends BaseActivity {
    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;


    /**
     * Set only when the detail request succeeds. fillView reads it without a null check, which
     * holds because fillView runs only from the logistics callbacks, and those are reached only
     * when this is non-null.
     */
    private IntegralOrderDetail mDetail ;

    @Override
    protected void initView() {
        setTitle("订单详情");
        showBackwardView("", true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        getInfo();
    }


    public void getInfo() {
        // Loading stays up across both requests; Success is set only in getOrderCx's callbacks.
        loadingLayout.setStatus(LoadingLayout.Loading);
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The order id comes from the launching intent's "id" string extra; if that extra is
        // missing, null goes into the map.
        map.put("id", getIntent().getStringExtra("id"));
        // GlobalCallBack is given IntegralOrderDetail.class and onSuccess casts its result to that
        // type; this URL uses the V6 base, while the logistics call uses V5.
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_api/ijourney/order/getOrderDetailById", map, new GlobalCallBack(this, IntegralOrderDetail.class, false) {
            @Override
            public void onSuccess(Object results) {
                super.onSuccess(results);
                mDetail = (IntegralOrderDetail) results;
                if (mDetail != null){
                    // The logistics request needs the id returned here, so it is chained rather
                    // than sent alongside. A null detail shows the error status instead.
                    getOrderCx(mDetail.getVo().getId());
                } else {
                    loadingLayout.setStatus(LoadingLayout.Error);
                }

            }

            @Override
            public void onError(String resultCode, String errorMas) {
                super.onError(resultCode, errorMas);
                // Only the detail request's failure sets Error. A logistics failure still shows
                // the order.
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        });
    }


    /**
     * Fetches the logistics trail for the id read from the detail response; its result only
     * decides whether the latest entry is shown, never whether the page loads.
     */
    private void getOrderCx(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("id", id);
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V5 + "ijourney/order/getOrderLogisticsById", map, new GlobalCallBack(this, JDKKLogistics.class, false) {
            @Override
            public void onSuccess(Object results) {
                super.onSuccess(results);
                // Success is set before the views are filled, on both the success and the error
                // path.
                loadingLayout.setStatus(LoadingLayout.Success);
                JDKKLogistics logistics = (JDKKLogistics) results;
                // With an empty logistics list the order fields are still filled, passing
                // show = false. Only the first entry is shown.
                if (logistics != null && logistics.getLogistics().size() > 0) {
                    fillView(true, logistics.getLogistics().get(0).getContent(), logistics.getLogistics().get(0).getMsgTime());
                } else {
                    fillView(false, "", "");
                }
            }

            @Override
            public void onError(String resultCode, String errorMas) {
                // super.onError is not called here, so the base callback's own error handling does
                // not run, and the order is filled as if it had no logistics.
                loadingLayout.setStatus(LoadingLayout.Success);
                fillView(false, "", "");
            }
        });
    }

    /**
     * 填充数据
     */

    private void fillView(boolean show, String content, String time) {
        // Status 1 shows the awaiting-shipment text with int_ing_ic and status 2 the shipped text
        // with int_success_ic, and both write the create time to tv_times. Any other value clears
        // the status text and leaves tv_times alone. When show is true, tv_names gets the
        // logistics content and tv_times is then overwritten with the logistics time.
        if (mDetail.getVo().getStatus() == 1) {
            ((TextView) findViewById(R.id.status)).setText("待发货");
            ((ImageView) findViewById(R.id.ic)).setImageResource(R.drawable.int_ing_ic);
            ((TextView) findViewById(R.id.tv_times)).setText(mDetail.getVo().getCreateTimeStr());
        } else if (mDetail.getVo().getStatus() == 2) {
            ((TextView) findViewById(R.id.status)).setText("已发货");
            ((ImageView) findViewById(R.id.ic)).setImageResource(R.drawable.int_success_ic);
            ((TextView) findViewById(R.id.tv_times)).setText(mDetail.getVo().getCreateTimeStr());
        } else {
            ((TextView) findViewById(R.id.status)).setText("");
            ((ImageView) findViewById(R.id.ic)).setImageResource(R.drawable.int_ing_ic);
        }

        //物流信息
        if (show) {
            ((TextView) findViewById(R.id.tv_names)).setText(content);
            ((TextView) findViewById(R.id.tv_times)).setText(time);
        }




        ((TextView) findViewById(R.id.title)).setText(mDetail.getVo().getName());
        ((TextView) findViewById(R.id.title)).setText(mDetail.getVo().getName());
        ((TextView) findViewById(R.id.point)).setText(mDetail.getVo().getPoint());
        ((TextView) findViewById(R.id.num)).setText("订单编号："+mDetail.getVo().getOrderNo());
        ((TextView) findViewById(R.id.time)).setText("下单时间："+mDetail.getVo().getCreateTimeStr());
        ((TextView) findViewById(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.price)).setText("￥"+mDetail.getVo().getPriceStr());
        UiUtils.loadingImage(mDetail.getVo().getIndexIcon(), (ImageView) findViewById(R.id.image), 0);
        ((TextView) findViewById(R.id.name)).setText(mDetail.getVo().getConsigneeName());
        ((TextView) findViewById(R.id.phone)).setText(mDetail.getVo().getConsigneePhone());
        ((TextView) findViewById(R.id.address)).setText(mDetail.getVo().getConsigneeAddress());

        //点击进入物流详情
        ((LinearLayout) findViewById(R.id.ll_Logistics)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logistics page gets the order id as the String extra "id", the same id that
                // getOrderCx queried.
                startActivity(new Intent(mContext, IntegralLogisticActivity.class).putExtra("id", String.valueOf(mDetail.getVo().getId())));
            }
        });
    }








    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        // Closes the screen after the base backward handling runs.
        finish();
    }


    /**
     * BaseActivity receives two layouts: activity_integral_title from here and the detail content
     * from getContentViewId.
     */
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_exchange_detail;
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.blue_ff537bf2;
    }

    /**
     * No presenter is used; every request is made directly in this activity.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
