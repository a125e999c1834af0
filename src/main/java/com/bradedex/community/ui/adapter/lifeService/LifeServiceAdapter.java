/*
 * Shows a list of service groups, each row holding a title and a nested four-column grid of that
 * group's child services. Each outer holder builds its own LifeServiceChildAdapter and grid once,
 * then refills the grid on every bind. A tap in the grid goes to the listener with both the child
 * index and the group index.
 */
package com.bradedex.community.ui.adapter.lifeService;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.bean.life.LifeServiceMenuBean;
import com.bradedex.community.utils.DisplayUtil;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.SpaceDecoration;

public class LifeServiceAdapter extends RecyclerArrayAdapter<LifeServiceMenuBean.DataBean> {
    private OnServiceClickInterFace onServiceClickInterFace;

    public interface OnServiceClickInterFace {
        /**
         * position is the tapped child's index in the inner grid; tagPosition is the group's index
         * in this adapter.
         */
        void serviceClick(int position, int tagPosition);
    }

    public void setOnServiceClickInterFaceListener(OnServiceClickInterFace onServiceClickInterFace) {
        this.onServiceClickInterFace = onServiceClickInterFace;
    }

    public LifeServiceAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Set in the constructor and read by the inner holders when they build their nested grids.
     */
    Context context;

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LifeServiceHolder(parent);
    }

    public class LifeServiceHolder extends BaseViewHolder<LifeServiceMenuBean.DataBean> {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.recyclerView)
        RecyclerView recyclerView;
        LifeServiceChildAdapter adapter;

        public LifeServiceHolder(ViewGroup parent) {
            super(parent, R.layout.item_life_service);
            ButterKnife.bind(this, itemView);

            adapter = new LifeServiceChildAdapter(context);
            // Four spans, with the span lookup taken from the child adapter for the same count so
            // the two agree.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            gridLayoutManager.setSpanSizeLookup(adapter.obtainGridSpanSizeLookUp(4));
            // Spacing is 30 dp with edge padding on, start padding off and no padding around
            // headers or footers.
            SpaceDecoration spaceDecoration = new SpaceDecoration(DisplayUtil.dip2px(context, 30));
            spaceDecoration.setPaddingEdgeSide(true);
            spaceDecoration.setPaddingStart(false);
            spaceDecoration.setPaddingHeaderFooter(false);
            recyclerView.addItemDecoration(spaceDecoration);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(adapter);
            // Turned off so that drags inside the grid are not handled as a separate nested
            // scroll.
            recyclerView.setNestedScrollingEnabled(false);
            adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (onServiceClickInterFace != null) {
                        // getDataPosition is read at tap time, so it names the group this holder
                        // currently shows, even after recycling.
                        onServiceClickInterFace.serviceClick(position, getDataPosition());
                    }
                }
            });
        }

        @Override
        public void setData(LifeServiceMenuBean.DataBean dataBean) {
            super.setData(dataBean);
            tvName.setText(dataBean.name);
            // Cleared before adding because a recycled holder still holds the previous group's
            // children.
            adapter.clear();
            adapter.addAll(dataBean.child);
        }
    }

}
