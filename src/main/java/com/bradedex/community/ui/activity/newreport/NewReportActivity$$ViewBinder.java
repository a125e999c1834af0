/*
 * Connects the report form's layout to a NewReportActivity. bind looks up each view id through the
 * Finder, casts it to the type of the matching field and assigns it to the activity. For the eight
 * clickable ids (the type, position, label, house, time, signature and return-visit rows and the
 * submit button) it also attaches a listener that forwards the click to the activity's single
 * onClick. unbind later nulls the same 33 fields. Both methods write the fields directly, so the
 * activity's fields must stay non-private and keep the names used here.
 */
package com.bradedex.community.ui.activity.newreport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bradedex.community.R;

/**
 * The type bound lets this binder serve NewReportActivity and any subclass of it, because it only
 * touches fields and the onClick method declared on NewReportActivity.
 */
public class NewReportActivity$$ViewBinder<T extends NewReportActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup and cast gets a description string. ButterKnife puts that string in the
     * exception it throws when the id is absent from the inflated layout or the view has the wrong
     * type, so a layout change fails here with the field name instead of failing later in the
     * activity.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. After each cast it still refers to the view just
        // found, which lets the clickable ones receive their listener right after assignment.
        View view;
        view = finder.findRequiredView(source, R.id.tv_projectName, "field 'tvProjectName'");
        target.tvProjectName = finder.castView(view, R.id.tv_projectName, "field 'tvProjectName'");
        view = finder.findRequiredView(source, R.id.tag_recyclerView, "field 'tagRecyclerView'");
        target.tagRecyclerView = finder.castView(view, R.id.tag_recyclerView, "field 'tagRecyclerView'");
        view = finder.findRequiredView(source, R.id.ed_property_content, "field 'edPropertyContent'");
        target.edPropertyContent = finder.castView(view, R.id.ed_property_content, "field 'edPropertyContent'");
        view = finder.findRequiredView(source, R.id.tx_counter, "field 'txCounter'");
        target.txCounter = finder.castView(view, R.id.tx_counter, "field 'txCounter'");
        view = finder.findRequiredView(source, R.id.fill_grid_view, "field 'fillGridView'");
        target.fillGridView = finder.castView(view, R.id.fill_grid_view, "field 'fillGridView'");
        view = finder.findRequiredView(source, R.id.tx_select_type, "field 'txSelectType'");
        target.txSelectType = finder.castView(view, R.id.tx_select_type, "field 'txSelectType'");
        view = finder.findRequiredView(source, R.id.tx_type, "field 'txType'");
        target.txType = finder.castView(view, R.id.tx_type, "field 'txType'");
        // The description names both the field and the onClick method, because this view feeds
        // both, and a missing view breaks both.
        view = finder.findRequiredView(source, R.id.rl_select_type, "field 'rlSelectType' and method 'onClick'");
        target.rlSelectType = finder.castView(view, R.id.rl_select_type, "field 'rlSelectType'");
        // ButterKnife's debouncing listener ignores a click that arrives before the previous
        // debounced click has been released, so a fast double tap on a row opens its chooser only
        // once.
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              // Every listener passes the clicked view on, because the activity's onClick tells
              // the rows apart by view id.
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tx_select_position, "field 'txSelectPosition'");
        target.txSelectPosition = finder.castView(view, R.id.tx_select_position, "field 'txSelectPosition'");
        view = finder.findRequiredView(source, R.id.tx_position, "field 'txPosition'");
        target.txPosition = finder.castView(view, R.id.tx_position, "field 'txPosition'");
        view = finder.findRequiredView(source, R.id.rl_select_position, "field 'rlSelectPosition' and method 'onClick'");
        target.rlSelectPosition = finder.castView(view, R.id.rl_select_position, "field 'rlSelectPosition'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tx_select_label, "field 'txSelectLabel'");
        target.txSelectLabel = finder.castView(view, R.id.tx_select_label, "field 'txSelectLabel'");
        view = finder.findRequiredView(source, R.id.tx_label, "field 'txLabel'");
        target.txLabel = finder.castView(view, R.id.tx_label, "field 'txLabel'");
        view = finder.findRequiredView(source, R.id.rl_select_label, "field 'rlSelectLabel' and method 'onClick'");
        target.rlSelectLabel = finder.castView(view, R.id.rl_select_label, "field 'rlSelectLabel'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tx_select_house_title, "field 'txSelectHouseTitle'");
        target.txSelectHouseTitle = finder.castView(view, R.id.tx_select_house_title, "field 'txSelectHouseTitle'");
        view = finder.findRequiredView(source, R.id.tx_select, "field 'txSelect'");
        target.txSelect = finder.castView(view, R.id.tx_select, "field 'txSelect'");
        view = finder.findRequiredView(source, R.id.rl_select_house, "field 'rlSelectHouse' and method 'onClick'");
        target.rlSelectHouse = finder.castView(view, R.id.rl_select_house, "field 'rlSelectHouse'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.ed_owner, "field 'edOwner'");
        target.edOwner = finder.castView(view, R.id.ed_owner, "field 'edOwner'");
        view = finder.findRequiredView(source, R.id.ed_owner_phone, "field 'edOwnerPhone'");
        target.edOwnerPhone = finder.castView(view, R.id.ed_owner_phone, "field 'edOwnerPhone'");
        view = finder.findRequiredView(source, R.id.tx_select_time_title, "field 'txSelectTimeTitle'");
        target.txSelectTimeTitle = finder.castView(view, R.id.tx_select_time_title, "field 'txSelectTimeTitle'");
        view = finder.findRequiredView(source, R.id.tx_time, "field 'txTime'");
        target.txTime = finder.castView(view, R.id.tx_time, "field 'txTime'");
        view = finder.findRequiredView(source, R.id.rl_select_time, "field 'rlSelectTime' and method 'onClick'");
        target.rlSelectTime = finder.castView(view, R.id.rl_select_time, "field 'rlSelectTime'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tx_signature, "field 'txSignature'");
        target.txSignature = finder.castView(view, R.id.tx_signature, "field 'txSignature'");
        view = finder.findRequiredView(source, R.id.tv_signature, "field 'tvSignature'");
        target.tvSignature = finder.castView(view, R.id.tv_signature, "field 'tvSignature'");
        view = finder.findRequiredView(source, R.id.rl_signature, "field 'rlSignature' and method 'onClick'");
        target.rlSignature = finder.castView(view, R.id.rl_signature, "field 'rlSignature'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_signature_desc, "field 'tvSignatureDesc'");
        target.tvSignatureDesc = finder.castView(view, R.id.tv_signature_desc, "field 'tvSignatureDesc'");
        view = finder.findRequiredView(source, R.id.tv_back, "field 'tvBack'");
        target.tvBack = finder.castView(view, R.id.tv_back, "field 'tvBack'");
        view = finder.findRequiredView(source, R.id.tx_back, "field 'txBack'");
        target.txBack = finder.castView(view, R.id.tx_back, "field 'txBack'");
        view = finder.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = finder.castView(view, R.id.rl_back, "field 'rlBack'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = finder.findRequiredView(source, R.id.tv_back_desc, "field 'tvBackDesc'");
        target.tvBackDesc = finder.castView(view, R.id.tv_back_desc, "field 'tvBackDesc'");
        // The submit button gets the same debouncing, so a quick double tap does not call the
        // activity's submit path twice in a row.
        view = finder.findRequiredView(source, R.id.tx_submit, "field 'txSubmit' and method 'onClick'");
        target.txSubmit = finder.castView(view, R.id.tx_submit, "field 'txSubmit'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        // The loading layout and the label section are bound without listeners. The activity
        // switches their status and visibility from its network callbacks.
        view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
        view = finder.findRequiredView(source, R.id.label_layout, "field 'labelLayout'");
        target.labelLayout = finder.castView(view, R.id.label_layout, "field 'labelLayout'");
      }
    /**
     * Clears every field bind assigned so the activity stops holding the view tree. The listeners
     * stay on the views themselves. Any field added to bind has to be nulled here too.
     */
    @Override public void unbind(T target) {
      target.tvProjectName = null;
      target.tagRecyclerView = null;
      target.edPropertyContent = null;
      target.txCounter = null;
      target.fillGridView = null;
      target.txSelectType = null;
      target.txType = null;
      target.rlSelectType = null;
      target.txSelectPosition = null;
      target.txPosition = null;
      target.rlSelectPosition = null;
      target.txSelectLabel = null;
      target.txLabel = null;
      target.rlSelectLabel = null;
      target.txSelectHouseTitle = null;
      target.txSelect = null;
      target.rlSelectHouse = null;
      target.edOwner = null;
      target.edOwnerPhone = null;
      target.txSelectTimeTitle = null;
      target.txTime = null;
      target.rlSelectTime = null;
      target.txSignature = null;
      target.tvSignature = null;
      target.rlSignature = null;
      target.tvSignatureDesc = null;
      target.tvBack = null;
      target.txBack = null;
      target.rlBack = null;
      target.tvBackDesc = null;
      target.txSubmit = null;
      target.loadingLayout = null;
      target.labelLayout = null;
    }
  }
