/*
 * Binds ServiceDetailActivity's views by resource id. bind finds each required view in source,
 * casts it into the matching field of the target, and attaches a click handler to the submit
 * button that calls onViewClicked. unbind clears the same five fields.
 */
package com.bradedex.community.ui.activity.lifService;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class ServiceDetailActivity$$ViewBinder<T extends ServiceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_main, "field 'imgMain'");
    target.imgMain = finder.castView(view, R.id.img_main, "field 'imgMain'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.img_desc, "field 'imgDesc'");
    target.imgDesc = finder.castView(view, R.id.img_desc, "field 'imgDesc'");
    // The description names both the field and the method, so a missing button is reported against
    // both of its uses.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    ((android.view.View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.loadLayout, "field 'loadLayout'");
    target.loadLayout = finder.castView(view, R.id.loadLayout, "field 'loadLayout'");
  }

  /**
   * Only the field references are cleared; the click listener stays attached to the button view.
   */
  @Override public void unbind(T target) {
    target.imgMain = null;
    target.tvDesc = null;
    target.imgDesc = null;
    target.btnSubmit = null;
    target.loadLayout = null;
  }
}
