/*
 * Confirms a completed points exchange. initView shows the exchanged goods from the serializable
 * "data" extra: points, struck-through original price, name, image and a notice naming the goods.
 * It then calls getOrder, which fetches the order by the "id" extra to add its number and creation
 * time. The submit button, the system back key and the title-bar back view all return to
 * IntegralIndexActivity with CLEAR_TOP and SINGLE_TOP. If an instance is already in the task, that
 * instance is brought forward and everything above it is removed, this page included.
 */
package com.bradedex.community.ui.activity.integral;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bradedex.base.library.config.UrlConfig;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.IntegralGoodsDetail;
import com.bradedex.community.bean.IntegralOrderDetail;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.http.main.HttpMethods;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class OrderSuccessActivity extends BaseActivity {

    /**
     * The goods shown on this page, passed in by the caller; the order itself is loaded separately
     * into mOrderDetail.
     */
    private IntegralGoodsDetail mDetail;
    private IntegralOrderDetail mOrderDetail;

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("");
        showBackwardView("", true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);

        // Precondition: the "data" extra must be present, since the lines below dereference it
        // without a check.
        mDetail = (IntegralGoodsDetail) getIntent().getSerializableExtra("data");

        ((TextView) findViewById(R.id.price)).setText(mDetail.getPoint());
        ((TextView) findViewById(R.id.last)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.last)).setText("￥" + mDetail.getPriceStr());
        ((TextView) findViewById(R.id.title)).setText(mDetail.getName());
        ((TextView) findViewById(R.id.notice)).setText(String.format("恭喜您兑换%s，工作人员会在1-3个工作日和你联系", mDetail.getName()));

        UiUtils.loadingImage(mDetail.getIndexIcon(), (ImageView) findViewById(R.id.image), 0);

        getOrder();
    }

    public void getOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        // The order id comes from a second extra, independent of the goods object.
        map.put("id", getIntent().getStringExtra("id"));
        // Only success is overridden, so on failure the order number and time keep whatever the
        // layout shows.
        HttpMethods.getInstance().post(UrlConfig.COMMUNITY_BASE_URL_V6 + "community_api/ijourney/order/getOrderDetailById", map, new GlobalCallBack(this, IntegralOrderDetail.class, false) {
            @Override
            public void onSuccess(Object object) {
                super.onSuccess(object);
                mOrderDetail = (IntegralOrderDetail) object;
                ((TextView) findViewById(R.id.orderNum)).setText("订单编号：" + mOrderDetail.getVo().getOrderNo());
                ((TextView) findViewById(R.id.time)).setText("下单时间：" + mOrderDetail.getVo().getCreateTimeStr());
            }
        });
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        // Drops a second quick click on top of the binder's own debouncing.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.submit:
                Intent intent = new Intent(mContext, IntegralIndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the page is not finished directly; it goes only when CLEAR_TOP
        // removes it from above an existing index page.
        Intent intent = new Intent(mContext, IntegralIndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        Intent intent = new Intent(mContext, IntegralIndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integral_success;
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
