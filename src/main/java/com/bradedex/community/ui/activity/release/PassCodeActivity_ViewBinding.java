/*
 * Binds PassCodeActivity's view fields and click handling to its layout and releases them in
 * unbind. The constructor fills twenty-eight fields, mostly TextViews plus an ImageView and
 * several layouts. It also registers six clickable views whose debouncing listeners all forward
 * the clicked view to target.onClick. One view, id_tv_save_phone, is both a field and a click
 * source. After unbind every bound field on the activity is null, so code that reads them must not
 * run once the binding is released.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class PassCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it both as the activity to clear and
     * as the already-cleared flag.
     */
    private PassCodeActivity target;

    /**
     * One field per clickable view, kept only so unbind can detach its listener.
     */
    private View view2131297295;
    private View view2131297146;
    private View view2131297245;
    private View view2131297294;
    private View view2131297247;
    private View view2131297246;

    public PassCodeActivity_ViewBinding(PassCodeActivity target) {
        // Searches under the window's decor view, which requires the activity's content view to be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public PassCodeActivity_ViewBinding(final PassCodeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, when the id is missing from the layout or
        // the found view is not the requested class. A layout change that drops or retypes one of
        // these views therefore fails here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.iamge = Utils.findRequiredViewAsType(source, R.id.id_pass_code, "field 'iamge'", ImageView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.id_tv_address, "field 'tvAddress'", TextView.class);
        target.tvPurpose = Utils.findRequiredViewAsType(source, R.id.id_tv_purpose, "field 'tvPurpose'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.id_tv_time, "field 'tvTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.id_tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.id_tv_card_number, "field 'tvCardNumber'", TextView.class);
        target.tvPeopleType = Utils.findRequiredViewAsType(source, R.id.id_tv_people_type, "field 'tvPeopleType'", TextView.class);
        target.community = Utils.findRequiredViewAsType(source, R.id.id_community, "field 'community'", TextView.class);
        target.unit = Utils.findRequiredViewAsType(source, R.id.id_unit, "field 'unit'", TextView.class);
        target.purpose = Utils.findRequiredViewAsType(source, R.id.id_purpose, "field 'purpose'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.id_time, "field 'time'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.id_name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.id_phone, "field 'phone'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.id_card_number, "field 'cardNumber'", TextView.class);
        target.peopleType = Utils.findRequiredViewAsType(source, R.id.id_people_type, "field 'peopleType'", TextView.class);
        target.passCodeValues = Utils.findRequiredViewAsType(source, R.id.id_pass_code_values, "field 'passCodeValues'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.id_tv_state, "field 'tvState'", TextView.class);
        // The view is looked up once with findRequiredView and then cast with castView, so the
        // same instance serves as the tvSavePhoto field and as the click source. The description
        // string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.id_tv_save_phone, "field 'tvSavePhoto' and method 'onClick'");
        target.tvSavePhoto = Utils.castView(view, R.id.id_tv_save_phone, "field 'tvSavePhoto'", TextView.class);
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.passCodeValuesOne = Utils.findRequiredViewAsType(source, R.id.id_pass_code_values_one, "field 'passCodeValuesOne'", TextView.class);
        target.passCodeValuesOneTip = Utils.findRequiredViewAsType(source, R.id.id_pass_code_values_one_tip, "field 'passCodeValuesOneTip'", TextView.class);
        // These are bound as RelativeLayout and LinearLayout, so the layout must declare those
        // classes or subclasses of them at these ids.
        target.rlPeopleType = Utils.findRequiredViewAsType(source, R.id.id_rl_people_type, "field 'rlPeopleType'", RelativeLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.id_ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.id_ll_share, "field 'llShare'", LinearLayout.class);
        target.rlUserState = Utils.findRequiredViewAsType(source, R.id.id_rl_user_state, "field 'rlUserState'", RelativeLayout.class);
        target.tvPassCodeInvalid = Utils.findRequiredViewAsType(source, R.id.tv_pass_code_invalid, "field 'tvPassCodeInvalid'", TextView.class);
        target.flPassCodeInvalid = Utils.findRequiredViewAsType(source, R.id.fl_pass_code_invalid, "field 'flPassCodeInvalid'", FrameLayout.class);
        // The remaining five views are click sources only; no activity field refers to them, so
        // the stored view fields are this binding's only reference to them.
        view = Utils.findRequiredView(source, R.id.id_image_back, "method 'onClick'");
        view2131297146 = view;
        // As with the other listeners, rapid repeated taps are debounced, and the tapped view is
        // passed on so onClick receives which of the six sources was used.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_share, "method 'onClick'");
        view2131297245 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_tv_save, "method 'onClick'");
        view2131297294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_share_wx, "method 'onClick'");
        view2131297247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_share_qq, "method 'onClick'");
        view2131297246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PassCodeActivity target = this.target;
        // Throws on a second call, when target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first so that check fires on every later call.
        this.target = null;

        // Field order here mirrors the constructor; a field added there needs its own line here to
        // be released.
        target.tvTitle = null;
        target.iamge = null;
        target.tvAddress = null;
        target.tvPurpose = null;
        target.tvTime = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvCardNumber = null;
        target.tvPeopleType = null;
        target.community = null;
        target.unit = null;
        target.purpose = null;
        target.time = null;
        target.name = null;
        target.phone = null;
        target.cardNumber = null;
        target.peopleType = null;
        target.passCodeValues = null;
        target.tvState = null;
        target.tvSavePhoto = null;
        target.passCodeValuesOne = null;
        target.passCodeValuesOneTip = null;
        target.rlPeopleType = null;
        target.llBottom = null;
        target.llShare = null;
        target.rlUserState = null;
        target.tvPassCodeInvalid = null;
        target.flPassCodeInvalid = null;

        // Detaching the listeners removes the link from these views back to the activity held by
        // each anonymous listener.
        view2131297295.setOnClickListener(null);
        view2131297295 = null;
        view2131297146.setOnClickListener(null);
        view2131297146 = null;
        view2131297245.setOnClickListener(null);
        view2131297245 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131297247.setOnClickListener(null);
        view2131297247 = null;
        view2131297246.setOnClickListener(null);
        view2131297246 = null;
    }
}
