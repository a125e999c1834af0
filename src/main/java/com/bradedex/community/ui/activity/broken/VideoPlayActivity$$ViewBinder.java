/*
 * Attaches the activity's views and click handling. bind looks up the required video view and two
 * image views in the source, casts each into its field, and routes clicks on the play and back
 * icons to onViewClicked through debouncing listeners. unbind clears the three fields so the
 * activity no longer holds the views, and it assumes bind has already run.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
    public VideoPlayActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mVideoView = (VideoView)finder.castView((View)finder.findRequiredView(source, R.id.video_view, "field 'mVideoView'"), R.id.video_view, "field 'mVideoView'");
        // The play view is kept in a local so the same instance gets both the field assignment and
        // the click listener.
        View view = (View)finder.findRequiredView(source, R.id.iv_play, "field \'ivPlay\' and method \'onViewClicked\'");
        target.ivPlay = (ImageView)finder.castView(view, R.id.iv_play, "field \'ivPlay\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = (View)finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onViewClicked\'");
        target.back = (ImageView)finder.castView(view2, R.id.back, "field \'back\'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mVideoView = null;
        target.ivPlay = null;
        target.back = null;
    }
}
