/*
 * ButterKnife binding for BuildCodeActivity. It binds four TextViews that also forward clicks to
 * target.onClick, plus one EditText with no listener. The click views are kept in private fields
 * so unbind can detach their listeners after clearing the activity's fields. Each listener is a
 * DebouncingOnClickListener, which suppresses rapid repeat clicks before calling doClick. All
 * lookups are required, so a missing id or wrong type throws while binding.
 */
package com.bradedex.community.ui.activity.advertising;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class BuildCodeActivity_ViewBinding implements Unbinder {
  private BuildCodeActivity target;

  /**
   * Held only so unbind can remove the click listeners; the target's own fields are nulled
   * separately.
   */
  private View submitClick;
  private View phoneClick;
  private View advisoryClick;
  private View houseClick;

  public BuildCodeActivity_ViewBinding(BuildCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuildCodeActivity_ViewBinding(final BuildCodeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup is done first as a plain View so the same object can get the listener; castView
    // then checks it is a TextView.
    view = Utils.findRequiredView(source, R.id.tx_build_code_submit, "field 'tx_build_code_submit' and method 'onClick'");
    target.tx_build_code_submit = Utils.castView(view, R.id.tx_build_code_submit, "field 'tx_build_code_submit'", TextView.class);
    submitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, so target.onClick must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_build_code_phone, "field 'tx_build_code_phone' and method 'onClick'");
    target.tx_build_code_phone = Utils.castView(view, R.id.tx_build_code_phone, "field 'tx_build_code_phone'", TextView.class);
    phoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_build_code_advisory, "field 'tx_build_code_advisory' and method 'onClick'");
    target.tx_build_code_advisory = Utils.castView(view, R.id.tx_build_code_advisory, "field 'tx_build_code_advisory'", TextView.class);
    advisoryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener, so no extra reference is kept for unbind.
    target.ed_build_code_phone = Utils.findRequiredViewAsType(source, R.id.ed_build_code_phone, "field 'ed_build_code_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_build_code_house, "field 'tx_build_code_house' and method 'onClick'");
    target.tx_build_code_house = Utils.castView(view, R.id.tx_build_code_house, "field 'tx_build_code_house'", TextView.class);
    houseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuildCodeActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled click fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_build_code_submit = null;
    target.tx_build_code_phone = null;
    target.tx_build_code_advisory = null;
    target.ed_build_code_phone = null;
    target.tx_build_code_house = null;

    // Removing the listeners stops clicks from reaching the released activity; each reference is
    // then dropped.
    submitClick.setOnClickListener(null);
    submitClick = null;
    phoneClick.setOnClickListener(null);
    phoneClick = null;
    advisoryClick.setOnClickListener(null);
    advisoryClick = null;
    houseClick.setOnClickListener(null);
    houseClick = null;
  }
}
