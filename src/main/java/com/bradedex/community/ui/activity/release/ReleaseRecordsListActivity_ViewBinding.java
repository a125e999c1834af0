/*
 * Looks up the list, tab bar, title and loading layout of ReleaseRecordsListActivity and stores
 * them in its fields. unbind nulls them so the activity no longer holds its views.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.google.android.material.tabs.TabLayout;

public class ReleaseRecordsListActivity_ViewBinding implements Unbinder {
  private ReleaseRecordsListActivity target;

  public ReleaseRecordsListActivity_ViewBinding(ReleaseRecordsListActivity target) {
    // Without a given root, the search starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseRecordsListActivity_ViewBinding(ReleaseRecordsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the field in the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.id_list, "field 'listView'", ListView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ReleaseRecordsListActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.tabLayout = null;
    target.tvTitle = null;
    target.loadingLayout = null;
  }
}
