/*
 * Presenter for the WithDrawDetailView screen; it holds the Context from its constructor and adds
 * nothing else to BasePresenter.
 */
package com.bradedex.community.ui.activity.fission.persenter;

import android.content.Context;

import com.bradedex.community.base.BasePresenter;
import com.bradedex.community.ui.activity.fission.view.WithDrawDetailView;

public class WithDrawDetailPresenter extends BasePresenter<WithDrawDetailView> {

    private Context context;

    public WithDrawDetailPresenter(Context context) {
        this.context = context;
    }
}
