/*
 * Fills a grid of report attachments through CommonAdapter's convert hook. Glide loads each file
 * address into the cell's image, showing a failure icon if loading fails. A play overlay appears
 * on every file that JudgeFileType does not classify as an image.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.community.R;
import com.bradedex.community.bean.ReportFilesBean;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.utils.JudgeFileType;

import java.util.List;

public class ReportListImgAdapter1 extends CommonAdapter<ReportFilesBean> {

    private Context mContext;

    public ReportListImgAdapter1(Context context, int layId, List<ReportFilesBean> data) {
        super(context, layId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, ReportFilesBean item, int position) {
        ImageView imageView = viewHolder.getViewByViewId(R.id.simpleImage);
        ImageView mTextContent = viewHolder.getViewByViewId(R.id.play_video);
        // Every file address goes through Glide, including non-image files. When a load fails,
        // icon_fail_pic is shown instead of a blank cell.
        Glide.with(mContext).load(item.getFileAddress())
                .apply(RequestOptions.errorOf(R.drawable.icon_fail_pic))
                .into(imageView);
        // Any type other than Image, including unrecognised ones, shows the play overlay.
        // Visibility is set in both branches so it always matches the current item.
        if (JudgeFileType.JudgeFileType(item.getFileAddress()).equals(JudgeFileType.Image)) {
            mTextContent.setVisibility(View.GONE);
        } else {
            mTextContent.setVisibility(View.VISIBLE);
        }

    }
}
