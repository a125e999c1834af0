/*
 * Binds TaskSuperviseSubmitActivity's fields to the views of its layout and routes four views'
 * clicks to the activity's onClick. The two radio buttons are both fields and click sources, while
 * the submit button and the standard text view are click sources only. Each click source is kept
 * in a private field so unbind can detach its listener after the activity's fields are cleared.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class TaskSuperviseSubmitActivity_ViewBinding implements Unbinder {
  private TaskSuperviseSubmitActivity target;

  private View view7f09084e;

  private View view7f09084b;

  private View view7f090155;

  private View view7f090c5a;

  /**
   * Searches the window's decor view, so the activity's content must be set first or the required
   * lookups throw.
   */
  public TaskSuperviseSubmitActivity_ViewBinding(TaskSuperviseSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskSuperviseSubmitActivity_ViewBinding(final TaskSuperviseSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvSuperviseName = Utils.findRequiredViewAsType(source, R.id.tv_supervise_name, "field 'tvSuperviseName'", TextView.class);
    target.tvInputCharacters = Utils.findRequiredViewAsType(source, R.id.tv_input_characters, "field 'tvInputCharacters'", TextView.class);
    target.edtDescInfo = Utils.findRequiredViewAsType(source, R.id.edt_desc_info, "field 'edtDescInfo'", EditText.class);
    target.recyclerMedia = Utils.findRequiredViewAsType(source, R.id.recycler_media, "field 'recyclerMedia'", RecyclerView.class);
    // The radio buttons report through a click listener, not a checked-change listener, so onClick
    // runs on each tap, while checking a button from code does not call it.
    view = Utils.findRequiredView(source, R.id.rb_ok, "field 'rbOk' and method 'onClick'");
    target.rbOk = Utils.castView(view, R.id.rb_ok, "field 'rbOk'", RadioButton.class);
    view7f09084e = view;
    // Debounced like the other three; all four share onClick, which has to branch on the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fail, "field 'rbFail' and method 'onClick'");
    target.rbFail = Utils.castView(view, R.id.rb_fail, "field 'rbFail'", RadioButton.class);
    view7f09084b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    // No activity field is set from the submit button; only this class holds it, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is bound for this text view; no activity field is set from it.
    view = Utils.findRequiredView(source, R.id.tv_standard, "method 'onClick'");
    view7f090c5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskSuperviseSubmitActivity target = this.target;
    // A second unbind finds target null and throws, so listeners are never detached twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuperviseName = null;
    target.tvInputCharacters = null;
    target.edtDescInfo = null;
    target.recyclerMedia = null;
    target.rbOk = null;
    target.rbFail = null;
    target.mScrollView = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    view7f09084e.setOnClickListener(null);
    view7f09084e = null;
    view7f09084b.setOnClickListener(null);
    view7f09084b = null;
    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f090c5a.setOnClickListener(null);
    view7f090c5a = null;
  }
}
