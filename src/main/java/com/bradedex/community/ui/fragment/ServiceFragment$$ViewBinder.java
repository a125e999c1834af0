/*
 * Butter Knife view binder for ServiceFragment. bind() looks up each required view by id in
 * source, casts it to the field's widget type and assigns it straight into the fragment's
 * package-visible fields. It also routes taps on the project-name text and the message icon to
 * onViewClicked through debouncing listeners. unbind() drops the six field references again.
 * findRequiredView throws if an id is missing from the inflated layout, and the quoted description
 * is what that error names.
 */
package com.bradedex.community.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillRecyclerView;
import com.bradedex.community.ui.widget.LoadingLayout;

public class ServiceFragment$$ViewBinder<T extends ServiceFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Kept in a local because the same view also needs a click listener after it is assigned
        // to the field.
        view = (View) finder.findRequiredView(source, R.id.tx_projectName, "field 'mTxProjectName' and method 'onViewClicked'");
        target.mTxProjectName = (TextView) finder.castView(view, R.id.tx_projectName, "field 'mTxProjectName'");
        // Butter Knife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRvService = (FillRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_Service, "field 'mRvService'"), R.id.rv_Service, "field 'mRvService'");
        target.mRvLife = (FillRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_life, "field 'mRvLife'"), R.id.rv_life, "field 'mRvLife'");
        target.iv_messagePoint = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_messagePoint, "field 'iv_messagePoint'"), R.id.iv_messagePoint, "field 'iv_messagePoint'");
        target.loadingLayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.loadingLayout, "field 'loadingLayout'"), R.id.loadingLayout, "field 'loadingLayout'");
        target.ll_serviceArea = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_serviceArea, "field 'll_serviceArea'"), R.id.ll_serviceArea, "field 'll_serviceArea'");
        // The message icon has no field, only a click handler, so it is looked up and wired but
        // never stored on the target.
        view = (View) finder.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind(T target) {
        // Clears every bound field so the fragment no longer holds its views once they are
        // unbound.
        target.mTxProjectName = null;
        target.mRvService = null;
        target.mRvLife = null;
        target.iv_messagePoint = null;
        target.loadingLayout = null;
        target.ll_serviceArea = null;
    }

}
