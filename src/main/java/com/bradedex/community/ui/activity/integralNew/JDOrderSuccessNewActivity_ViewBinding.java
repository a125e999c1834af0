/*
 * Binds JDOrderSuccessNewActivity's recyclerView, loadingLayout and tv_like_name fields and sends
 * clicks on submit to target.onClick. unbind clears the three fields and the submit listener. It
 * throws IllegalStateException if the binding was already cleared.
 */
package com.bradedex.community.ui.activity.integralNew;

import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class JDOrderSuccessNewActivity_ViewBinding implements Unbinder {
  private JDOrderSuccessNewActivity target;

  private View view7f090a27;

  public JDOrderSuccessNewActivity_ViewBinding(JDOrderSuccessNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDOrderSuccessNewActivity_ViewBinding(final JDOrderSuccessNewActivity target, View source) {
    this.target = target;

    View view;
    // recyclerView comes from rv_list_view and loadingLayout from loading_layout; the field names
    // do not match the ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list_view, "field 'recyclerView'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.tv_like_name = Utils.findRequiredViewAsType(source, R.id.tv_like_name, "field 'tv_like_name'", TextView.class);
    // submit has no field on the activity, so this binding holds the only reference used to detach
    // its listener later.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onClick'");
    view7f090a27 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JDOrderSuccessNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy lets the field writes below proceed after this.target is nulled.
    this.target = null;

    target.recyclerView = null;
    target.loadingLayout = null;
    target.tv_like_name = null;

    view7f090a27.setOnClickListener(null);
    view7f090a27 = null;
  }
}
