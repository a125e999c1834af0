/*
 * ListView adapter over a caller-owned list of HouseListBean, with one inflated row per house
 * showing a single text. Rows are reused through convertView. The list is read on each call, so
 * changes show once the caller notifies the adapter.
 */
package com.bradedex.community.xundun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.xundun.bean.HouseListBean;

import java.util.List;

/**
 * One row per house: community name followed by the house name.
 */
public class ShowHouseListAdapter extends BaseAdapter {
    private Context context;
    private List<HouseListBean> list;

    public ShowHouseListAdapter(Context context, List<HouseListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so no rows are drawn.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent without attaching gives the row correct layout params; a
            // recycled row is reused as it is.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_show_house_list, parent, false);
        }
        // Community and house names are joined with no separator between them.
        HouseListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_house_name)).setText(bean.getTqcommunityName() + bean.getHouseName());
        return convertView;
    }
}
