/*
 * Connects the fitment status screen's views to its activity. bind fills the icon, message, apply
 * text, list and the two containers the activity switches between. It sends clicks on the apply
 * and submit texts to the activity's onClick. unbind clears those six fields.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class FitmentStatusActivity$$ViewBinder<T extends FitmentStatusActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each required lookup fails with the quoted description when the id is missing or the
        // view has an unexpected type.
        target.ivIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_image, "field 'ivIcon'"), R.id.iv_image, "field 'ivIcon'");
        target.tvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        // The apply text is both a field and a click target, so the same view is cast once and
        // then given the listener.
        View view = (View) finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
        target.tvApply = (TextView) finder.castView(view, R.id.tv_apply, "field 'tvApply'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.layoutList = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'"), R.id.layout_list, "field 'layoutList'");
        target.layoutStatus = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.layout_status, "field 'layoutStatus'"), R.id.layout_status, "field 'layoutStatus'");
        // The submit text has no field; it is only looked up to attach the click forwarder.
        view = (View) finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Click listeners are not removed here; only the field references are released.
        target.ivIcon = null;
        target.tvMessage = null;
        target.tvApply = null;
        target.recyclerView = null;
        target.layoutList = null;
        target.layoutStatus = null;
    }
}
