/*
 * Connects the electricity home screen's views to its fields and wires clicks on tv_code and
 * tv_submit to the activity's onClick, with ButterKnife's debouncing listener dropping rapid
 * repeat clicks. unbind clears the fields again but leaves the listeners in place.
 */
package com.bradedex.community.ui.activity.electric;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class ElectricHomeActivity$$ViewBinder<T extends ElectricHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, and
    // castView casts to the field's declared type, so the layout ids and field types must match.
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.tv_storeCode, "field 'tvStoreCode'");
    target.tvStoreCode = finder.castView(view, R.id.tv_storeCode, "field 'tvStoreCode'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // tv_code is both a bound field and a click source, hence the combined description; its clicks
    // reach the same onClick as tv_submit, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_projectName, "field 'tvProjectName'");
    target.tvProjectName = finder.castView(view, R.id.tv_projectName, "field 'tvProjectName'");
    view = finder.findRequiredView(source, R.id.tv_upMonth, "field 'tvUpMonth'");
    target.tvUpMonth = finder.castView(view, R.id.tv_upMonth, "field 'tvUpMonth'");
    // tv_submit has no field, so it is only wired for clicks and unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.gridView = null;
    target.editPrice = null;
    target.tvStoreCode = null;
    target.tvBalance = null;
    target.tvCode = null;
    target.tvProjectName = null;
    target.tvUpMonth = null;
  }
}
