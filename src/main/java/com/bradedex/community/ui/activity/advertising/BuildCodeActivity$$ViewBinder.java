/*
 * Wires the views of a BuildCodeActivity layout into its fields using ButterKnife. bind looks up
 * each required view by id from the source, casts it into the matching target field, and for four
 * of the five views sets a debouncing click listener that forwards to target.onClick. unbind nulls
 * the same five fields, so bind has to run before the fields are used, and unbind drops the
 * activity's references to the views afterwards.
 */
package com.bradedex.community.ui.activity.advertising;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

public class BuildCodeActivity$$ViewBinder<T extends com.bradedex.community.ui.activity.advertising.BuildCodeActivity> implements ButterKnife.ViewBinder<T> {
   public BuildCodeActivity$$ViewBinder() {
   }

   public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView fails when the id is absent, and the description string names the field
      // and method in that error; castView then checks that the view has the field's type.
      view = (View)finder.findRequiredView(source, R.id.tx_build_code_submit, "field \'tx_build_code_submit\' and method \'onClick\'");
      target.tx_build_code_submit = (TextView)finder.castView(view, R.id.tx_build_code_submit, "field \'tx_build_code_submit\'");
      // ButterKnife's debouncing listener ignores clicks until a posted task re-enables it, so a
      // fast double tap reaches onClick once; all four listeners share one onClick, which switches
      // on the view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.tx_build_code_phone, "field \'tx_build_code_phone\' and method \'onClick\'");
      target.tx_build_code_phone = (TextView)finder.castView(view, R.id.tx_build_code_phone, "field \'tx_build_code_phone\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      view = (View)finder.findRequiredView(source, R.id.tx_build_code_advisory, "field \'tx_build_code_advisory\' and method \'onClick\'");
      target.tx_build_code_advisory = (TextView)finder.castView(view, R.id.tx_build_code_advisory, "field \'tx_build_code_advisory\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The EditText only needs its field and no click listener, so it is looked up and cast in
      // one expression without reusing view.
      target.ed_build_code_phone = (EditText)finder.castView((View)finder.findRequiredView(source, R.id.ed_build_code_phone, "field \'ed_build_code_phone\'"), R.id.ed_build_code_phone, "field \'ed_build_code_phone\'");
      view = (View)finder.findRequiredView(source, R.id.tx_build_code_house, "field \'tx_build_code_house\' and method \'onClick\'");
      target.tx_build_code_house = (TextView)finder.castView(view, R.id.tx_build_code_house, "field \'tx_build_code_house\'");
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   /**
    * Clears only the fields that bind set; the click listeners stay attached to the views
    * themselves.
    */
   public void unbind(T target) {
      target.tx_build_code_submit = null;
      target.tx_build_code_phone = null;
      target.tx_build_code_advisory = null;
      target.ed_build_code_phone = null;
      target.tx_build_code_house = null;
   }
}
