/*
 * Connects ArticlesGrantedActivity's annotated fields to views from its layout and forwards the
 * checkbox's state changes and the nine click targets to onCheckChange and onClick. The
 * constructor looks every view up by id under a root view, failing at once if one is missing or of
 * the wrong type. It keeps each view that gets a listener in a field. unbind reverses this: it
 * nulls the activity's view fields and detaches each listener, and it may run only once per
 * binding.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillListView;

public class ArticlesGrantedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already released.
   */
  private ArticlesGrantedActivity target;

  /**
   * Each View field below keeps one view that received a listener, so unbind can remove that
   * listener later.
   */
  private View view7f09019f;

  private View view7f0903c0;

  private View view7f090355;

  private View view7f0903f4;

  private View view7f0903cb;

  private View view7f0903d7;

  private View view7f090161;

  private View view7f090162;

  private View view7f0903c9;

  private View view7f090c24;

  public ArticlesGrantedActivity_ViewBinding(ArticlesGrantedActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public ArticlesGrantedActivity_ViewBinding(final ArticlesGrantedActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.listView = Utils.findRequiredViewAsType(source, R.id.id_goods_list, "field 'listView'", FillListView.class);
    target.community = Utils.findRequiredViewAsType(source, R.id.id_community, "field 'community'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.id_tv_unit, "field 'unit'", TextView.class);
    target.nameType = Utils.findRequiredViewAsType(source, R.id.id_name_content, "field 'nameType'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.id_phone_content, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.id_purpose_content, "field 'userPhone'", TextView.class);
    target.tvTimeContent = Utils.findRequiredViewAsType(source, R.id.id_valid_time_content, "field 'tvTimeContent'", TextView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.id_card_number_content, "field 'cardType'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.id_et_card_number, "field 'cardNumber'", EditText.class);
    // The checkbox is looked up once and used both for the cbProtocol field and for its change
    // listener.
    view = Utils.findRequiredView(source, R.id.cb_protocol, "field 'cbProtocol' and method 'onCheckChange'");
    target.cbProtocol = Utils.castView(view, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    view7f09019f = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckChange(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_add_goods, "method 'onClick'");
    view7f0903c0 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, then calls doClick. Every target below shares the single onClick switch, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_back, "method 'onClick'");
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_tv_commit, "method 'onClick'");
    view7f0903f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_choose_room, "method 'onClick'");
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_time, "method 'onClick'");
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_forward, "method 'onClick'");
    view7f090161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_forward_btn, "method 'onClick'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_rl_card_type, "method 'onClick'");
    view7f0903c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    view7f090c24 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArticlesGrantedActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the activity from holding views after the binding is
    // released.
    target.listView = null;
    target.community = null;
    target.unit = null;
    target.nameType = null;
    target.userName = null;
    target.userPhone = null;
    target.tvTimeContent = null;
    target.cardType = null;
    target.cardNumber = null;
    target.cbProtocol = null;

    ((CompoundButton) view7f09019f).setOnCheckedChangeListener(null);
    view7f09019f = null;
    // Each listener is detached from its view before the held reference is cleared, so the views
    // no longer call back into the activity.
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f090161.setOnClickListener(null);
    view7f090161 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f0903c9.setOnClickListener(null);
    view7f0903c9 = null;
    view7f090c24.setOnClickListener(null);
    view7f090c24 = null;
  }
}
