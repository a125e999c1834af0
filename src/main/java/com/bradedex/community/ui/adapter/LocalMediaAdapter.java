/*
 * Fills a RecyclerView grid with local media items, each showing a thumbnail, a selection checkbox
 * and a size label. The list and the presenter come in through the constructor. Checkbox changes
 * go to the presenter, which may refuse them, and a thumbnail tap asks the presenter to preview
 * that item. The view holder keeps the bean it was last bound to, so its listeners always act on
 * whatever item currently occupies the recycled row.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.bean.serviceSupervise.LocalMediaBean;
import com.bradedex.community.presenter.LocalMediaListPresenter;

import java.util.List;

/**
 * media适配
 */

public class LocalMediaAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * The caller's list is held as given, and a null list yields zero items.
     */
    private List<LocalMediaBean> mVideoList;
    private LocalMediaListPresenter mMediaPresenter;

    public LocalMediaAdapter(Context context , List<LocalMediaBean> localMediaBeans , LocalMediaListPresenter mediaListPresenter){
        mContext = context;
        mVideoList = localMediaBeans;
        mMediaPresenter = mediaListPresenter;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // The adapter uses only one view type, so the view type argument is ignored.
        return new MediaViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_local_media_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
      ((MediaViewHolder)viewHolder).showContent(mVideoList.get(i));
    }

    @Override
    public int getItemCount() {
        return mVideoList == null ? 0 : mVideoList.size();
    }

    private class MediaViewHolder extends RecyclerView.ViewHolder{
        private ImageView imvMedia;
        private CheckBox cbMedia;
        private TextView tvSize;
        /**
         * Reassigned on every bind so the listeners set in the constructor refer to the current
         * row's bean.
         */
        private LocalMediaBean mLocalBean;

        public MediaViewHolder(View itemView) {
            super(itemView);
            tvSize = itemView.findViewById(R.id.tv_size);
            imvMedia = itemView.findViewById(R.id.imv_media);
            cbMedia = itemView.findViewById(R.id.cb_media);
            // If the presenter returns false, the box is forced back to unchecked. This keeps the
            // visible state in line with the presenter's selection rules, such as a selection
            // limit.
            cbMedia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // presenter rejected the change: uncheck again
                    if(!mMediaPresenter.onLocalMediaSelectStateChange(mLocalBean, isChecked)){
                        cbMedia.setChecked(false);
                    };
                }
            });
            // The null check means a tap does nothing when no presenter was supplied.
            imvMedia.setOnClickListener(v -> {
                if(mMediaPresenter != null) mMediaPresenter.onPreviewBeanSelect(mLocalBean);
            });
        }

        public void showContent(LocalMediaBean mediaBean){
            // This must be set before setChecked below. CompoundButton runs the checked-change
            // listener when the state changes, so binding also reports the bean's stored state to
            // the presenter, and mLocalBean must already be the new bean.
            mLocalBean = mediaBean;
            Glide.with(mContext).load(mediaBean.getRealPath()).into(imvMedia);
            cbMedia.setChecked(mediaBean.isChecked());
            // Converts the byte count to mebibytes. For example, 3,145,728 bytes gives 3.0 and
            // displays as "3.0M".
            float size = mLocalBean.getSize() / 1024f / 1024f;
            if(!mediaBean.isVideo()){
                tvSize.setText(String.format("%.1f" , size) + "M");
            }else {
                tvSize.setText(String.format("%.1f" , size) + "M " + mLocalBean.getDuration() / 1000 + "s");
            }
        }
    }
}
