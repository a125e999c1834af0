/*
 * Fills OpenDoorActivity's wait, success and failure body views, its OpenDoorView and its failure
 * hint from a layout. No click handlers are set up, so unbind only has to clear the fields.
 */
package com.bradedex.community.ui.activity.control;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.widget.OpenDoorView;

public class OpenDoorActivity_ViewBinding implements Unbinder {
  private OpenDoorActivity target;

  public OpenDoorActivity_ViewBinding(OpenDoorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout.
   */
  public OpenDoorActivity_ViewBinding(OpenDoorActivity target, View source) {
    this.target = target;

    // The three body views are stored as plain View with no cast, so any view type is accepted for
    // these ids.
    target.bodyWait = Utils.findRequiredView(source, R.id.apk_page_body_wait, "field 'bodyWait'");
    target.bodySuccess = Utils.findRequiredView(source, R.id.apk_page_body_success, "field 'bodySuccess'");
    target.bodyDefeated = Utils.findRequiredView(source, R.id.apk_page_body_defeated, "field 'bodyDefeated'");
    // Throws if the view found for openDoorView is not an OpenDoorView.
    target.openDoorView = Utils.findRequiredViewAsType(source, R.id.openDoorView, "field 'openDoorView'", OpenDoorView.class);
    target.openFailHint = Utils.findRequiredViewAsType(source, R.id.open_fail_hint, "field 'openFailHint'", TextView.class);
  }

  @Override
  public void unbind() {
    OpenDoorActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyWait = null;
    target.bodySuccess = null;
    target.bodyDefeated = null;
    target.openDoorView = null;
    target.openFailHint = null;
  }
}
