/*
 * Binds the signature screen's signature pad and its clear and save buttons onto fields of
 * FitmentSignatureActivity, and sends clicks on clear, save and the iv_return view to the
 * activity's single onClick. Views are found under one root, and a missing or wrongly typed view
 * fails with an error naming the field. The three clicked views are kept so unbind can detach
 * their listeners, and unbind may run only once.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.community.R;

public class FitmentSignatureActivity_ViewBinding implements Unbinder {
  private FitmentSignatureActivity target;

  private View clearButtonView;

  private View saveButtonView;

  private View returnView;

  /**
   * The decor view is the root, so the content view must be set before this constructor runs.
   */
  public FitmentSignatureActivity_ViewBinding(FitmentSignatureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FitmentSignatureActivity_ViewBinding(final FitmentSignatureActivity target, View source) {
    this.target = target;

    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SignaturePad.class);
    View view;
    view = Utils.findRequiredView(source, R.id.clear_button, "field 'mClearButton' and method 'onClick'");
    target.mClearButton = Utils.castView(view, R.id.clear_button, "field 'mClearButton'", TextView.class);
    clearButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which has to branch on the clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onClick'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", TextView.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_return gets only a listener and no field, so returnView is its only reference here.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onClick'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FitmentSignatureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With target cleared first, a repeated unbind throws at the check above.
    this.target = null;

    target.mSignaturePad = null;
    target.mClearButton = null;
    target.mSaveButton = null;

    // Removing the listeners drops the references they hold to the activity.
    clearButtonView.setOnClickListener(null);
    clearButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
