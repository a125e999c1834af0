/*
 * Renders a RecyclerView of menu entries, each with a name and an icon loaded by Glide. Taps on a
 * row are forwarded to the ILifeItemClick callback given at construction. setData replaces the
 * whole list and redraws, and the count stays zero until it is called.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.bean.HomeFragmentNewData;

import java.util.ArrayList;

public class HomeFragmentNewAdapter extends RecyclerView.Adapter<HomeFragmentNewAdapter.ViewHolder> {
    private Context context;

    // 数据源
    private ArrayList<HomeFragmentNewData> data;

    /**
     * May be null, and taps are then ignored.
     */
    private ILifeItemClick iLifeItemClick;

    public HomeFragmentNewAdapter(Context context, ILifeItemClick iLifeItemClick) {
        this.context = context;
        this.iLifeItemClick = iLifeItemClick;
    }

    public void setData(ArrayList<HomeFragmentNewData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 负责处理 RecyclerView 适配器中每个项目视图的创建工作。
     * 其主要功能是创建一个新的View，并返回一个ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false lets the item layout's params
        // apply, while RecyclerView still adds the view itself.
        return new ViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_life_second, parent, false));
    }

    /**
     * 负责将数据绑定到 RecyclerView 中的每个项目视图
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The bean is captured as final so the click listener forwards exactly the item bound to
        // this holder.
        final HomeFragmentNewData menuModelBean = data.get(position);

        // 从 HomeFragmentNewData 中获取名称和图标
        String name = menuModelBean.getName();
        holder.tv_item.setText(name);
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk.
        // Scrolling back can then reuse cached icons instead of fetching them again.
        Glide.with(context)
                .load(menuModelBean.getMenuIcon())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.iv_logo);
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iLifeItemClick!=null){
                    iLifeItemClick.lifeItemClick(menuModelBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Holds the icon, name and root views, found once when the row is created and reused on every
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item;
        private ImageView iv_logo;
        private LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_logo = itemView.findViewById(R.id.iv_logo);
            llRoot = itemView.findViewById(R.id.llRoot);
            tv_item = itemView.findViewById(R.id.tx_name);
        }
    }

    /**
     * Implemented by the host to react to a tapped menu entry. It receives the bean of that row.
     */
    public interface ILifeItemClick {
        void lifeItemClick(HomeFragmentNewData data);
    }
}
