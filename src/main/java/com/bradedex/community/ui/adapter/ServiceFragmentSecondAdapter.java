/*
 * RecyclerView adapter for a category's child menu entries. Each cell shows the entry name and an
 * icon that Glide loads with full disk caching. setData replaces the backing list and redraws.
 * Tapping a cell's root layout hands the entry to the ILifeItemClick given at construction, the
 * same callback that ServiceFragmentNewAdapter passes to every grid it builds.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.bean.ServiceFragmentNewBean;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragmentSecondAdapter extends RecyclerView.Adapter<ServiceFragmentSecondAdapter.ViewHolder> {
    /**
     * Starts as an empty list so the adapter can be attached before setData; a later null is also
     * handled by getItemCount.
     */
    private List<ServiceFragmentNewBean.ChildrenBean> listData = new ArrayList<>();

    private Context context;
    private ILifeItemClick iLifeItemClick;

    public ServiceFragmentSecondAdapter(Context context, ILifeItemClick iLifeItemClick) {
        this.context = context;
        this.iLifeItemClick = iLifeItemClick;
    }

    public void setData(List<ServiceFragmentNewBean.ChildrenBean> data) {
        // Keeps the caller's list by reference and redraws the whole grid rather than individual
        // cells.
        listData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_service_right, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener below reports the entry bound to this cell.
        final ServiceFragmentNewBean.ChildrenBean menuModelBean = listData.get(position);
        String name = menuModelBean.getName();
        holder.tv_item.setText(name);
        // DiskCacheStrategy.ALL keeps both the downloaded and the decoded icon on disk, so
        // repeated binds avoid refetching.
        Glide.with(context).load(menuModelBean.getMenuIcon()).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.iv_logo);

        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback supplied, taps are silently ignored.
                if (iLifeItemClick != null) {
                    iLifeItemClick.lifeItemClick(menuModelBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Looks up the icon, label and root layout once when the cell is created; the label's view id
     * is tx_name.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_logo;
        private TextView tv_item;
        private LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            llRoot = itemView.findViewById(R.id.llRoot);
            tv_item = itemView.findViewById(R.id.tx_name);
        }
    }

    /**
     * Implemented by the screen that receives the tapped child entry from any category grid.
     */
    public interface ILifeItemClick {
        void lifeItemClick(ServiceFragmentNewBean.ChildrenBean bean);
    }
}
