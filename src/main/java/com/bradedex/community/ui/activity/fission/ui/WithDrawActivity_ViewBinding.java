/*
 * Connects eight views of the withdrawal screen to WithDrawActivity's fields when the binding is
 * created, and sets them back to null in unbind. Each view is looked up once by id under the
 * source view. A second unbind is refused.
 */
package com.bradedex.community.ui.activity.fission.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;

public class WithDrawActivity_ViewBinding implements Unbinder {
    private WithDrawActivity target;

    public WithDrawActivity_ViewBinding(WithDrawActivity target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public WithDrawActivity_ViewBinding(WithDrawActivity target, View source) {
        this.target = target;

        // If any id is absent or its view is not the stated class, the lookup throws
        // IllegalStateException and names the field. The fields after the failing one stay
        // unassigned.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
        target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
        target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
        target.llHaveBankCard = Utils.findRequiredViewAsType(source, R.id.ll_have_bank_card, "field 'llHaveBankCard'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        WithDrawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target first marks the binding as cleared. After that, the activity's fields
        // are released one by one.
        this.target = null;

        target.etPrice = null;
        target.tvBankCard = null;
        target.tvMin = null;
        target.seekbar = null;
        target.tvMax = null;
        target.llHaveBankCard = null;
        target.btnSubmit = null;
        target.tvBankInfo = null;
    }
}
