/*
 * Backs a ListView of fee line items, reusing recycled row views through a ViewHolder stored as
 * the view tag. Each row shows an item name, an amount prefixed with ¥, and an optional info line.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.FeeListBean;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class CenterFeeDetailAdapter extends BaseAdapter {

    private Context mContext;
    private List<FeeListBean.ListBean.ListDetailBean> list;
    /**
     * One field is shared across getView calls; it is reassigned at the start of each call before
     * use, so it only ever refers to the row currently being bound.
     */
    ViewHolder holder;

    @Override
    public int getCount() {
        return list.size();
    }

    public CenterFeeDetailAdapter(Context mContext, List<FeeListBean.ListBean.ListDetailBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Replaces the list by reference and asks the ListView to redraw.
     */
    public void setData(List<FeeListBean.ListBean.ListDetailBean> listData) {
        this.list = listData;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Finds the child views only when inflating a new row; recycled rows get their holder back
        // from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_center_fee_details, parent, false);
            holder = new ViewHolder();
            holder.txTitle = convertView.findViewById(R.id.tx_title);
            holder.txContent = convertView.findViewById(R.id.tx_content);
            holder.cost = convertView.findViewById(R.id.payment_cost_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }



        FeeListBean.ListBean.ListDetailBean bean = list.get(position);
        // An empty amount gives blank text rather than a lone ¥; for example "12.50" shows as
        // ¥12.50.
        holder.cost.setText(StringUtils.isEmpty(bean.getSsAmount()) ? "" : "¥"+bean.getSsAmount());
        // An empty or missing name shows "--" so the title never collapses.
        holder.txTitle.setText(StringUtils.isEmpty(bean.getItemName()) ? "--" : bean.getItemName());
        holder.txContent.setText(StringUtils.isEmpty(bean.getInfo())?"":bean.getInfo());
        // Hides the info line when it is empty, so rows without info take less height.
        holder.txContent.setVisibility(StringUtils.isEmpty(bean.getInfo()) ? View.GONE : View.VISIBLE);

        return convertView;
    }

    private class ViewHolder {
        private TextView txTitle;
        private TextView txContent;
        private TextView cost;
    }
}
