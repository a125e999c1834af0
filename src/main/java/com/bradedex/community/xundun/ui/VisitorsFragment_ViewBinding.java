/*
 * Binds a VisitorsFragment's views from a given root, sending clicks on the today, tomorrow and
 * confirm views to the fragment's one onClick method. The clickable views are also kept in this
 * binder's own fields so unbind can detach their listeners after clearing the fragment's fields;
 * unbind works once and throws on a second call.
 */
package com.bradedex.community.xundun.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.ScrollViewGridView;

public class VisitorsFragment_ViewBinding implements Unbinder {
    private VisitorsFragment target;

    /**
     * Held only so unbind can remove the click listeners after the fragment's typed fields are
     * nulled.
     */
    private View openDoorTimeTodayView;
    private View openDoorTimeTomorrowView;
    private View openDoorChoiceSureView;

    /**
     * There is no decor-view overload, so the caller must pass the inflated fragment layout as
     * source.
     */
    public VisitorsFragment_ViewBinding(final VisitorsFragment target, View source) {
        this.target = target;

        target.openDoorChoice = Utils.findRequiredViewAsType(source, R.id.open_door_choice, "field 'openDoorChoice'", ScrollViewGridView.class);
        View view;
        // Lookup and cast are split so the same untyped view can take the listener; the message
        // names both the field and the method if the id is missing.
        view = Utils.findRequiredView(source, R.id.open_door_time_today, "field 'openDoorTimeToday' and method 'onClick'");
        target.openDoorTimeToday = Utils.castView(view, R.id.open_door_time_today, "field 'openDoorTimeToday'", TextView.class);
        openDoorTimeTodayView = view;
        // The debouncing listener drops a click that comes before the previous one has reset, so a
        // rapid double tap reaches onClick once; onClick gets the tapped view and must tell the
        // three apart, for example by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow' and method 'onClick'");
        target.openDoorTimeTomorrow = Utils.castView(view, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow'", TextView.class);
        openDoorTimeTomorrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_door_choice_sure, "field 'openDoorChoiceSure' and method 'onClick'");
        target.openDoorChoiceSure = Utils.castView(view, R.id.open_door_choice_sure, "field 'openDoorChoiceSure'", RelativeLayout.class);
        openDoorChoiceSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        VisitorsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openDoorChoice = null;
        target.openDoorTimeToday = null;
        target.openDoorTimeTomorrow = null;
        target.openDoorChoiceSure = null;
        target.loadingLayout = null;

        // Each listener holds the fragment through the captured final target, so removing it keeps
        // the fragment from outliving unbind through these views.
        openDoorTimeTodayView.setOnClickListener(null);
        openDoorTimeTodayView = null;
        openDoorTimeTomorrowView.setOnClickListener(null);
        openDoorTimeTomorrowView = null;
        openDoorChoiceSureView.setOnClickListener(null);
        openDoorChoiceSureView = null;
    }
}
