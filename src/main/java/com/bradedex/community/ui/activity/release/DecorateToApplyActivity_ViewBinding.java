/*
 * Connects DecorateToApplyActivity's annotated fields and its onClick method to the views of its
 * layout, and undoes that connection in unbind. The constructors look up every view by id under a
 * root view and store it in the activity's fields. They also attach a debouncing listener to five
 * clickable rows, each forwarding the click to target.onClick. unbind may run at most once, and
 * afterwards the activity's view fields are null.
 */
package com.bradedex.community.ui.activity.release;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class DecorateToApplyActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the same activity; it becomes null once unbound, which is how a
     * second unbind is detected.
     */
    private DecorateToApplyActivity target;

    /**
     * Each clickable view is kept so unbind can remove the listener it was given.
     */
    private View view2131297233;
    private View view2131297241;
    private View view2131297238;
    private View view2131297230;
    private View view2131297226;

    public DecorateToApplyActivity_ViewBinding(DecorateToApplyActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DecorateToApplyActivity_ViewBinding(final DecorateToApplyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw an exception naming the quoted field
        // when the id is absent or, for the typed form, the view is the wrong class. A layout
        // missing any of these views therefore fails at bind time rather than later.
        target.viewOne = Utils.findRequiredView(source, R.id.id_view_one, "field 'viewOne'");
        target.viewTwo = Utils.findRequiredView(source, R.id.id_view_two, "field 'viewTwo'");
        target.viewThree = Utils.findRequiredView(source, R.id.id_view_three, "field 'viewThree'");
        target.viewFour = Utils.findRequiredView(source, R.id.id_view_four, "field 'viewFour'");
        target.numberOne = Utils.findRequiredViewAsType(source, R.id.id_tv_one, "field 'numberOne'", TextView.class);
        target.numberTwo = Utils.findRequiredViewAsType(source, R.id.id_tv_two, "field 'numberTwo'", TextView.class);
        target.numberThree = Utils.findRequiredViewAsType(source, R.id.id_tv_three, "field 'numberThree'", TextView.class);
        target.numberFour = Utils.findRequiredViewAsType(source, R.id.id_tv_four, "field 'numberFour'", TextView.class);
        target.applyDecorate = Utils.findRequiredViewAsType(source, R.id.id_tv_apply_decorate, "field 'applyDecorate'", TextView.class);
        target.getPassCode = Utils.findRequiredViewAsType(source, R.id.id_get_pass_code, "field 'getPassCode'", TextView.class);
        target.firstAcceptance = Utils.findRequiredViewAsType(source, R.id.id_first_acceptance, "field 'firstAcceptance'", TextView.class);
        target.secondAcceptance = Utils.findRequiredViewAsType(source, R.id.id_second_acceptance, "field 'secondAcceptance'", TextView.class);
        target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.id_tv_community, "field 'tvCommunity'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_rl_one, "method 'onClick'");
        view2131297233 = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself after a
        // click, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_two, "method 'onClick'");
        view2131297241 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_three, "method 'onClick'");
        view2131297238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_rl_four, "method 'onClick'");
        view2131297230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The change-room row is also forwarded to the same onClick, which receives the tapped
        // view.
        view = Utils.findRequiredView(source, R.id.id_rl_change_room, "method 'onClick'");
        view2131297226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DecorateToApplyActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above fires on any later call.
        this.target = null;

        target.viewOne = null;
        target.viewTwo = null;
        target.viewThree = null;
        target.viewFour = null;
        target.numberOne = null;
        target.numberTwo = null;
        target.numberThree = null;
        target.numberFour = null;
        target.applyDecorate = null;
        target.getPassCode = null;
        target.firstAcceptance = null;
        target.secondAcceptance = null;
        target.tvCommunity = null;

        // Listeners are detached as well as dropped, since each anonymous listener holds the
        // activity as target.
        view2131297233.setOnClickListener(null);
        view2131297233 = null;
        view2131297241.setOnClickListener(null);
        view2131297241 = null;
        view2131297238.setOnClickListener(null);
        view2131297238 = null;
        view2131297230.setOnClickListener(null);
        view2131297230 = null;
        view2131297226.setOnClickListener(null);
        view2131297226 = null;
    }
}
