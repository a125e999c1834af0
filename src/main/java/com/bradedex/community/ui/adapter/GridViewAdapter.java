/*
 * Binds featured product entries into grid cells whose layout id comes from the caller. Each cell
 * loads the entry's circle image with Glide, and a click on the image reports the entry and opens
 * LifeDetailsActivity with its link and title.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.LifeRecommendBean;
import com.bradedex.community.ui.activity.web.LifeDetailsActivity;
import com.bradedex.community.utils.AnalyUtils;
import com.bradedex.community.utils.ThemeUtils;

import java.util.List;

import www.jinke.com.library.adapter.BaseAdapter;
import www.jinke.com.library.adapter.BaseHolder;
import www.jinke.com.library.utils.commont.LogUtils;

/**
 * 精选商品GridView 适配器
 */

public class GridViewAdapter extends BaseAdapter<LifeRecommendBean.ListBeanX.ListBean> {

    private Context mContext;

    /**
     * The layout id is passed through to BaseAdapter, so the layout must contain a view with id
     * grid_image.
     */
    public GridViewAdapter(Context context, List<LifeRecommendBean.ListBeanX.ListBean> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;

    }

    @Override
    public void onBind(BaseHolder holder, final LifeRecommendBean.ListBeanX.ListBean listBean, int position) {
        ImageView gridIcon = (ImageView) holder.getView(R.id.grid_image);
        LogUtils.i("金榜提名----"+listBean.getCircleImageUrl());
        // The same drawable is passed twice to ThemeUtils.options, once per image state the call
        // accepts.
        Glide.with(mContext).load(listBean.getCircleImageUrl()).apply(ThemeUtils.options(R.drawable.icon_life_fail_merchandise, R.drawable.icon_life_fail_merchandise)).into(gridIcon);

        // A new listener is set on each bind, replacing the one a recycled cell held for an
        // earlier entry.
        gridIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the code 10026 and the entry's id to AnalyUtils.addLifeAnaly before
                // starting the detail page.
                AnalyUtils.addLifeAnaly(10026,listBean.getId());
                //精选推荐--二级页面
                Intent goodIntent = new Intent(mContext, LifeDetailsActivity.class);
                // The link goes under the extra key "url" and the title under "title".
                goodIntent.putExtra("url", listBean.getCircleLinkUrl());
                goodIntent.putExtra("title", listBean.getTitle());
                mContext.startActivity(goodIntent);
            }
        });

    }
}
