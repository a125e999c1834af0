/*
 * Draws one satisfaction icon per string item, red when the item equals "1" and gray for any other
 * value, in small or big form chosen by a caller-set size flag.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bradedex.community.R;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;

import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

/**
 * 满意度
 */
public class SatisfactionAdapter extends CommonAdapter<String> {

    /**
     * 0 selects the small icons; any other value selects the big ones.
     */
    private int sizeFlag = 0;

    public SatisfactionAdapter(@NonNull Context context, @LayoutRes int layoutId, @NonNull List<String> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Only rows bound after this call use the new size; rows already drawn change when they are
     * rebound.
     */
    public void setSizeFlag(int sizeFlag) {
        this.sizeFlag = sizeFlag;
    }

    @Override
    protected void convert(BaseViewHolder holder, String str, int position) {
        ImageView imageStar = holder.getViewByViewId(R.id.image_star);

        boolean isSatisfaction = StringUtils.equals("1",str);
        int drawableId = 0;
        if (isSatisfaction) {
            drawableId = sizeFlag == 0 ? R.mipmap.icon_satisfaction_red : R.mipmap.icon_satisfaction_red_big;
        } else {
            drawableId = sizeFlag == 0 ? R.mipmap.icon_satisfaction_gray : R.mipmap.icon_satisfaction_gray_big;
        }
        imageStar.setImageResource(drawableId);


    }
}
