/*
 * Binds a list of fitment patrol records into item_announcement rows. convert fills the location,
 * project, times, remark, a result label and colour, a patrol type label and the first image, then
 * registers a click on R.id.ll. BaseQuickAdapter delivers that click to its child-click listener.
 */
package com.bradedex.community.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.community.R;
import com.bradedex.community.ui.fitment.entity.FitmentListEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FitmentMessageAdapter extends BaseQuickAdapter<FitmentListEntity.PojosBean, com.chad.library.adapter.base.BaseViewHolder> {
    public FitmentMessageAdapter(@Nullable List<FitmentListEntity.PojosBean> data) {
        super(R.layout.item_announcement, data);
    }

    @Override
    protected void convert(@Nullable BaseViewHolder helper, FitmentListEntity.PojosBean item) {
        //户号  0表示室内，1表示室外
        if (TextUtils.equals(item.getPatrolType(), "0")) {
            helper.setText(R.id.tv_house, item.getHouseNo());
        } else {
            helper.setText(R.id.tv_house, item.getBuildName());
        }

        //项目名称
        helper.setText(R.id.tv_project, item.getProjectName());

        //推送时间
        helper.setText(R.id.tv_push_time, item.getPushTime());
        //巡检时间
        helper.setText(R.id.tv_inspection_time, item.getPatrolDate());

        helper.setText(R.id.tv_note, item.getRemark());

        //结果状态（Y为正常/N违章）
        helper.setText(R.id.tv_status, TextUtils.equals(item.getResultState(),"Y")?"正常":"违规");
        // Only "Y" gets the "正常" text and the first colour; any other state, null included, gets
        // "违规" and the second colour.
        helper.setTextColor(R.id.tv_status,TextUtils.equals(item.getResultState(),"Y")?
                mContext.getResources().getColor(R.color.main_34dc8f_color):mContext.getResources().getColor(R.color.main_e70121_color));

//巡检类型  0表示室内，1表示室外
        helper.setText(R.id.tv_type,TextUtils.equals(item.getPatrolType(),"0")?"室内装修":"外立面装修");

        //巡检图片
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            // The comma-separated string is split, e.g. "a.jpg,b.jpg" gives [a.jpg, b.jpg], and
            // only a.jpg is loaded into the row.
            List<String> username_time = Arrays.asList(item.getImgUrl().split(","));
            Glide.with(mContext).load(username_time.get(0)).into((ImageView) helper.getView(R.id.img_img));
            // The full list is copied into an ArrayList, because Arrays.asList is fixed-size, and
            // stored on the item on every bind.
            item.setImgUrlList(new ArrayList<>(username_time));
        }

        // Clicks on R.id.ll go to the adapter's child-click listener, not its item-click listener.
        helper.addOnClickListener(R.id.ll);
    }
}
