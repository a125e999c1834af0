/*
 * Presenter for the ViscosityMechanismView screen; its constructor only keeps the given Context,
 * and it adds no further behaviour to BasePresenter.
 */
package com.bradedex.community.ui.activity.fission.persenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.fission.view.ViscosityMechanismView;

public class ViscosityMechanismPresenter extends BasePresenter<ViscosityMechanismView> {

    private Context context;

    public ViscosityMechanismPresenter(Context context) {
        this.context = context;
    }

}
