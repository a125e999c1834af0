/*
 * Presenter for the InComeMonthView screen; it keeps the Context passed to its constructor and
 * adds nothing else to BasePresenter.
 */
package com.bradedex.community.ui.activity.fission.persenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.fission.view.InComeMonthView;

public class InComeMonthPresenter extends BasePresenter<InComeMonthView> {

    private Context context;

    public InComeMonthPresenter(Context context) {
        this.context = context;
    }
}
