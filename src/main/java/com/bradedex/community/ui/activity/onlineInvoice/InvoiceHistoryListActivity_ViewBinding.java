/*
 * Assigns InvoiceHistoryListActivity's history container and loading layout from the layout, and
 * clears them in unbind. There are no click bindings, so no views are kept for later cleanup.
 */
package com.bradedex.community.ui.activity.onlineInvoice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class InvoiceHistoryListActivity_ViewBinding implements Unbinder {
  private InvoiceHistoryListActivity target;

  public InvoiceHistoryListActivity_ViewBinding(InvoiceHistoryListActivity target) {
    // Depends on setContentView having run, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Either required lookup throws IllegalStateException if its id is absent or has another type.
   */
  public InvoiceHistoryListActivity_ViewBinding(InvoiceHistoryListActivity target, View source) {
    this.target = target;

    target.llInvoiceHistoryArea = Utils.findRequiredViewAsType(source, R.id.ll_invoiceHistoryArea, "field 'llInvoiceHistoryArea'", LinearLayout.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceHistoryListActivity target = this.target;
    // A second unbind throws here, and a successful unbind leaves both activity fields null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInvoiceHistoryArea = null;
    target.loadingLayout = null;
  }
}
