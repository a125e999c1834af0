/*
 * Binds only two fields on PrepaidExpensesDetailActivity: a container layout and a loading layout.
 * No clicks are wired. Because of that, the binding holds no views of its own, and unbind only
 * needs to release the activity and null both fields.
 */
package com.bradedex.community.ui.activity.payment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradedex.community.R;
import com.bradedex.community.ui.widget.LoadingLayout;

public class PrepaidExpensesDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private PrepaidExpensesDetailActivity target;

    public PrepaidExpensesDetailActivity_ViewBinding(PrepaidExpensesDetailActivity target) {
        // Requires the content view to be set, because the decor view is the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public PrepaidExpensesDetailActivity_ViewBinding(PrepaidExpensesDetailActivity target, View source) {
        this.target = target;

        // Throws if ll_prepaidExpensesArea is missing or is not a LinearLayout.
        target.mLlPrepaidExpensesArea = Utils.findRequiredViewAsType(source, R.id.ll_prepaidExpensesArea, "field 'mLlPrepaidExpensesArea'", LinearLayout.class);
        target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout, "field 'mLoadingLayout'", LoadingLayout.class);
    }

    @Override
    public void unbind() {
        PrepaidExpensesDetailActivity target = this.target;
        // Guards against clearing the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlPrepaidExpensesArea = null;
        target.mLoadingLayout = null;
    }
}
