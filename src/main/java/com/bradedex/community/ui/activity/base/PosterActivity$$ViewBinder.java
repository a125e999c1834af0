/*
 * Connects PosterActivity's views once its layout exists. bind looks up the return text and the
 * poster image and stores them in the activity's fields, and it sends clicks on the return and
 * know views to the activity's onClick. unbind clears the two fields so the activity no longer
 * holds the views.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class PosterActivity$$ViewBinder<T extends PosterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tx_return, "field 'txReturn' and method 'onClick'");
    target.txReturn = finder.castView(view, R.id.tx_return, "field 'txReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_post = finder.castView(finder.findRequiredView(source, R.id.img_post, "field 'img_post'"), R.id.img_post, "field 'img_post'");
    // tx_know has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tx_know, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.txReturn = null;
    target.img_post = null;
  }
}
