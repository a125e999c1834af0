/*
 * Loads one exchanged order, found by the intent extra "number", and fills its detail screen.
 * getOrderDetail posts the access token and number; on success fillView writes the product,
 * prices, dates and receiver into the layout and wires three buttons. Confirming receipt goes
 * through a dialog to getConfirm, which on success posts an EventBus string and closes the screen.
 * The other two buttons open the track screen and the product screen.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.base.BaseActivity;
import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.bean.JingDong.JDOrderDetail;
import com.bradedex.community.http.main.GlobalCallBack;
import com.bradedex.community.ui.activity.integralNew.utils.HttpJingDong;
import com.bradedex.community.ui.toast.CallPhoneDialog;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.utils.StatusBarUtils;
import com.bradedex.community.utils.UiUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JDOrderDetailActivity extends BaseActivity {

    @Bind(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jd_new_detail;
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
        setTitleBarBgColor(R.color.color_F35148);
        showBackwardView("", true);
        StatusBarUtils.setWindowStatusBarColor(this, getStatusBarColor(), 0);
        getOrderDetail();
    }

    private void getOrderDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("number", getIntent().getStringExtra("number"));
        HttpJingDong.getInstance().post(HttpJingDong.getOrderDetail, map, new GlobalCallBack(JDOrderDetailActivity.this, JDOrderDetail.class,false) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                // Leaves the loading state before the null check, so a null bean leaves the screen
                // loaded but unfilled.
                loadingLayout.setStatus(LoadingLayout.Success);
                JDOrderDetail mDetail = (JDOrderDetail) o;
                if (mDetail != null) {
                    fillView(mDetail);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Only the loading layout reacts to a failed request; the detail views stay
                // unfilled.
                loadingLayout.setStatus(LoadingLayout.Error);
            }
        });
    }

    /**
     * Writes the detail bean into views found by id and attaches the click handlers, which capture
     * mDetail for later use.
     */
    private void fillView(final JDOrderDetail mDetail) {
        // State "0" counts as pending: wait icon and card shown, bottom bar hidden. Any other
        // state, including unexpected ones, shows as completed with the bottom bar visible.
        if (mDetail.getState().equals("0")) {
            ((ImageView) findViewById(R.id.ic)).setImageResource(R.drawable.icon_wait);
            ((CardView) findViewById(R.id.card_view)).setVisibility(View.VISIBLE);
            ((RelativeLayout) findViewById(R.id.rl_bottom)).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.status)).setText("兑换中");
        } else {
            ((ImageView) findViewById(R.id.ic)).setImageResource(R.drawable.icon_successful);
            ((CardView) findViewById(R.id.card_view)).setVisibility(View.GONE);
            ((RelativeLayout) findViewById(R.id.rl_bottom)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.status)).setText("订单已完成");
        }

        ((TextView) findViewById(R.id.title)).setText(mDetail.getName());
        ((TextView) findViewById(R.id.point)).setText(mDetail.getDeal_price());
        ((TextView) findViewById(R.id.num)).setText(String.format("%s", mDetail.getNumber()));
        ((TextView) findViewById(R.id.time)).setText(String.format("%s", HttpJingDong.date(Long.parseLong(mDetail.getCreate_time()))));
        ((TextView) findViewById(R.id.price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) findViewById(R.id.price)).setText(String.format("￥%s", mDetail.getMarket_price()));
        ((TextView) findViewById(R.id.tv_number_name)).setText(mDetail.getExpress_type());
        ((TextView) findViewById(R.id.tv_price)).setText(mDetail.getDeal_price());
        // A null freight becomes an empty string, so it prints blank and adds nothing to the
        // total.
        String freight = mDetail.getFreight() == null ? "" : mDetail.getFreight();
        // 无运费时按 0 计算
        double price1 = Double.parseDouble(mDetail.getDeal_price()) + (freight.isEmpty() ? 0 : Double.parseDouble(freight));
        // Forces two decimals. A deal price of "12.5" with freight "8" sums to 20.5 and prints
        // "20.50"; with no freight it prints "12.50".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        ((TextView) findViewById(R.id.tv_pic_number)).setText(String.format("%s", freight));
        ((TextView) findViewById(R.id.price1)).setText(String.valueOf(decimalFormat.format(price1)));
        UiUtils.loadingImage(mDetail.getImage_url(), (ImageView) findViewById(R.id.image), 0);
        // Without a receipt, the name, phone and address views keep their layout text.
        if (mDetail.getReceipt() != null) {
            ((TextView) findViewById(R.id.name)).setText(mDetail.getReceipt().getName());
            ((TextView) findViewById(R.id.phone)).setText(mDetail.getReceipt().getMobile());
            ((TextView) findViewById(R.id.address)).setText(String.format("%s%s%s%s %s",
                    mDetail.getReceipt().getProvince(), mDetail.getReceipt().getCity(), mDetail.getReceipt().getCounty(),
                    mDetail.getReceipt().getTown(), mDetail.getReceipt().getAddress()));
        }

        ((TextView) findViewById(R.id.submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fast repeated taps are ignored, so only one dialog opens.
                if (UiUtils.isFastDoubleClick()) {
                    return;
                }
                // The dialog's sure action posts the receipt confirmation for this order's number.
                CallPhoneDialog dialog = new CallPhoneDialog(mContext, new CallPhoneDialog.onCallPhoneListener() {
                    @Override
                    public void onSure(String content) {
                        getConfirm(mDetail.getNumber());
                    }
                }, "");
                dialog.show();
                dialog.setContent("是否确认收货？");
            }
        });

        ((TextView) findViewById(R.id.tv_Logistic)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UiUtils.isFastDoubleClick()) {
                    return;
                }
                // Passes the order number under "number", the extra JDLogisticActivity reads for
                // its request.
                Intent intent = new Intent(mContext, JDLogisticActivity.class);
                intent.putExtra("number", mDetail.getNumber());
                startActivity(intent);
            }
        });

        ((TextView) findViewById(R.id.tv_Logistics)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UiUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the product page with the product id under the "id" key.
                startActivity(new Intent(mContext, JDDetailActivity.class).putExtra("id", mDetail.getProduct_id()));

            }
        });


    }

    /**
     * Posts the receipt confirmation. On success it posts the string "app.recording.num" on the
     * default EventBus for its subscribers and closes this screen; failures are left to
     * GlobalCallBack's own handling.
     */
    private void getConfirm(String number) {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", MyApplication.getBaseUserBean().getAccessToken());
        map.put("number", number);
        HttpJingDong.getInstance().post(HttpJingDong.getConfirm, map, new GlobalCallBack(JDOrderDetailActivity.this, JDOrderDetail.class,false) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                EventBus.getDefault().post("app.recording.num");
                finish();
            }
        });
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
