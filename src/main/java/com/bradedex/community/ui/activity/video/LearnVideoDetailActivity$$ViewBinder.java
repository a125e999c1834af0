/*
 * Binds the seven view fields of LearnVideoDetailActivity to views by resource id when bind runs,
 * casting each to its field's declared type. These are the video player, the root layout, the
 * title, the play count, two introduction texts and the lesson image. Every lookup is required, so
 * a missing id fails at bind time with a message naming the field. unbind sets all seven fields
 * back to null, so the activity drops its references to those views.
 */
package com.bradedex.community.ui.activity.video;

import android.view.View;

import butterknife.ButterKnife;

import com.bradedex.community.R;

@SuppressWarnings("unchecked")
public class LearnVideoDetailActivity$$ViewBinder<T extends LearnVideoDetailActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // jzVideo is cast to the activity's custom player type, so the view with this id must be
        // that player class or a subclass of it.
        target.jzVideo = finder.castView((View) finder.findRequiredView(source, R.id.jz_video,
                "field 'jzVideo'"), R.id.jz_video, "field 'jzVideo'");
        target.ll_Root = finder.castView((View) finder.findRequiredView(source, R.id.ll_Root,
                "field 'll_Root'"), R.id.ll_Root, "field 'll_Root'");
        target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title,
                "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_number = finder.castView((View) finder.findRequiredView(source, R.id.tv_number,
                "field 'tv_number'"), R.id.tv_number, "field 'tv_number'");
        target.tv_videoIntroduce = finder.castView((View) finder.findRequiredView(source, R.id.tv_videoIntroduce,
                "field 'tv_videoIntroduce'"), R.id.tv_videoIntroduce, "field 'tv_videoIntroduce'");
        target.iv_lessonShow = finder.castView((View) finder.findRequiredView(source, R.id.iv_lessonShow,
                "field 'iv_lessonShow'"), R.id.iv_lessonShow, "field 'iv_lessonShow'");
        target.tv_projectIntroduce = finder.castView((View) finder.findRequiredView(source, R.id.tv_projectIntroduce,
                "field 'tv_projectIntroduce'"), R.id.tv_projectIntroduce, "field 'tv_projectIntroduce'");
    }

    @Override
    public void unbind(T target) {

        target.jzVideo = null;
        target.ll_Root = null;
        target.tv_title = null;
        target.tv_number = null;
        target.tv_videoIntroduce = null;
        target.iv_lessonShow = null;
        target.tv_projectIntroduce = null;
    }
}
