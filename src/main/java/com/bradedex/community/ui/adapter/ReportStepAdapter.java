/*
 * Renders each processing step of a report as one timeline row. The action time is split into a
 * date and a time. The handler name, star rating, a signature image or a grid of attached files,
 * and comma-separated tags are each shown or hidden depending on whether the step carries that
 * data. Tapping a file in the grid opens video playback for video paths, or an image preview
 * seeded with only the step's image files and the tapped one's index. The Activity passed to the
 * constructor inflates rows, loads pictures through Glide and starts both screens, and the nested
 * grid and tag adapters are rebuilt on every bind.
 */
package com.bradedex.community.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.bradedex.community.R;
import com.bradedex.community.application.MyApplication;
import com.bradedex.community.bean.ReportFilesBean;
import com.bradedex.community.bean.ReportStepDetailBean;
import com.bradedex.community.ui.activity.broken.VideoPlayActivity;
import com.bradedex.community.ui.adapter.base.BaseViewHolder;
import com.bradedex.community.ui.adapter.base.CommonAdapter;
import com.bradedex.community.ui.image.bean.ImageItem;
import com.bradedex.community.ui.image.ui.ImagePreviewDelActivity;
import com.bradedex.community.ui.toast.UniversalDialog;
import com.bradedex.community.ui.widget.FillGridView;
import com.bradedex.community.ui.widget.flowlayout.FlowLayoutManager;
import com.bradedex.community.ui.widget.flowlayout.NestedRecyclerView;
import com.bradedex.community.ui.widget.flowlayout.SpaceItemDecoration;
import com.bradedex.community.utils.DisplayUtil;
import com.bradedex.community.utils.JudgeFileType;
import com.bradedex.community.widget.CommentStarView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class ReportStepAdapter extends RecyclerView.Adapter<ReportStepAdapter.ViewHolder> implements UniversalDialog.onUniversalDialogListener {

    private Activity context;
    private List<ReportStepDetailBean> list;
    private UniversalDialog dialog = null;

    public ReportStepAdapter(Activity context, List<ReportStepDetailBean> list) {
        this.context = context;
        this.list = list;

    }

    /**
     * Swaps in a new list reference and redraws every row; the list must not be null, because
     * getItemCount calls size on it.
     */
    public void setDataList(List<ReportStepDetailBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bs_detail_item_progress, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ReportStepDetailBean reportStepDetailBean = list.get(position);
        // actionTime must hold a space with a colon after it, or substring throws; a value shaped
        // "yyyy-MM-dd HH:mm:ss" yields "yyyy/MM/dd" here.
        holder.txDate.setText(reportStepDetailBean.getActionTime().substring(0, reportStepDetailBean.getActionTime().indexOf(" "))
                .replace("-", "/"));
        // Takes the text between the first space and the last colon, dropping the seconds, so the
        // same shape yields "HH:mm".
        holder.txTime.setText(reportStepDetailBean.getActionTime()
                .substring(reportStepDetailBean.getActionTime().indexOf(" ") + 1,
                        reportStepDetailBean.getActionTime().lastIndexOf(":")).replace("-", "/"));

        holder.tx_dealing_remark.setText(reportStepDetailBean.getActionDesc());  //event desc
        // The literal string "null" is treated like an empty value, here and in the level and sign
        // address checks below.
        if (!StringUtils.isEmpty(reportStepDetailBean.getActionUserName()) && !reportStepDetailBean.getActionUserName().equals("null")) {
            holder.tx_name.setVisibility(View.VISIBLE);
            holder.tx_name.setText(reportStepDetailBean.getActionUserName());  //处理人
        } else {
            holder.tx_name.setVisibility(View.GONE);
        }
            /*星星显示*/

        if (!StringUtils.isEmpty(reportStepDetailBean.getLevel()) && !reportStepDetailBean.getLevel().equals("null")) {
            holder.commentStarView.setVisibility(View.VISIBLE);
            // Each star is sized to 20dp square, converted to pixels for the current screen.
            holder.commentStarView.setSize(DisplayUtil.dip2px(context, 20), DisplayUtil.dip2px(context, 20));
            // level must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException otherwise.
            holder.commentStarView.setStars(Integer.parseInt(reportStepDetailBean.getLevel()));  //星级

        } else {
            holder.commentStarView.setVisibility(View.GONE);
        }

        // A present sign address takes the place of the file grid: the image is shown and the grid
        // hidden, so the step's attached files are not displayed.
        if (!StringUtils.isEmpty(reportStepDetailBean.getOwnerSignAddress()) && !reportStepDetailBean.getOwnerSignAddress().equals("null")) {
            holder.imgAddress.setVisibility(View.VISIBLE);
            Glide.with(context).load(reportStepDetailBean.getOwnerSignAddress()).apply(RequestOptions.errorOf
                    (R.drawable.icon_fail_pic)).into(holder.imgAddress);
            holder.fill_grid_view.setVisibility(View.GONE);
        } else {
            holder.imgAddress.setVisibility(View.GONE);
            /*图片列表*/
            final List<ReportFilesBean> actionFileDaoList = reportStepDetailBean.getActionFileDaoList();

            // A null or empty file list hides the grid.
            if (actionFileDaoList != null && actionFileDaoList.size() > 0) {
                holder.fill_grid_view.setVisibility(View.VISIBLE);
                // A fresh adapter is created on each bind, so a recycled grid never keeps the
                // files of the row it showed before.
                ListImgAdapter mAdapter = new ListImgAdapter(context, R.layout.report_item_progress_img_video, actionFileDaoList);
                holder.fill_grid_view.setAdapter(mAdapter);
                holder.fill_grid_view.setOnItemClickListener((parent, view, position1, id) -> {
                    String path = actionFileDaoList.get(position1).getFilePath();
                    // Only the tapped file's type picks the branch: video paths go to the player,
                    // and every other type goes to the image preview.
                    if (JudgeFileType.JudgeFileType(path).equals(JudgeFileType.Video)) {
                        // 调用视频播放
                        Intent intent = new Intent(context, VideoPlayActivity.class);
                        intent.putExtra(VideoPlayActivity.EXTRA_VIDEO_PATH, path);
                        context.startActivity(intent);
                    } else {
                        //调用预览图片

                        //预览代码
                        ArrayList<ImageItem> imageItems = new ArrayList<>();
                        // The preview list keeps only files judged as images, so its indices
                        // differ from the grid's when videos are mixed in; e.g. grid [video, image
                        // A, image B] with B tapped at grid index 2 gives preview index 1.
                        for (ReportFilesBean bean : actionFileDaoList) {
                            if (JudgeFileType.JudgeFileType(bean.getFilePath()).equals(JudgeFileType.Image)) {
                                ImageItem imageItem = new ImageItem();
                                imageItem.path = bean.getFilePath();
                                imageItems.add(imageItem);
                            }
                        }

                        int cus_position = 0;   //index of the clicked file among the image-only items
                        // If the same path appears more than once, the last match wins; a tapped
                        // file that is not an image matches nothing, and the preview starts at 0.
                        for (int i = 0; i < imageItems.size(); i++) {
                            if (imageItems.get(i).path.equals(actionFileDaoList.get(position1).getFilePath())) {
                                cus_position = i;
                            }

                        }
                        Intent intent = new Intent(context, ImagePreviewDelActivity.class);
                        intent.putExtra("selected_image_position", cus_position);
                        intent.putExtra("hiden_del", 1);
                        intent.putExtra("extra_from_items", true);
                        // The list goes through the Serializable putExtra overload, so each
                        // ImageItem in it must serialize.
                        intent.putExtra("extra_image_items", imageItems);
                        context.startActivity(intent);


                    }
                });
            } else {
                holder.fill_grid_view.setVisibility(View.GONE);
            }
        }
        // Tags arrive as one comma-separated string; e.g. "a,b" becomes two entries laid out by
        // FlowLayoutManager.
        if (!TextUtils.isEmpty(reportStepDetailBean.getLabelName())) {
            List<String> labName = Arrays.asList(reportStepDetailBean.getLabelName().split(","));
            if (labName != null && labName.size() > 0) {
                Log.e("zq", new Gson().toJson(labName));
                holder.recyclerView.setVisibility(View.VISIBLE);

                // A new layout manager and tag adapter are set on every bind, replacing those left
                // on the recycled row.
                FlowLayoutManager mLayoutManager = new FlowLayoutManager();
                ReportDetailsLabelAdapter commentTagAdapter = new ReportDetailsLabelAdapter(context);
                holder.recyclerView.setLayoutManager(mLayoutManager);
                holder.recyclerView.setAdapter(commentTagAdapter);
                commentTagAdapter.addAll(labName);

            } else {
                holder.recyclerView.setVisibility(View.GONE);
            }
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCall(String mobile) {
        // Closes the held dialog only when one exists and is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txDate, txTime, tx_name, tx_dealing_remark;
        FillGridView fill_grid_view;
        LinearLayout rlProgressContent;
        ImageView imgState, imgAddress;
        CommentStarView commentStarView;
        NestedRecyclerView recyclerView;


        ViewHolder(View view) {
            super(view);
            rlProgressContent = view.findViewById(R.id.rl_progress_content);
            txDate = view.findViewById(R.id.tx_date);
            txTime = view.findViewById(R.id.tx_time);
            tx_name = view.findViewById(R.id.tx_name);
            fill_grid_view = view.findViewById(R.id.fill_grid_view);
            tx_dealing_remark = view.findViewById(R.id.tx_dealing_remark);
            imgState = view.findViewById(R.id.img_state);
            imgAddress = view.findViewById(R.id.img_address);
            commentStarView = view.findViewById(R.id.commentStarView);
            recyclerView = view.findViewById(R.id.tag_recyclerView);
            // Added in the constructor rather than in onBindViewHolder, so the 4dp spacing is
            // applied once per holder and does not stack when the row is rebound.
            recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(MyApplication.getInstance(), 4)));


        }
    }

    /**
     * 图片列表
     */
    class ListImgAdapter extends CommonAdapter<ReportFilesBean> {
        /**
         * Binds each attached file of one step into a grid cell, loading thumbnails through the
         * outer adapter's Activity.
         */
        public ListImgAdapter(@NonNull Context context, int layoutId, @NonNull List<ReportFilesBean> datas) {
            super(context, layoutId, datas);

        }

        @Override
        protected void convert(BaseViewHolder holder, ReportFilesBean bean, int position) {
            ImageView imgList = holder.getViewByViewId(R.id.item_image);
            ImageView imgPlay = holder.getViewByViewId(R.id.play_video);
            // Every path goes to Glide, videos included; a failed load shows icon_fail_pic.
            Glide.with(ReportStepAdapter.this.context).load(bean.getFilePath()).apply(RequestOptions.errorOf(R.drawable.icon_fail_pic)).into(imgList);
            // The play overlay shows for every non-image file, not only for videos.
            if (JudgeFileType.JudgeFileType(bean.getFilePath()).equals(JudgeFileType.Image)) {
                imgPlay.setVisibility(View.GONE);
            } else {
                imgPlay.setVisibility(View.VISIBLE);
            }
        }
    }
}
