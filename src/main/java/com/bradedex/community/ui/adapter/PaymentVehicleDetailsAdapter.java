/*
 * Fills each row of a car-payment list from a CarListBean that the CommonAdapter base class passes
 * into convert along with the row's view holder. The row shows the plate number, the amount paid,
 * the months bought with their monthly price, and an end date built from a timestamp counted in
 * seconds.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.PaymentVehicleDetailsBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.utils.DecimalFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PaymentVehicleDetailsAdapter extends CommonAdapter<PaymentVehicleDetailsBean.CarListBean> {

    public PaymentVehicleDetailsAdapter(@NonNull Context context, @LayoutRes int layoutId, @NonNull List<PaymentVehicleDetailsBean.CarListBean> data) {
        super(context, layoutId, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, PaymentVehicleDetailsBean.CarListBean carListBean, int position) {

        TextView tx_parking_space = holder.getViewByViewId(R.id.tx_parking_space);
        TextView tx_payment_cost = holder.getViewByViewId(R.id.tx_payment_cost);
        TextView tx_recharge = holder.getViewByViewId(R.id.tx_recharge);
        TextView tx_time = holder.getViewByViewId(R.id.tx_time);


        tx_parking_space.setText(carListBean.getPlate_no());

        // Prices and standard_price must be numeric strings, because Double.parseDouble throws
        // NumberFormatException on anything else. Both values are passed with the "0.00" pattern
        // before being joined with the fixed Chinese labels for recharge, months and yuan per
        // month.
        tx_payment_cost.setText("+" + DecimalFormatUtils.format(Double.parseDouble(carListBean.getPrices()),"0.00"));
        tx_recharge.setText("充值：" + carListBean.getPay_month() + "个月（" + DecimalFormatUtils.format(Double.parseDouble(carListBean.getStandard_price()),"0.00") + "元/月）");

        // An absent or empty end time leaves the date label blank, so parseLong is never reached
        // with unusable input.
        if (carListBean.getPark_end_time() == null || carListBean.getPark_end_time().isEmpty()) {

            tx_time.setText("");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            // The end time is read as whole seconds and multiplied by 1000 into the milliseconds
            // Date expects, so "1000" becomes 1000000.
            long time = Long.parseLong(carListBean.getPark_end_time()) * 1000;
            Date date = new Date(time);
            tx_time.setText(format.format(date));
        }
    }
}
