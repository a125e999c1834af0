/*
 * Presenter for the BusinessSlideLineView screen; its constructor only stores the given Context
 * and adds nothing else to BasePresenter.
 */
package com.bradedex.community.ui.activity.fission.persenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.fission.view.BusinessSlideLineView;

public class BusinessSlideLinePresenter extends BasePresenter<BusinessSlideLineView> {

    private Context context;

    public BusinessSlideLinePresenter(Context context) {
        this.context = context;
    }
}
