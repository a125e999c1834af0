/*
 * Looks up four visit-detail TextViews of ReleasePasswordActivity by resource id and stores them
 * in the activity's fields. unbind later clears those fields again. The one-argument constructor
 * searches the window's decor view, so the content view must already be set. A missing id makes
 * findRequiredViewAsType throw instead of leaving a field null.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ReleasePasswordActivity_ViewBinding implements Unbinder {
  private ReleasePasswordActivity target;

  public ReleasePasswordActivity_ViewBinding(ReleasePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleasePasswordActivity_ViewBinding(ReleasePasswordActivity target, View source) {
    this.target = target;

    target.visitAddress = Utils.findRequiredViewAsType(source, R.id.tx_visit_w_address, "field 'visitAddress'", TextView.class);
    target.visitPurpose = Utils.findRequiredViewAsType(source, R.id.tx_visit_w_purpose, "field 'visitPurpose'", TextView.class);
    target.visitTime = Utils.findRequiredViewAsType(source, R.id.tx_visit_w_time, "field 'visitTime'", TextView.class);
    target.visitTimes = Utils.findRequiredViewAsType(source, R.id.tx_visit_w_times, "field 'visitTimes'", TextView.class);
  }

  @Override
  public void unbind() {
    ReleasePasswordActivity target = this.target;
    // Unbind works only once: target was cleared on the first call, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitAddress = null;
    target.visitPurpose = null;
    target.visitTime = null;
    target.visitTimes = null;
  }
}
