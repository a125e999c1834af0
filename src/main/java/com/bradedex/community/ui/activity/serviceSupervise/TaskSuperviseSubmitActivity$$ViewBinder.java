/*
 * Binds the submit screen's views to the activity's fields and sends their clicks to its onClick
 * method. bind looks up each view through the finder by resource id and casts it to the field's
 * type. The quoted description strings go into the errors thrown when a view is missing or has the
 * wrong type. The two radio buttons are stored and also get click listeners, while the submit
 * button and the standard link only get listeners and have no field. unbind clears the seven
 * stored fields.
 */
package com.bradedex.community.ui.activity.serviceSupervise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * Type parameter T lets one binder serve the activity or any subclass of it, writing directly into
 * its package-visible fields.
 */
public class TaskSuperviseSubmitActivity$$ViewBinder<T extends TaskSuperviseSubmitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails if the id is absent from the source, so every view listed here
        // must exist in the inflated layout.
        target.tvSuperviseName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_supervise_name, "field 'tvSuperviseName'"), R.id.tv_supervise_name, "field 'tvSuperviseName'");
        target.tvInputCharacters = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_input_characters, "field 'tvInputCharacters'"), R.id.tv_input_characters, "field 'tvInputCharacters'");
        target.edtDescInfo = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_desc_info, "field 'edtDescInfo'"), R.id.edt_desc_info, "field 'edtDescInfo'");
        target.recyclerMedia = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_media, "field 'recyclerMedia'"), R.id.recycler_media, "field 'recyclerMedia'");
        // The view is looked up once and used both for the field and for the click listener, so
        // one lookup covers both uses.
        View view = (View) finder.findRequiredView(source, R.id.rb_ok, "field 'rbOk' and method 'onClick'");
        target.rbOk = (RadioButton) finder.castView(view, R.id.rb_ok, "field 'rbOk'");
        // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view
        // to the shared onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same pattern as the OK button, so both radio buttons report through onClick and are told
        // apart by view id.
        View view2 = (View) finder.findRequiredView(source, R.id.rb_fail, "field 'rbFail' and method 'onClick'");
        target.rbFail = (RadioButton) finder.castView(view2, R.id.rb_fail, "field 'rbFail'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The scroll view is only stored here; its touch interception is managed by the activity.
        target.mScrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'"), R.id.scrollView, "field 'mScrollView'");
        ((View) finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_standard, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only fields are nulled; the click listeners stay on the views but hold the target, so they
     * assume the views are discarded with it.
     */
    @Override
    public void unbind(T target) {
        target.tvSuperviseName = null;
        target.tvInputCharacters = null;
        target.edtDescInfo = null;
        target.recyclerMedia = null;
        target.rbOk = null;
        target.rbFail = null;
        target.mScrollView = null;
    }
}
