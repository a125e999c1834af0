/*
 * Binds GoldClassifyListActivity's widgets and its three tab-like click areas to the activity, and
 * releases them again. The constructor looks up each view by id in a source view and assigns it to
 * the activity's fields. It then attaches a click listener to rl_waitGet, rl_canNotGet and
 * rl_alreadyGet, and each one forwards to the activity's single onViewClicked. unbind reverses all
 * of this and may run only once per instance.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class GoldClassifyListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind, so it doubles as the "still bound" flag that
   * unbind checks.
   */
  private GoldClassifyListActivity target;

  /**
   * Only the views that carry listeners are kept here, because unbind must reach them again to
   * detach the listeners, and the activity holds no field for them.
   */
  private View rlWaitGetView;
  private View rlCanNotGetView;
  private View rlAlreadyGetView;

  public GoldClassifyListActivity_ViewBinding(GoldClassifyListActivity target) {
    // The decor view is the window's root, so setContentView must already have run or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public GoldClassifyListActivity_ViewBinding(final GoldClassifyListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view has another type. A failure stops the constructor with earlier fields already
    // assigned.
    target.mTvWaitGet = Utils.findRequiredViewAsType(source, R.id.tv_waitGet, "field 'mTvWaitGet'", TextView.class);
    target.mIvWaitGet = Utils.findRequiredViewAsType(source, R.id.iv_waitGet, "field 'mIvWaitGet'", ImageView.class);
    target.mTvCanNotGet = Utils.findRequiredViewAsType(source, R.id.tv_canNotGet, "field 'mTvCanNotGet'", TextView.class);
    target.mIvCanNotGet = Utils.findRequiredViewAsType(source, R.id.iv_canNotGet, "field 'mIvCanNotGet'", ImageView.class);
    target.mTvAlreadyGet = Utils.findRequiredViewAsType(source, R.id.tv_alreadyGet, "field 'mTvAlreadyGet'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.mIvAlreadyGet = Utils.findRequiredViewAsType(source, R.id.iv_alreadyGet, "field 'mIvAlreadyGet'", ImageView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.ll_selectTopArea = Utils.findRequiredViewAsType(source, R.id.ll_selectTopArea, "field 'll_selectTopArea'", LinearLayout.class);

    // rl_waitGet is only a click source. The activity gets no field for it, just the callback.
    view = Utils.findRequiredView(source, R.id.rl_waitGet, "method 'onViewClicked'");
    rlWaitGetView = view;
    // The debouncing listener drops rapid repeat taps before doClick runs, so a double tap on one
    // area reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three areas share one handler. Which area was tapped is known only from the
        // clickedView passed on.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_canNotGet, "method 'onViewClicked'");
    rlCanNotGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alreadyGet, "method 'onViewClicked'");
    rlAlreadyGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoldClassifyListActivity target = this.target;
    // A second unbind fails fast here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvWaitGet = null;
    target.mIvWaitGet = null;
    target.mTvCanNotGet = null;
    target.mIvCanNotGet = null;
    target.mTvAlreadyGet = null;
    target.hint = null;
    target.mIvAlreadyGet = null;
    target.mListView = null;
    target.mLoadingLayout = null;
    target.ll_selectTopArea = null;

    // Each anonymous listener captures target, so a view that outlives the activity would keep it
    // reachable until the listener is removed.
    rlWaitGetView.setOnClickListener(null);
    rlWaitGetView = null;
    rlCanNotGetView.setOnClickListener(null);
    rlCanNotGetView = null;
    rlAlreadyGetView.setOnClickListener(null);
    rlAlreadyGetView = null;
  }
}
