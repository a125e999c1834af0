/*
 * Fills one section's grid with the leaf items under the section chosen by position in the first
 * result entry. Each cell shows the item's name and is styled by its check flag. This adapter
 * never changes the flags itself. The outer section adapter sets them on click and builds a fresh
 * grid adapter on redraw, so each bind reflects the current selection.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.community.R;
import com.bradedex.community.bean.ArticlesGrantedData;

/**
 * 二级列表适配器
 */

public class ArticlesGrantedChooseGoodsSecondAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Index of the section, among the first result entry's children, that this grid shows. It is
     * fixed at construction.
     */
    private int position;
    private ArticlesGrantedData data;

    public ArticlesGrantedChooseGoodsSecondAdapter(Context context, int position, ArticlesGrantedData datas) {
        this.context = context;
        this.position = position;
        this.inflater = LayoutInflater.from(context);
        this.data = datas;
    }

    @Override
    public int getCount() {
        // A null result list, a null first entry or a null leaf list gives an empty grid.
        return data.getResult() == null
                ?0:data.getResult().get(0)==null?0:data.getResult().get(0).getChildren().get(position).getChildren()==null?0:data.getResult().get(0).getChildren().get(position).getChildren().size();
    }

    @Override
    public Object getItem(int i) {
        return data.getResult().get(0).getChildren().get(position).getChildren().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Cells are inflated only when no recycled view is offered, and the ViewHolder tag spares
        // repeated id lookups.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.adapter_articles_granted_choose_goods_second,null);
            holder.tvState = view.findViewById(R.id.id_tv);
            holder.image = view.findViewById(R.id.id_image);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvState.setText(data.getResult().get(0).getChildren().get(position).getChildren().get(i).getDicName());
        // Checked items get red text, the selected background and a visible marker image. The else
        // branch resets all three because a recycled cell may still carry the checked styling.
        if (data.getResult().get(0).getChildren().get(position).getChildren().get(i).isCheck()){
            holder.tvState.setTextColor(context.getResources().getColor(R.color.color_e70020));
            holder.tvState.setBackgroundResource(R.drawable.shape_choose_goods_bg_true);
            holder.image.setVisibility(View.VISIBLE);
        }else {
            holder.tvState.setBackgroundResource(R.drawable.shape_choose_goods_bg_false);
            holder.tvState.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.image.setVisibility(View.GONE);
        }
        return view;
    }
    class ViewHolder{
        TextView tvState;
        ImageView image;
    }
}
