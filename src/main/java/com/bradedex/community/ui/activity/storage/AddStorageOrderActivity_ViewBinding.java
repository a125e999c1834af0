/*
 * Fills AddStorageOrderActivity's house, name, phone, time, remark, submit and loading-view
 * fields. Clicks on the house, time and submit views go to onViewClicked. The three click views
 * are also kept here so that unbind, after nulling the fields, can detach their listeners and the
 * views no longer reach the activity.
 */
package com.bradedex.community.ui.activity.storage;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.bradedex.community.ui.widget.LoadingLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

/**
 * Binds the views and click handlers of AddStorageOrderActivity (written for it: none was given).
 */
public class AddStorageOrderActivity_ViewBinding implements Unbinder {
    private AddStorageOrderActivity target;
    private View view_tv_house;
    private View view_tv_time;
    private View view_btn_submit;

    /**
     * Only this constructor exists, so the caller must pass the root view to search.
     */
    public AddStorageOrderActivity_ViewBinding(AddStorageOrderActivity target, View source) {
        this.target = target;
        View view;
        // A missing id or a view of another type throws at once, naming the field.
        target.loadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'loadLayout'", LoadingLayout.class);
        target.tvHouse = Utils.findRequiredViewAsType(source, R.id.tv_house, "field 'tvHouse'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        // tv_house is looked up a second time, untyped, for its click handler.
        view = Utils.findRequiredView(source, R.id.tv_house, "method 'onViewClicked'");
        view_tv_house = view;
        // Debouncing ignores further clicks until the main thread has handled the current one, so
        // a quick double tap is not delivered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "method 'onViewClicked'");
        view_tv_time = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Each view passes itself to onViewClicked, so the handler can tell submit, house and time
        // apart by id.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view_btn_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddStorageOrderActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.loadLayout = null;
        target.tvHouse = null;
        target.etName = null;
        target.etTel = null;
        target.tvTime = null;
        target.etRemark = null;
        target.btnSubmit = null;
        // The listeners are removed so the views no longer reference the activity through target.
        view_tv_house.setOnClickListener(null);
        view_tv_house = null;
        view_tv_time.setOnClickListener(null);
        view_tv_time = null;
        view_btn_submit.setOnClickListener(null);
        view_btn_submit = null;
    }
}
