/*
 * Binds the single button on the test screen to the hello field and nulls that field on unbind.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bradedex.community.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hello, "field 'hello'");
    target.hello = (Button) finder.castView(view, R.id.hello, "field 'hello'");
  }

  @Override
  public void unbind(T target) {
    target.hello = null;
  }
}
