/*
 * Connects ModifyPhoneActivity's two EditText fields and its send and save buttons to the views in
 * the given root, by default the window's decor view. Both buttons get a DebouncingOnClickListener
 * that forwards to the activity's single onClick, which tells them apart by view id. The button
 * views are kept so unbind can remove their listeners and null every reference.
 */
package com.bradedex.community.ui.activity.modifyPhone;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View sendView;
  private View saveDataView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code, "field 'codeEt'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.send, "method 'onClick'");
    sendView = view;
    // Each click passes through ButterKnife's debouncing listener before reaching target.onClick,
    // so rapid repeat taps are filtered out.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveData, "method 'onClick'");
    saveDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // unbind may run only once, and a second call throws since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.codeEt = null;

    sendView.setOnClickListener(null);
    sendView = null;
    saveDataView.setOnClickListener(null);
    saveDataView = null;
  }
}
