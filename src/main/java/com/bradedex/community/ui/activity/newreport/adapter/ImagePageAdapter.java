/*
 * Turns a list of media path strings into the pages of a view pager, one page per path. Each page
 * is inflated from photo_pager_item, loads its path into a zoomable PhotoView, and shows a play
 * button only when JudgeFileType says the path is a video. Tapping that button opens
 * VideoPlayActivity with the page's path. Pages are added to the container when created and
 * removed when destroyed, and the page view is also the key object the pager tracks.
 */
package com.bradedex.community.ui.activity.newreport.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.broken.VideoPlayActivity;
import com.bradedex.community.utils.ImageLoadUtils;
import com.bradedex.community.utils.JudgeFileType;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.utils.commont.StringUtils;

public class ImagePageAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * The constructor replaces this empty list with its argument, which may be null; getCount
     * covers that case.
     */
    private List<String> mlist = new ArrayList<>();


    public ImagePageAdapter(Context context, List<String> mlist) {
        this.mlist = mlist;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never asked for a position.
        if (mlist != null) {
            return mlist.size();
        } else {
            return 0;
        }

    }

    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent, so the page's size comes from the MATCH_PARENT width and
        // height passed to addView below.
        View v = inflater.inflate(R.layout.photo_pager_item, null);
        PhotoView photoView = ((PhotoView) v.findViewById(R.id.image));
        ImageView mIvPlay = v.findViewById(R.id.iv_play);

        ImageLoadUtils.loadImgNoCenterCrop(photoView, mlist.get(position));
        container.addView(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A null or empty path hides the play button without calling JudgeFileType on it.
        if (!StringUtils.isEmpty(mlist.get(position))) {
            if (JudgeFileType.JudgeFileType(mlist.get(position)).equals(JudgeFileType.Video)) {
                mIvPlay.setVisibility(View.VISIBLE);
            } else {
                mIvPlay.setVisibility(View.GONE);
            }
        } else {
            mIvPlay.setVisibility(View.GONE);
        }
        // Set on every page, but a GONE button takes no clicks. Sends this page's path to the
        // player under its EXTRA_VIDEO_PATH key.
        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, VideoPlayActivity.class);
                intent.putExtra(VideoPlayActivity.EXTRA_VIDEO_PATH, mlist.get(position));
                context.startActivity(intent);
            }
        });
        // The returned view is the key the pager hands back to destroyItem and isViewFromObject.
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }
}
