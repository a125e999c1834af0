/*
 * Binds each image URL string in the list to one grid cell's image view and loads it with Glide,
 * using the same failure drawable as both placeholder and error image.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.utils.ThemeUtils;

import java.util.List;

/**
 * 报修照片适配器
 */

public class BrokenDetailsAdapter extends CommonAdapter<String>{

    /**
     * Held so each bind can start a Glide request against this context.
     */
    private Context mContext;

    public BrokenDetailsAdapter(@NonNull Context context, int layoutId, @NonNull List<String> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s, int position) {
        // The item layout must contain a view with this id; the thumbnail bounds lookup in
        // BrokenPersonAdapter finds it by the same id.
        ImageView photo = holder.getViewByViewId(R.id.simpleImage);
        // 加载图片
        Glide.with(mContext).load(s).apply(ThemeUtils.options(R.drawable.icon_fail_pic, R.drawable.icon_fail_pic)).into(photo);
    }
}
