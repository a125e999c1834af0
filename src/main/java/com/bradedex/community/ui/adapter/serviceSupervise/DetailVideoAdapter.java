/*
 * Shows a read-only row of media thumbnails for a finished task. Each row loads the bean's real
 * path with Glide and adds a video marker for video beans. It also hides the delete and
 * upload-picker parts of the item layout, which it shares with UploadMediaAdapter. Tapping a
 * thumbnail hands the bean bound to that row to the presenter for preview.
 */
package com.bradedex.community.ui.adapter.serviceSupervise;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.presenter.serviceSupervise.FinishedTaskDetailPresenter;

import java.util.List;

public class DetailVideoAdapter extends RecyclerView.Adapter {
    public DetailVideoAdapter(Context context, List<LocalMediaBean> videoList, FinishedTaskDetailPresenter presenter) {
        mContext = context;
        mVideoList = videoList;
        mMediaPresenter = presenter;
    }

    private Context mContext;
    /**
     * Kept as the caller passed it; a null list is allowed and gives zero rows.
     */
    private List<LocalMediaBean> mVideoList;
    private FinishedTaskDetailPresenter mMediaPresenter;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_server_media_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder viewHolder = (MediaViewHolder) holder;
        viewHolder.showContent(mVideoList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so RecyclerView binds nothing and get is never called on null.
        return mVideoList == null ? 0 : mVideoList.size();
    }


    /**
     * Built once and rebound for many positions; mLocalBean is replaced on every bind.
     */
    private class MediaViewHolder extends RecyclerView.ViewHolder {
        private ImageView imvVideo, imvMedia;
        private LocalMediaBean mLocalBean;

        public MediaViewHolder(View itemView) {
            super(itemView);
            imvVideo = itemView.findViewById(R.id.imv_video);
            imvMedia = itemView.findViewById(R.id.imv_media);
            // The detail screen only views media, so the thumbnail is forced visible and the
            // upload-only delete button and picker tile are removed from layout.
            imvMedia.setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.imv_delete).setVisibility(View.GONE);
            itemView.findViewById(R.id.view_upload_select).setVisibility(View.GONE);

            // Registered once per holder but reads mLocalBean at click time, so it previews
            // whichever bean was bound last.
            imvMedia.setOnClickListener(v -> {
                if (mMediaPresenter != null)
                    mMediaPresenter.onPreviewBeanSelect(mLocalBean);
            });
        }

        public void showContent(LocalMediaBean localMediaBean) {
            mLocalBean = localMediaBean;
            // Both branches set the marker and the scale type, so a recycled holder never keeps
            // the previous item's look: videos are cropped to fill, still images fit whole.
            if (localMediaBean.isVideo()) {
                imvVideo.setVisibility(View.VISIBLE);
                imvMedia.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imvVideo.setVisibility(View.GONE);
                imvMedia.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            Glide.with(mContext)
                    .load(localMediaBean.getRealPath())
                    .into(imvMedia);
        }
    }
}
