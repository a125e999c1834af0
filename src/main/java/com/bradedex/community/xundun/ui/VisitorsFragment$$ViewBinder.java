/*
 * Connects the visitor fragment's layout views to its fields and sends clicks on the two time
 * labels and the next-step button to the fragment's shared onClick. Each click goes through a
 * debouncing listener. unbind later clears the same five fields, so bind must run before the
 * fragment reads any of them.
 */
package com.bradedex.community.xundun.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;
import com.bradedex.community.ui.widget.ScrollViewGridView;

public class VisitorsFragment$$ViewBinder<T extends com.bradedex.community.xundun.ui.VisitorsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source. The description string names the field, and the
     * method where there is one, so a missing or wrongly typed view fails with a message pointing
     * at the member concerned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.open_door_choice, "field 'openDoorChoice'");
        target.openDoorChoice = finder.castView(view, R.id.open_door_choice, "field 'openDoorChoice'");
        view = finder.findRequiredView(source, R.id.open_door_time_today, "field 'openDoorTimeToday' and method 'onClick'");
        target.openDoorTimeToday = finder.castView(view, R.id.open_door_time_today, "field 'openDoorTimeToday'");
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow' and method 'onClick'");
        target.openDoorTimeTomorrow = finder.castView(view, R.id.open_door_time_tomorrow, "field 'openDoorTimeTomorrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next-step button is bound the same way as the time labels; onClick tells the three
        // apart by view id.
        view = finder.findRequiredView(source, R.id.open_door_choice_sure, "field 'openDoorChoiceSure' and method 'onClick'");
        target.openDoorChoiceSure = finder.castView(view, R.id.open_door_choice_sure, "field 'openDoorChoiceSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loadingLayout, "field 'loadingLayout'");
    }

    /**
     * Only the fields are cleared. The click listeners stay attached to the views themselves.
     */
    @Override public void unbind(T target) {
        target.openDoorChoice = null;
        target.openDoorTimeToday = null;
        target.openDoorTimeTomorrow = null;
        target.openDoorChoiceSure = null;
        target.loadingLayout = null;
    }
}
