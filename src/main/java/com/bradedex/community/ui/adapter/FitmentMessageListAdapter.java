/*
 * Binds patrol message records into item_notice_announcement rows. It shows the push and patrol
 * times, remark, a result label and colour, a patrol type label and the first image. It stores the
 * split image list on the item and routes clicks on R.id.ll to the child-click listener.
 */
package com.bradedex.community.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.ui.fitment.entity.FitmentPatrolMessageEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FitmentMessageListAdapter extends BaseQuickAdapter<FitmentPatrolMessageEntity.ResultBean, BaseViewHolder> {

    public FitmentMessageListAdapter(@Nullable List<FitmentPatrolMessageEntity.ResultBean> data) {
        super(R.layout.item_notice_announcement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FitmentPatrolMessageEntity.ResultBean item) {
        helper.setText(R.id.tv_push_time, item.getPushTime());
        helper.setText(R.id.tv_inspection_time, item.getPatrolDate());
        helper.setText(R.id.tv_note, item.getRemark());
        //结果状态（Y为正常/N违章）
        helper.setText(R.id.tv_status, TextUtils.equals(item.getResultState(), "Y") ? "正常" : "违规");
        helper.setTextColor(R.id.tv_status, TextUtils.equals(item.getResultState(), "Y") ?
                mContext.getResources().getColor(R.color.main_34dc8f_color) :
                mContext.getResources().getColor(R.color.main_e70121_color));

        //巡检类型  0表示室内，1表示室外
        helper.setText(R.id.tv_type, TextUtils.equals(item.getPatrolType(), "0") ? "室内装修" : "外立面装修");

        //巡检图片
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            // A string such as "a.jpg,b.jpg" loads a.jpg into the row, and both URLs are stored on
            // the item as a mutable ArrayList.
            List<String> username_time = Arrays.asList(item.getImgUrl().split(","));
            Glide.with(mContext).load(username_time.get(0)).into((ImageView) helper.getView(R.id.img_img));
            item.setImgUrlList(new ArrayList<>(username_time));
        }

        // The click is registered on each bind and reported through BaseQuickAdapter's child-click
        // listener.
        helper.addOnClickListener(R.id.ll);
    }
}
