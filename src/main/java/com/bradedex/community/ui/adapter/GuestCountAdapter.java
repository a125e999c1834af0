/*
 * Grid adapter for visit-purpose choices. Each cell shows a GuestCountBean's name, and the bean's
 * isshow flag sets the selected state: white text on blue when true, dark text on light grey when
 * false. setData swaps the list and redraws; the caller decides which bean is flagged.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.GuestCountBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Grid of visit purposes; the chosen one (isshow) is highlighted.
 */
public class GuestCountAdapter extends BaseAdapter {
    private final Context context;
    /**
     * May be null; getCount then reports 0.
     */
    private List<GuestCountBean> list;

    public GuestCountAdapter(Context context, List<GuestCountBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setData(List<GuestCountBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public GuestCountBean getItem(int position) {
        // Has no bounds or null check; the grid only asks for positions below getCount.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = BaseViewHolder.getViewHolder(context, position, convertView, parent, R.layout.item_guest_count);
        TextView name = holder.getViewByViewId(R.id.tx_name);
        GuestCountBean bean = getItem(position);
        name.setText(bean.getName());
        // Selection, text colour and background are set on every bind. A reused cell would
        // otherwise keep the previous row's look.
        name.setSelected(bean.getIsshow());
        name.setTextColor(bean.getIsshow() ? 0xFFFFFFFF : 0xFF333333);
        name.setBackgroundColor(bean.getIsshow() ? 0xFF1E88E5 : 0xFFF5F5F5);
        return holder.getConvertView();
    }
}
