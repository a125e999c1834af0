/*
 * Shows the convenience-service menu items of the More page as logo and name tiles in a
 * RecyclerView. Data arrives through setListData, which replaces the whole list and redraws it.
 * Each bind loads the logo with Glide disk caching and routes taps on the row's root layout to the
 * onItemClick callback supplied by the host.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.bean.MoreActivityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多页面下的便民服务
 */
public class MoreServiceAdapter extends RecyclerView.Adapter<MoreServiceAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list so the adapter can be attached before data is loaded.
     */
    private List<MoreActivityBean.ItemMenuModelBean> listData = new ArrayList<>();
    private onItemClick itemClick;

    public MoreServiceAdapter(Context context, onItemClick itemClick) {
        this.context = context;
        this.itemClick = itemClick;
    }

    public void setListData(List<MoreActivityBean.ItemMenuModelBean> listData) {
        // The adapter holds the caller's list itself, and notifyDataSetChanged rebinds every
        // visible row.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_logo;
        private LinearLayout llRoot;
        private TextView tv_item;

        public ViewHolder(View view) {
            super(view);
            this.iv_logo = view.findViewById(R.id.iv_logo);
            this.tv_item = view.findViewById(R.id.tx_name);
            this.llRoot = view.findViewById(R.id.llRoot);
        }

    }

    /**
     * The host's hook for handling a chosen service item.
     */
    public interface onItemClick {
        void serviceItemClick(MoreActivityBean.ItemMenuModelBean itemMenuModelBean);
    }

    @NonNull
    @Override
    public MoreServiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new MoreServiceAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoreServiceAdapter.ViewHolder holder, int i) {
        // Captured so the listener set below refers to this position's item even after the holder
        // is recycled.
        MoreActivityBean.ItemMenuModelBean itemMenuModelBean = listData.get(i);
        String name = itemMenuModelBean.getMenuModelName();
        holder.tv_item.setText(name);
        Glide.with(context)
                .load(itemMenuModelBean.getLogo())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)) //设置缓存
                .into(holder.iv_logo);
        //实现item的点击事件
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback supplied, the tap is ignored.
                if (itemClick != null) {
                    itemClick.serviceItemClick(itemMenuModelBean);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Equals the size of the list last passed to setListData, or 0 before the first call.
        return listData.size();
    }
}
