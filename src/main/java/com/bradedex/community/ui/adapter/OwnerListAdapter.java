/*
 * Fills one row per house owner with the name from getHindOwnerName and the phone from getPhone,
 * using the layout id and the list handed to CommonAdapter.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

public class OwnerListAdapter extends CommonAdapter<HouseListBean.ListBean.OwnersBean> {

    public OwnerListAdapter(@NonNull Context context, int layoutId, @NonNull List<HouseListBean.ListBean.OwnersBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseListBean.ListBean.OwnersBean bean, int position) {
        TextView name = holder.getViewByViewId(R.id.owner_name);
        TextView phone = holder.getViewByViewId(R.id.owner_phone);
        name.setText(bean.getHindOwnerName());
        phone.setText(bean.getPhone());
    }
}
