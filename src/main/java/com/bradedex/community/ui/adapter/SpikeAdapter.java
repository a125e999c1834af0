/*
 * Shows a list of promotion images, each loaded with Glide and opening a detail web page when
 * tapped. CommonAdapter calls convert for each row with its ListBean. A tap records an analytics
 * event with the item id, then starts LifeDetailsActivity with the item's link and title as the
 * "url" and "title" extras.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.acachebean.LifeTopBannerBean;
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.ThemeUtils;

import java.util.List;

public class SpikeAdapter extends CommonAdapter<LifeTopBannerBean.ListBean> {

    /**
     * Kept so that the image loader and the click handler can use the context after construction.
     */
    Context context;

    public SpikeAdapter(@NonNull Context context, int layoutId, @NonNull List<LifeTopBannerBean.ListBean> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final LifeTopBannerBean.ListBean listBean,int position) {
        final ImageView imgSpike = holder.getViewByViewId(R.id.item_spike);
        TextView tvLine = holder.getViewByViewId(R.id.tx_line);
        // The divider's visibility is set from the bean on every bind, so recycled rows don't keep
        // an earlier item's state.
        tvLine.setVisibility(listBean.isVisibility()?View.VISIBLE:View.GONE);
        //设置重新加载失败，占位图
        Glide.with(context).load(listBean.getCircleImageUrl()).apply(ThemeUtils.options().error(R.drawable.icon_life_fail_spike).
                placeholder(R.drawable.icon_life_fail_spike)).into(imgSpike);
        // listBean is final so the anonymous listener captures this row's item. Each bind replaces
        // the previous listener with a new one.
        imgSpike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyUtils.addLifeAnaly(10026,listBean.getId());
                Intent intent = new Intent(context, LifeDetailsActivity.class);
                intent.putExtra("url",listBean.getCircleLinkUrl());
                intent.putExtra("title",listBean.getTitle());
                context.startActivity(intent);
            }
        });
    }
}
