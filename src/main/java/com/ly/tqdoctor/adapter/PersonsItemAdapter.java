/*
 * Lists FilePersonEntity people in a RecyclerView, one inflated adapter_persion_item row each,
 * with a name line and an avatar, and reports taps by index to an optional listener. The avatar is
 * loaded through the GlideUtils singleton, with ic_def shown when the load fails. As in the other
 * list adapters, setDatas stores the given list by reference without notifying, so callers refresh
 * the RecyclerView themselves.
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

import com.bumptech.glide.request.RequestOptions;
import com.ly.tqdoctor.R;
import com.ly.tqdoctor.entity.FilePersonEntity;
import com.ly.tqdoctor.joggle.AdapterItemClickListener;
import com.ly.tqdoctor.util.GlideUtils;
import com.bradedex.community.utils.image.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class PersonsItemAdapter extends RecyclerView.Adapter<PersonsItemAdapter.MenuViewHolder> {

    public AdapterItemClickListener itemClickListener;
    public Context context;
    /**
     * Empty until setDatas is called; a null list passed there makes getItemCount throw.
     */
    public List<FilePersonEntity.DataBean> datas = new ArrayList<>();

    public PersonsItemAdapter(Context context) {
        this.context = context;
    }

    public List<FilePersonEntity.DataBean> getDatas() {
        return datas;
    }

    public void setDatas(List<FilePersonEntity.DataBean> datas) {
        this.datas = datas;
    }

    public void setItemClickListener(AdapterItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_persion_item,
                parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        FilePersonEntity.DataBean dataBean = getDatas().get(position);
        // The relation is appended in parentheses only when non-null: name "A" with relation "B"
        // gives "A(B)", a null relation gives "A", and an empty relation gives "A()".
        holder.txt_name.setText(dataBean.getName() + (dataBean.getRelation() == null ? "" : "(" + dataBean.getRelation() + ")"));
        // The photo URL passes through checkUrl first, and the request applies
        // GlideCircleTransform with ic_def as the error image.
        GlideUtils.getInstance().with(context, GlideUtils.getInstance().checkUrl(dataBean.getPhotoUrl()),
                RequestOptions.errorOf(R.drawable.ic_def).transform(new GlideCircleTransform(context)), holder.img_head);

        if (itemClickListener != null)
            holder.itemView.setOnClickListener(v -> itemClickListener.itemClickListener(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView img_head;
        TextView txt_name;

        public MenuViewHolder(View itemView) {
            super(itemView);
            img_head = itemView.findViewById(R.id.img_head);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }
}
