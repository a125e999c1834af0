/*
 * Binds MyMeansActivity's profile screen. The head image, name, phone, sex, nickname, skill,
 * interest and ID card views are looked up into the activity's fields. Seven rows or buttons (sex,
 * phone, edit head, interest, skill, save, nickname) all send clicks to the activity's single
 * onClick, which tells them apart by view id. unbind clears the fields and listeners in the same
 * groups.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bradedex.community.R;

public class MyMeansActivity_ViewBinding implements Unbinder {
  private MyMeansActivity target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; all are null
   * after unbind.
   */
  private View view2131298080;

  private View view2131298008;

  private View view2131297172;

  private View view2131298018;

  private View view2131298035;

  private View view2131298190;

  private View view2131297992;

  public MyMeansActivity_ViewBinding(MyMeansActivity target) {
    // Uses the decor view as root, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyMeansActivity_ViewBinding(final MyMeansActivity target, View source) {
    this.target = target;

    View view;
    // A lookup fails at once if the view is absent or of another type; e.g. if present_head_image
    // were a plain ImageView, the cast to SimpleDraweeView would fail here rather than later in
    // the activity.
    target.presentHeadImage = Utils.findRequiredViewAsType(source, R.id.present_head_image, "field 'presentHeadImage'", SimpleDraweeView.class);
    target.txUserName = Utils.findRequiredViewAsType(source, R.id.tx_userName, "field 'txUserName'", TextView.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", TextView.class);
    target.txSex = Utils.findRequiredViewAsType(source, R.id.tx_sex, "field 'txSex'", TextView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.txSkill = Utils.findRequiredViewAsType(source, R.id.tx_skill, "field 'txSkill'", TextView.class);
    target.txInterest = Utils.findRequiredViewAsType(source, R.id.tx_interest, "field 'txInterest'", TextView.class);
    target.txIdcard = Utils.findRequiredViewAsType(source, R.id.tx_idcard, "field 'txIdcard'", TextView.class);
    // Clickable views are only looked up, not stored in activity fields, because the activity
    // needs only their clicks.
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onClick'");
    view2131298080 = view;
    // Debouncing stops rapid repeated taps from reaching onClick twice, e.g. a double tap on the
    // save button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onClick'");
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_editHead, "method 'onClick'");
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_interest, "method 'onClick'");
    view2131298018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_skill, "method 'onClick'");
    view2131298035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_saveData, "method 'onClick'");
    view2131298190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nick_name, "method 'onClick'");
    view2131297992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyMeansActivity target = this.target;
    // A second unbind throws, because the first one has already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.presentHeadImage = null;
    target.txUserName = null;
    target.txPhone = null;
    target.txSex = null;
    target.tv_nickName = null;
    target.txSkill = null;
    target.txInterest = null;
    target.txIdcard = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity through the listeners.
    view2131298080.setOnClickListener(null);
    view2131298080 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131298018.setOnClickListener(null);
    view2131298018 = null;
    view2131298035.setOnClickListener(null);
    view2131298035 = null;
    view2131298190.setOnClickListener(null);
    view2131298190 = null;
    view2131297992.setOnClickListener(null);
    view2131297992 = null;
  }
}
