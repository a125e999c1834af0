/*
 * Finds the views of an OpenBluetoothActivity layout by resource id and stores them in the
 * activity's fields, then clears those fields on unbind. The one-argument constructor searches the
 * window's decor view, so the content view must already be set. unbind works once; a second call
 * throws.
 */
package com.bradedex.community.xundun.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.widget.OpenDoorView;

public class OpenBluetoothActivity_ViewBinding implements Unbinder {
    private OpenBluetoothActivity target;

    /**
     * Uses the window decor view as the search root, so every id below must already be inflated
     * into the activity's window.
     */
    public OpenBluetoothActivity_ViewBinding(OpenBluetoothActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OpenBluetoothActivity_ViewBinding(OpenBluetoothActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing under source, with the
        // quoted field name in the message, so a layout lacking any of these ids fails at bind
        // time.
        target.bodyWait = Utils.findRequiredView(source, R.id.apk_page_body_wait, "field 'bodyWait'");
        target.bodySuccess = Utils.findRequiredView(source, R.id.apk_page_body_success, "field 'bodySuccess'");
        target.bodyDefeated = Utils.findRequiredView(source, R.id.apk_page_body_defeated, "field 'bodyDefeated'");
        // The AsType variants also cast to the given class and throw if the view found has another
        // type.
        target.openDoorView = Utils.findRequiredViewAsType(source, R.id.openDoorView, "field 'openDoorView'", OpenDoorView.class);
        target.openFailHint = Utils.findRequiredViewAsType(source, R.id.open_fail_hint, "field 'openFailHint'", TextView.class);
        target.lockOpening = Utils.findRequiredViewAsType(source, R.id.lock_opening, "field 'lockOpening'", TextView.class);
        target.textTitleXd = Utils.findRequiredViewAsType(source, R.id.text_title_xd, "field 'textTitleXd'", TextView.class);
        target.buttonBackwardXd = Utils.findRequiredViewAsType(source, R.id.button_backward_xd, "field 'buttonBackwardXd'", TextView.class);
        target.buttonForwardXd = Utils.findRequiredViewAsType(source, R.id.button_forward_xd, "field 'buttonForwardXd'", TextView.class);
        target.layoutTitleBarLineXd = Utils.findRequiredViewAsType(source, R.id.layout_title_bar_line_xd, "field 'layoutTitleBarLineXd'", TextView.class);
        target.tv_yckm = Utils.findRequiredViewAsType(source, R.id.tv_yckm, "field 'tv_yckm'", TextView.class);
        target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
        target.iv_close_1 = Utils.findRequiredViewAsType(source, R.id.iv_close_1, "field 'iv_close_1'", ImageView.class);
        target.iv_close_2 = Utils.findRequiredViewAsType(source, R.id.iv_close_2, "field 'iv_close_2'", ImageView.class);
        target.layoutTitlebarXd = Utils.findRequiredViewAsType(source, R.id.layout_titlebar_xd, "field 'layoutTitlebarXd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling this.target first makes a repeated unbind fail
        // fast.
        OpenBluetoothActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing every bound field drops the activity's references to the view tree.
        target.bodyWait = null;
        target.bodySuccess = null;
        target.bodyDefeated = null;
        target.openDoorView = null;
        target.openFailHint = null;
        target.lockOpening = null;
        target.textTitleXd = null;
        target.buttonBackwardXd = null;
        target.buttonForwardXd = null;
        target.layoutTitleBarLineXd = null;
        target.tv_yckm = null;
        target.iv_close = null;
        target.iv_close_1 = null;
        target.iv_close_2 = null;
        target.layoutTitlebarXd = null;
    }
}
