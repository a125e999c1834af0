/*
 * Presenter for the WithDrawView screen; its constructor only stores the supplied Context, with no
 * other behaviour beyond BasePresenter.
 */
package com.bradedex.community.ui.activity.fission.persenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.fission.view.WithDrawView;

public class WithDrawPresenter extends BasePresenter<WithDrawView> {

    private Context context;

    public WithDrawPresenter(Context context) {
        this.context = context;
    }
}
