/*
 * Fills one cell per child service of a group with its name and icon. Every cell is sized to a
 * quarter of the screen width, less a fixed margin, so four fit in a row.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.bean.life.LifeServiceMenuBean;
import com.bradedex.community.utils.DisplayUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.luck.picture.lib.tools.ScreenUtils;

public class LifeServiceChildAdapter extends RecyclerArrayAdapter<LifeServiceMenuBean.DataBean.ChildBean> {

    /**
     * Used for cell sizing and for Glide in each holder.
     */
    private Context mContext;

    public LifeServiceChildAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LifeServiceChildHolder(parent);
    }

    public class LifeServiceChildHolder extends BaseViewHolder<LifeServiceMenuBean.DataBean.ChildBean> {
        @Bind(R.id.img)
        ImageView img;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.root_view)
        LinearLayout rootView;

        public LifeServiceChildHolder(ViewGroup parent) {
            super(parent, R.layout.item_life_service_child);
            ButterKnife.bind(this, itemView);
            // For example, on a 1080 px screen where 120 dp converts to 360 px, each cell is (1080
            // - 360) / 4 = 180 px wide; integer division drops any remainder.
            int widthpx = (ScreenUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 60 * 2)) / 4;//根布局宽度按屏幕宽度四等分计算
            // Height stays WRAP_CONTENT so the cell grows with its icon and name.
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(widthpx, LinearLayout.LayoutParams.WRAP_CONTENT);
            rootView.setLayoutParams(linearLayoutParams);
        }

        @Override
        public void setData(LifeServiceMenuBean.DataBean.ChildBean child) {
            super.setData(child);
            tvName.setText(child.name);
            // Glide shows the failure drawable when the icon cannot be loaded.
            Glide.with(mContext).load(child.icon).apply(RequestOptions.errorOf(R.drawable.icon_fail_pic)).into(img);
        }
    }

}
