/*
 * Shows property news items with the manager as title, the item title as description, a formatted
 * creation time, and a head image that is a fixed notification icon for type 1 and the item's
 * avatar otherwise.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;
import com.bradedex.community.bean.BrokeNoticeListBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.utils.FrescoUtils;
import com.bradedex.community.utils.TextUtils;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class DynamicPropertyAdapter extends CommonAdapter<BrokeNoticeListBean.ListBean> {

    private Context mContext;

    public DynamicPropertyAdapter(@NonNull Context context, int layoutId, @NonNull List<BrokeNoticeListBean.ListBean> mData) {
        super(context, layoutId, mData);
        this.mContext = context;
    }

    /**
     * Binds one news item to its row through the holder's view lookups.
     */
    @Override
    protected void convert(BaseViewHolder holder, BrokeNoticeListBean.ListBean bean, int position) {
        SimpleDraweeView headImageView = holder.getViewByViewId(R.id.image_item_head);
        TextView txTitle = holder.getViewByViewId(R.id.tx_item_title);
        TextView txDescribe = holder.getViewByViewId(R.id.tx_item_describe);
        TextView txTime = holder.getViewByViewId(R.id.tx_item_time);
        txTitle.setText(bean.getManager());
        txDescribe.setText(bean.getTitle());
        // An empty creation time shows "暂无"; otherwise the app's own TextUtils.getStringToDate
        // formats the value.
        txTime.setText(StringUtils.isEmpty(bean.getCreateTime())?"暂无": TextUtils.getStringToDate(bean.getCreateTime()));
        // Type 1 loads the local notification icon through Fresco; any other type loads the avatar
        // URI into the drawee view.
        if (bean.getType() == 1) {
            FrescoUtils.loadResPic(mContext, headImageView, R.drawable.icon_home_notifaction);
        }else {
            headImageView.setImageURI(bean.getAvatar());
        }
    }
}
