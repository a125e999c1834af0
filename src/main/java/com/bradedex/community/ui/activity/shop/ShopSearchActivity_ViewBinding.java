/*
 * Binds the search screen's title, input box, loading layout, refresh container and list to the
 * activity, and routes taps on the search and delete icons to the activity's single onClick
 * handler. The two icon views are kept in fields because unbind has to detach their listeners.
 * Clearing the activity's fields alone would leave those listeners holding the activity.
 */
package com.bradedex.community.ui.activity.shop;

import android.view.View;
import android.widget.EditText;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.widget.FullTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopSearchActivity_ViewBinding implements Unbinder {
  private ShopSearchActivity target;

  private View ivSearchView;

  private View ivDeleteView;

  public ShopSearchActivity_ViewBinding(ShopSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSearchActivity_ViewBinding(final ShopSearchActivity target, View source) {
    this.target = target;

    View view;
    target.full_screen_title = Utils.findRequiredViewAsType(source, R.id.full_screen_title, "field 'full_screen_title'", FullTitleView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", EditText.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadinglayout, "field 'loadingLayout'", LoadingLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.smart_view, "field 'scrollView'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // the icon reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both icons share onClick, and the activity tells them apart by the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.full_screen_title = null;
    target.edit = null;
    target.loadingLayout = null;
    target.scrollView = null;
    target.listView = null;

    // Removing the listeners matters because each anonymous listener captures target, so a
    // retained icon view would otherwise keep the activity reachable.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
