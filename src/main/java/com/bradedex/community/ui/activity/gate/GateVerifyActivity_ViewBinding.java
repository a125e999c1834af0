/*
 * Connects the gate-verification screen's eleven display views to GateVerifyActivity's fields. It
 * also attaches click handling to the agree and refuse views. Both handlers forward to the
 * activity's single onClick, so the activity must tell them apart by view id. unbind clears the
 * fields, removes both listeners and can run only once.
 */
package com.bradedex.community.ui.activity.gate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.FillGridView;

public class GateVerifyActivity_ViewBinding implements Unbinder {
    private GateVerifyActivity target;
    /**
     * Kept so unbind can detach the listeners. The activity holds no field for these two views.
     */
    private View viewAgree;
    private View viewRefuse;

    public GateVerifyActivity_ViewBinding(GateVerifyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners below capture it.
     */
    public GateVerifyActivity_ViewBinding(final GateVerifyActivity target, View source) {
        this.target = target;
        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.project = Utils.findRequiredViewAsType(source, R.id.project, "field 'project'", TextView.class);
        target.house = Utils.findRequiredViewAsType(source, R.id.house, "field 'house'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
        target.img_statu = Utils.findRequiredViewAsType(source, R.id.img_statu, "field 'img_statu'", ImageView.class);
        target.reasonDetail = Utils.findRequiredViewAsType(source, R.id.reasonDetail, "field 'reasonDetail'", TextView.class);
        target.gridBox = Utils.findRequiredViewAsType(source, R.id.gridBox, "field 'gridBox'", LinearLayout.class);
        target.layout_handler = Utils.findRequiredViewAsType(source, R.id.layout_handler, "field 'layout_handler'", LinearLayout.class);
        target.fillGridView = Utils.findRequiredViewAsType(source, R.id.fill_grid_view, "field 'fillGridView'", FillGridView.class);
        view = Utils.findRequiredView(source, R.id.agree, "method 'onClick'");
        viewAgree = view;
        // Butter Knife's DebouncingOnClickListener drops a second click that comes before the main
        // thread has handled the first. A fast double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view, so the activity sees agree's view here and refuse's
                // view in the handler below.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refuse, "method 'onClick'");
        viewRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GateVerifyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.phone = null;
        target.project = null;
        target.house = null;
        target.date = null;
        target.reason = null;
        target.img_statu = null;
        target.reasonDetail = null;
        target.gridBox = null;
        target.layout_handler = null;
        target.fillGridView = null;

        // Removing the listeners breaks the link from these views back to the activity through the
        // captured target.
        viewAgree.setOnClickListener(null);
        viewAgree = null;
        viewRefuse.setOnClickListener(null);
        viewRefuse = null;
    }
}
