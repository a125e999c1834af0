/*
 * Connects BrokeUpActivity to its layout for ButterKnife. The constructor stores in the activity
 * the photo grid, the house-selection row, the address and owner labels, the content editor, the
 * counter and two check boxes. Three views send clicks through debounced listeners to the single
 * onClick: the house row, the submit button and the explain link. onClick must therefore tell them
 * apart by view id. unbind nulls all nine activity fields and detaches the three listeners, and it
 * throws if called twice.
 */
package com.bradedex.community.ui.activity.broken;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;

public class BrokeUpActivity_ViewBinding implements Unbinder {
  private BrokeUpActivity target;

  private View rlSelectHouseView;

  private View brokenSubmitView;

  private View explainView;

  /**
   * Lookups start from the window's decor view, so this constructor needs the layout to be
   * inflated already.
   */
  public BrokeUpActivity_ViewBinding(BrokeUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrokeUpActivity_ViewBinding(final BrokeUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain a FillGridView with this id.
    target.brokenGridView = Utils.findRequiredViewAsType(source, R.id.broken_GridView, "field 'brokenGridView'", FillGridView.class);
    View view;
    // The house row is found once, then cast to a RelativeLayout for the field and kept in
    // rlSelectHouseView for unbinding.
    view = Utils.findRequiredView(source, R.id.rl_select_house, "field 'rlSelectHouse' and method 'onClick'");
    target.rlSelectHouse = Utils.castView(view, R.id.rl_select_house, "field 'rlSelectHouse'", RelativeLayout.class);
    rlSelectHouseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The layout id is spelled tx_chooes while the field is txChoose; both must match their
    // declarations exactly.
    target.txChoose = Utils.findRequiredViewAsType(source, R.id.tx_chooes, "field 'txChoose'", TextView.class);
    target.txAddress = Utils.findRequiredViewAsType(source, R.id.tx_address, "field 'txAddress'", TextView.class);
    target.txHouseOwen = Utils.findRequiredViewAsType(source, R.id.tx_house_owen, "field 'txHouseOwen'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.ed_property_content, "field 'content'", EditText.class);
    target.txCounter = Utils.findRequiredViewAsType(source, R.id.tx_counter, "field 'txCounter'", TextView.class);
    // Both check boxes are only stored; their state is read by the activity, not by this binding.
    target.nickName = Utils.findRequiredViewAsType(source, R.id.cb_nickName, "field 'nickName'", CheckBox.class);
    target.cbExplain = Utils.findRequiredViewAsType(source, R.id.cb_explain, "field 'cbExplain'", CheckBox.class);
    // The submit and explain views get listeners but no activity field, so the activity can reach
    // them only through onClick's argument.
    view = Utils.findRequiredView(source, R.id.tx_broken_submit, "method 'onClick'");
    brokenSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_explain, "method 'onClick'");
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrokeUpActivity target = this.target;
    // A null target means unbind already ran, and a second call throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brokenGridView = null;
    target.rlSelectHouse = null;
    target.txChoose = null;
    target.txAddress = null;
    target.txHouseOwen = null;
    target.content = null;
    target.txCounter = null;
    target.nickName = null;
    target.cbExplain = null;

    // All three stored views have their listeners removed before the references are dropped.
    rlSelectHouseView.setOnClickListener(null);
    rlSelectHouseView = null;
    brokenSubmitView.setOnClickListener(null);
    brokenSubmitView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
