/*
 * Lists package entries from CombosEntity in a RecyclerView, one inflated adapter_package_item row
 * per entry, and reports taps by index to an optional listener. Each row shows the entry's name, a
 * fixed description string and its money value after a fixed price prefix. The list is held by
 * reference and swapped through setDatas. The adapter sends no change notification itself, so
 * callers notify the RecyclerView after replacing the list.
 */
package com.ly.tqdoctor.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ly.tqdoctor.R;
import com.ly.tqdoctor.entity.CombosEntity;
import com.ly.tqdoctor.joggle.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PackageItemAdapter extends RecyclerView.Adapter<PackageItemAdapter.MenuViewHolder> {

    public AdapterItemClickListener itemClickListener;
    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setDatas is called; passing null to setDatas
     * makes getItemCount throw.
     */
    public List<CombosEntity.ContentEntity> datas = new ArrayList<>();

    public PackageItemAdapter(Context context) {
        this.context = context;
    }

    public List<CombosEntity.ContentEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<CombosEntity.ContentEntity> datas) {
        this.datas = datas;
    }

    public void setItemClickListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_package_item,
                parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        CombosEntity.ContentEntity dataBean = getDatas().get(position);
        holder.tv_vip_card_title.setText(dataBean.getName());
        holder.tv_vip_card_desc.setText("有效期1年，无限次呼叫");
        holder.tv_vip_card_price.setText("金科专享￥"+dataBean.getMoney());
        // The click reports the position captured at this bind, not the holder's current adapter
        // position.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.itemClickListener(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView tv_vip_card_title;
        TextView tv_vip_card_desc;
        TextView tv_vip_card_price;
        ImageView img_vip_card_go_buy;

        public MenuViewHolder(View itemView) {
            super(itemView);
            tv_vip_card_title = (TextView) itemView.findViewById(R.id.tv_vip_card_title);
            tv_vip_card_desc = (TextView) itemView.findViewById(R.id.tv_vip_card_desc);
            tv_vip_card_price = (TextView) itemView.findViewById(R.id.tv_vip_card_price);
            img_vip_card_go_buy = (ImageView) itemView.findViewById(R.id.img_vip_card_go_buy);
        }
    }
}
