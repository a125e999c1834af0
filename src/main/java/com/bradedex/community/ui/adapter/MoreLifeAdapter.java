/*
 * Shows the life-service menu items of the More page as a list of logo and name tiles. setListData
 * swaps in a new list and redraws everything. Binding loads each logo through Glide and forwards a
 * tap on the row's root layout to the ILifeItemClick callback given at construction.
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
 * 更多页面下的生活服务
 */
public class MoreLifeAdapter extends  RecyclerView.Adapter<MoreLifeAdapter.ViewHolder> {
    private Context context;
    /**
     * Starts as an empty list so getItemCount returns 0 before any data arrives.
     */
    private List<MoreActivityBean.ItemMenuModelBean> listData = new ArrayList<>();
    private ILifeItemClick iLifeItemClick;

    public MoreLifeAdapter(Context context,ILifeItemClick iLifeItemClick){
        this.context=context;
        this.iLifeItemClick=iLifeItemClick;
    }
    public void setListData(List<MoreActivityBean.ItemMenuModelBean> listData){
        // The caller's list reference is kept rather than copied, and every row is then rebound.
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
            this.llRoot = view.findViewById(R.id.llRoot);
            this.tv_item = view.findViewById(R.id.tx_name);
        }

    }
    /**
     * Implemented by the host screen to react when the user picks a life-service item.
     */
    public interface ILifeItemClick{
        void lifeItemClick(MoreActivityBean.ItemMenuModelBean itemMenuModelBean);
    }

    @NonNull
    @Override
    public MoreLifeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        return new MoreLifeAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_life,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MoreLifeAdapter.ViewHolder holder, int i) {
        // The item is captured here so the click listener below reports the entry bound at this
        // moment.
        MoreActivityBean.ItemMenuModelBean itemMenuModelBean = listData.get(i);
        String name = itemMenuModelBean.getMenuModelName();
        holder.tv_item.setText(name);
        Glide.with(context)
                .load(itemMenuModelBean.getLogo())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.iv_logo);
        //实现item的点击事件
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null callback makes taps do nothing.
                if (iLifeItemClick!=null){
                    iLifeItemClick.lifeItemClick(itemMenuModelBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
