/*
 * Connects ChangePwdActivity's fields to views in its layout and routes clicks on bt_confirm and
 * bt_sms_code to onViewClicked. The one-argument constructor searches the window's decor view.
 * unbind clears the fields and listeners and can run only once.
 */
package com.bradedex.community.ui.activity.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
    private ChangePwdActivity target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View btConfirmView;
    private View btSmsCodeView;

    /**
     * Uses the whole window as the search root, so the content view must already be set.
     */
    public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the quoted field when the id is
        // missing or the view has another type.
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.cbPwdEye2 = Utils.findRequiredViewAsType(source, R.id.cb_pwd_eye2, "field 'cbPwdEye2'", CheckBox.class);
        target.etConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'etConfirmPwd'", EditText.class);
        target.et_sms_code = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'et_sms_code'", EditText.class);
        target.cbPwdEye3 = Utils.findRequiredViewAsType(source, R.id.cb_pwd_eye3, "field 'cbPwdEye3'", CheckBox.class);
        View view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        btConfirmView = view;
        // DebouncingOnClickListener drops a click that arrives right after an earlier one, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_phone has no click handler, so only the field is set.
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);

        view = Utils.findRequiredView(source, R.id.bt_sms_code, "field 'bt_sms_code' and method 'onViewClicked'");
        target.bt_sms_code = Utils.castView(view, R.id.bt_sms_code, "field 'bt_sms_code'", TextView.class);
        btSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePwdActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etNewPwd = null;
        target.cbPwdEye2 = null;
        target.etConfirmPwd = null;
        target.et_sms_code = null;
        target.cbPwdEye3 = null;
        target.btConfirm = null;
        target.tv_phone = null;
        target.bt_sms_code = null;

        // The listeners are removed so the views no longer reference the activity through target.
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        btSmsCodeView.setOnClickListener(null);
        btSmsCodeView = null;
    }
}
