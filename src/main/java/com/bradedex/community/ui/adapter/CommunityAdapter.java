/*
 * Shows communities as a list of names, with the selected entry drawn on a highlight background in
 * a different text color.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.UserCommunityBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

/**
 * 社区
 */

public class CommunityAdapter extends CommonAdapter<UserCommunityBean.ListBean> {

    private Context mContext;
    public CommunityAdapter(@NonNull Context context, int layoutId, @NonNull List<UserCommunityBean.ListBean> mData) {
        super(context, layoutId, mData);
        this.mContext = context;
    }
    /**
     * Both the background and the text color are set in each branch, so a recycled row never keeps
     * the look of a previously selected entry.
     */
    @Override
    protected void convert(BaseViewHolder holder, UserCommunityBean.ListBean bean, int position) {
        TextView textView = holder.getViewByViewId(R.id.item_name);
        if(bean.isSelect()){
            textView.setBackgroundResource(R.mipmap.item_select_house_dialog_bg);
        }else {
            textView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        textView.setTextColor(bean.isSelect()?mContext.getResources().getColor(R.color.activity_broke_news_color2):mContext.getResources().getColor(R.color.activity_broke_news_color1));
        textView.setText(bean.getName());
    }

}
