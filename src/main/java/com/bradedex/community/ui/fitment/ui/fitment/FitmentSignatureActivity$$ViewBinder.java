/*
 * Wires the signature screen's views into its activity. bind looks up the pad and the two text
 * buttons in the given source and stores them in the activity's fields. It also routes clicks on
 * clear, save and the return icon to the activity's single onClick. unbind drops the field
 * references.
 */
package com.bradedex.community.ui.fitment.ui.fitment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.bradedex.community.R;

public class FitmentSignatureActivity$$ViewBinder<T extends FitmentSignatureActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required. The quoted description is what the error reports if the id is
        // missing or the view has another type.
        target.mSignaturePad = (SignaturePad) finder.castView((View) finder.findRequiredView(source, R.id.signature_pad, "field 'mSignaturePad'"), R.id.signature_pad, "field 'mSignaturePad'");
        View view = (View) finder.findRequiredView(source, R.id.clear_button, "field 'mClearButton' and method 'onClick'");
        target.mClearButton = (TextView) finder.castView(view, R.id.clear_button, "field 'mClearButton'");
        // The debouncing listener forwards the click to onClick, which tells clear and save apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onClick'");
        target.mSaveButton = (TextView) finder.castView(view, R.id.save_button, "field 'mSaveButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The return icon has no field, so it only gets a listener and unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners set in bind stay on the views; only the three field references are nulled.
        target.mSignaturePad = null;
        target.mClearButton = null;
        target.mSaveButton = null;
    }
}
