/*
 * Connects QueryResultActivity's result screen to its views. The screen has three selectable
 * areas, each a text, an icon and a clickable RelativeLayout, followed by a phone text, a list, a
 * loading layout and two LinearLayout regions. Unlike the similar gold list binding, the three
 * RelativeLayouts are also stored on the activity. Their listeners all call the same
 * onViewClicked. unbind clears every field and detaches the three listeners in the same grouping.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class QueryResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private QueryResultActivity target;

  /**
   * These mirror mRlWaitGet and the others but stay private, so listener removal does not depend
   * on the activity's own fields.
   */
  private View rlWaitGetView;
  private View rlCanNotGetView;
  private View rlAlreadyGetView;

  public QueryResultActivity_ViewBinding(QueryResultActivity target) {
    // The decor view must already contain the layout, so this constructor belongs after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public QueryResultActivity_ViewBinding(final QueryResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTvWaitGet = Utils.findRequiredViewAsType(source, R.id.tv_waitGet, "field 'mTvWaitGet'", TextView.class);
    target.mIvWaitGet = Utils.findRequiredViewAsType(source, R.id.iv_waitGet, "field 'mIvWaitGet'", ImageView.class);
    // A missing rl_waitGet throws IllegalStateException with this description, aborting binding
    // part way.
    view = Utils.findRequiredView(source, R.id.rl_waitGet, "field 'mRlWaitGet' and method 'onViewClicked'");
    target.mRlWaitGet = Utils.castView(view, R.id.rl_waitGet, "field 'mRlWaitGet'", RelativeLayout.class);
    rlWaitGetView = view;
    // Debouncing filters repeated quick taps, so one burst of taps on this area yields a single
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Lookups run strictly in this order. If rl_waitGet above failed, none of the can-not-get
    // views are assigned.
    target.mTvCanNotGet = Utils.findRequiredViewAsType(source, R.id.tv_canNotGet, "field 'mTvCanNotGet'", TextView.class);
    target.mIvCanNotGet = Utils.findRequiredViewAsType(source, R.id.iv_canNotGet, "field 'mIvCanNotGet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_canNotGet, "field 'mRlCanNotGet' and method 'onViewClicked'");
    target.mRlCanNotGet = Utils.castView(view, R.id.rl_canNotGet, "field 'mRlCanNotGet'", RelativeLayout.class);
    rlCanNotGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvAlreadyGet = Utils.findRequiredViewAsType(source, R.id.tv_alreadyGet, "field 'mTvAlreadyGet'", TextView.class);
    target.mIvAlreadyGet = Utils.findRequiredViewAsType(source, R.id.iv_alreadyGet, "field 'mIvAlreadyGet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_alreadyGet, "field 'mRlAlreadyGet' and method 'onViewClicked'");
    target.mRlAlreadyGet = Utils.castView(view, R.id.rl_alreadyGet, "field 'mRlAlreadyGet'", RelativeLayout.class);
    rlAlreadyGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // From here on the views are plain fields with no listeners attached.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    target.ll_queryNoDataArea = Utils.findRequiredViewAsType(source, R.id.ll_queryNoDataArea, "field 'll_queryNoDataArea'", LinearLayout.class);
    // Both no-data and top-area layouts are required, so the layout must declare them even if the
    // activity hides them.
    target.ll_selectTopArea = Utils.findRequiredViewAsType(source, R.id.ll_selectTopArea, "field 'll_selectTopArea'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QueryResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance can never be rebound after this point, only discarded.
    this.target = null;

    target.mTvWaitGet = null;
    target.mIvWaitGet = null;
    // The activity's RelativeLayout field is cleared here, while the private copy below still
    // holds the view so its listener can be removed.
    target.mRlWaitGet = null;
    target.mTvCanNotGet = null;
    target.mIvCanNotGet = null;
    target.mRlCanNotGet = null;
    target.mTvAlreadyGet = null;
    target.mIvAlreadyGet = null;
    target.mRlAlreadyGet = null;
    target.mTvPhone = null;
    target.mListView = null;
    target.mLoadingLayout = null;
    target.ll_queryNoDataArea = null;
    target.ll_selectTopArea = null;

    // The listener captures target, so it is removed before the stored reference is dropped.
    rlWaitGetView.setOnClickListener(null);
    rlWaitGetView = null;
    rlCanNotGetView.setOnClickListener(null);
    rlCanNotGetView = null;
    rlAlreadyGetView.setOnClickListener(null);
    rlAlreadyGetView = null;
  }
}
