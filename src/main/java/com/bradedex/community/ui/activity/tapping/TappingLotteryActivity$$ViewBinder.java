/*
 * Binds TappingLotteryActivity's view fields to the views of its inflated layout and attaches the
 * tap handler for the layout_5 cell. bind looks up each id in source through the finder, stores
 * each view in the matching field of target, and registers one click listener that forwards to
 * target.onClick. unbind clears the same fields, so the target stops holding those views. bind
 * fills the fields the activity code reads, and unbind undoes only those field assignments,
 * because layout_5 is used only as a click target and has no field.
 */
package com.bradedex.community.ui.activity.tapping;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * The bound T lets this binder serve TappingLotteryActivity or any subclass, because every field
 * it writes is declared on that class.
 */
public class TappingLotteryActivity$$ViewBinder<T extends TappingLotteryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the quoted field when an id is not found in
   * source, so every id listed here must exist in the layout. The quoted description is used only
   * for that message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_1, "field 'layout1'");
    // ViewGroup and TextView fields go through castView, which checks the found view against the
    // field type and names the quoted field on a mismatch. Plain View fields, like ivTks1 on the
    // next pair, need no cast and are assigned directly.
    target.layout1 = finder.castView(view, R.id.layout_1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.iv_1_tks, "field 'ivTks1'");
    target.ivTks1 = view;
    view = finder.findRequiredView(source, R.id.tv_value_1, "field 'tvValue1'");
    target.tvValue1 = finder.castView(view, R.id.tv_value_1, "field 'tvValue1'");
    view = finder.findRequiredView(source, R.id.iv_1_select, "field 'ivSelectBg1'");
    target.ivSelectBg1 = view;
    view = finder.findRequiredView(source, R.id.layout_2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout_2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.iv_2_tks, "field 'ivTks2'");
    target.ivTks2 = view;
    view = finder.findRequiredView(source, R.id.tv_value_2, "field 'tvValue2'");
    target.tvValue2 = finder.castView(view, R.id.tv_value_2, "field 'tvValue2'");
    view = finder.findRequiredView(source, R.id.iv_2_select, "field 'ivSelectBg2'");
    target.ivSelectBg2 = view;
    view = finder.findRequiredView(source, R.id.layout_3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout_3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.iv_3_tks, "field 'ivTks3'");
    target.ivTks3 = view;
    view = finder.findRequiredView(source, R.id.tv_value_3, "field 'tvValue3'");
    target.tvValue3 = finder.castView(view, R.id.tv_value_3, "field 'tvValue3'");
    view = finder.findRequiredView(source, R.id.iv_3_select, "field 'ivSelectBg3'");
    target.ivSelectBg3 = view;
    view = finder.findRequiredView(source, R.id.layout_4, "field 'layout4'");
    target.layout4 = finder.castView(view, R.id.layout_4, "field 'layout4'");
    view = finder.findRequiredView(source, R.id.iv_4_tks, "field 'ivTks4'");
    target.ivTks4 = view;
    view = finder.findRequiredView(source, R.id.tv_value_4, "field 'tvValue4'");
    target.tvValue4 = finder.castView(view, R.id.tv_value_4, "field 'tvValue4'");
    view = finder.findRequiredView(source, R.id.iv_4_select, "field 'ivSelectBg4'");
    target.ivSelectBg4 = view;
    // The ids skip from 4 to 6: cell 5 gets no field here and is bound only as the click target
    // further down.
    view = finder.findRequiredView(source, R.id.layout_6, "field 'layout6'");
    target.layout6 = finder.castView(view, R.id.layout_6, "field 'layout6'");
    view = finder.findRequiredView(source, R.id.iv_6_tks, "field 'ivTks6'");
    target.ivTks6 = view;
    view = finder.findRequiredView(source, R.id.tv_value_6, "field 'tvValue6'");
    target.tvValue6 = finder.castView(view, R.id.tv_value_6, "field 'tvValue6'");
    view = finder.findRequiredView(source, R.id.iv_6_select, "field 'ivSelectBg6'");
    target.ivSelectBg6 = view;
    view = finder.findRequiredView(source, R.id.layout_7, "field 'layout7'");
    target.layout7 = finder.castView(view, R.id.layout_7, "field 'layout7'");
    view = finder.findRequiredView(source, R.id.iv_7_tks, "field 'ivTks7'");
    target.ivTks7 = view;
    view = finder.findRequiredView(source, R.id.tv_value_7, "field 'tvValue7'");
    target.tvValue7 = finder.castView(view, R.id.tv_value_7, "field 'tvValue7'");
    view = finder.findRequiredView(source, R.id.iv_7_select, "field 'ivSelectBg7'");
    target.ivSelectBg7 = view;
    view = finder.findRequiredView(source, R.id.layout_8, "field 'layout8'");
    target.layout8 = finder.castView(view, R.id.layout_8, "field 'layout8'");
    view = finder.findRequiredView(source, R.id.iv_8_tks, "field 'ivTks8'");
    target.ivTks8 = view;
    view = finder.findRequiredView(source, R.id.tv_value_8, "field 'tvValue8'");
    target.tvValue8 = finder.castView(view, R.id.tv_value_8, "field 'tvValue8'");
    view = finder.findRequiredView(source, R.id.iv_8_select, "field 'ivSelectBg8'");
    target.ivSelectBg8 = view;
    view = finder.findRequiredView(source, R.id.layout_9, "field 'layout9'");
    target.layout9 = finder.castView(view, R.id.layout_9, "field 'layout9'");
    view = finder.findRequiredView(source, R.id.iv_9_tks, "field 'ivTks9'");
    target.ivTks9 = view;
    view = finder.findRequiredView(source, R.id.tv_value_9, "field 'tvValue9'");
    target.tvValue9 = finder.castView(view, R.id.tv_value_9, "field 'tvValue9'");
    view = finder.findRequiredView(source, R.id.iv_9_select, "field 'ivSelectBg9'");
    target.ivSelectBg9 = view;
    // layoutData is the container the activity passes to its config loader.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layoutData'");
    target.layoutData = finder.castView(view, R.id.layout_data, "field 'layoutData'");
    // layout_5 is looked up only to carry a listener. Its description names the method rather than
    // a field, so if the view is missing, the error says which handler could not be attached.
    view = finder.findRequiredView(source, R.id.layout_5, "method 'onClick'");
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // clickedView is the layout_5 view, so the id check in the activity's onClick matches.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned, in the same order, so the target no longer references
    // views of a layout that is going away.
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
  }
}
