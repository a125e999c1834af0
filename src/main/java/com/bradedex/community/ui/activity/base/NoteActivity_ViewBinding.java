/*
 * Binds NoteActivity's pull-to-refresh scroll view, loading layout, title, note list and confirm
 * button into its fields, and sends confirm clicks to onClick; unbind clears all of them.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;

import www.jinke.com.library.pulltorefresh.PullToRefreshScrollView;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  private View view2131297904;

  public NoteActivity_ViewBinding(NoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    target.pullToRefreshScrollView = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_image, "field 'pullToRefreshScrollView'", PullToRefreshScrollView.class);
    target.loadinglayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadinglayout'", LoadingLayout.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.rvNote = Utils.findRequiredViewAsType(source, R.id.rv_note, "field 'rvNote'", FillRecyclerView.class);
    // tx_sure is both a field and a click target, so the view is looked up once, cast into txSure
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tx_sure, "field 'txSure' and method 'onClick'");
    target.txSure = Utils.castView(view, R.id.tx_sure, "field 'txSure'", TextView.class);
    view2131297904 = view;
    // Debounced, so a quick double tap on confirm reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any repeated unbind throw at the check above.
    this.target = null;

    target.pullToRefreshScrollView = null;
    target.loadinglayout = null;
    target.txTitle = null;
    target.rvNote = null;
    target.txSure = null;

    // The listener is detached before the stored view is dropped, so the button stops calling back
    // into the activity.
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
  }
}
