/*
 * Connects a FitmentMessageFragment to its inflated layout. bind looks up each required view by id
 * in the source and casts it into the matching field of the target. It also sends clicks on the
 * rl_root view to the target's onViewClicked. unbind clears the same seven fields, so the fragment
 * no longer holds those views.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FitmentMessageFragment$$ViewBinder<T extends FitmentMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If an id is absent from the layout, findRequiredView fails and uses this description in its
    // error, so every id bound here must exist in R.layout.activity_fitment_message.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.img_type, "field 'imgType'");
    target.imgType = finder.castView(view, R.id.img_type, "field 'imgType'");
    view = finder.findRequiredView(source, R.id.tx_type, "field 'txType'");
    target.txType = finder.castView(view, R.id.tx_type, "field 'txType'");
    view = finder.findRequiredView(source, R.id.tx_content, "field 'txContent'");
    target.txContent = finder.castView(view, R.id.tx_content, "field 'txContent'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    // One lookup serves both the rlRoot field and the click listener, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'rlRoot' and method 'onViewClicked'");
    target.rlRoot = finder.castView(view, R.id.rl_root, "field 'rlRoot'");
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap opens the message list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays attached to the view.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.imgType = null;
    target.txType = null;
    target.txContent = null;
    target.imgArrow = null;
    target.rlRoot = null;
  }
}
