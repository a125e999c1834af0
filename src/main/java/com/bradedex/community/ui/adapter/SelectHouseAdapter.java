/*
 * Lists houses for selection, each row's text joining the community name and the house name, with
 * a selected row given a background image and a distinct text color.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.acachebean.HouseListBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

/**
 *      描述：选择房屋列表
 *
 */
public class SelectHouseAdapter extends CommonAdapter<HouseListBean.ListBean> {
    /**
     * Kept for the resource lookups in convert.
     */
    private Context mContext = null;

    public SelectHouseAdapter(@NonNull Context context, int layoutId, @NonNull List<HouseListBean.ListBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseListBean.ListBean listBean, int position) {
        TextView itemName = holder.getViewByViewId(R.id.item_name);

        // Both branches set a background, so a recycled row never keeps the selected look of the
        // house it showed before.
        if (listBean.isSelect()) {
            itemName.setBackgroundResource(R.mipmap.item_select_house_dialog_bg);
        } else {
            itemName.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        itemName.setTextColor(listBean.isSelect() ? mContext.getResources().getColor(R.color.activity_broke_news_color2)
                : mContext.getResources().getColor(R.color.activity_broke_news_color1));
        // The two names are joined with no separator between them.
        itemName.setText(listBean.getCommunity_name() + listBean.getHouse_name());
    }
}
