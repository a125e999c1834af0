/*
 * Wires OldGetNewQueryActivity's three input fields and two tappable texts to the activity, then
 * undoes that in unbind. tv_getVerification is both stored on the activity and made clickable.
 * tv_query is only made clickable. Both clicks go to onViewClicked with the tapped view.
 */
package com.bradedex.community.ui.activity.oldGetNew;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class OldGetNewQueryActivity_ViewBinding implements Unbinder {
  private OldGetNewQueryActivity target;

  private View tvGetVerificationView;
  private View tvQueryView;

  /**
   * Uses the window's decor view as the search root, so the content view must be set first.
   */
  public OldGetNewQueryActivity_ViewBinding(OldGetNewQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldGetNewQueryActivity_ViewBinding(final OldGetNewQueryActivity target, View source) {
    this.target = target;

    View view;
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_idNumber, "field 'mEtIdNumber'", EditText.class);
    target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobilePhone, "field 'mEtMobilePhone'", EditText.class);
    target.mEtInputVerification = Utils.findRequiredViewAsType(source, R.id.et_inputVerification, "field 'mEtInputVerification'", EditText.class);
    // One lookup serves both the field and the listener. The description names both uses so a
    // missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.tv_getVerification, "field 'mTvGetVerification' and method 'onViewClicked'");
    // castView only checks and casts the view already found, throwing IllegalStateException on a
    // type mismatch.
    target.mTvGetVerification = Utils.castView(view, R.id.tv_getVerification, "field 'mTvGetVerification'", TextView.class);
    tvGetVerificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tv_query has no activity field, so tvQueryView is the only reference unbind can use to
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OldGetNewQueryActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIdNumber = null;
    target.mEtMobilePhone = null;
    target.mEtInputVerification = null;
    target.mTvGetVerification = null;

    // Removing the listener releases the captured target from the view.
    tvGetVerificationView.setOnClickListener(null);
    tvGetVerificationView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
  }
}
