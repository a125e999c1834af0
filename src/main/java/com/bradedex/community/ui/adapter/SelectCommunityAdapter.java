/*
 * Lists communities with their name and a distance in kilometres, hiding the distance when it is
 * zero.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.CommunityGPSBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 选择小区
 */
public class SelectCommunityAdapter extends CommonAdapter<CommunityGPSBean.ListBean> {
    public SelectCommunityAdapter(@NonNull Context context, int layoutId, @NonNull List<CommunityGPSBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommunityGPSBean.ListBean listBean, int position) {
        TextView txCommunityName = holder.getViewByViewId(R.id.tx_community_name);
        TextView txDistance = holder.getViewByViewId(R.id.tx_distance);
        txCommunityName.setText(listBean.getName());
        txDistance.setVisibility(listBean.getDistance() == 0 ? View.GONE : View.VISIBLE);
        // Divides by 1000 and rounds up, away from zero, to two decimals; e.g. 1234 gives 1.234,
        // then 1.24 and "1.24km", while 1000 prints "1.0km" because doubleValue drops the trailing
        // zero.
        txDistance.setText(BigDecimal.valueOf(listBean.getDistance() / 1000.0).setScale(2, RoundingMode.UP).doubleValue() + "km");
    }
}
