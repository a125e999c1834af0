/*
 * Binds the search screen's views to fields of SearchForActivity and routes five clicks to its
 * handler methods, using ButterKnife. The one-argument constructor looks views up under the
 * activity's decor view, and the two-argument one under any given root. Every lookup is required,
 * so a layout missing one of these ids fails at bind time rather than later with a null field.
 * unbind may be called at most once; afterwards the activity's view fields are null again.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.activity.integralNew.TagLayout.TagLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchForActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the bindings as already cleared.
   */
  private SearchForActivity target;

  /**
   * Kept so unbind can detach the click listeners; the iv_finish and tv_search views have no
   * activity field, so these are the only references to them.
   */
  private View ivDeleteView;
  private View tvDeleteView;
  private View tvCompleteView;
  private View ivFinishView;
  private View tvSearchView;

  public SearchForActivity_ViewBinding(SearchForActivity target) {
    // The decor view is the window's root, so any id in the activity's content layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public SearchForActivity_ViewBinding(final SearchForActivity target, View source) {
    this.target = target;

    target.tl_tag = Utils.findRequiredViewAsType(source, R.id.tl_tag, "field 'tl_tag'", TagLayout.class);
    target.edit_search_for = Utils.findRequiredViewAsType(source, R.id.edit_search_for, "field 'edit_search_for'", EditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    View ivDelete = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'iv_delete'");
    target.iv_delete = Utils.castView(ivDelete, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    ivDeleteView = ivDelete;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap calls iv_delete once.
    ivDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete();
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.rcy_recommend_cont = Utils.findRequiredViewAsType(source, R.id.rcy_recommend_cont, "field 'rcy_recommend_cont'", RecyclerView.class);
    target.tv_tj_title = Utils.findRequiredViewAsType(source, R.id.tv_tj_title, "field 'tv_tj_title'", TextView.class);
    View tvDelete = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'tv_delete'");
    target.tv_delete = Utils.castView(tvDelete, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = tvDelete;
    tvDelete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_delete();
      }
    });
    View tvComplete = Utils.findRequiredView(source, R.id.tv_complete, "field 'tv_complete' and method 'tv_complete'");
    target.tv_complete = Utils.castView(tvComplete, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    tvCompleteView = tvComplete;
    tvComplete.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_complete();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Only a click handler is bound here, with no field, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'iv_finish'");
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'tv_search'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_search();
      }
    });
  }

  @Override
  public void unbind() {
    SearchForActivity target = this.target;
    // A second unbind throws instead of passing silently, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tl_tag = null;
    target.edit_search_for = null;
    target.iv_clear = null;
    target.iv_delete = null;
    target.ll_search = null;
    target.rcy_recommend_cont = null;
    target.tv_tj_title = null;
    target.tv_delete = null;
    target.tv_complete = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the view tree
    // no longer keeps it reachable.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
