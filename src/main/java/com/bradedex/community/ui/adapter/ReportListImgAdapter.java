/*
 * Binds report attachments from ReportFilesBean into rows of a layout the caller supplies. convert
 * loads each file path into simpleImage with Glide. It shows the play_video overlay on any file
 * that JudgeFileType does not classify as an image.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class ReportListImgAdapter extends CommonAdapter<ReportFilesBean> {

    private Context mContext;

    public ReportListImgAdapter(@NonNull Context context, int layoutId, @NonNull List<ReportFilesBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportFilesBean bean, int position) {
        ImageView simpleImage = holder.getViewByViewId(R.id.simpleImage);
        ImageView play_video = holder.getViewByViewId(R.id.play_video);
        // If loading fails, icon_fail_pic is shown in place of the file's preview.
        Glide.with(mContext)
                .load(bean.getFilePath())
                .apply(RequestOptions.errorOf(R.drawable.icon_fail_pic))
                .into(simpleImage);

        //图片文件类型
        if (JudgeFileType.JudgeFileType(bean.getFilePath()).equals(JudgeFileType.Image)) {
            play_video.setVisibility(View.GONE);
        } else {
            play_video.setVisibility(View.VISIBLE);
        }
    }

}
