/*
 * Drives the media picker grid on the submit screen. The presenter holds all of its state; each
 * time, the adapter reads the selected bean list, the picture and selected counts, the picture
 * maximum and whether a video is chosen. Rows below the selected count show thumbnails with delete
 * buttons. After them come one or two "add" tiles, each an image or video tile depending on
 * whether pictures are full and a video exists. Taps go back to the presenter to pick, preview or
 * remove media. The row count is recomputed on every getItemCount call.
 */
package com.bradedex.community.ui.adapter.serviceSupervise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.presenter.serviceSupervise.SuperviseSubmitPresenter;

import java.util.List;

public class UploadMediaAdapter extends RecyclerView.Adapter {

    /**
     * The presenter must be non-null: getItemCount and the holder constructor call it without a
     * check.
     */
    public UploadMediaAdapter(Context context, SuperviseSubmitPresenter presenter) {
        mContext = context;
        mMediaPresenter = presenter;

        // setCompoundDrawables draws nothing without bounds, so each icon gets bounds of its
        // minimum size once here and is reused for every tile.
        uploadImageDrawable = context.getResources().getDrawable(R.mipmap.icon_upload_image);
        uploadImageDrawable.setBounds(0, 0, uploadImageDrawable.getMinimumWidth(), uploadImageDrawable.getMinimumHeight());

        uploadVideoDrawable = context.getResources().getDrawable(R.mipmap.icon_upload_video);
        uploadVideoDrawable.setBounds(0, 0, uploadVideoDrawable.getMinimumWidth(), uploadVideoDrawable.getMinimumHeight());
    }

    private Drawable uploadImageDrawable, uploadVideoDrawable;
    private Context mContext;
    private SuperviseSubmitPresenter mMediaPresenter;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_server_media_list_item, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;
        mediaViewHolder.showContent(position);
    }

    @Override
    public int getItemCount() {
        // Row count = selected items plus add tiles. With no video and pictures below the maximum,
        // S selected items give S+2 rows: S thumbnails, an image tile, then a video tile. Full
        // pictures plus a video give S rows and no tiles.
        boolean hasVideo = mMediaPresenter.hasSelectVideo();
        int imgCount = mMediaPresenter.getSelectPicCount();
        int selectCount = mMediaPresenter.getSelectMediaCount();

        if (hasVideo && imgCount == mMediaPresenter.getMediaMaxPicCount()) {
            //已经有视频，并且图片已满，不添加方块
            return selectCount;
        } else if (hasVideo && imgCount < mMediaPresenter.getMediaMaxPicCount()) {
            //已经有视频，图片没满，添加一个图片方块
            return selectCount + 1;
        } else if (!hasVideo && imgCount == mMediaPresenter.getMediaMaxPicCount()) {
            //没有视频，并且图片已满，添加一个视频方块
            return selectCount + 1;
        } else {
            //没有视频，图片没满，添加一个图片和视频
            return selectCount + 2;
        }
    }


    private class MediaViewHolder extends RecyclerView.ViewHolder {
        private ImageView imvVideo, imvMedia, imvDelete;
        private ConstraintLayout viewUploadSelect;

        private LocalMediaBean mMediaBean;
        private TextView tvUploadType;
        /**
         * Set on every bind, because the listeners are created once in the constructor and need
         * the current position.
         */
        private int pos;

        public MediaViewHolder(View itemView) {
            super(itemView);

            // Taken once per holder; the listeners compare pos with its size to tell the first add
            // tile from the second.
            List<LocalMediaBean> mediaBeanList = mMediaPresenter.getMediaBeanList();

            viewUploadSelect = itemView.findViewById(R.id.view_upload_select);
            tvUploadType = itemView.findViewById(R.id.tv_upload_type);
            imvVideo = itemView.findViewById(R.id.imv_video);
            imvMedia = itemView.findViewById(R.id.imv_media);
            imvDelete = itemView.findViewById(R.id.imv_delete);

            viewUploadSelect.setOnClickListener(v -> {
                //上传图片或视频
                int imgCount = mMediaPresenter.getSelectPicCount();
                mMediaPresenter.getSelectMediaCount();

                // The first tile after the media offers image picking while pictures are below the
                // maximum, otherwise video. The second tile always offers video, matching the
                // labels set in showContent.
                if (pos == mediaBeanList.size()) {
                    if (imgCount < mMediaPresenter.getMediaMaxPicCount())
                        mMediaPresenter.showAlbumCameraChoice(false);
                    else
                        mMediaPresenter.showAlbumCameraChoice(true);
                } else if (pos == mediaBeanList.size() + 1) {
                    mMediaPresenter.showAlbumCameraChoice(true);
                }
            });

            // Add tiles have no bean, so preview only runs for positions inside the media list.
            imvMedia.setOnClickListener(v -> {
                //预览图片或播放视频
                if (mMediaPresenter != null)
                    if (pos < mediaBeanList.size())
                        mMediaPresenter.onPreviewMedia(mMediaBean);
            });

            imvDelete.setOnClickListener(v -> {
                // Removal is by adapter position, which matches the index in the presenter's list
                // because thumbnails come before any tile.
                if (mMediaPresenter != null)
                    mMediaPresenter.removeMedia(pos);
            });
        }

        public void showContent(int position) {
            pos = position;
            List<LocalMediaBean> mediaBeanList = mMediaPresenter.getMediaBeanList();
            int imgCount = mMediaPresenter.getSelectPicCount();
            int selectCount = mMediaPresenter.getSelectMediaCount();

            // Positions at or past the selected count are add tiles. The thumbnail, delete button
            // and video marker are hidden because this holder may have shown a thumbnail before.
            if (position >= selectCount) {
                viewUploadSelect.setVisibility(View.VISIBLE);
                imvMedia.setVisibility(View.GONE);
                imvDelete.setVisibility(View.GONE);
                imvVideo.setVisibility(View.GONE);

                // Uses the same position rule as the click listener, so the icon and text match
                // the action that will run.
                if (position == mediaBeanList.size()) {
                    if (imgCount < mMediaPresenter.getMediaMaxPicCount()) {
                        tvUploadType.setCompoundDrawables(null, uploadImageDrawable, null, null);
                        tvUploadType.setText(R.string.supervise_upload_image);
                    } else {
                        tvUploadType.setCompoundDrawables(null, uploadVideoDrawable, null, null);
                        tvUploadType.setText(R.string.supervise_upload_video);
                    }
                } else if (position == mediaBeanList.size() + 1) {
                    tvUploadType.setCompoundDrawables(null, uploadVideoDrawable, null, null);
                    tvUploadType.setText(R.string.supervise_upload_video);
                }
            } else {
                viewUploadSelect.setVisibility(View.GONE);
                // Stored so the preview listener opens the bean shown in this row.
                mMediaBean = mediaBeanList.get(position);
                Glide.with(mContext)
                        .load(mMediaBean.getRealPath())
                        .into(imvMedia);
                imvMedia.setScaleType(ImageView.ScaleType.CENTER_CROP);

                imvDelete.setVisibility(View.VISIBLE);
                imvMedia.setVisibility(View.VISIBLE);
                // Only video beans show the play marker; videos are cropped to fill while images
                // fit whole.
                imvVideo.setVisibility(mMediaBean.isVideo() ? View.VISIBLE : View.GONE);
                if (mMediaBean.isVideo())
                    imvMedia.setScaleType(ImageView.ScaleType.CENTER_CROP);
                else
                    imvMedia.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }
    }
}
