/*
 * Shows the summary of a just-placed order, passed as the serializable extra "data", and then
 * sends the user back to an integral index screen. The submit button, the system back key and the
 * title bar's back arrow all call InViewStartActivity. That method picks the index activity from
 * the cached "app.switch.user" value.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.bradedex.community.R;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDOrder;
import com.bradedex.community.ui.activity.integral.IntegralIndexActivity;
import com.bradedex.community.ui.activity.integralNew.utils.MCache;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;

public class JDOrderSuccessActivity extends BaseActivity {


    @Override
    protected int getContentViewId() {
        return R.layout.activity_jd_success;
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_integral_title;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("");
        setTitleBarBgColor(R.color.color_D71438);
        showBackwardView("", true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        JDOrder mOrder = (JDOrder) getIntent().getSerializableExtra("data");
        // Without an order there is nothing to show, so the screen closes; the return skips the
        // view filling that would dereference the null order.
        if (mOrder == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.price)).setText(mOrder.getDeal_price());
        ((TextView) findViewById(R.id.last)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.last)).setText(String.format("￥%s", mOrder.getMarket_price()));
        ((TextView) findViewById(R.id.title)).setText(mOrder.getName());
        ((TextView) findViewById(R.id.freight)).setText(String.format("快递费用：%s", mOrder.getFreight()));
        ((TextView) findViewById(R.id.orderNum)).setText(String.format("订单编号：%s", mOrder.getNumber()));
        ((TextView) findViewById(R.id.time)).setText(String.format("下单时间：%s", mOrder.getCreate_time()));
        UiUtils.loadingImage( mOrder.getImage_url(),(ImageView)findViewById(R.id.image),0);
    }


    @OnClick(R.id.submit)
    public void onClick(View view) {
        // Double taps are checked here as well as by the binder's own debouncing.
        if (UiUtils.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.submit) {
            InViewStartActivity();
        }
    }

    private void InViewStartActivity() {
        // A missing cache entry counts as "0" and selects IntegralIndexActivity; any other value
        // opens IntegralIndexActivitys.
        if (MCache.get("app.switch.user", "0").equals("0")) {
            Intent intent = new Intent(mContext, IntegralIndexActivity.class);
            // 目标 Activity 已在栈中时清除其上的 Activity 并复用它，否则新建
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, IntegralIndexActivitys.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Does not call super, so the back key never just pops this screen; it always routes to the
     * chosen index activity.
     */
    @Override
    public void onBackPressed() {
        InViewStartActivity();
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        InViewStartActivity();
    }
}
