/*
 * Connects MyInvaidHouseActivity's list, refresh container and loading layout to its fields, and
 * clears them in unbind. Each lookup is by id under the source view. A second unbind throws.
 */
package com.bradedex.community.ui.activity.house;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInvaidHouseActivity_ViewBinding implements Unbinder {
  private MyInvaidHouseActivity target;

  public MyInvaidHouseActivity_ViewBinding(MyInvaidHouseActivity target) {
    // The decor view is the search root, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyInvaidHouseActivity_ViewBinding(MyInvaidHouseActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", SmartRefreshLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    MyInvaidHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.listView = null;
    target.scrollView = null;
    target.loadingLayout = null;
  }
}
