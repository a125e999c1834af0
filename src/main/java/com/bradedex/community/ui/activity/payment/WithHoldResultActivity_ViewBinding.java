/*
 * Binds the withholding result screen. It stores a result image and four texts on the activity and
 * sends taps on the forward, back and phone texts to its onClick. The three tappable texts are
 * both stored on the activity and held here, so unbind can clear the activity fields and still
 * reach the views to detach their listeners. The constructor must finish before unbind, which may
 * run only once.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class WithHoldResultActivity_ViewBinding implements Unbinder {
  private WithHoldResultActivity target;

  private View viewPaymentForward;

  private View viewPaymentBack;

  private View viewPhoneText;

  public WithHoldResultActivity_ViewBinding(WithHoldResultActivity target) {
    // The decor view is the lookup root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  public WithHoldResultActivity_ViewBinding(final WithHoldResultActivity target, View source) {
    this.target = target;

    View view;
    target.imageResult = Utils.findRequiredViewAsType(source, R.id.image_result_image, "field 'imageResult'", ImageView.class);
    target.txResultTips = Utils.findRequiredViewAsType(source, R.id.tx_result_tips, "field 'txResultTips'", TextView.class);
    // For a view that is both a field and a click target, it is found once, then cast to TextView.
    // The same instance gets the field, the saved reference and the listener.
    view = Utils.findRequiredView(source, R.id.tx_payment_forward, "field 'txPaymentForward' and method 'onClick'");
    target.txPaymentForward = Utils.castView(view, R.id.tx_payment_forward, "field 'txPaymentForward'", TextView.class);
    viewPaymentForward = view;
    // Debouncing drops a repeat tap that comes before the main thread re-enables clicks, so a
    // double tap on forward runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_payment_back, "field 'txPaymentBack' and method 'onClick'");
    target.txPaymentBack = Utils.castView(view, R.id.tx_payment_back, "field 'txPaymentBack'", TextView.class);
    viewPaymentBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This text is only displayed, so it gets a field but no listener and no saved reference.
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'tipText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_text, "field 'phoneText' and method 'onClick'");
    target.phoneText = Utils.castView(view, R.id.phone_text, "field 'phoneText'", TextView.class);
    viewPhoneText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithHoldResultActivity target = this.target;
    // Since target is nulled before anything else, calling unbind twice fails here rather than
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageResult = null;
    target.txResultTips = null;
    target.txPaymentForward = null;
    target.txPaymentBack = null;
    target.tipText = null;
    target.phoneText = null;

    // Detaching listeners matters because each anonymous listener holds the activity through the
    // captured target.
    viewPaymentForward.setOnClickListener(null);
    viewPaymentForward = null;
    viewPaymentBack.setOnClickListener(null);
    viewPaymentBack = null;
    viewPhoneText.setOnClickListener(null);
    viewPhoneText = null;
  }
}
