/*
 * Looks up seven views of the learning-video detail layout (a MyJzvdStd player, a root
 * LinearLayout, four text views and an image) and stores them in LearnVideoDetailActivity fields,
 * which unbind() clears. Nothing here wires clicks, so the activity handles any interaction
 * itself.
 */
package com.bradedex.community.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.widget.MyJzvdStd;

/**
 * @describe：学习视屏详情
 *
 */
public class LearnVideoDetailActivity_ViewBinding implements Unbinder {
  private LearnVideoDetailActivity target;

  public LearnVideoDetailActivity_ViewBinding(LearnVideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from source or the view is not of the named class. The
   * quoted string only names the field in that error message.
   */
  public LearnVideoDetailActivity_ViewBinding(LearnVideoDetailActivity target, View source) {
    this.target = target;

    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", MyJzvdStd.class);
    target.ll_Root = Utils.findRequiredViewAsType(source, R.id.ll_Root, "field 'll_Root'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_videoIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_videoIntroduce, "field 'tv_videoIntroduce'", TextView.class);
    target.iv_lessonShow = Utils.findRequiredViewAsType(source, R.id.iv_lessonShow, "field 'iv_lessonShow'", ImageView.class);
    target.tv_projectIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_projectIntroduce, "field 'tv_projectIntroduce'", TextView.class);
  }

  @Override
  public void unbind() {
    LearnVideoDetailActivity target = this.target;
    // A second unbind() fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jzVideo = null;
    target.ll_Root = null;
    target.tv_title = null;
    target.tv_number = null;
    target.tv_videoIntroduce = null;
    target.iv_lessonShow = null;
    target.tv_projectIntroduce = null;
  }
}
