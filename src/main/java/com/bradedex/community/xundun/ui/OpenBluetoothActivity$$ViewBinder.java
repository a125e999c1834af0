/*
 * Copies the activity's views into its fields on bind and clears them on unbind. bind looks up
 * each view by resource id in source through the Finder and casts it to the field's declared type
 * where that type is narrower than View. unbind sets the same fourteen fields back to null. Before
 * bind runs, and again after unbind, every field is null, and updateUI's null checks depend on
 * that.
 */
package com.bradedex.community.xundun.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bradedex.community.R;
import com.bradedex.community.widget.OpenDoorView;

/**
 * The type bound T lets this binder fill the fields of OpenBluetoothActivity or of any subclass of
 * it.
 */
public class OpenBluetoothActivity$$ViewBinder<T extends OpenBluetoothActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, and the
    // quoted text names the field in that failure. The three body views keep the plain View type,
    // so they need no cast.
    view = (View) finder.findRequiredView(source, R.id.apk_page_body_wait, "field 'bodyWait'");
    target.bodyWait = view;
    view = (View) finder.findRequiredView(source, R.id.apk_page_body_success, "field 'bodySuccess'");
    target.bodySuccess = view;
    view = (View) finder.findRequiredView(source, R.id.apk_page_body_defeated, "field 'bodyDefeated'");
    target.bodyDefeated = view;
    view = (View) finder.findRequiredView(source, R.id.openDoorView, "field 'openDoorView'");
    // castView checks the found view against the field's type, so a layout that puts a different
    // widget class under this id fails here at bind time rather than at first use.
    target.openDoorView = (OpenDoorView) finder.castView(view, R.id.openDoorView, "field 'openDoorView'");
    view = (View) finder.findRequiredView(source, R.id.open_fail_hint, "field 'openFailHint'");
    target.openFailHint = (TextView) finder.castView(view, R.id.open_fail_hint, "field 'openFailHint'");
    view = (View) finder.findRequiredView(source, R.id.lock_opening, "field 'lockOpening'");
    target.lockOpening = (TextView) finder.castView(view, R.id.lock_opening, "field 'lockOpening'");
    view = (View) finder.findRequiredView(source, R.id.dome_shut_button_sueecss, "field 'domeShutButtonSueecss'");
    target.domeShutButtonSueecss = (TextView) finder.castView(view, R.id.dome_shut_button_sueecss, "field 'domeShutButtonSueecss'");
    view = (View) finder.findRequiredView(source, R.id.opne_fail_warm, "field 'opneFailWarm'");
    target.opneFailWarm = (TextView) finder.castView(view, R.id.opne_fail_warm, "field 'opneFailWarm'");
    view = (View) finder.findRequiredView(source, R.id.dome_shut_button, "field 'domeShutButton'");
    target.domeShutButton = (TextView) finder.castView(view, R.id.dome_shut_button, "field 'domeShutButton'");
    view = (View) finder.findRequiredView(source, R.id.text_title_xd, "field 'textTitleXd'");
    target.textTitleXd = (TextView) finder.castView(view, R.id.text_title_xd, "field 'textTitleXd'");
    view = (View) finder.findRequiredView(source, R.id.button_backward_xd, "field 'buttonBackwardXd'");
    target.buttonBackwardXd = (TextView) finder.castView(view, R.id.button_backward_xd, "field 'buttonBackwardXd'");
    view = (View) finder.findRequiredView(source, R.id.button_forward_xd, "field 'buttonForwardXd'");
    target.buttonForwardXd = (TextView) finder.castView(view, R.id.button_forward_xd, "field 'buttonForwardXd'");
    view = (View) finder.findRequiredView(source, R.id.layout_title_bar_line_xd, "field 'layoutTitleBarLineXd'");
    target.layoutTitleBarLineXd = (TextView) finder.castView(view, R.id.layout_title_bar_line_xd, "field 'layoutTitleBarLineXd'");
    view = (View) finder.findRequiredView(source, R.id.layout_titlebar_xd, "field 'layoutTitlebarXd'");
    target.layoutTitlebarXd = (RelativeLayout) finder.castView(view, R.id.layout_titlebar_xd, "field 'layoutTitlebarXd'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references to the view tree, and the activity's UI-thread
    // updates test these fields for null so they skip their work after this point.
    target.bodyWait = null;
    target.bodySuccess = null;
    target.bodyDefeated = null;
    target.openDoorView = null;
    target.openFailHint = null;
    target.lockOpening = null;
    target.domeShutButtonSueecss = null;
    target.opneFailWarm = null;
    target.domeShutButton = null;
    target.textTitleXd = null;
    target.buttonBackwardXd = null;
    target.buttonForwardXd = null;
    target.layoutTitleBarLineXd = null;
    target.layoutTitlebarXd = null;
  }
}
