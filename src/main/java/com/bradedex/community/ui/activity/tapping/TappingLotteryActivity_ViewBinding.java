/*
 * Connects TappingLotteryActivity's fields to a grid of lottery cells and routes clicks on
 * layout_5 to the activity's onClick. Cells 1 to 4 and 6 to 9 each get four fields: a container, a
 * view found by an _tks id, a value text and a selection background. Cell 5 is not stored on the
 * activity at all; it only carries the click handler. A layout_data container is also bound.
 * unbind nulls every field, detaches the layout_5 listener, and rejects a second call.
 */
package com.bradedex.community.ui.activity.tapping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class TappingLotteryActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private TappingLotteryActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity never receives this view.
   */
  private View layout5View;

  /**
   * Uses the window's decor view as the root that every id below is searched under.
   */
  public TappingLotteryActivity_ViewBinding(TappingLotteryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TappingLotteryActivity_ViewBinding(final TappingLotteryActivity target, View source) {
    this.target = target;

    // Each cell follows the same order: container as ViewGroup, _tks view, value text, _select
    // view; a missing id or wrong type throws, and the message names the field.
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", ViewGroup.class);
    // The _tks and _select views are looked up without a type cast, so any View subclass at these
    // ids is accepted.
    target.ivTks1 = Utils.findRequiredView(source, R.id.iv_1_tks, "field 'ivTks1'");
    target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value_1, "field 'tvValue1'", TextView.class);
    target.ivSelectBg1 = Utils.findRequiredView(source, R.id.iv_1_select, "field 'ivSelectBg1'");
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", ViewGroup.class);
    target.ivTks2 = Utils.findRequiredView(source, R.id.iv_2_tks, "field 'ivTks2'");
    target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value_2, "field 'tvValue2'", TextView.class);
    target.ivSelectBg2 = Utils.findRequiredView(source, R.id.iv_2_select, "field 'ivSelectBg2'");
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", ViewGroup.class);
    target.ivTks3 = Utils.findRequiredView(source, R.id.iv_3_tks, "field 'ivTks3'");
    target.tvValue3 = Utils.findRequiredViewAsType(source, R.id.tv_value_3, "field 'tvValue3'", TextView.class);
    target.ivSelectBg3 = Utils.findRequiredView(source, R.id.iv_3_select, "field 'ivSelectBg3'");
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", ViewGroup.class);
    target.ivTks4 = Utils.findRequiredView(source, R.id.iv_4_tks, "field 'ivTks4'");
    target.tvValue4 = Utils.findRequiredViewAsType(source, R.id.tv_value_4, "field 'tvValue4'", TextView.class);
    target.ivSelectBg4 = Utils.findRequiredView(source, R.id.iv_4_select, "field 'ivSelectBg4'");
    // Numbering skips 5 here: the slot between cells 4 and 6 is bound further down, as the click
    // target only.
    target.layout6 = Utils.findRequiredViewAsType(source, R.id.layout_6, "field 'layout6'", ViewGroup.class);
    target.ivTks6 = Utils.findRequiredView(source, R.id.iv_6_tks, "field 'ivTks6'");
    target.tvValue6 = Utils.findRequiredViewAsType(source, R.id.tv_value_6, "field 'tvValue6'", TextView.class);
    target.ivSelectBg6 = Utils.findRequiredView(source, R.id.iv_6_select, "field 'ivSelectBg6'");
    target.layout7 = Utils.findRequiredViewAsType(source, R.id.layout_7, "field 'layout7'", ViewGroup.class);
    target.ivTks7 = Utils.findRequiredView(source, R.id.iv_7_tks, "field 'ivTks7'");
    target.tvValue7 = Utils.findRequiredViewAsType(source, R.id.tv_value_7, "field 'tvValue7'", TextView.class);
    target.ivSelectBg7 = Utils.findRequiredView(source, R.id.iv_7_select, "field 'ivSelectBg7'");
    target.layout8 = Utils.findRequiredViewAsType(source, R.id.layout_8, "field 'layout8'", ViewGroup.class);
    target.ivTks8 = Utils.findRequiredView(source, R.id.iv_8_tks, "field 'ivTks8'");
    target.tvValue8 = Utils.findRequiredViewAsType(source, R.id.tv_value_8, "field 'tvValue8'", TextView.class);
    target.ivSelectBg8 = Utils.findRequiredView(source, R.id.iv_8_select, "field 'ivSelectBg8'");
    target.layout9 = Utils.findRequiredViewAsType(source, R.id.layout_9, "field 'layout9'", ViewGroup.class);
    target.ivTks9 = Utils.findRequiredView(source, R.id.iv_9_tks, "field 'ivTks9'");
    target.tvValue9 = Utils.findRequiredViewAsType(source, R.id.tv_value_9, "field 'tvValue9'", TextView.class);
    target.ivSelectBg9 = Utils.findRequiredView(source, R.id.iv_9_select, "field 'ivSelectBg9'");
    // The data container sits outside the numbered cells and is bound like them.
    target.layoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'layoutData'", ViewGroup.class);
    // layout_5 must exist, or the lookup throws and names onClick in the message.
    layout5View = Utils.findRequiredView(source, R.id.layout_5, "method 'onClick'");
    // Debouncing drops quick repeated taps, so a fast double tap on layout_5 calls onClick once.
    layout5View.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TappingLotteryActivity target = this.target;
    // Calling unbind twice throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the fields lets the views be released while the activity object still exists.
    target.layout1 = null;
    target.ivTks1 = null;
    target.tvValue1 = null;
    target.ivSelectBg1 = null;
    target.layout2 = null;
    target.ivTks2 = null;
    target.tvValue2 = null;
    target.ivSelectBg2 = null;
    target.layout3 = null;
    target.ivTks3 = null;
    target.tvValue3 = null;
    target.ivSelectBg3 = null;
    target.layout4 = null;
    target.ivTks4 = null;
    target.tvValue4 = null;
    target.ivSelectBg4 = null;
    // Cell 5 has no fields to clear; the listing goes straight from cell 4 to cell 6.
    target.layout6 = null;
    target.ivTks6 = null;
    target.tvValue6 = null;
    target.ivSelectBg6 = null;
    target.layout7 = null;
    target.ivTks7 = null;
    target.tvValue7 = null;
    target.ivSelectBg7 = null;
    target.layout8 = null;
    target.ivTks8 = null;
    target.tvValue8 = null;
    target.ivSelectBg8 = null;
    target.layout9 = null;
    target.ivTks9 = null;
    target.tvValue9 = null;
    target.ivSelectBg9 = null;
    target.layoutData = null;

    // Detaching the listener removes the view's reference to the activity held by the anonymous
    // listener.
    layout5View.setOnClickListener(null);
    layout5View = null;
  }
}
