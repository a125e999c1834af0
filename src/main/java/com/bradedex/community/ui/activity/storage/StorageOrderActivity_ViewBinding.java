/*
 * Binds the pager and the tab strip of the service record screen to the activity's fields,
 * searching the window's decor view by default, and nulls both on unbind.
 */
package com.bradedex.community.ui.activity.storage;

import android.view.View;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.widget.StorageListTabView;

public class StorageOrderActivity_ViewBinding implements Unbinder {
  private StorageOrderActivity target;

  public StorageOrderActivity_ViewBinding(StorageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StorageOrderActivity_ViewBinding(StorageOrderActivity target, View source) {
    this.target = target;

    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.storageListTabView = Utils.findRequiredViewAsType(source, R.id.storageListTabView, "field 'storageListTabView'", StorageListTabView.class);
  }

  @Override
  public void unbind() {
    StorageOrderActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPage = null;
    target.storageListTabView = null;
  }
}
