/*
 * Fills a grid of picked images and videos, followed by one "add" cell, with at most six cells in
 * all. Each cell that has a media item shows its thumbnail, a video badge for video types and a
 * delete button. The delete button reports the cell's position to the listener. After removing or
 * adding items, the caller passes the list back through setDataList, which redraws the grid.
 */
package com.bradedex.community.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradedex.community.R;
import com.bradedex.community.utils.ThemeUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ImgListAdapter extends BaseAdapter {
    private Context mContext;
    private List<LocalMedia> dataList;
    private BrokeUpAdapterlistener listener;
    /**
     * Holds whichever cell holder getView most recently bound; each cell keeps its own holder in
     * its view tag.
     */
    HolderView holderView;
    LayoutInflater inflater;

    public void setDataList(List<LocalMedia> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public ImgListAdapter(@NonNull Context context, @NonNull List<LocalMedia> localMediaList, BrokeUpAdapterlistener listener) {
        this.dataList = localMediaList;
        this.mContext = context;
        this.listener = listener;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public int getCount() {
        // With no list there is only the add cell. Below six items there is one extra cell for
        // adding, so 3 items give 4 cells. From six items on, the count stays at 6 and there is no
        // add cell, so 8 items show only the first six.
        return dataList != null ? dataList.size() < 6 ? dataList.size() + 1 : 6 : 1;
    }

    @Override
    public LocalMedia getItem(int position) {
        // Returns null for the trailing add cell, whose position equals the list size.
        return dataList != null ? position < dataList.size() ? dataList.get(position) : null : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the item's root layout parameters from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.report_item_broken_up, null);//利用inflate填充视图对象
            holderView = new HolderView();
            holderView.simpleDraweeView = convertView.findViewById(R.id.image_add);
            holderView.delete = convertView.findViewById(R.id.image_delete);
            holderView.play_video = convertView.findViewById(R.id.play_video);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag(); //识别缓存对象和类型
        }
        // Positions below the list size map one to one to list indexes; any other position is the
        // add cell.
        if (dataList != null && position < dataList.size()) {
            LocalMedia media = getItem(position);
            if (PictureMimeType.isHasVideo(media.getMimeType())) {
                holderView.play_video.setVisibility(View.VISIBLE);
            } else {
                holderView.play_video.setVisibility(View.GONE);
            }
            Glide.with(mContext)
                    .asBitmap()
                    .load(media.getPath())
                    .into(holderView.simpleDraweeView);
            holderView.delete.setVisibility(View.VISIBLE);
            // The position is captured for each bind, so a reused view reports the item it
            // currently shows, and the listener can use it directly as a list index.
            holderView.delete.setOnClickListener(view -> listener.onDeletePicture(position));
        } else {
            // Hides the controls a reused media cell may still show, so the add cell has no delete
            // button or video badge.
            holderView.delete.setVisibility(View.GONE);
            holderView.play_video.setVisibility(View.GONE);
            holderView.simpleDraweeView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext)
                    .load(R.mipmap.ic_bg_add)
                    .apply(ThemeUtils.options(R.drawable.icon_fail_pic, R.drawable.icon_fail_pic))
                    .into(holderView.simpleDraweeView);
        }
        return convertView;
    }

    class HolderView {
        ImageView simpleDraweeView, delete, play_video;
    }

    public interface BrokeUpAdapterlistener {
        void onDeletePicture(int position);
    }

}
